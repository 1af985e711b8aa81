// Stand-in for in-app messaging: RateLimiterClient, holding its cached rate limits (c).
package g5;

public class P_2 {
    public d6.i_2 c;
}
