/*
 * Adapter that draws each AppItem as a row showing its name as title, its id as subtitle, and an
 * icon loaded from its icon URL.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ItemAdapter extends ArrayAdapter<AppItem> {
    Context context;
    int layoutResId;

    public ItemAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
        this.context = context;
        layoutResId = layoutResourceId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View itemView = view;
        // A recycled row is reused as it is; the layout is inflated only when none is offered, and
        // every field is rebound below either way.
        if (itemView == null) {
            itemView = View.inflate(getContext(), layoutResId, null);
        }
        AppItem item = getItem(position);
        TextView titleView = (TextView) itemView.findViewById(ViewIds.itemTitle);
        TextView subtitleView = (TextView) itemView.findViewById(ViewIds.itemSubTitle);
        ImageView imageView = (ImageView) itemView.findViewById(ViewIds.itemCheck);
        titleView.setText(item.getName());
        subtitleView.setText(item.getId());
        // The image library loads the icon asynchronously and sets it into the row's image view
        // when ready.
        ImageLoader.getInstance().displayImage(item.getIconUrl(), imageView);
        return itemView;
    }
}
