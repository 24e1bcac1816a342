/*
 * Opens the app's store page through a market: URI. It then logs a select-content analytics event
 * tagged as the Rate Us feedback button, using the first screen's analytics instance.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class RateUsClickListener implements View.OnClickListener {

    final _FirstScreen screen;

    RateUsClickListener(_FirstScreen _screen)
    {
        screen = _screen;
    }
    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=newuniversal.tv.lcd.remote.control");
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Runs before the event is logged. If no activity handles the market: scheme,
        // startActivity throws ActivityNotFoundException and the event is not logged.
        screen.startActivity(myAppLinkToMarket);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID,  "Feedback");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "RateUs_Button");
        screen.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
