/*
 * Click listener that shows the next child of the KoganTV_42HVAA screen's view flipper, which must
 * already be set.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class KoganNextClickListener implements View.OnClickListener {

    final KoganTV_42HVAA holder;

    KoganNextClickListener(KoganTV_42HVAA h)
    {
        holder = h;
    }
    @Override
    public void onClick(View v) {
        holder.viewFlipper.showNext();
    }
}
