/*
 * Click handler that moves the held page's ViewFlipper forward by one child, reading the field on
 * each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPage1NextListener implements View.OnClickListener {
final FlipperPage1 home;

FlipperPage1NextListener(FlipperPage1 flipperPage1) 
{
home = flipperPage1;	
}

@Override
public void onClick(View v)
{
home.viewFlipper.showNext();		

}

}
