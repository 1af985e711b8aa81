// Stand-in for User Messaging Platform: ConsentRequestParameters (defaults).
package e4;

public final class d_2 {
}
