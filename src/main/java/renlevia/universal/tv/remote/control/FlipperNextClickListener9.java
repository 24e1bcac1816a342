package renlevia.universal.tv.remote.control;

import android.view.View;

/**
 * Calls showNext on humax.k for every click.
 */
class FlipperNextClickListener15 implements android.view.View.OnClickListener {

	final Humax humax;
	
	FlipperNextClickListener15(Humax humax) {
		this.humax = humax;
	}
	
	@Override
	public void onClick(View v) {
		humax.k.showNext();
		
	}

}
