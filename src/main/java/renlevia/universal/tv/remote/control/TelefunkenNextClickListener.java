/*
 * Click listener that moves the owning activity's view flipper to its next child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TelefunkenNextClickListener implements View.OnClickListener {
    final Telefunken telefunken;

    TelefunkenNextClickListener(Telefunken telefunken) {
        this.telefunken = telefunken;
    }

    @Override
    public void onClick(View v) {
        this.telefunken.viewFlipper.showNext();
    }
}
