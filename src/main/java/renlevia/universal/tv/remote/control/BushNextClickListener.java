/*
 * Click listener that advances the BushTV screen's view flipper to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BushNextClickListener implements View.OnClickListener {

    final BushTV tv;

    BushNextClickListener(BushTV _tv)
    {
        tv = _tv;
    }
    @Override
    public void onClick(View v) {
        tv.viewFlipper.showNext();
    }
}
