/*
 * Runnable that detaches the given view from its parent; the parent must be a non-null ViewGroup,
 * or run throws.
 */
package renlevia.wifi.sony.remote.activities;

import android.view.View;
import android.view.ViewGroup;

class ViewRemover implements Runnable {

    final RemoteActivity_Sony activity;
    final View view;

    ViewRemover(RemoteActivity_Sony activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public void run() {
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
    }
}
