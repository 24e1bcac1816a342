/*
 * Click handler that shows the next child of the ScottTV screen's view flipper, wrapping past the
 * last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ScottTvFlipperClickListener implements View.OnClickListener {
    final ScottTV scottTV;

    ScottTvFlipperClickListener(ScottTV scottTV) {
        this.scottTV = scottTV;
    }

    @Override
    public void onClick(View view) {
        scottTV.viewFlipper.showNext();
    }
}
