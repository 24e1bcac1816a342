/*
 * Shows a list of CheckableLabel items as rows, each with a text label and a checkbox. The
 * checkbox's checked state comes from the app's private preferences under "CheckBox" plus the
 * label. getView inflates a row or reuses a recycled one, caching its two views in a ViewHolder.
 * It then rebinds the click listener, tag, text and checked state for the current position.
 * Filtering is handed to an ItemFilter built around this adapter.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class CustomListAdapter extends BaseAdapter implements Filterable {
    public final Activity activity;
    public ArrayList<CheckableLabel> items;

    public List<CheckableLabel> filteredItems;

    public CustomListAdapter(Activity activity, ArrayList<CheckableLabel> items) {
        this.activity = activity;
        this.items = items;
    }

    public int getCount() {

        return items.size();
    }

    /**
     * Returns only the label text, not the CheckableLabel, so callers of getItem never get the
     * item object itself.
     */
    public Object getItem(int position) {
        return items.get(position).getLabel();
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public Filter getFilter() {
        return new ItemFilter(this);
    }


    public class ViewHolder {

        protected TextView nameView;
        protected CheckBox checkBox;


    }


    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            view = inflater.inflate(R.layout.custom_list, null);
            holder = new ViewHolder();
            holder.nameView = view.findViewById(R.id.product_name);
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkBox1);

            view.setTag(holder);

            view.setTag(R.id.product_name, holder.nameView);
            view.setTag(R.id.checkBox1, holder.checkBox);


        } else {
            holder = (ViewHolder) view.getTag();
        }


        // The listener is replaced on each bind because a recycled row may now show a different
        // position, and the old listener would act on that earlier position.
        holder.checkBox.setOnClickListener(new FavouriteToggleListener(this, position));


        CheckableLabel checkableLabel = items.get(position);
        holder.nameView.setText(checkableLabel.getLabel());
        holder.checkBox.setTag(checkableLabel);

        SharedPreferences sp = activity.getSharedPreferences("UniversalTvRemotePrefsFile", Context.MODE_PRIVATE);
        // Reads false when nothing was stored for this label. Items with the same label share one
        // key, so they show the same checked state.
        boolean status = sp.getBoolean("CheckBox" + items.get(position).getLabel(), false);
        holder.checkBox.setChecked(status);


        return view;
    }
}
