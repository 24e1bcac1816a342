/*
 * Calls showTriggerAd on the held ILO_TV screen each time the attached view is clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IloClickListener implements View.OnClickListener {

    private final ILO_TV iloTv;

    IloClickListener(ILO_TV iloTv) {
        this.iloTv = iloTv;
    }

    @Override
    public void onClick(View view) {
        iloTv.showTriggerAd();
    }
}
