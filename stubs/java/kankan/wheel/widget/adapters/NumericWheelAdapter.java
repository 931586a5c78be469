// Stand-in for android-wheel's NumericWheelAdapter (kankan.wheel.widget.adapters, not served), with
// the label of the fork this app used: the whole numbers from a minimum to a maximum, each followed
// by the label when one is set.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class NumericWheelAdapter extends AbstractWheelTextAdapter {

    private final int minValue;
    private final int maxValue;
    private String label;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // The library class can also format the number with a format string; this one never does.
        return label == null ? Integer.toString(minValue + index) : (minValue + index) + label;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
