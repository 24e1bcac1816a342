/*
 * Binds a thumbnail row to its position; on a tap it looks up the URI at that position and has the
 * adapter launch it.
 */
package app.remote2;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ThumbnailAdapter adapter;
    final int position;
    
    ItemClickListener(ThumbnailAdapter owner, int position) {
        this.adapter = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        adapter.launchApp(adapter.uris.get(position));
    }
}
