// Stand-in for MPAndroidChart IDataSet: what chart data reads from each data set.
package Z1;

import charts.ValueFormatter;

public interface d_2 {
    // Number of entries.
    int F();

    // Works out the smallest and largest value of the first count entries.
    void q(int count);

    // Smallest value.
    float u();

    // Largest value.
    float i();

    V1.g_2.a_2 C();

    void K(ValueFormatter formatter);
}
