/*
 * Handles a tap on a dashboard row. It reads the entry id shown in the tapped row, looks it up in
 * the favourites database that _FirstScreen holds statically, and launches a remote from the first
 * match. The Wi-Fi and IR favourite flags are tested separately. An entry with both set to "true"
 * runs both launches and calls showInterstitial twice. An entry with neither set is only logged.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

import app.favourite.TvEntry;
import app.favourite.TvRemoteLauncher;
import newuniversal.tv.lcd.remote.control.R;

final class DashboardItemClickListener implements AdapterView.OnItemClickListener {
    final Context context;

    DashboardItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
        List<TvEntry> dashboardTvContacts;
        // The id comes from the row's TextView, not from position or rowId, so every row layout
        // must hold the entry id in that view.
        final String Id = ((TextView) view.findViewById(R.id.txt_modal_id)).getText().toString();
        dashboardTvContacts = _FirstScreen.favouritesDatabase.findById(Id);
        // Only the first match is used. findById must return at least one entry, or get(0) throws
        // IndexOutOfBoundsException.
        final String id = dashboardTvContacts.get(0).getId();

        final String modal_name1 = dashboardTvContacts.get(0).getModelName();
        final String is_wifi1 = dashboardTvContacts.get(0).getIsWifi();

        final String is_ir1 = dashboardTvContacts.get(0).getIsIr();
        final String is_wifi_favourite1 = dashboardTvContacts.get(0).getIsWifiFavourite();

        final String is_ir_favourite1 = dashboardTvContacts.get(0).getIsIrFavourite();

        // The flags are strings compared case-sensitively with the literal "true". A null flag
        // throws NullPointerException here.
        if (is_wifi_favourite1.equals("true")) {
            new TvRemoteLauncher(context).launchModel(modal_name1);

            _FirstScreen.showInterstitial();
        }

        if (is_ir_favourite1.equals("true")) {
            new TvRemoteLauncher(context).launchBrand(modal_name1);

            _FirstScreen.showInterstitial();
        }


        Log.d("DevLog", "==============Dashboard==================");
        Log.d("DevLog", "Id : " + id);
        Log.d("DevLog", "modal_name1 : " + modal_name1);
        Log.d("DevLog", "is_wifi1 : " + is_wifi1);
        Log.d("DevLog", "is_ir1 : " + is_ir1);
        Log.d("DevLog", "is_wifi_favourite1 : " + is_wifi_favourite1);
        Log.d("DevLog", "is_ir_favourite1 : " + is_ir_favourite1);


    }
}
