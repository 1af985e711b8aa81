// Stand-in for MPAndroidChart ColorTemplate: a palette for chart slices.
package c2;

public class a_2 {
    public static final int[] a = {0xFF43A047, 0xFFE53935, 0xFF9E9E9E, 0xFF1E88E5, 0xFFFDD835};
}
