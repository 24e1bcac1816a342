package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

/**
 * Switches between the alternate panel and the main panel. Visibility 0 is VISIBLE and 4 is
 * INVISIBLE.
 */
class ViewToggleClickListener implements View.OnClickListener {
    final WifiTv tv;

    ViewToggleClickListener(final WifiTv wifiTv) {
        this.tv = wifiTv;
    }

    @Override
    public void onClick(final View v) {
        // If the alternate panel is showing, go back to the main panel. Otherwise show the
        // alternate panel with both control rows. The overlay is hidden in both cases.
        if (this.tv.alternatePanel.getVisibility() == 0) {
            this.tv.alternatePanel.setVisibility(4);
            this.tv.mainPanel.setVisibility(0);
            this.tv.overlayPanel.setVisibility(4);
        }
        else {
            this.tv.alternatePanel.setVisibility(0);
            this.tv.mainPanel.setVisibility(4);
            this.tv.overlayPanel.setVisibility(4);
            this.tv.primaryControls.setVisibility(0);
            this.tv.secondaryControls.setVisibility(0);
        }
        if (this.tv.overlayPanel.getVisibility() == 0) {
            this.tv.alternatePanel.setVisibility(4);
            this.tv.primaryControls.setVisibility(0);
            this.tv.secondaryControls.setVisibility(0);
            this.tv.overlayPanel.setVisibility(4);
            this.tv.mainPanel.setVisibility(0);
        }
    }
}
