/*
 * Runs one full-screen infrared remote screen: each button's press is turned into a carrier
 * frequency and a list of pulse lengths, which are sent through ConsumerIrManager from API 19 or
 * through a reflected "irda" service below that. onCreate applies the saved theme, starts the ad
 * loads, sets up the view flipper and fills irPatterns. It then picks the IR backend that irSend
 * later uses. The ad side loads native app-install and content ads and two interstitials, each
 * request marked non-personalized when the consent status copied at startup says so. The
 * back-press ad is shown just before the activity finishes.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Humax extends Activity {

    /**
     * Maps a button's view id to the comma-joined string from buildIrPattern: carrier frequency
     * first, then the converted pulse values. It is filled once in onCreate, so the
     * device-dependent scaling is fixed then.
     */
    SparseArray<String> irPatterns;

    int pendingCount = 0;

    Animation fadeOut;
    Animation fadeIn;
    /**
     * Counts irSend calls so that every seventh press on API 19 and above logs one analytics event
     * and resets the count to 0.
     */
    int clickCount;
    FirebaseAnalytics firebaseAnalytics;
    ViewFlipper viewFlipper;


    int noAdsCount;
    Button viewFlipperButton;

    /**
     * Created again and loaded by loadBackPressInterstitial, and shown by onBackPressed only if
     * the load has finished.
     */
    InterstitialAd backPressInterstitial;
    /**
     * Created once in onCreate with its own ad unit id. loadTriggerInterstitial reuses this
     * instance, so it must exist before that method is called.
     */
    InterstitialAd triggerInterstitial;

    /**
     * Boxed flag that both send paths unbox. It is set in onCreate before any send can run.
     */
    Boolean hasConsumerIr;
    ConsumerIrManager consumerIrManager;

    /**
     * The "irda" system service object and its write_irsend(String) method, both set by initIrda.
     * irWriteMethod stays null if the lookup fails or initIrda never runs, and sendViaIrda checks
     * for that.
     */
    Object irdaService;
    Method irWriteMethod;

    /**
     * Decides whether each ad request carries the non-personalized extra. A null value fails the
     * NON_PERSONALIZED checks, so it leads to a plain request.
     */
    ConsentStatus consentStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView, otherwise the
        // inflated views would not pick it up. The stored value defaults to "themeBlack", and an
        // unrecognised value calls no setTheme at all, which leaves the theme declared for the
        // activity in place.
        SharedPreferences sharedPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masks screenLayout down to its size bits, so only the XLARGE size class forces landscape
        // orientation.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.clickCount = 0;

        // Copies the consent status held in a static field of _LogoScreen. The ad loads just below
        // read this copy, so it must be set before them.
        consentStatus = _LogoScreen.consentStatus;

        // Load the app install and content ads.
        loadAds(true, true);
        // Starts the back-press interstitial loading now, so it may be ready by the time the user
        // leaves.
        loadBackPressInterstitial();

        Button reloadBtn = (Button) findViewById(R.id.trigger_ad);
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // The first load is started before the listener is attached on the next line.
        loadTriggerInterstitial();
        triggerInterstitial.setAdListener(new InterstitialAdLoadListener(this));
        reloadBtn.setOnClickListener(new ReloadClickListener3(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        // Both fade animations are attached to the flipper, so each page change cross-fades. The
        // button's listener handles moving to the next page.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeIn);
        viewFlipper.setOutAnimation(fadeOut);
        viewFlipperButton.setOnClickListener(new FlipperNextClickListener9(this));

        // Stored as a Boolean and read by both send paths. Below API 19, where the feature flag
        // does not exist, it records whether the IrDA service is present, and it also decides
        // whether the IrDA service is looked up at all.
        this.hasConsumerIr = Boolean.valueOf(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? getSystemService("irda") != null : getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        // Reads the stored count under "noAds_KEY" in the "noAds_KEY_SP" preferences, with 0 when
        // nothing is stored.
        this.noAdsCount = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        // Each entry ties a button's view id to its code string, which is converted once by
        // buildIrPattern. A press on a view with no entry finds null and sends nothing.
        this.irPatterns = new SparseArray<>();
        this.irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0016 071E"));
        this.irPatterns.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0016 0E46"));
        this.irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0016 0016 0016 0016 0016 0015 0015 0016 0016 0016 0015 0016 0015 0015 0016 0016 0015 0016 0016 0015 0016 0016 0016 0016 0016 0015 0017 0015 0016 0016 0040 0016 0015 0016 0016 0015 0016 0016 0016 0016 0040 0016 0015 0015 0041 0015 0015 0016 0040 0016 0040 0016 0040 0016 0040 0016 0016 0016 0040 0016 0015 0015 0041 0015 0726 0156 0056 0016 0726"));
        this.irPatterns.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0721 0156 0055 0015 0E4"));
        this.irPatterns.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E47"));
        this.irPatterns.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E46"));
        this.irPatterns.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E43"));
        this.irPatterns.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E47"));
        this.irPatterns.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0720 0155 0055 0015 0E45"));
        this.irPatterns.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0015 0E45"));
        this.irPatterns.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0016 0E43"));
        this.irPatterns.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 071E 0156 0055 0015 0E44"));
        this.irPatterns.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0015 0E48"));
        this.irPatterns.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0720 0156 0055 0016 0E47"));
        this.irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 071E 0155 0055 0015 0E45"));

        this.irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0721 0156 0055 0015 0E4A"));
        this.irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0720 0155 0055 0015 0E43"));
        this.irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0722 0156 0055 0015 0E49"));
        this.irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0720 0156 0055 0015 0E48"));

        this.irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0721 0156 0055 0015 0E44"));
        this.irPatterns.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0015 0E48"));
        this.irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0015 0040 0015 0721 0156 0055 0015 0E46"));
        this.irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0720 0156 0055 0015 0E49"));
        this.irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0722 0156 0055 0015 0E46"));
        this.irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 071F 0156 0055 0015 0E47"));

        this.irPatterns.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0721 0156 0055 0016 0721"));
        this.irPatterns.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 071E 0156 0055 0016 071E"));
        this.irPatterns.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0721 0157 0055 0015 0721"));
        this.irPatterns.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0041 0015 0016 0015 0040 0015 0015 0016 0040 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0040 0016 0015 0015 0016 0016 003F 0016 003F 0016 003F 0016 0722 0157 0055 0015 0722"));

        // Picks the IR backend once per creation: ConsumerIrManager from API 19, or the reflected
        // IrDA service below that, but only when that service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above the manager is always fetched. Whether it is used is left to the
            // hasConsumerIr check at send time.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && hasConsumerIr) {
            // The SDK check repeats the one above, so only hasConsumerIr matters here. It guards
            // initIrda, which calls getClass() on the service and would fail if the service were
            // absent.
            initIrda();
        }
    }


    /**
     * Entry point for a remote button press. It counts the press and passes the view on to the
     * send path for the running API level. Below API 19 the counter keeps rising but is never
     * checked or reset.
     */
    public void irSend(View view) {
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(view);
            // Reached on every seventh press. Resetting to 0 before logging makes the next event
            // fire after seven more presses.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle itemBundle = new Bundle();
                itemBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, itemBundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the interstitial first, if one is loaded, and then lets the default back handling
        // and finish() close the activity.
        showBackPressInterstitial();
        super.onBackPressed();
        finish();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendViaConsumerIr(View view) {
        // Looks up the stored string by the pressed view's id. Nothing is sent if the view has no
        // pattern or the device lacks an IR emitter.
        String pattern = this.irPatterns.get(view.getId());
        if ((pattern != null) && (this.hasConsumerIr)) {
            // buildIrPattern ends the string with a comma. String.split drops the resulting empty
            // last element, so parts holds the frequency at index 0 followed by exactly the pulse
            // values, and pulses gets parts.length - 1 slots. For example, "38000,10,20," splits
            // into three parts and gives two pulses.
            String[] parts = pattern.split(",");
            int[] pulses = new int[-1 + parts.length];
            for (int i = 0; i < pulses.length; i++) {
                // These parses sit outside the try, so a malformed pulse value throws out of the
                // method.
                pulses[i] = Integer.parseInt(parts[(i + 1)]);
                Log.d("PATTERN", Integer.toString(pulses[i]));
            }
            try {
                // The frequency is parsed inside the try. A bad value throws
                // NumberFormatException, which is an IllegalArgumentException, so it is caught
                // here together with a pattern that transmit rejects.
                this.consumerIrManager.transmit(Integer.parseInt(parts[0]), pulses);
                Log.d("FREQ", parts[0]);
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda(View view) {
        String pattern = this.irPatterns.get(view.getId());
        // All three conditions must hold: a pattern for this view, the "irda" service present, and
        // write_irsend resolved by initIrda.
        if ((pattern != null) && (this.hasConsumerIr) && (this.irWriteMethod != null)) {
            try {
                // Passes the whole comma-joined string, frequency included, as the single String
                // argument. Each reflective failure is printed and then ignored.
                this.irWriteMethod.invoke(this.irdaService, new Object[]{pattern});
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetched by its service name. A device without the service gives null here, and
        // sendViaConsumerIr relies on hasConsumerIr to skip such devices.
        this.consumerIrManager = ((ConsumerIrManager) getSystemService("consumer_ir"));
    }

    /**
     * Binds one loaded app-install ad to its layout: it registers the asset views, fills headline
     * and button text, starts any video, and hides the price and rating views when the ad has
     * none. Video events go to a HumaxAdListener for this activity.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new HumaxAdListener(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // vc.play() is called only when vc.hasVideoContent() reports true.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // Toggles visibility both ways, so a reused view does not keep a price left by an earlier
        // ad.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the view is only touched when the layout
        // set one up elsewhere. The null check keeps this from failing when none exists.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating comes back as a boxed number and may be null. The bar is hidden in that case
        // and filled and shown otherwise.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last so the ad is tied to the view after every asset view has been registered and
        // filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds one loaded content ad to its layout: body and button text, the first image when the ad
     * has any, and the logo, which is hidden when the ad has none.
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. With an empty list the image view keeps whatever it held
        // before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // As with the app-install ad, the ad is attached only after all asset views are set.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Builds a fresh InterstitialAd each time it is called, sets its unit id and starts a load.
     * Its request depends on the consent status.
     */
    private void loadBackPressInterstitial() {
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            // Extra "npa" = "1", attached to the AdMob adapter, requests a non-personalized ad.
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            backPressInterstitial.loadAd(request);

        } else{
            AdRequest request = new AdRequest.Builder().build();
            backPressInterstitial.loadAd(request);
        }

    }

    /**
     * Starts a new load on the existing trigger instance with the same consent handling as the
     * other requests. Its ad unit id must already be set, as onCreate does before the first call.
     */
    final void loadTriggerInterstitial() {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            triggerInterstitial.loadAd(request);

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            triggerInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Shows the back-press ad if it has finished loading. Otherwise the back press goes on without
     * one.
     */
    private void showBackPressInterstitial() {
        // show() is called only when isLoaded() reports true.
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    final void showTriggerInterstitial() {
        // Same guard as the back-press ad. Nothing is shown until isLoaded() reports true.
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Looks up the "irda" system service and resolves its write_irsend(String) method by
     * reflection. It is called only below API 19 when the "irda" service is present.
     */
    public void initIrda() {
        // The result is used without a null check, so this relies on the caller's check that the
        // service exists.
        this.irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] parameterTypes = new Class[1];
        parameterTypes[0] = String.class;
        try {
            // getMethod finds only public methods. If write_irsend(String) is missing, the
            // exception is printed and irWriteMethod stays null, which turns later sends into
            // no-ops.
            this.irWriteMethod = irdaClass.getMethod("write_irsend", parameterTypes);
            return;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a space-separated hex code into "frequency,v1,v2,...,". The first word is dropped,
     * the second gives the frequency, and the third and fourth are dropped. Each remaining word is
     * turned from hex into decimal, scaled for some devices. The frequency is derived from the
     * second word and placed at the front.
     */
    protected String buildIrPattern(String prontoCode) {
        ArrayList values = new ArrayList(Arrays.asList(prontoCode.split(" ")));
        values.remove(0);
        // Each remove(0) shifts the list left, so this call reads the second word of the input.
        // The two calls after it drop the original third and fourth.
        int i = Integer.parseInt((String) values.remove(0), 16);
        values.remove(0);
        values.remove(0);
        for (int j = 0; j < values.size(); j++) {
            // On API 19 before 4.4.3 the words are only turned from hex into decimal. On 4.4.3
            // and later, or on HTC devices on any level, each word is also multiplied by 26. For
            // example, hex "0010" becomes 16 in the first case and 416 in the second. On any other
            // device below API 19 the words are only turned into decimal too.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                values.set(j, Integer.toString(Integer.parseInt((String) values.get(j), 16)));
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                values.set(j, Integer.toString(26 * Integer.parseInt((String) values.get(j), 16)));
            } else {
                values.set(j, Integer.toString(Integer.parseInt((String) values.get(j), 16)));
            }
        }
        // Carrier frequency, truncated to an int. For example, a second word of "0064" gives i =
        // 100, and 1000000 / (0.241246 * 100) = 1000000 / 24.1246 ≈ 41451.8, stored as "41451". It
        // is inserted at index 0, ahead of the converted values.
        values.add(0, Integer.toString((int) (1000000.0D / (0.241246D * i))));
        // Every element, including the last, is followed by a comma. Readers that split this
        // string depend on String.split dropping the trailing empty piece.
        String result = "";
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            result = result + (String) iterator.next() + ",";
        }
        return result;
    }

    /**
     * Requests native ads in the checked formats (app install and/or content).
     */

    public void loadAds(boolean loadAppInstall, boolean loadContent) {
        // With neither format requested, no AdLoader is built and only a short toast is shown.
        if (!loadAppInstall && !loadContent) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // One loader serves both formats. The ad unit comes from the native_advanced_remote
        // string, and each requested format gets its own load callback bound to this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (loadAppInstall) {
            builder.forAppInstallAd(new AppInstallAdLoadListener(this));
        }
        if (loadContent) {
            builder.forContentAd(new ContentAdLoadedCallback(this));
        }

        // Video in native ads starts muted. The option reaches the loader through the
        // NativeAdOptions built below.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // Load events for the loader as a whole go to a HumaxAdListener2 for this activity, apart
        // from the per-format callbacks.
        builder.withAdListener(new HumaxAdListener2(this));
        AdLoader adLoader = builder.build();

        // Same consent handling as the interstitials: the "npa" extra is attached only for
        // NON_PERSONALIZED, and any other value, null included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            adLoader.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder().build();
            adLoader.loadAd(request);
        }
    }



}
