/*
 * Each click moves host.viewFlipper forward one child, wrapping after the last, so viewFlipper
 * must be set first.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class KonkaNextClickListener implements View.OnClickListener
{

    final KonkaTV host;

    KonkaNextClickListener(KonkaTV host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
