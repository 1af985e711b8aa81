// Stand-in for MPAndroidChart PieDataSet: the slices' entries, colours and value style.
package W1;

import charts.ValueFormatter;

import java.util.List;

public class e_2 implements Z1.d_2 {
    // Slice colours, used in turn.
    public List<Integer> a;
    // Value text colours.
    public List<Integer> b;
    public String c;
    public V1.g_2.a_2 d;
    // Highlight enabled.
    public boolean e;
    public ValueFormatter f;
    // Draw values.
    public boolean g;
    // Value text size in dp.
    public float h;
    // Visible.
    public boolean i;
    public List<c_2> j;
    // Largest and smallest value.
    public float k;
    public float l;
    // Selection shift in dp.
    public float m;

    @Override
    public int F() {
        return j.size();
    }

    @Override
    public void q(int count) {
        k = -Float.MAX_VALUE;
        l = Float.MAX_VALUE;
        for (int n = 0; n < Math.min(count, j.size()); n++) {
            k = Math.max(k, j.get(n).value);
            l = Math.min(l, j.get(n).value);
        }
    }

    @Override
    public float u() {
        return l;
    }

    @Override
    public float i() {
        return k;
    }

    @Override
    public V1.g_2.a_2 C() {
        return d;
    }

    @Override
    public void K(ValueFormatter formatter) {
        f = formatter;
    }
}
