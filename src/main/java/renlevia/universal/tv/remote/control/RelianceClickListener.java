/*
 * Click handler that passes every click on to the held screen's showTriggerAd method.
 */
package renlevia.universal.tv.remote.control;

import android.view.View;

class RelianceClickListener implements View.OnClickListener {
final Reliance_STB home;

RelianceClickListener(Reliance_STB toshibaMotorolaRemote) 
{
home = toshibaMotorolaRemote;		
}

@Override
public void onClick(View v) 
{
home.showTriggerAd();	
}

}
