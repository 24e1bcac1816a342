/*
 * Click handler for the first screen's IR button. It logs a SELECT_CONTENT analytics event through
 * the screen's analytics instance, then starts the _GoToRemote activity from that screen.
 */
package renlevia.universal.tv.remote.control;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

class FirstScreenIrClickListener implements View.OnClickListener {
    final _FirstScreen firstScreen;

    FirstScreenIrClickListener(_FirstScreen firstScreen) {
        this.firstScreen = firstScreen;
    }

    @Override
    public void onClick(View view) {
        // The bundle uses fixed item id and content type strings, so every click logs an identical
        // event before the activity starts.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "IR_Remote");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "fs_IR_button");
        firstScreen.analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        Intent i = new Intent(firstScreen, _GoToRemote.class);
        firstScreen.startActivity(i);


    }
}
