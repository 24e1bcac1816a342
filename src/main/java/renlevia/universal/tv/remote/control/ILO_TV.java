/*
 * Runs a TV remote screen that turns button taps into infrared signals and shows AdMob ads around
 * the controls. onCreate picks a theme from preferences, starts the native ad and two interstitial
 * loads, and wires the flipper and trigger buttons. It then fills irCodes by passing each hex code
 * string through convertIrCode, and sets up ConsumerIrManager or the reflective "irda" service
 * depending on API level. A tap reaches irSend, which looks up the view id in irCodes and sends
 * through transmitIr on API 19 and later, or through sendIrReflective below that. Every ad request
 * reads consentStatus, copied from _LogoScreen at creation, to decide whether to ask for
 * non-personalized ads.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Activity holding the remote's IR state, ad objects and view flipper; onCreate sets up every
 * field before it attaches the button listeners that use them.
 */
public class ILO_TV extends Activity {

    /**
     * The flipper and its button; the button's listener receives this activity, and both flipper
     * animations are platform fades loaded in onCreate.
     */
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation inAnimation;
    Animation outAnimation;

    /**
     * Maps a button's view id to the string made by convertIrCode, in the form
     * "frequency,d1,d2,...,"; a tap on a view id with no entry sends nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Read once from _LogoScreen in onCreate; every ad request in this class tests it for
     * NON_PERSONALIZED, so it must be set before requestNativeAd and loadInterstitialAd run.
     */
    ConsentStatus consentStatus;
    /**
     * Stored preference read once in onCreate; it is 0 when the key has never been saved.
     */
    int noAdsValue;
    /**
     * Counts irSend calls; on API 19 and later it goes back to 0 each time it reaches 7, at which
     * point an analytics event is logged.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Shown on back press; created and loaded once in onCreate through loadInterstitialAd.
     */
    InterstitialAd interstitialAd;
    /**
     * Separate interstitial with its own unit id, loaded by loadTriggerAd and shown by
     * showTriggerAd.
     */
    InterstitialAd triggerAd;

    // for Consumer IR:
    ConsumerIrManager consumerIrManager;

    // for Reflection based:
    Method irsendMethod;
    /**
     * Set only by initReflectiveIr on devices below API 19; irsendMethod is invoked on this
     * object.
     */
    Object irdaService;

    // for all
    Boolean hasIrEmitter;

    int pendingCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // take its styles. A stored "themePink" gives PinkTheme, and a missing key falls back to
        // "themeBlack" and gives BlackTheme. Any other stored value matches no branch and leaves
        // the manifest theme in place.
        SharedPreferences selectedThemePreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (selectedThemePreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedThemePreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedThemePreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedThemePreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masks out the size bits of screenLayout; only extra-large screens are locked to
        // landscape, and all others keep their default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);
        // Analytics instance that irSend uses to log an event on every seventh tap.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Copied before the ad calls below because requestNativeAd and loadInterstitialAd branch
        // on it.
        consentStatus = _LogoScreen.consentStatus;
        requestNativeAd(true, true);
        loadInterstitialAd();

        Button bTriggerAd = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial needs its unit id set before loadTriggerAd calls loadAd on it.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new IloTvAdListener(this));
        // The trigger button's click handling goes to IloClickListener, which receives this
        // activity.
        bTriggerAd.setOnClickListener(new IloClickListener(this));

        viewFlipperButton = findViewById(R.id.view_flipper_button);
        viewFlipper = findViewById(R.id.viewflipper);
        // Platform fade animations, loaded once and reused for every flip.
        inAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // set "in" animation and "out" animation
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);

        viewFlipperButton.setOnClickListener(new IloTvNextListener(this));

        PackageManager packageManager = getApplicationContext().getPackageManager();
        // Initial emitter flag taken from the system feature; on devices below API 19 it is
        // overwritten after the reflective lookup below.
        hasIrEmitter = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        noAdsValue = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE)
                .getInt("noAds_KEY", 0);

        // convert human readable IR code format to Android's format
        irCodes = new SparseArray<String>();

        // Each entry converts one hex code once at startup, so a button tap only has to split the
        // stored string; a malformed code would throw NumberFormatException here and abort
        // onCreate.
        irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.red, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.green, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.blue, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689 0157 0056 0015 0E94"));

        irCodes.put(R.id.yellow, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689 0157 0056 0015 0E94"));

        // From API 19, ConsumerIrManager is fetched whatever hasIrEmitter says. The reflective
        // service is looked up only on older devices that have the "irda" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initReflectiveIr();
            // An "irda" service without a write_irsend method leaves irsendMethod null, so the
            // flag turns false and sendIrReflective then sends nothing.
            hasIrEmitter = irsendMethod != null;
        }
    }

    /**
     * Entry point for a remote button tap; the view's id selects the code in irCodes. On API 19
     * and later it transmits through ConsumerIrManager, otherwise through the reflective method.
     */
    public void irSend(View view) {
        clickCount += 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIr(view);
            // Example: the seventh tap logs a "join_group" event tagged with this activity's class
            // name plus "_SRC", and the count restarts at 0. Below API 19 the count still rises,
            // but this branch is never reached.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle joinGroupParams = new Bundle();
                joinGroupParams.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                joinGroupParams.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", joinGroupParams);
            }
        } else {
            sendIrReflective(view);
        }
    }

    /**
     * Only looks up the platform IR service and does not consult hasIrEmitter, so transmitIr
     * checks that flag before each use.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Called only after getSystemService("irda") has returned non-null, which is what lets
     * irdaService.getClass() run here without its own null check.
     */
    public void initReflectiveIr() {
        irdaService = getSystemService("irda");

        Class irClass = irdaService.getClass();

        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // Looks up a public method named write_irsend that takes one String; if there is none,
            // the exception is printed and irsendMethod stays null.
            irsendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the requested native formats and starts a single load. With both
     * flags false it shows a toast and requests nothing; onCreate passes true for both.
     */
    public void requestNativeAd(boolean addAdMobAppInstallAdFormat, boolean addAdMobContentAdFormat) {
        if (!addAdMobAppInstallAdFormat && !addAdMobContentAdFormat) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (addAdMobAppInstallAdFormat) {
            // Each requested format registers its own listener, and each listener receives this
            // activity.
            builder.forAppInstallAd(new NativeAdLoadedListener3(this));
        }

        if (addAdMobContentAdFormat) {
            builder.forContentAd(new IloNativeContentAdLoader(this));
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets in the native ad start muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);

        // Load failures go to AdErrorListener, which is also given this activity.
        builder.withAdListener(new AdErrorListener(this));

        AdLoader adLoader = null;
        adLoader = builder.build();
        // Setting the "npa" extra to "1" on the AdMob adapter asks for non-personalized ads. Any
        // other consent value, including null, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = requestBuilder.build();
            adLoader.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder().build();
            adLoader.loadAd(request);
        }
    }

    /**
     * Send path for devices below API 19. It passes the whole comma-separated string from irCodes,
     * trailing comma included, to write_irsend. An unknown id, a missing method or a false emitter
     * flag sends nothing, and invocation errors are printed and swallowed.
     */
    private void sendIrReflective(View view) {
        String frequencyAndPattern = irCodes.get(view.getId());
        if (frequencyAndPattern != null) {
            if (hasIrEmitter && irsendMethod != null) {
                try {
                    irsendMethod.invoke(irdaService, frequencyAndPattern);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Binds an app-install ad's assets to the headline, call-to-action, price, star and media
     * views, fills them, then registers the ad with the view.
     */
    void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        // Video lifecycle callbacks go to IloTvAdListener2, which receives this activity.
        vc.setVideoLifecycleCallbacks(new IloTvAdListener2(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));

        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        // Set the secondary views.
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Playback starts here only when the ad carries video content.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null; the second
        // test keeps setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double while the RatingBar takes a float, hence floatValue; a
        // missing rating hides the bar but keeps its space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Registers the ad with the view only after every asset view is set and filled, so the SDK
        // sees the finished view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad's image, body, call-to-action and logo views, fills them, then registers
     * the ad.
     */
    void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown; an empty list leaves the image view as the layout defines
        // it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A null logo hides the view but keeps its space. A present logo is drawn and made visible
        // again, because an earlier ad may have hidden the view.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Registered last, after the asset views are filled, in the same way as in
        // populateAppInstallAdView.
        adView.setNativeAd(nativeContentAd);
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown before the activity finishes; if it has not loaded yet, back
        // simply closes the screen.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Shows only an ad that has finished loading; when loading is still pending or has failed, the
     * call does nothing.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Same rule for the trigger ad: it is not shown unless it has loaded.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Creates a new InterstitialAd on each call, so a later call replaces the earlier object held
     * in interstitialAd.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // Non-personalized requests carry the "npa" extra, as in requestNativeAd; otherwise a
        // plain request is loaded.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = requestBuilder.build();
            interstitialAd.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    /**
     * Reuses the triggerAd created in onCreate, which must already have its unit id; consent is
     * handled the same way as in requestNativeAd.
     */
    final void loadTriggerAd() {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = requestBuilder.build();
            triggerAd.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder().build();
            triggerAd.loadAd(request);
        }
    }

    /**
     * Splits the string from irCodes into a carrier frequency and a pattern for
     * ConsumerIrManager.transmit. Nothing is sent for a view id with no code, or when hasIrEmitter
     * is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String frequencyAndPattern = irCodes.get(view.getId());
        if (frequencyAndPattern != null) {
            if (hasIrEmitter) {
                // String.split drops trailing empty strings, so the final comma from convertIrCode
                // adds no element: "41451,100,200," gives ["41451","100","200"].
                String[] arr = frequencyAndPattern.split(",");
                // The pattern is every element after the first; in that example it becomes [100,
                // 200].
                int[] pattern = new int[arr.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(arr[i + 1]);
                    Log.d("PATTERN", Integer.toString(pattern[i]));
                }
                try {
                    // transmit takes the carrier frequency in hertz and the on/off pattern. An
                    // IllegalArgumentException it throws is printed, and the tap is ignored.
                    consumerIrManager.transmit(Integer.parseInt(arr[0]), pattern);
                    Log.d("FREQ", arr[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns a space-separated hex code into "frequency,d1,d2,...," text. The first, third and
     * fourth words are dropped, the second becomes the frequency, and every remaining word becomes
     * a decimal duration. Fewer than four words throws IndexOutOfBoundsException, and a non-hex
     * word throws NumberFormatException.
     */
    protected String convertIrCode(String code) {
        // Copied into an ArrayList because the list returned by Arrays.asList cannot shrink, and
        // the removes below need it to.
        List<String> items = new ArrayList<String>(Arrays.asList(code.split(" ")));

        // first item is not needed
        items.remove(0);

        // second item is the frequency code & converted into frequency
        java.lang.Integer freq = Integer.parseInt(items.remove(0), 16);


        // third and fourth element is not required
        items.remove(0);
        // Each remove shifts the list left, so the four removes at index 0 take the first four
        // words in order. The second word was parsed as base 16 before these two removes, so
        // "0064" became 100.
        items.remove(0);

        // converts the remaining hex burst counts into decimal durations
        for (int item = 0; item < items.size(); item++) {
            int value;
            // The result depends on the running device. On API 19 before 4.4.3 each hex word only
            // becomes decimal, so "0010" gives 16. On 4.4.3 and later, or on any HTC device, it
            // is also multiplied by 26, so "0010" gives 416. Otherwise the word also only becomes
            // decimal.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(items.get(item), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.parseInt(items.get(item), 16) * 26;
            } else {
                value = Integer.parseInt(items.get(item), 16);
            }
            // Each word is replaced in place by its decimal text, which keeps the list's order and
            // length.
            items.set(item, Integer.toString(value));
        }

        // With a second word of 100, 100 × 0.241246 = 24.1246 and 1000000 / 24.1246 ≈ 41451.3,
        // which the cast truncates to 41451. Inserting at index 0 puts the frequency at the front
        // of the list.
        items.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));


        // Appends a comma after every item, so the result always ends in a comma; a code with
        // exactly four words would yield just the frequency and a comma, such as "41451,".
        String patternString = "";
        for (String string : items) {
            patternString = patternString + string + ",";
        }

        // The trailing comma does no harm in transmitIr, because split discards the empty tail.
        return patternString;
    }
}
