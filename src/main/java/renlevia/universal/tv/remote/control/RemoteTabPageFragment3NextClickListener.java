/*
 * A click moves host.viewFlipper on by one child and wraps after the last, so viewFlipper must be
 * set before the first click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteTabPageFragment3NextClickListener implements View.OnClickListener
{

    final RemoteTabPageFragment3 host;

    RemoteTabPageFragment3NextClickListener(RemoteTabPageFragment3 host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
