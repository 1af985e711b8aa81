// Stand-in for MPAndroidChart PieData: the x-value labels, the data sets and their value ranges.
package W1;

import java.util.List;

public class d_2 {
    // Largest and smallest value over all data sets.
    public float a;
    public float b;
    // Left axis largest and smallest value.
    public float c;
    public float d;
    // Right axis largest and smallest value.
    public float e;
    public float f;
    // Number of entries over all data sets.
    public int g;
    // Length of the longest x-value label.
    public float h;
    public List<String> i;
    public List<Z1.d_2> j;

    public d_2(int entryCount) {
        g = entryCount;
    }
}
