/*
 * Sends every click on its view to umc.handleActionClick, ignoring which view was clicked.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class ActionClickListener
        implements View.OnClickListener {
    final UMC umc;

    ActionClickListener(UMC umc) {
        this.umc = umc;
    }

    @Override
    public void onClick(View view) {
        umc.handleActionClick();
    }
}
