/*
 * Ad listener holding a RemoteActivity_Roku whose only override, onAdFailedToLoad, has an empty
 * body, so a load failure triggers nothing here.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import com.google.android.gms.ads.AdListener;

 class AdLoadErrorListener extends AdListener
{
    final RemoteActivity_Roku activity;
    AdLoadErrorListener(RemoteActivity_Roku activity1)
    {
        activity=activity1;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
