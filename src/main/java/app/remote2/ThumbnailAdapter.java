/*
 * Shows a list of apps as rows with a title and a thumbnail, and launches the tapped app on the
 * TV. Titles, URIs and thumbnail URLs are parallel lists indexed by row position. getCount follows
 * titles, so the other two lists must be at least as long. Each tap starts a new thread running
 * AppLaunchTask with that row's URI.
 */
package app.remote2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.R;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> titles = new ArrayList<String>();;
    ArrayList<String> uris = new ArrayList<String>();;
    ArrayList<String> thumbnails = new ArrayList<String>();
    
    int layoutResId;
    LayoutInflater inflater;
    
    public ThumbnailAdapter(Context context, int layoutResourceId, ArrayList<String> titles,
                            ArrayList<String> uris, ArrayList<String> thumbnails) {
        this.context = context;
        this.layoutResId = layoutResourceId;
        // The caller's lists are stored by reference in place of the empty initial lists, so later
        // changes the caller makes show up after the adapter is notified.
        this.titles = titles;
        this.thumbnails = thumbnails;
        this.uris = uris;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public void launchApp(String uri) {
        new Thread(new AppLaunchTask(this, uri)).start();
    }
    
    @Override
    public int getCount() {
        return titles.size();
    }
    
    @Override
    public Object getItem(int position) {
        // Rows carry no data object; a row is identified only by its position, which indexes the
        // parallel lists.
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // inflate the layout
            convertView = inflater.inflate(layoutResId, null);
        }

        // object item based on the position
        TextView tvTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        ImageView ivCheck = (ImageView) convertView.findViewById(R.id.itemCheck);

        // set value into textview
        tvTitle.setText(titles.get(position));

        // Universal Image Loader fetches the thumbnail asynchronously into the row's image view;
        // ImageLoader must be initialized before the first row is drawn.
        ImageLoader.getInstance().displayImage(thumbnails.get(position), ivCheck);
        
        // A fresh listener is set on every bind, because a recycled view may now show a different
        // position.
        convertView.setOnClickListener(new ItemClickListener(this, position));
        
        return convertView;
    }
}
