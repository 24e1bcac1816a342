/*
 * Adds one parsed app to the apps list adapter; FetchAppsRunnable posts it with runOnUiThread, so
 * the adapter only changes on the UI thread.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

class AddAppIconRunnable implements Runnable {
    final FetchAppsRunnable fetcher;
    final AppItem item;

    AddAppIconRunnable(final FetchAppsRunnable fetcher, final AppItem item) {
        this.fetcher = fetcher;
        this.item = item;
    }

    @Override
    public void run() {
        fetcher.appsList.adapter.add(item);
    }
}
