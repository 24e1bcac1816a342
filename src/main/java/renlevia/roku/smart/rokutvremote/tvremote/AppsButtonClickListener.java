/*
 * Click handler that opens the AppsListRoku screen from the RemoteActivity_Roku it holds, then
 * shows that activity's interstitial ad if one has already loaded.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Intent;
import android.view.View;

 class AppsButtonClickListener implements View.OnClickListener
{
	final RemoteActivity_Roku activity;
	AppsButtonClickListener(RemoteActivity_Roku activity1)
	{
		activity=activity1;
	}
    @Override
	public void onClick(View view)
	{
		Intent appsIntent=new Intent(activity.getApplicationContext(),AppsListRoku.class);
		activity.startActivity(appsIntent);
		// Without a loaded ad the click only opens the apps screen; nothing waits for a load.
		if(activity.interstitialAd.isLoaded())
		{
			activity.interstitialAd.show();
		}
	}	
}
