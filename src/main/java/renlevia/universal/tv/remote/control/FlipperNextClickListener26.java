/*
 * Advances the viewFlipper of the given RemoteControlFragment5 to its next child on each click,
 * reading the field at click time.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextClickListener26 implements View.OnClickListener
{

	final RemoteControlFragment5 remoteTv;

	FlipperNextClickListener26(RemoteControlFragment5 remoteTv1)
	{
		super();
		remoteTv = remoteTv1;
	}

	@Override
    public void onClick(View view)
    {
		remoteTv.viewFlipper.showNext();
    }
}
