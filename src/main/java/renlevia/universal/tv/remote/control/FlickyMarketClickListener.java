/*
 * Click handler that opens a store listing through a view intent, closes the current activity and
 * records a lead event with item and content type both set to the same label.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

class FlickyMarketClickListener implements View.OnClickListener {
    final _Flicky activity;

    FlickyMarketClickListener(_Flicky flicky) {
        activity = flicky;
    }

    @Override
    public void onClick(View v) {

        Uri uri = Uri.parse("market://details?id=com.example.flicky.chicky.game");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
        // finish only schedules teardown, so the analytics logging below still runs after this
        // call.
        activity.finish();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", "playFlicky");
        bundle.putString("content_type", "playFlicky");
        activity.analytics.logEvent("generate_lead", bundle);
    }
}
