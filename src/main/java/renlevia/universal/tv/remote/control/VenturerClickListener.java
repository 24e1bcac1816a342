/*
 * Click listener that hands every click to VenturerTV.handleClick, whichever view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class VenturerClickListener implements View.OnClickListener {

    final VenturerTV venturer;

    VenturerClickListener(VenturerTV tv)
    {
        venturer = tv;
    }
    @Override
    public void onClick(View v) {
        venturer.handleClick();
    }
}
