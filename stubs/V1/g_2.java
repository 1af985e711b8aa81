// Stand-in for MPAndroidChart YAxis: only the axis a data set is drawn against.
package V1;

public class g_2 {
    public enum a_2 {
        LEFT,
        RIGHT
    }
}
