/*
 * Binds a list of TvEntry rows to views built from R.layout.custom_list, one view per row. getView
 * inflates a row only when no recycled view is offered. It caches the row's child views in a
 * ViewHolder stored as the view's tag, then rewrites all six text fields from the entry at that
 * position. When showDelete is set, each newly inflated row gets a FavouriteDeleteListener, which
 * removes that row's entry through this adapter's FavouriteDatabase.
 */
package app.favourite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class FavouriteAdapter extends ArrayAdapter<TvEntry> {
    Context context;
    boolean showDelete;
    TvListDbHelper settings;
    /**
     * Each adapter builds its own helper in the constructor, and every delete listener it creates
     * reaches the table through this field.
     */
    FavouriteDatabase database;

    public FavouriteAdapter(Context context2, List<TvEntry> list, boolean showDelete) {
        super(context2, R.layout.custom_list, list);
        this.context = context2;
        // The flag is fixed for the adapter's life and is read only when a row is first inflated,
        // so every row built by one adapter shows or hides the delete button the same way.
        this.showDelete = showDelete;
        this.settings = new TvListDbHelper(context2);
        this.database = new FavouriteDatabase(context2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        TvEntry tvEntry = getItem(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(getContext()).inflate(R.layout.custom_list, parent, false);
            viewHolder.modalId = (TextView) view.findViewById(R.id.txt_modal_id);
            viewHolder.productName = (TextView) view.findViewById(R.id.product_name);
            viewHolder.wifiStatus = (TextView) view.findViewById(R.id.txt_is_wifi);
            viewHolder.irStatus = (TextView) view.findViewById(R.id.txt_is_ir);
            viewHolder.wifiFavourite = (TextView) view.findViewById(R.id.txt_is_wifi_favourite);
            viewHolder.irFavourite = (TextView) view.findViewById(R.id.txt_is_ir_favourite);
            viewHolder.deleteButton = (ImageView) view.findViewById(R.id.btnDelete);
            // The listener is attached once per inflated view and keeps the holder rather than a
            // position, so after the view is recycled it acts on whatever id was last bound into
            // modalId.
            if (this.showDelete) {
                viewHolder.deleteButton.setVisibility(View.VISIBLE);
                viewHolder.deleteButton.setOnClickListener(new FavouriteDeleteListener(this, viewHolder));
            } else {
                viewHolder.deleteButton.setVisibility(View.GONE);
            }
            view.setTag(viewHolder);
        } else {
            view = convertView;
            // A recycled view was built by the branch above, so its tag is always a ViewHolder.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is rebound on each call, recycled views included, so no text from a previous
        // position stays visible.
        viewHolder.modalId.setText(tvEntry.id);
        viewHolder.productName.setText(tvEntry.modelName);
        viewHolder.wifiStatus.setText(tvEntry.isWifi);
        viewHolder.irStatus.setText(tvEntry.isIr);
        viewHolder.wifiFavourite.setText(tvEntry.isWifiFavourite);
        viewHolder.irFavourite.setText(tvEntry.isIrFavourite);
        return view;
    }

    static class ViewHolder {
        TextView irFavourite;
        TextView irStatus;
        TextView modalId;
        TextView productName;
        TextView wifiFavourite;
        TextView wifiStatus;
        ImageView deleteButton;


        private ViewHolder() {
        }
    }
}
