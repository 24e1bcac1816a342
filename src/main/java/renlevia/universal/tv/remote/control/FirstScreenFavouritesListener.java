/*
 * Opens the _MyFavourites screen when the attached view is clicked, building the intent from the
 * _FirstScreen's application context and starting it from that activity.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.view.View;

class FirstScreenFavouritesListener implements View.OnClickListener {

    private final _FirstScreen firstScreen;

    FirstScreenFavouritesListener(_FirstScreen firstScreen) {
        this.firstScreen = firstScreen;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent (firstScreen.getApplicationContext (),
                _MyFavourites.class);
        firstScreen.startActivity (intent);
    }
}
