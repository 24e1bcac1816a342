/*
 * Click listener that leaves the favourites screen for _GoToRemote. It starts that activity from
 * the _MyFavourites context, then finishes _MyFavourites so back does not return there.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.view.View;

class FavouritesGoToRemoteListener implements View.OnClickListener {
    final _MyFavourites favourites;

    FavouritesGoToRemoteListener(_MyFavourites _MyFavourites) {
        this.favourites = _MyFavourites;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(favourites, _GoToRemote.class);
        favourites.startActivity(intent);
        favourites.finish();
    }
}
