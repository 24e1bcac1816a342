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
        View view3 = view;
        if (view3 == null) {
            view3 = View.inflate(getContext(), layoutResId, null);
        }
        AppItem item = getItem(position);
        TextView textView = (TextView) view3.findViewById(ViewIds.itemTitle);
        TextView textView2 = (TextView) view3.findViewById(ViewIds.itemSubTitle);
        ImageView imageView = (ImageView) view3.findViewById(ViewIds.itemCheck);
        textView.setText(item.getName());
        textView2.setText(item.getId());
        ImageLoader.getInstance().displayImage(item.getIconUrl(), imageView);
        return view3;
    }
}
