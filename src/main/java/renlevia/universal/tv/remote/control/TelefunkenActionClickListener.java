/*
 * Routes every click on its view to the Telefunken activity's handleClick() method, passing none
 * of the click's details along.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class TelefunkenActionClickListener implements View.OnClickListener {
    final Telefunken activity;

    TelefunkenActionClickListener(Telefunken telefunken) {
        this.activity = telefunken;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleClick();
    }
}
