/*
 * Click listener that advances the ViewFlipper held by the Humax given at construction to its next
 * child each time it fires.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Calls showNext on humax.viewFlipper for every click.
 */
class FlipperNextClickListener9 implements android.view.View.OnClickListener {

	final Humax humax;
	
	FlipperNextClickListener9(Humax humax) {
		this.humax = humax;
	}
	
	@Override
	public void onClick(View v) {
		humax.viewFlipper.showNext();
		
	}

}
