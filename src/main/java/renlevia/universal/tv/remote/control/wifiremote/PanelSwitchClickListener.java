/*
 * Toggles WifiTv's overlay panel, using the overlay's current visibility to decide the direction.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.view.View;

class PanelSwitchClickListener implements View.OnClickListener {
    final WifiTv tv;

    PanelSwitchClickListener(WifiTv wifiTv) {
        this.tv = wifiTv;
    }

    @Override
    public void onClick(View v) {
        // If the overlay is showing, it is hidden and the main panel and both control groups are
        // shown. Otherwise the overlay is shown and the main panel and both control groups are
        // hidden. The alternate panel ends up invisible either way.
        if (this.tv.overlayPanel.getVisibility() == View.VISIBLE) {
            this.tv.alternatePanel.setVisibility(View.INVISIBLE);
            this.tv.primaryControls.setVisibility(View.VISIBLE);
            this.tv.secondaryControls.setVisibility(View.VISIBLE);
            this.tv.overlayPanel.setVisibility(View.INVISIBLE);
            this.tv.mainPanel.setVisibility(View.VISIBLE);
            return;
        }
        this.tv.overlayPanel.setVisibility(View.VISIBLE);
        this.tv.alternatePanel.setVisibility(View.INVISIBLE);
        this.tv.primaryControls.setVisibility(View.INVISIBLE);
        this.tv.secondaryControls.setVisibility(View.INVISIBLE);
        this.tv.mainPanel.setVisibility(View.INVISIBLE);
    }
}
