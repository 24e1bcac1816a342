/*
 * On click, starts _GoToRemote from the held _MyFavourites activity and then finishes that
 * activity, so Back from the new screen does not return to it.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.view.View;

class FavouritesGoToRemoteListener2 implements View.OnClickListener {
    final _MyFavourites activity;

    FavouritesGoToRemoteListener2(_MyFavourites myFavourites) {
        activity = myFavourites;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, _GoToRemote.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
