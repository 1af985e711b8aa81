// Stand-in for MPAndroidChart PieDataSet: the slices' entries, colours and value style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class PieDataSet implements IDataSet {
    // Slice colours, used in turn.
    public List<Integer> mColors;
    // Value text colours.
    public List<Integer> mValueColors;
    public String mLabel;
    public YAxis.AxisDependency mAxisDependency;
    // Highlight enabled.
    public boolean mHighlightEnabled;
    public ValueFormatter mValueFormatter;
    // Draw values.
    public boolean mDrawValues;
    // Value text size in dp.
    public float mValueTextSize;
    // Visible.
    public boolean mVisible;
    public List<Entry> mYVals;
    // Largest and smallest value.
    public float mYMax;
    public float mYMin;
    // Selection shift in dp.
    public float mShift;

    @Override
    public int getEntryCount() {
        return mYVals.size();
    }

    @Override
    public void calcMinMax(int count) {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        for (int n = 0; n < Math.min(count, mYVals.size()); n++) {
            mYMax = Math.max(mYMax, mYVals.get(n).value);
            mYMin = Math.min(mYMin, mYVals.get(n).value);
        }
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
