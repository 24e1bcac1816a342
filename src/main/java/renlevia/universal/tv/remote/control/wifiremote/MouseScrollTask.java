package renlevia.universal.tv.remote.control.wifiremote;

import java.util.TimerTask;

/**
 * Timer step that sends one scroll with the current scrollX and scrollY. It does nothing while
 * mouseControl is null.
 */
class MouseScrollTask extends TimerTask {
    final TouchpadListener touchpadListener;

    MouseScrollTask(final TouchpadListener touchpadListener) {
        super();
        this.touchpadListener = touchpadListener;
    }

    @Override
    public void run() {
        if (this.touchpadListener.tv.mouseControl != null) {
            this.touchpadListener.tv.mouseControl.scroll(this.touchpadListener.tv.scrollX, this.touchpadListener.tv.scrollY);
        }
    }
}
