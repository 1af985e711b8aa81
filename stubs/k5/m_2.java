// Stand-in for in-app messaging: RateLimit, b() is its limiter key.
package k5;

public final class m_2 {
    private final String limiterKey;

    public m_2(String limiterKey) {
        this.limiterKey = limiterKey;
    }

    public String b() {
        return limiterKey;
    }
}
