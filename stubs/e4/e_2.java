// Stand-in for User Messaging Platform: FormError; a is the error code, b the message.
package e4;

public final class e_2 {
    public final int a;
    public final String b;

    public e_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
