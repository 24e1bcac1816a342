/*
 * Handles a tap in the device list: the tapped RokuDevice's IP goes into the static
 * MainActivity_Roku.deviceIp before RemoteActivity_Roku is started, then the list's checked state
 * is cleared, a rate-us value is saved and the main activity finishes.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity_Roku activity;

    DeviceItemClickListener(MainActivity_Roku act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds only while the list is backed by RokuDevice items, as DeviceListAdapter
        // supplies; any other item type throws ClassCastException.
        RokuDevice selectedDevice = (RokuDevice) parent.getItemAtPosition(position);
        MainActivity_Roku.deviceIp = selectedDevice.getIp();
        Log.d("IP", MainActivity_Roku.deviceIp);
        Intent i = new Intent(activity.getApplicationContext(), RemoteActivity_Roku.class);
        activity.startActivity(i);
        MainActivity_Roku.deviceList.clearChoices();
        SharedPreferences sharedPreferences = activity.getSharedPreferences("roku_rate_us", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A fixed 3 overwrites any earlier value; apply() saves asynchronously, so the write may
        // reach disk after finish().
        editor.putInt("roku_rate_us_id", 3);
        editor.apply();
        activity.finish();

    }

}
