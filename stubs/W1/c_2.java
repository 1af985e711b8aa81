// Stand-in for MPAndroidChart Entry: a value at an x-index.
package W1;

public class c_2 {
    public final float value;
    public final int xIndex;

    public c_2(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
