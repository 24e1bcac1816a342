/*
 * Runs a remote-control screen. Each button press looks up a prebuilt infrared pattern and sends
 * it, through the platform infrared manager on API 19 and up, or through a reflected "irda"
 * service method below that. The same screen shows native and interstitial ads and flips between
 * layout pages. onCreate applies the stored theme and orientation before inflating the layout. It
 * then copies the ad consent status so every ad request can honor it, starts the native,
 * back-press and trigger ad loads, and fills the button-to-pattern table by converting each Pronto
 * hex string once. The IR objects prepared in onCreate must match the API check irSend repeats at
 * send time, and a back press shows the preloaded interstitial if it is ready and then closes the
 * activity.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Activity that holds all state for one remote layout; the helper listener classes built in
 * onCreate and loadNativeAd each receive this instance, and the package-private populate,
 * showTriggerAd and loadTriggerAd methods are reachable from same-package code.
 */
public class Symphonic extends Activity {

    /**
     * Platform fade-in and fade-out animations loaded in onCreate and handed to viewFlipper, so
     * every page change fades.
     */
    Animation inAnimation;
    Animation outAnimation;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;

    /**
     * Maps a view id to the comma-separated string from parseIrCode, carrier value first and then
     * durations; both send methods look up the pressed view's id here, and an id with no entry
     * sends nothing.
     */
    SparseArray<String> irCodesByButton;
    /**
     * Boxed flag that starts as the consumer-IR system feature; on the legacy path onCreate
     * replaces it with whether the reflected send method was found.
     */
    Boolean hasIrEmitter;
    /**
     * Set only by initConsumerIr, so it is non-null only on API 19 and up, which is the only level
     * where irSend calls sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * The object returned for the "irda" service name; sendLegacyIr invokes irsendMethod on it.
     */
    Object legacyIrService;
    /**
     * Reflected write_irsend(String) handle, null when the service is missing or lacks that
     * method; sendLegacyIr checks it before invoking.
     */
    Method irsendMethod;

    /**
     * Interstitial created and loaded once in loadBackpressAd and shown, if loaded, from
     * onBackPressed.
     */
    com.google.android.gms.ads.InterstitialAd backpressAd;
    /**
     * irClickCount counts presses handled by irSend and restarts at zero after each seventh on API
     * 19 and up; noAdsCount is read from preferences in onCreate; spareCount starts at zero.
     */
    int irClickCount, noAdsCount, spareCount=0;

    /**
     * Second interstitial built in onCreate with its own ad unit; loadTriggerAd and showTriggerAd
     * both act on this single instance.
     */
    com.google.android.gms.ads.InterstitialAd triggerAd;
    FirebaseAnalytics analytics;
    /**
     * NON_PERSONALIZED makes every ad request here carry the npa extra; any other value, including
     * null, gets a plain request.
     */
    ConsentStatus consentStatus;

    /**
     * Order matters: theme and orientation are applied before super.onCreate and setContentView so
     * the inflated views use them, consent is copied before any ad request, and triggerAd is
     * created before loadTriggerAd uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // CHANGE THEME BASED ON SETTINGS
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing preference falls back to the black theme; a stored value matching none of the
        // four exact, case-sensitive names leaves the activity's default theme in place.
        String skin_theme = prefs.getString("selected_theme", "themeBlack");

        if (skin_theme.equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if (skin_theme.equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if (skin_theme.equals("themePink")){
            setTheme(R.style.PinkTheme);
        } else if (skin_theme.equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Force landscape mode on extra-large screens.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        //=== ADS ==========================================================================
        analytics = FirebaseAnalytics.getInstance(this);
        irClickCount=0; // reset counter

        // Read once here, so a consent change made after this activity starts only reaches its ad
        // requests on a later onCreate.
        consentStatus = _LogoScreen.consentStatus;

         // Fetch native ads
        loadNativeAd(true, true);

        // Builds a fresh backpressAd and starts its load; this has to happen before any back
        // press, since showBackpressAd dereferences the field.
        loadBackpressAd();

        // To trigger Interstitial ad
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);

        // Create the interstitial and set the adUnitId.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit must be set before loadTriggerAd calls loadAd on this instance.
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();

        // The listener is attached after the load request has been issued; it receives this
        // activity.
        triggerAd.setAdListener(new AdLoadListener(this));

        triggerAdButton.setOnClickListener(new SymphonicClickListener(this));

        //=== VIEW FLIPPER ========================================================================
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        // Page changes go through a listener class that receives this activity, so it can reach
        // viewFlipper.
        viewFlipperButton.setOnClickListener(new SymphonicNextClickListener(this));

        //=== IR Sender ===========================================================================
        hasIrEmitter = this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // NO ADS PURCHASED COUNT
        SharedPreferences sp_noAdsKey = this.getSharedPreferences("noAds_KEY_SP", Activity.MODE_PRIVATE);
        // Stored purchase count, 0 when the key is absent; this activity only reads it here.
        noAdsCount = sp_noAdsKey.getInt("noAds_KEY",0); // default is 0 if KEY not found

        // IR Sender stuff
        irCodesByButton = new SparseArray<>();
        // Every pattern is converted once at startup using the current device's API level and
        // maker, so the stored strings are already in the duration units the chosen send path
        // expects. A later put with the same id would replace the earlier entry.
        irCodesByButton.put(R.id.powerOnOff, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.mute, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.buttonAV, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050E"));
        irCodesByButton.put(R.id.button1, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 050E"));
        irCodesByButton.put(R.id.button2, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button3, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button4, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button5, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button6, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button7, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button8, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button9, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.button0, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.index, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050D"));
        irCodesByButton.put(R.id.Ch_list, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 050D"));
        irCodesByButton.put(R.id.volume_UP, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.volume_DOWN, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.channel_UP, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 050D"));
        irCodesByButton.put(R.id.channel_DOWN, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 050D"));
        irCodesByButton.put(R.id.menu_full, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.Ok, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.Ok_left, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050E"));
        irCodesByButton.put(R.id.Ok_right, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0061 0020 050D"));
        irCodesByButton.put(R.id.Ok_Up, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.OK_Down, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 050D"));
        irCodesByButton.put(R.id.red, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 050E"));
        irCodesByButton.put(R.id.green, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 050D"));
        irCodesByButton.put(R.id.blue, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0020 0020 0020 0020 0020 0020 050E"));
        irCodesByButton.put(R.id.yellow, parseIrCode("0000 006F 0000 001A 0081 0081 0020 0061 0020 0020 0020 0020 0020 0061 0020 0020 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0020 0020 0061 0020 0061 0020 0020 0020 0061 0020 0020 0020 0061 0020 0061 0020 0020 0020 0020 0020 0061 0020 0061 0020 050E"));



        // Decides which IR transport is prepared; irSend repeats the same API-level check at send
        // time, so the prepared objects and the send method stay in step.
        int sdkVersion = Build.VERSION.SDK_INT;

        // 19 and above include 4.4 (KitKat)
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // Only fetches the manager; on this path hasIrEmitter keeps the feature-flag value.
            initConsumerIr();

            // 18 and below (below KitKat)
        } else if (sdkVersion < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Below API 19 without the "irda" service, neither IR path is set up, and both send
            // methods return early on hasIrEmitter.
            initLegacyIr();
            // On this path an emitter counts as present only if the reflected method was found,
            // overriding the feature flag.
            hasIrEmitter = irsendMethod != null;
        }
    }

    /**
     * Splits the stored pattern into the frequency and the on/off timing array, then hands both to
     * the platform manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {

        String irPattern = irCodesByButton.get(view.getId());

        // Returns without sending when the id has no pattern or there is no emitter;
        // consumerIrManager is not checked because irSend only reaches this method on API 19 and
        // up, where onCreate set it.
        if ((irPattern != null)&& (hasIrEmitter)) {

            // split drops the trailing empty token left by parseIrCode's final comma, so
            // "41451,260,520," yields three elements.
            String[] irPatternArr = irPattern.split(",");

            // One slot per duration: element 0 is the frequency and is skipped, so with three
            // elements irPoints has length two.
            final int [] irPoints = new int [irPatternArr.length-1];

            // putting pattern into array of int
            for (int i=0; i< irPoints.length;i++) {
                // Offset by one to skip the frequency; a non-numeric entry throws
                // NumberFormatException, which is not caught here.
                irPoints[i] = Integer.parseInt(irPatternArr[i+1]);
                Log.d("PATTERN",Integer.toString(irPoints[i]));
            }

            try {
                // The platform manager may reject a pattern with IllegalArgumentException; that is
                // caught below, so a bad pattern is only logged and the press does nothing.
                consumerIrManager.transmit(Integer.parseInt(irPatternArr[0]), irPoints);
                Log.d("FREQ",irPatternArr[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fetches the platform infrared manager; onCreate calls this only on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    /**
     * This method will parse a Pronto hex IR code string and prepare the
     * ConsumerIR compatible pattern
     * @param irpString A Pronto hex IR code string
     *                  format: 0000 freq burst_pair_counts... burst_durations...
     * @return A comma separated String with the frequency first, followed by the burst durations
     */
    protected String parseIrCode(String irpString)  {

        // Tokens must be separated by single spaces, since two spaces in a row would give an empty
        // token that parseInt rejects. The ArrayList copy is needed because a list from
        // Arrays.asList cannot shrink, and every remove below would fail on it.
        List<String> strArray=new ArrayList(Arrays.asList(irpString.split(" ")));  //split into individual string
        strArray.remove(0); // remove first "0000" element

        // LOOK AT first element of string args: this frequency value in hex format, needs to be changed into int
        int irFrequency = Integer.parseInt(strArray.remove(0),16); // 2nd string element now

        // With fewer than four tokens one of these removes throws IndexOutOfBoundsException. The
        // two count words are dropped without being checked against how many durations follow.
        strArray.remove(0); // remove first burst pair count
        strArray.remove(0); // remove second burst pair count
        // Reaching here, strArray list should contain ONLY the burst durations in HEX

        // Convert all string HEX list elements into integers
        for (int i = 0 ; i < strArray.size() ; i++){
            // 4.4 before 4.4.3 takes plain values, later versions and HTC take microseconds
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // API 19 before 4.4.3 gets each duration as its plain decimal count, so 0x0010
                // becomes 16.
                strArray.set(i, Integer.toString(Integer.parseInt(strArray.get(i), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                // 4.4.3 and up, and HTC devices at any level, get the count times 26, so 0x0010
                // becomes 416. The factor is fixed and does not depend on the frequency parsed
                // above. Below API 19 on other makers the entries get their plain decimal count.
                strArray.set(i, Integer.toString(26*Integer.parseInt(strArray.get(i), 16)));
            } else {
                // Same conversion as the first branch: 0x000A becomes 10.
                strArray.set(i, Integer.toString(Integer.parseInt(strArray.get(i), 16)));
            }
        }

        // put the carrier frequency in front of the burst durations
        strArray.add(0,Integer.toString((int) (1000000 / (irFrequency * 0.241246))));

        // finally, setting up into compatible form
        String pat_array = "";
        // The list now starts with the carrier value computed from the hex word. For a word worth
        // 100, 100 * 0.241246 = 24.1246 and 1000000 / 24.1246 truncates to 41451. A word of 0
        // divides by 0.0, giving infinity, which the int cast turns into Integer.MAX_VALUE.
        for (String s : strArray)
        {
            // Each entry is followed by a comma, so the result always ends in one; both send paths
            // accept that form.
            pat_array+=s+",";
        }
        // Example on a device taking the times-26 branch, with frequency word 100 and durations
        // 0x000A 0x0014: 10*26 = 260 and 20*26 = 520, giving "41451,260,520,".
        return pat_array;
    }


    /**
     * Runs only below API 19 when the "irda" service exists. The "irda" service and its
     * write_irsend(String) method are reached through reflection.
     */
    public void initLegacyIr() {

        // Obtain ir service
        legacyIrService =  getSystemService("irda");
        // Re-checked here so the method stands on its own, even though onCreate already tested the
        // service.
        if (legacyIrService == null) {
            return;
        }
        // getMethod searches the public methods of the service's runtime class, including
        // inherited ones.
        Class IRClass = legacyIrService.getClass();

        // get the hidden method : write_irsend
        Class [] argTypes = new Class<?> [] { String.class };

        try {
            // On failure irsendMethod stays null, which makes onCreate set hasIrEmitter to false
            // and makes sendLegacyIr skip every press.
            irsendMethod = IRClass.getMethod("write_irsend" , argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds one loader that can return either native format, with any video starting muted, and
     * requests a single ad under the current consent setting. Listener classes constructed with
     * this activity receive the results.
     */
    public void loadNativeAd(boolean requestAppInstallAds, boolean requestContentAds) {

        // With both formats off there is nothing to request, so the user gets a toast and no
        // loader is built; onCreate passes true for both.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new SymphonicInstallAdListener(this));
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAdListenerB(this));
        }

        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new SymphonicAdListener2(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest;

        // Same consent branch as loadBackpressAd and loadTriggerAd: only NON_PERSONALIZED adds the
        // npa=1 extras bundle for the AdMob adapter, and every other status, including null when
        // no consent was recorded, sends a default request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use a Bundle to create a non-personalized Bundle for AdMob
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Asynchronous: this returns at once, and results arrive later through the listeners
        // registered above.
        adLoader.loadAd(adRequest);
    }


    /**
     * Single entry point for button presses. It counts the press, then picks the transport by API
     * level to match what onCreate prepared; the count advances even when the press sends nothing.
     */
    public void irSend(View view) {

        irClickCount++; // increments whenever it goes this route

        // KITKAT AND BEYOND
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendConsumerIr(view);

            // Every seventh press on API 19 and up logs one join_group analytics event and
            // restarts the count; below API 19 the counter keeps rising and is not compared.
            if (irClickCount == 7) {
                irClickCount = 0;

                Bundle params = new Bundle();
                params.putString("group_id","Remote_Button_Clicks");
                // The item id is the activity's local class name with "_SRC" appended, so events
                // from different remote screens stay apart.
                params.putString("item_id",this.getLocalClassName()+"_SRC");
                analytics.logEvent("join_group",params);

            }

            // BELOW KITKAT
        } else {
            sendLegacyIr(view);
        }

    }

    /**
     * Passes the comma-separated string unchanged to write_irsend. At these API levels its
     * durations are plain decimal counts unless the maker is HTC.
     */
    private void sendLegacyIr(View view) {

        // The string is passed in parseIrCode's format, frequency first and trailing comma
        // included.
        String irPattern = irCodesByButton.get(view.getId());

        // All three must hold; the method check covers devices where reflection found no
        // write_irsend.
        if ((irPattern != null)&&(hasIrEmitter)&&(irsendMethod != null)) {

            try {
                // Each reflection failure, including an exception thrown inside write_irsend and
                // wrapped as InvocationTargetException, is only printed, so a failed send gives
                // the user no feedback.
                irsendMethod.invoke(legacyIrService, irPattern);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This populates the app install ad contained with a view
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        // Fetched first so the lifecycle listener is in place before play() below can start the
        // video.
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        // Hand a listener to the VideoController for events in the video lifecycle.
        vc.setVideoLifecycleCallbacks(new SymphonicAdListener(this));

        // hardcoded ad into the view
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // Each asset view has to be registered before setNativeAd at the end, which binds the ad
        // to the registered views.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));

        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));


        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        // Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Starts any video right away; ads without video skip this.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // when an ad has no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method never registers a store view, so the getStoreView null check keeps the call
        // from failing when none was set.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a Double; a present value is narrowed to float for the RatingBar, and the
        // view is made visible explicitly so an earlier INVISIBLE state on it does not persist.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            float t = nativeAppInstallAd.getStarRating().floatValue();
            ((RatingBar) adView.getStarRatingView()).setRating(t);
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }


    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link com.google.android.gms.ads.formats.NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        // hardcode the ad reusing this layout
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some assets aren't guaranteed, however, and should be checked before trying to
        // render them.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever drawable
        // it already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and may be null.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);

    }


    /**
     * Does nothing while the interstitial has not finished loading. The ad is not reloaded after
     * showing, so at most one back-press ad appears per onCreate.
     */
    private void showBackpressAd() {
        if (backpressAd.isLoaded()) {
            backpressAd.show();
        }
    }

    /**
     * Same check for the trigger interstitial; another showing needs a new loadTriggerAd call,
     * since nothing here reloads this instance.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Creates and loads the backpress Interstitial ad.
     */
    private void loadBackpressAd() {

        // Create the interstitial and set the adUnitId.
        backpressAd = new com.google.android.gms.ads.InterstitialAd(this);

        // Defined in res/values/strings.xml
        backpressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use a Bundle to create a non-personalized Bundle for AdMob
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Each call replaces backpressAd with a new object, so a second call would drop any ad
        // already loaded on the old one.
        backpressAd.loadAd(adRequest);
    }

    /**
     * Loads the Triggered Interstitial ad.
     */
   final void loadTriggerAd() {

        // Reuses the triggerAd built in onCreate, so this must not run before that field is
        // assigned.
        com.google.android.gms.ads.AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use a Bundle to create a non-personalized Bundle for AdMob
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        triggerAd.loadAd(adRequest);
    } // end loadTriggerAd

    /**
     * Shows the back-press interstitial if it is ready, then lets the default handling run and
     * finishes the activity. The show call does not wait, so the activity closes whether or not an
     * ad appeared.
     */
    @Override
    public void onBackPressed() {

        showBackpressAd();
        super.onBackPressed();

        finish();

    }


}
