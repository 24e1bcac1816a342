/*
 * Click listener that calls showTriggerAd on the held TeacTV for every click, whichever view was
 * clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TeacTvClickListener implements View.OnClickListener {
    final TeacTV tv;

    TeacTvClickListener(TeacTV tv2) {
        this.tv = tv2;
    }

    public void onClick(View v) {
        this.tv.showTriggerAd();
    }
}
