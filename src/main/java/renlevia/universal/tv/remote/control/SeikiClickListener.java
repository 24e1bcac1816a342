/*
 * Click listener that asks the SeikiTV activity to show its trigger ad on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SeikiClickListener implements View.OnClickListener {
    final SeikiTV seikiTv;

    SeikiClickListener(SeikiTV tv) {
        this.seikiTv = tv;
    }

    @Override
    public void onClick(View view) {
        seikiTv.showTriggerAd();
    }
}
