/*
 * Handles the info button on the first screen. It logs a select_content analytics event tagged
 * "Info", then starts the Info_help activity.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class InfoButtonListener implements View.OnClickListener {

    final _FirstScreen screen;

    InfoButtonListener(final _FirstScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        Bundle params = new Bundle();
        params.putString("item_id", "Info");
        params.putString("content_type", "Info_Button");
        // The event is logged before startActivity runs, so a tap is logged even if the launch
        // then throws.
        screen.analytics.logEvent("select_content", params);
        Intent myIntent = new Intent(screen, Info_help.class);
        screen.startActivity(myIntent);
    }
}
