/*
 * Advances the owning fragment's view flipper to its next child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerJi implements View.OnClickListener {

	final RemoteControlFragment15 owner;

	FlipperNextListenerJi(RemoteControlFragment15 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.viewFlipper.showNext();
	}
}
