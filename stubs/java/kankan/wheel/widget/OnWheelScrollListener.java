// Stand-in for android-wheel's OnWheelScrollListener (kankan.wheel.widget, not served): told when
// a drag of the wheel starts and when the wheel has settled on an item.
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
