/*
 * Reacts to interstitial events for _MyFavourites. A load failure asks the screen to load again.
 * Leaving the app through the ad and a completed load each log a "select_content" analytics event
 * and set a user property. Closed and opened events only defer to the superclass.
 */
package renlevia.universal.tv.remote.control;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;

class FavouritesAdListener extends AdListener {
    final _MyFavourites favourites;

    FavouritesAdListener(_MyFavourites myFavourites){
        this.favourites = myFavourites;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Each failure starts a new load at once, with no limit on how many times this repeats.
        favourites.loadInterstitialAd();
    }

    @Override
    public void onAdLeftApplication() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "FAV_AdClick");
        bundle.putString("content_type", "FAV_AD_Click");
        // This method and onAdLoaded() write the same "AdClick" user property, so it keeps
        // whichever event came last.
        favourites.analytics.setUserProperty("AdClick", "FAV_AdClick");
        favourites.analytics.logEvent("select_content", bundle);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLoaded() {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "Fav_Ad_Displayed");
        bundle.putString("content_type", "Fav_AD_Displayed");
        favourites.analytics.setUserProperty("AdClick", "Fav_Ad_Displayed");
        favourites.analytics.logEvent("select_content", bundle);
    }
}
