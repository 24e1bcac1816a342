/*
 * Click listener that calls showTriggerAd on the BroksonicTV passed to its constructor, once for
 * each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ToggleClickHandler implements View.OnClickListener {
    final BroksonicTV tv;
    ToggleClickHandler(BroksonicTV act) {
        tv = act;
    }
    @Override
    public void onClick(View view) {
            tv.showTriggerAd();
    }
}
