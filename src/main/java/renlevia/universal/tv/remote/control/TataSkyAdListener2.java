/*
 * Ad listener with an empty failed-load callback; the other callbacks keep the AdListener
 * defaults.
 */
package renlevia.universal.tv.remote.control;

import com.google.android.gms.ads.AdListener;

class TataSkyAdListener2 extends AdListener{
	final TataSKY_STB home;
	
	TataSkyAdListener2(TataSKY_STB videoConRemote) 
	{
		home = videoConRemote;
	}
	
@Override
public void onAdFailedToLoad(int errorCode)
{
}

}
