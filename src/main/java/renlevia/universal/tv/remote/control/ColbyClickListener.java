/*
 * Click listener that asks the ColbyTV activity to show its trigger ad on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ColbyClickListener implements View.OnClickListener {
    final ColbyTV colbyTv;

    ColbyClickListener(ColbyTV tv) {
        this.colbyTv = tv;
    }

    @Override
    public void onClick(View view) {
        colbyTv.showTriggerAd();
    }
}
