/*
 * Advances the host fragment's ViewFlipper by one page per click, wrapping from the last page back
 * to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class WfNextClickListener implements View.OnClickListener {
    final IrRemoteFragment68 hostWf;

    WfNextClickListener(IrRemoteFragment68 host) {
        hostWf = host;
    }

    @Override
    public void onClick(View view) {
        hostWf.viewFlipper.showNext();
    }
}
