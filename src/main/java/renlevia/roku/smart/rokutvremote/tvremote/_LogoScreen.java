/*
 * Splash screen that shows the animated logo layout and, half a second after onCreate, runs
 * LaunchMainRunnable through a Handler on the main thread.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import pl.droidsonroids.gif.GifImageView;

public class _LogoScreen extends Activity {
    GifImageView logoView;
    boolean started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_logo_screen_roku);
        logoView = (GifImageView) findViewById(ViewIds.gifImageView1);
        Handler handler = new Handler();
        // 500 ms delay; the Handler belongs to the main looper because it is created in onCreate.
        handler.postDelayed(new LaunchMainRunnable(this), 500);
    }
}
