/*
 * Click listener that moves the host IrRemoteFragment59's flipper to its next child on each click,
 * wrapping to the first after the last.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class MmFlipListener implements View.OnClickListener {
    final IrRemoteFragment59 host;

    MmFlipListener(IrRemoteFragment59 irRemoteFragment59) {
        this.host = irRemoteFragment59;
    }

    @Override
    public void onClick(View view) {
        this.host.flipper.showNext();
    }
}
