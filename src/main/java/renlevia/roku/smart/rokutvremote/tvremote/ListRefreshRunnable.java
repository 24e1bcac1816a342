package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.View;

/**
 * Updates list-screen views, so it has to run on the UI thread.
 */
class ListRefreshRunnable implements Runnable {
    final MainActivity_Roku activity;

    ListRefreshRunnable(MainActivity_Roku act) {
        activity = act;
    }

    @Override
    public void run() {
        // Once the search ends, with or without devices, hide the status and progress views and
        // show the refresh button
        activity.statusText.setVisibility(View.GONE);
        MainActivity_Roku.progressBar.setVisibility(View.GONE);
        activity.refreshButton.setVisibility(View.VISIBLE);
        // Set on every run, whether or not any device was found.
        activity.searching = true;
        // Re-attaching the adapter makes the list rebuild all rows from the adapter's current
        // contents.
        MainActivity_Roku.deviceList.setAdapter(MainActivity_Roku.deviceAdapter);
    }
}
