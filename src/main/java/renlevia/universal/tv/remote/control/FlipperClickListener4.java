/*
 * Click handler that moves the owning fragment's ViewFlipper to its next child.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class FlipperClickListener4 implements View.OnClickListener {
final RemoteControlFragment42 home;

FlipperClickListener4(RemoteControlFragment42 toshibaMotorolaRemote)
{
home = toshibaMotorolaRemote;
}

@Override
public void onClick(View v) 
{
// The field is read at click time, so it must be assigned before any click.
home.viewFlipper.showNext();	
}

}
