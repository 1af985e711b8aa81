// Stand-in for User Messaging Platform: ConsentRequestParameters (defaults).
package com.google.android.ump;

public final class ConsentRequestParameters {
}
