/*
 * Handles taps on the apps list: the tapped row's AppItem is read back from the adapter at that
 * position, and its id is passed to the activity's launchApp.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.view.View;
import android.widget.AdapterView;

class AppsListItemClickListener implements AdapterView.OnItemClickListener {
    final AppsListRoku appsList;

    AppsListItemClickListener(AppsListRoku appsList) {
        this.appsList = appsList;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        final AppItem app = (AppItem) adapterView.getItemAtPosition(position);
        appsList.launchApp(app.getId());
    }
}
