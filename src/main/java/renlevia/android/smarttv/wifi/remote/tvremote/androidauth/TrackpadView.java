/*
 * Turns touch gestures into key events sent to a TrackpadListener. Tracking starts on ACTION_DOWN.
 * Each MOVE that travels a full step from the last anchor point fires one arrow tap and moves the
 * anchor there. An UP with no arrow fired becomes a select press and release. The listener is
 * optional: with none set, touches are still consumed and nothing is reported.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch pad: a tap presses select (the d-pad centre), a swipe taps an arrow key for each step
 * of travel in its main direction.
 */
public class TrackpadView extends View {

    public interface TrackpadListener {
        void onSelectDown();

        void onSelectUp();

        void onKeyTap(int keyCode);
    }

    /**
     * 40 dp in pixels. For example, at density 2 a swipe must travel 80 px along either axis
     * before an arrow fires.
     */
    private final float step;
    private TrackpadListener listener;
    private float lastX;
    private float lastY;
    /**
     * True only between a DOWN and its UP or CANCEL; MOVE and UP do nothing while it is false.
     */
    private boolean tracking;
    /**
     * Set once any arrow has fired in this touch, so the UP that ends a swipe does not also press
     * select.
     */
    private boolean moved;

    public TrackpadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        step = 40 * context.getResources().getDisplayMetrics().density;
    }

    public void setListener(TrackpadListener listener) {
        this.listener = listener;
    }

    /**
     * Forgets a touch in progress.
     */
    public void reset() {
        // After this, the rest of the current gesture is ignored until the next ACTION_DOWN.
        tracking = false;
        moved = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                tracking = true;
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    // The larger axis must reach the step, and ties go horizontal. For example,
                    // with step 80, dx 90 and dy 30 send RIGHT, while dx -50 and dy -85 send UP.
                    if (Math.max(Math.abs(dx), Math.abs(dy)) >= step) {
                        if (Math.abs(dx) >= Math.abs(dy)) {
                            tap(dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
                        } else {
                            tap(dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP);
                        }
                        // The anchor jumps to the current point, so one MOVE fires at most one
                        // tap. A single event with dx 170 and step 80 taps once, and the extra
                        // travel is dropped.
                        lastX = event.getX();
                        lastY = event.getY();
                        moved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no travel reaches select as a down followed at once by an up, so the
                // key is never held.
                if (tracking && !moved && listener != null) {
                    listener.onSelectDown();
                    listener.onSelectUp();
                    // Runs the view's click handling, such as an OnClickListener and the
                    // accessibility click event, for the same tap.
                    performClick();
                }
                reset();
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
            default:
                break;
        }
        // Returning true for every action, DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    @Override
    public boolean performClick() {
        // onTouchEvent calls this for a select tap; the override only defers to View.
        return super.performClick();
    }

    private void tap(int keyCode) {
        if (listener != null) {
            listener.onKeyTap(keyCode);
        }
    }
}
