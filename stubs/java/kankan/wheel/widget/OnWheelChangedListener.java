// Stand-in for android-wheel's OnWheelChangedListener (kankan.wheel.widget, not served): told each
// time the wheel's current item changes.
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
