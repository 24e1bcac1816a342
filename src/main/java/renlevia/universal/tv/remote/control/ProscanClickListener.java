package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Routes each click to ProscanTV.showTriggerInterstitial. The view argument is not used.
 */
class ProscanClickListener implements View.OnClickListener {

    final ProscanTV tv;

    ProscanClickListener(ProscanTV income)
    {
        tv = income;
    }

    @Override
    public void onClick(View view) {
        tv.showTriggerInterstitial();

    }
}
