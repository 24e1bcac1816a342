/*
 * Click handler that shows the next child of the ViewFlipper held by its Promac instance on every
 * click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class PromacNextListener implements View.OnClickListener {
    final Promac promac;

    PromacNextListener(Promac promac) {
        this.promac = promac;
    }

    @Override
    public void onClick(View view) {
        this.promac.viewFlipper.showNext();
    }
}
