/*
 * Each tap reads the alternate panel's visibility to choose the direction, and the overlay panel
 * ends up hidden either way.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

/**
 * Switches between the alternate panel and the main panel.
 */
class ViewToggleClickListener implements View.OnClickListener {
    final WifiTv tv;

    ViewToggleClickListener(final WifiTv wifiTv) {
        this.tv = wifiTv;
    }

    @Override
    public void onClick(final View v) {
        // Leaving the alternate panel brings back only the main panel. Entering it also makes both
        // control groups visible, which undoes the hiding PanelSwitchClickListener does when it
        // opens the overlay.
        if (this.tv.alternatePanel.getVisibility() == View.VISIBLE) {
            this.tv.alternatePanel.setVisibility(View.INVISIBLE);
            this.tv.mainPanel.setVisibility(View.VISIBLE);
            this.tv.overlayPanel.setVisibility(View.INVISIBLE);
        }
        else {
            this.tv.alternatePanel.setVisibility(View.VISIBLE);
            this.tv.mainPanel.setVisibility(View.INVISIBLE);
            this.tv.overlayPanel.setVisibility(View.INVISIBLE);
            this.tv.primaryControls.setVisibility(View.VISIBLE);
            this.tv.secondaryControls.setVisibility(View.VISIBLE);
        }
        if (this.tv.overlayPanel.getVisibility() == View.VISIBLE) {
            this.tv.alternatePanel.setVisibility(View.INVISIBLE);
            this.tv.primaryControls.setVisibility(View.VISIBLE);
            this.tv.secondaryControls.setVisibility(View.VISIBLE);
            this.tv.overlayPanel.setVisibility(View.INVISIBLE);
            this.tv.mainPanel.setVisibility(View.VISIBLE);
        }
    }
}
