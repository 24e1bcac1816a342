/*
 * Help screen activity that applies the user's saved color theme, locks large screens to
 * landscape, then shows the info_help layout.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import newuniversal.tv.lcd.remote.control.R;

public class Info_help extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme name comes from the SelectThemePrefsFile preferences, with themeBlack as the
        // default. A name matching none of the four also falls back to BlackTheme.
        SharedPreferences cis = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // setTheme runs before super.onCreate and setContentView, so the inflated views pick up
        // the chosen style.
        setTheme(cis.getString("selected_theme","themeBlack").equals("themeBlack") ?
                        R.style.BlackTheme : cis.getString("selected_theme","themeBlack").equals("themeChoco") ?
                        R.style.ChocoTheme : cis.getString("selected_theme","themeBlack").equals("themeGray") ?
                        R.style.GrayTheme : cis.getString("selected_theme","themeBlack").equals("themePink") ?
                        R.style.PinkTheme : R.style.BlackTheme
                );
        // Only the LARGE size class matches this equality test. SMALL, NORMAL and XLARGE screens
        // keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView (R.layout.info_help);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
