/*
 * Ad listener whose failed-load callback is empty, so load errors trigger no reaction.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class SanyoAdListener3 extends AdListener {
	final Sanyo home;

	SanyoAdListener3(Sanyo toshibaMotorolaRemote) 
	{
home = toshibaMotorolaRemote;		
	}
	
@Override
public void onAdFailedToLoad(int errorCode)
{
}

}
