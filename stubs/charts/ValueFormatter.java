// Stand-in for MPAndroidChart ValueFormatter: turns a chart value into its label.
package charts;

public interface ValueFormatter {
    String format(float value);
}
