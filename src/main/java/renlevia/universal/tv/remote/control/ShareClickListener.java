/*
 * On a tap, it sends an ACTION_SEND plain-text intent carrying the app name as the subject and a
 * market-scheme store link built from the running package name. It then logs a SELECT_CONTENT
 * analytics event tagged "Share".
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Shares the app's store link through any app that takes plain text.
 */
class ShareClickListener implements View.OnClickListener {

    final _FirstScreen screen;

    ShareClickListener(_FirstScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, screen.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "market://details?id=" + screen.getPackageName());
        // Wrapping the intent in a chooser makes the system ask which app to use each time instead
        // of applying a remembered default.
        screen.startActivity(Intent.createChooser(share, "Share via"));
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "Share");
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Share_Button");
        // Logged right after the chooser starts, so it counts taps on the button whether or not
        // anything is shared.
        screen.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
