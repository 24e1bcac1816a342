/*
 * Click listener that calls showTriggerAd on the held Nikai object for every click, ignoring which
 * view.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class NikaiClickListener implements View.OnClickListener {
    final Nikai nikai;

    NikaiClickListener(Nikai nikai2) {
        this.nikai = nikai2;
    }

    public void onClick(View v) {
        this.nikai.showTriggerAd();
    }
}
