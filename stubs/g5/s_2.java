// Stand-in for a string helper of the libraries: e(n, text) appends the number to the text.
package g5;

public final class s_2 {
    private s_2() {
    }

    public static String e(int number, String text) {
        return text + number;
    }
}
