/*
 * Click listener that moves the Acer activity's viewFlipper on to its next child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class AcerFlipNextListener implements View.OnClickListener
{
	final Acer _Activity;

	AcerFlipNextListener(Acer _Activity)
	{
		this._Activity = _Activity;
	}

	@Override
	public void onClick(View v)
	{
		_Activity.viewFlipper.showNext();
	}
}
