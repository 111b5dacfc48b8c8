/*
 * Stand-in for android-wheel's scrolling listener.
 */
package kankan.wheel.widget;

public interface OnWheelScrollListener {

    /** The user has started moving the wheel. */
    void onScrollingStarted(WheelView wheel);

    /** The wheel has come to rest on its current item. */
    void onScrollingFinished(WheelView wheel);
}
