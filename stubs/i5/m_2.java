// Stand-in for a string helper of the libraries: g(text) starts a StringBuilder with the text.
package i5;

public final class m_2 {
    private m_2() {
    }

    public static StringBuilder g(String text) {
        return new StringBuilder(text);
    }
}
