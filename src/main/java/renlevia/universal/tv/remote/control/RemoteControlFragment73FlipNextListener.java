/*
 * Click listener that moves the flipper of the RemoteControlFragment73 it holds on to the next
 * child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RemoteControlFragment73FlipNextListener implements View.OnClickListener
{
	final RemoteControlFragment73 _Fragment;

	RemoteControlFragment73FlipNextListener(RemoteControlFragment73 _Fragment)
	{
		this._Fragment = _Fragment;
	}

	@Override
	public void onClick(View v)
	{
		_Fragment.flipper.showNext();
	}
}
