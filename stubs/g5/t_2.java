// Stand-in for in-app messaging: ImpressionStorageClient, its storage (a) and cached impression list (b).
package g5;

public class t_2 {
    public final G_2 a;
    public d6.i_2 b;

    public t_2(G_2 a) {
        this.a = a;
    }
}
