/*
 * Activity with a transparent window background that an outside touch does not close. Its close
 * button, play button and ad image each get their own click listener built with this activity, and
 * it loads no ads itself.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;

import newuniversal.tv.lcd.remote.control.R;

public class _Flicky extends Activity {
    ImageView flickyAdView;
    Button closeButton,playButton;
    boolean initialized = false;

    //logging
    FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flicky);
        // A ColorDrawable of 0 is fully transparent, so whatever lies behind this activity shows
        // around its layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // An outside touch would otherwise finish the activity, which would skip the close and
        // play listeners.
        setFinishOnTouchOutside(false);

        //logging
        analytics = FirebaseAnalytics.getInstance(this);

        // closeButton
        closeButton = findViewById(R.id.close_flicky);
        closeButton.setOnClickListener(new FlickyFinishListener(this));

        // playButton
        playButton = findViewById(R.id.play_flicky);
        playButton.setOnClickListener(new FlickyMarketClickListener(this));

        flickyAdView = findViewById(R.id.flickyad);

        flickyAdView.setOnClickListener(new PlayFlickyClickListener(this));

    }

}
