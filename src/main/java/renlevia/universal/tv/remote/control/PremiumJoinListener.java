/*
 * On click, logs a join_group analytics event tagged Premium, then opens a store page through a
 * market URI.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

class PremiumJoinListener implements View.OnClickListener
{
    final _Consent_activity activity;
    
    PremiumJoinListener(final _Consent_activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        final Bundle bundle = new Bundle();
        bundle.putString("content_type", "Premium");
        bundle.putString("item_id", "Premium");
        // The event is logged before the launch, so it is recorded even if no app can open the
        // link.
        this.activity.analytics.logEvent("join_group", bundle);
        final Uri parse = Uri.parse("market://details?id="+ "com.example.tvremote.pro");
        final Intent intent = new Intent("android.intent.action.VIEW", parse);
        // If no installed app handles the market scheme, startActivity throws
        // ActivityNotFoundException.
        this.activity.startActivity(intent);
    }
}
