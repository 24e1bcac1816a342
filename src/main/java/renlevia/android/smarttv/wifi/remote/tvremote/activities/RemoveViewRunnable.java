/*
 * Runnable that detaches its view from its parent when run; at that moment the parent must be a
 * non-null ViewGroup, or run throws.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;
import android.view.ViewGroup;

class RemoveViewRunnable implements Runnable {
    final RemoteActivity_Android activity;
    final View view;

    RemoveViewRunnable(RemoteActivity_Android activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        ((ViewGroup)this.view.getParent()).removeView(this.view);
    }
}
