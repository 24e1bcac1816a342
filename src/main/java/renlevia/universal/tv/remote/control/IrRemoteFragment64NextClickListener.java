/*
 * A click moves host.viewFlipper to its next child, wrapping from the last back to the first; host
 * must assign viewFlipper before clicks arrive.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment64NextClickListener implements View.OnClickListener
{

    final IrRemoteFragment64 host;

    IrRemoteFragment64NextClickListener(IrRemoteFragment64 host)
    {
        this.host = host;
    }

    @Override
    public void onClick(View v)
    {
        host.viewFlipper.showNext();
    }
}
