/*
 * Stand-in for android-wheel's scrolling listener (named "d" by the decompiler).
 */
package kankan.wheel.widget;

public interface d {

    /** The user has started moving the wheel. */
    void a(WheelView wheel);

    /** The wheel has come to rest on its current item. */
    void b(WheelView wheel);
}
