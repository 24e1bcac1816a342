/*
 * Each click on the bound view moves the owner's viewFlipper on to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class OnidaFlipClickListener implements View.OnClickListener {

    final Onida owner;

    OnidaFlipClickListener(Onida owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.viewFlipper.showNext();
    }
}
