package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Every click, from whatever view, is handed to the owning screen's handler.
 */
class OrangeStbClickListener implements View.OnClickListener {
    final Orange_STB stb;

    OrangeStbClickListener(Orange_STB stb) {
        this.stb = stb;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is ignored, so one listener can serve several buttons.
        this.stb.showTriggerAd();
    }
}
