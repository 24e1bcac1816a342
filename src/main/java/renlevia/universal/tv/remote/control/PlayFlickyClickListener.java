/*
 * A click opens the store details page for a fixed package through an ACTION_VIEW intent and
 * closes the activity. It then logs a GENERATE_LEAD event through the activity's analytics
 * instance, using the same item id and content type.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class PlayFlickyClickListener implements View.OnClickListener {

    final _Flicky flickyActivity;

    PlayFlickyClickListener( _Flicky flickyActivity )
    {
        this.flickyActivity = flickyActivity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=com.example.game");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        flickyActivity.startActivity(intent);
        // finish() does not end this method, so the analytics event below is still logged after
        // the activity is asked to close.
        flickyActivity.finish();
        Bundle bundle = new Bundle();
        bundle.putString( FirebaseAnalytics.Param.ITEM_ID, "playFlicky_image");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "playFlicky_image");

        flickyActivity.analytics.logEvent( FirebaseAnalytics.Event.GENERATE_LEAD, bundle );
    }
}
