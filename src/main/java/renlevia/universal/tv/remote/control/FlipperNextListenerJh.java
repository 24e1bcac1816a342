/*
 * Advances the owning fragment's view flipper to its next child on every click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperNextListenerJh implements View.OnClickListener {

	final RemoteFragment10 owner;

	FlipperNextListenerJh(RemoteFragment10 owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.viewFlipper.showNext();
	}
}
