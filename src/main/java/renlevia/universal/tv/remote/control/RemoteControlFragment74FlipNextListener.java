/*
 * Click listener that moves the viewFlipper of the RemoteControlFragment74 it holds on to the next
 * child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment74FlipNextListener implements View.OnClickListener
{
	final RemoteControlFragment74 _Fragment;

	RemoteControlFragment74FlipNextListener(RemoteControlFragment74 _Fragment)
	{
		this._Fragment = _Fragment;
	}

	@Override
	public void onClick(View v)
	{
		_Fragment.viewFlipper.showNext();
	}
}
