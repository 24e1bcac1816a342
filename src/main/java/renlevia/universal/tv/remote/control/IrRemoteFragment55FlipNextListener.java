/*
 * Click listener that moves the flipper of the IrRemoteFragment55 it holds on to the next child on
 * every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class IrRemoteFragment55FlipNextListener implements View.OnClickListener
{
	final IrRemoteFragment55 _Fragment;

	IrRemoteFragment55FlipNextListener(IrRemoteFragment55 _Fragment)
	{
		this._Fragment = _Fragment;
	}

	@Override
	public void onClick(View v)
	{
		_Fragment.flipper.showNext();
	}
}
