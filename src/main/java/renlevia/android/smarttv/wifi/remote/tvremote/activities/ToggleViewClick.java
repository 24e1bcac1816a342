/*
 * Switches the activity's remote panels between the d-pad (circleLayout) and the number pad
 * (dialpadLayout). No state is kept apart from the panels' own visibility, so each click reads
 * circleLayout to decide which way to go.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.activities;

import android.view.View;

class ToggleViewClick implements View.OnClickListener {
    final RemoteActivity_Android activity;

    ToggleViewClick(RemoteActivity_Android remoteActivity_android) {
        this.activity = remoteActivity_android;
    }

    @Override
    public void onClick(View v) {
        // A visible d-pad is swapped for the number pad;
        // otherwise the d-pad layout is restored with both top and bottom panels.
        if (this.activity.circleLayout.getVisibility() == View.VISIBLE) {
            this.activity.circleLayout.setVisibility(View.GONE);
            this.activity.dialpadLayout.setVisibility(View.VISIBLE);
            this.activity.mainLayout2.setVisibility(View.GONE);
        } else {
            // ToggleLayoutClick hides mainLayout when it opens mainLayout2, so restoring the d-pad
            // must show mainLayout again, along with barLayout and leftLayout, or circleLayout
            // would sit inside a hidden parent.
            this.activity.mainLayout.setVisibility(View.VISIBLE);
            this.activity.circleLayout.setVisibility(View.VISIBLE);
            this.activity.dialpadLayout.setVisibility(View.GONE);
            this.activity.mainLayout2.setVisibility(View.GONE);
            this.activity.barLayout.setVisibility(View.VISIBLE);
            this.activity.leftLayout.setVisibility(View.VISIBLE);
        }
        if (this.activity.mainLayout2.getVisibility() == View.VISIBLE) {
            this.activity.mainLayout.setVisibility(View.VISIBLE);
            this.activity.circleLayout.setVisibility(View.VISIBLE);
            this.activity.mainLayout2.setVisibility(View.GONE);
        }
    }
}
