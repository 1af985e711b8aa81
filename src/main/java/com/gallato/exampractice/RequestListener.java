/*
 * Volley error listener handed to MainActivity's startup config request.
 */
package com.gallato.exampractice;

import com.android.volley.Response;

public final class RequestListener implements Response.ErrorListener {}
