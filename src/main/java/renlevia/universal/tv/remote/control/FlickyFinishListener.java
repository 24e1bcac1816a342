/*
 * Click listener that finishes the _Flicky activity it holds whenever the clicked view is pressed.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlickyFinishListener implements View.OnClickListener
{
	final _Flicky _Activity;

	FlickyFinishListener(_Flicky _Activity)
	{
		this._Activity = _Activity;
	}

	@Override
	public void onClick(View v)
	{
		_Activity.finish();
	}
}
