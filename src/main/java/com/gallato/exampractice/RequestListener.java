package com.gallato.exampractice;

/**
 * Holds no state or methods. An instance is passed as the startup request's listener.
 */
public final class RequestListener implements i1.m_2 {}
