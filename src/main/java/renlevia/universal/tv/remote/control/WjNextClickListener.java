/*
 * Advances the host fragment's ViewFlipper by one page per click; after the last page it returns
 * to the first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class WjNextClickListener implements View.OnClickListener {
    final IrRemoteFragment69 hostWj;

    WjNextClickListener(IrRemoteFragment69 host) {
        hostWj = host;
    }

    @Override
    public void onClick(View view) {
        hostWj.viewFlipper.showNext();
    }
}
