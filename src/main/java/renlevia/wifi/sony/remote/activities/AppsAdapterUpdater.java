/*
 * Runnable posted to the UI thread that attaches the loader's newly built adapter to the app list
 * view and refreshes it.
 */
package renlevia.wifi.sony.remote.activities;

class AppsAdapterUpdater implements Runnable {

    final AppsListLoader task;

    AppsAdapterUpdater(AppsListLoader task) {this.task = task;}

    @Override
    public void run() {
        task.activity.appListView.setAdapter(task.activity.appAdapter);
        task.activity.appAdapter.notifyDataSetChanged();
    }
}
