/*
 * Click handler that advances the given PHILIPS_TV's viewFlipper to its next child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class  NextClickListener implements View.OnClickListener{
    final  PHILIPS_TV tv;
    NextClickListener(PHILIPS_TV tv){ this.tv=tv;}
    @Override
    public void onClick(View view) {
                tv.viewFlipper.showNext();
    }
}
