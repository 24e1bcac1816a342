/*
 * Advances the view flipper of the Orange_STB screen it was given to its next child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListener2 implements View.OnClickListener {

    final Orange_STB stb;

    FlipperNextListener2(Orange_STB orange_stb) {
        stb = orange_stb;
    }

    @Override
    public void onClick(View view) {

        stb.viewFlipper.showNext();
    }
}
