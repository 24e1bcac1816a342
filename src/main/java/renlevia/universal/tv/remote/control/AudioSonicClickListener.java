/*
 * Click handler that asks the AudioSonic screen given at construction to show its interstitial.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AudioSonicClickListener implements View.OnClickListener {
    final AudioSonic _ctx;

    AudioSonicClickListener(AudioSonic ctx) {
        this._ctx = ctx;
    }

    @Override
    public void onClick(View v) {
        _ctx.showInterstitial();
    }
}
