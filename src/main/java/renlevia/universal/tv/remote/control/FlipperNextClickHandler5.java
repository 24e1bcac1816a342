/*
 * Click listener that advances the flipper of the given FourPageOneFragment to its next child on
 * each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickHandler5 implements View.OnClickListener {
    final FourPageOneFragment fifth;
    FlipperNextClickHandler5(FourPageOneFragment act){
        fifth = act;
    }
    @Override
    public void onClick(View v) {
        fifth.flipper.showNext();

    }
}
