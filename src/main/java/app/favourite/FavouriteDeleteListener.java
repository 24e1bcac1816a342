/*
 * Deletes the favourite whose id is shown in a list row, then calls _FirstScreen.showFavourites
 * with the adapter's context.
 */
package app.favourite;

import android.view.View;

import renlevia.universal.tv.remote.control._FirstScreen;

class FavouriteDeleteListener implements View.OnClickListener {
    final FavouriteAdapter adapter;
    final FavouriteAdapter.ViewHolder holder;

    FavouriteDeleteListener(FavouriteAdapter adapter, FavouriteAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The id is read from the row's text at click time rather than captured at construction,
        // so a recycled row deletes the entry it currently shows.
        this.adapter.database.deleteById(this.holder.modalId.getText().toString());
        _FirstScreen.showFavourites(this.adapter.context, "");
    }
}
