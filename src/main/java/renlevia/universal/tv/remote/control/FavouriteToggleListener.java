/*
 * Handles clicks on a list row's favourite checkbox. It copies the box's state onto the
 * CheckableLabel stored in its tag, then flips the stored favourite flag for that row's label and
 * shows a toast.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

class FavouriteToggleListener implements View.OnClickListener {

    /**
     * Fixed when the listener is created, so it must still point at the same row in adapter.items
     * when clicked.
     */
    final int position;
    final CustomListAdapter adapter;

    FavouriteToggleListener(
            CustomListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        CheckableLabel label = (CheckableLabel) checkBox.getTag();
        // Assumes the checkbox tag was set to a CheckableLabel; any other tag throws
        // ClassCastException.
        label.setChecked(checkBox.isChecked());
        SharedPreferences sp = adapter.activity.getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);
        // The preference key is "CheckBox" plus the label, so two rows with the same label share
        // one flag.
        boolean checkBoxState = sp.getBoolean(("CheckBox" + adapter.items.get(position).getLabel()), false);
        // The new value is the inverse of the stored flag, not taken from the checkbox, so a box
        // out of step with preferences toggles the old value.
        if (!checkBoxState){
            SharedPreferences.Editor favouriteModels = sp.edit();
            favouriteModels.putBoolean(("CheckBox" + adapter.items.get(position).getLabel()), true);
            // commit writes synchronously before the toast appears.
            favouriteModels.commit();
            Toast.makeText(adapter.activity, adapter.items.get(position).getLabel() + " added to favourites", Toast.LENGTH_SHORT).show();
        }else {
            SharedPreferences.Editor favouriteModels = sp.edit();
            favouriteModels.putBoolean(("CheckBox" + adapter.items.get(position).getLabel()), false);
            favouriteModels.commit();
            Toast.makeText(adapter.activity, adapter.items.get(position).getLabel() + " removed from favourites", Toast.LENGTH_SHORT).show();
        }
    }

}
