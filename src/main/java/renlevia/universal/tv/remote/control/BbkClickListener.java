/*
 * Forwards every click on its view to the host BBK's handleButtonClick, without passing the view
 * on.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class BbkClickListener implements View.OnClickListener {
    final BBK host;

    BbkClickListener(BBK bbk) {
        this.host = bbk;
    }

    @Override
    public void onClick(View view) {
        this.host.handleButtonClick();
    }
}
