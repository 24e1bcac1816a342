/*
 * Turns touches on a touchpad view into mouse actions on the TV, keeping the gesture state in
 * WifiTv fields shared across events. Each event updates the touch, drag and multi-touch flags,
 * works out the move since the previous event, and then moves the pointer, starts a timed
 * auto-scroll, clicks or scrolls.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TouchpadListener implements View.OnTouchListener
{
    final WifiTv tv;

    TouchpadListener(WifiTv tv)
    {
        this.tv = tv;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e)
    {
        // Read before ACTION_UP clears the flags, so the release branches can still tell a tap
        // from a drag.
        boolean wasDragging = tv.dragging;
        boolean wasMultiTouch = tv.multiTouch;
        // Once any event has two or more pointers, multi-touch stays set until the next lift.
        tv.multiTouch = tv.multiTouch || e.getPointerCount() > 1;

        int action = e.getActionMasked();

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
            {
                tv.touching = true;
                tv.downTime = e.getEventTime();
                tv.downX = e.getX();
                tv.downY = e.getY();
                break;
            }

            case MotionEvent.ACTION_UP:
            {
                tv.touching = false;
                tv.dragging = false;
                tv.multiTouch = false;
                tv.lastX = Float.NaN;
                tv.lastY = Float.NaN;
                break;
            }
        }

        float dx = 0;
        float dy = 0;

        if (tv.lastX != Float.NaN || tv.lastY != Float.NaN)
        {
            dx = Math.round(e.getX() - tv.lastX);
            dy = Math.round(e.getY() - tv.lastY);
        }

        tv.lastX = e.getX();
        tv.lastY = e.getY();

        float tx = Math.abs(e.getX() - tv.downX);
        float ty = Math.abs(e.getY() - tv.downY);

        // A drag starts only after the finger moves more than 10 px on either axis from the down
        // point. For example, 8 px right and 4 px down is not yet a drag.
        if (tv.touching && !tv.dragging)
        {
            if (tx > 10 || ty > 10)
            {
                tv.dragging = true;
            }
        }

        if (tv.touching && tv.dragging)
        {
            if (dx == 0 && dy == 0)
                return true;

            // Slight acceleration of the pointer movement
            double strength = 1.1;

            int symx = dx >= 0 ? 1 : -1;
            int symy = dy >= 0 ? 1 : -1;

            // Example: a dx of 10 gives 10^1.1 ≈ 12.6, rounded to 13; a dx of -10 gives -13; a dx
            // of 1 stays 1.
            float mx = symx * Math.round(Math.pow(Math.abs(dx), strength));
            float my = symy * Math.round(Math.pow(Math.abs(dy), strength));

            if (!tv.multiTouch)
            {
                if (tv.mouseControl != null)
                    tv.mouseControl.move(mx, my);
            } else
            {
                long now = SystemClock.uptimeMillis();
                // The scroll amount is the total offset from the down point, not the change since
                // the last event.
                tv.scrollX = (int) (e.getX() - tv.downX);
                tv.scrollY = (int) (e.getY() - tv.downY);

                // Auto-scroll starts only after the gesture has lasted over a second and no task
                // is running; it first runs after 100 ms, then every 750 ms.
                if (now - tv.downTime > 1000 && tv.autoScrollTask == null)
                {
                    Log.d("main", "starting autoscroll");
                    tv.autoScrollTask = new MouseScrollTask(this);
                    tv.autoScrollTimer.schedule(tv.autoScrollTask, 100, 750);
                }
            }
        } else if (!tv.touching && !wasDragging)
        {
            // A release with no drag before it is a tap and sends a click.
            if (tv.mouseControl != null)
                tv.mouseControl.click();
        } else if (!tv.touching && wasDragging && wasMultiTouch)
        {
            // A two-finger drag sends a single scroll on lift, sized by the full offset from the
            // down point.
            float dxScroll = (e.getX() - tv.downX);
            float dyScroll = (e.getY() - tv.downY);

            if (tv.mouseControl != null)
                tv.mouseControl.scroll(dxScroll, dyScroll);

            Log.d("main", "sending scroll " + dxScroll + " ," + dxScroll);
        }

        if (!tv.touching)
        {
            tv.dragging = false;

            // Any running auto-scroll is cancelled and cleared once the finger is up.
            if (tv.autoScrollTask != null)
            {
                tv.autoScrollTask.cancel();
                tv.autoScrollTask = null;
                Log.d("main", "ending autoscroll");
            }
        }

        return true;
    }
}
