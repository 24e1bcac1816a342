/*
 * Each click asks the Shivaki activity to show its trigger ad; the listener keeps no other state.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ShivakiClickListener implements View.OnClickListener {

    final Shivaki shivaki;

    ShivakiClickListener(Shivaki shivaki) {
        this.shivaki = shivaki;
    }

    @Override
    public void onClick(View v) {

        shivaki.showTriggerAd();
    }
}
