/*
 * Each click advances the host fragment's view flipper to its next child; that viewFlipper field
 * must be set before the first click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperClickListener5 implements View.OnClickListener {
  final IrRemoteFragment38 host;

    FlipperClickListener5(IrRemoteFragment38 host) {
      this.host = host;
  }

    @Override
    public void onClick(View v) {
      /************ Flip content ************/
      host.viewFlipper.showNext();
    }
}
