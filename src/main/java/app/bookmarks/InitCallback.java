package app.bookmarks;

import x2.c_2;

/**
 * Empty c_2 implementation, queued as the ads setup listener.
 */
public final class InitCallback implements c_2 {
}
