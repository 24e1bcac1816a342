/*
 * Click handler that shows the next child of the TeacTV screen's view flipper, wrapping past the
 * last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TeacTvFlipperClickListener implements View.OnClickListener {
    final TeacTV teacTV;

    TeacTvFlipperClickListener(TeacTV teacTV) {
        this.teacTV = teacTV;
    }

    @Override
    public void onClick(View view) {
        teacTV.viewFlipper.showNext();
    }
}
