/*
 * Click handler that asks the set-top box activity to show its triggered ad on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class SetTopBoxClickListener implements View.OnClickListener {
    final Comcast_STB stb;

    SetTopBoxClickListener(Comcast_STB stb) {
        this.stb = stb;
    }
    @Override
    public void onClick(View view) {
        stb.showTriggerAd();

    }
}
