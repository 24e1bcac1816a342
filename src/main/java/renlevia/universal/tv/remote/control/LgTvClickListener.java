/*
 * Forwards every click to LG_TV.handleButtonClick, whichever view was clicked, without passing the
 * view along.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class LgTvClickListener implements View.OnClickListener {
    final LG_TV lgTv;

    LgTvClickListener(LG_TV lgTv) {
        this.lgTv = lgTv;
    }

    @Override
    public void onClick(View v) {
        this.lgTv.handleButtonClick();
    }
}
