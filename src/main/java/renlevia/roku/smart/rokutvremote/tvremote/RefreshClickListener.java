/*
 * Handles a tap on the refresh button: it hides the button, shows the shared progress bar, puts in
 * a new empty device adapter and starts discovery again on the activity.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.View;

/**
 * Searches again: a fresh adapter collects the replies and ListRefreshRunnable shows it when the
 * search window closes, as on the first search.
 */
class RefreshClickListener implements View.OnClickListener {
    final MainActivity_Roku activity;

    RefreshClickListener(MainActivity_Roku act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.refreshButton.setVisibility(View.GONE);
        MainActivity_Roku.progressBar.setVisibility(View.VISIBLE);
        // The static adapter is replaced before discoverDevices, so the new search fills an empty
        // list rather than adding to the old results.
        MainActivity_Roku.deviceAdapter = new DeviceListAdapter(activity, R.layout.listitems_roku);
        activity.discoverDevices(activity);
    }
}
