/*
 * Click handler that moves the held fragment's ViewFlipper to its next child on each click.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperPage3NextListener implements View.OnClickListener {
final IrRemoteFragment37 home;

FlipperPage3NextListener(IrRemoteFragment37 flipperPage3) 
{
home = flipperPage3;		
}

@Override
public void onClick(View v) 
{
home.viewFlipper.showNext();	
}

}
