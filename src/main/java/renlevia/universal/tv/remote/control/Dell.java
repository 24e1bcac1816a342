/*
 * Runs a TV remote screen that turns each button's stored Pronto-style hex code into a carrier
 * frequency and a list of burst values, then sends it through the platform infrared API or, on
 * older systems, through a write_irsend method found by reflection on the "irda" service. onCreate
 * applies the saved theme, sets up the ad objects and the view flipper, then fills buttonPatterns
 * and picks the IR backend. Only after that can irSend look up the pressed view's id and hand the
 * stored string to sendConsumerIr or sendViaIrda, chosen by SDK level. The consent status copied
 * at start-up decides whether each native and interstitial ad request asks for non-personalized
 * ads. The native ad populate methods fill ad views from loaded ads and bind the ad to its view
 * last.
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

public class Dell extends Activity {


    /**
     * Starts as the platform's consumer-IR feature flag. Below KitKat, when the "irda" service
     * exists, it is replaced by whether the reflective irsend method was found. Both send paths
     * refuse to transmit while it is false.
     */
    Boolean hasConsumerIr;
    int noAdsState;
    /**
     * Keyed by button view id. Each value is the string built by parseIrPattern: the frequency
     * first, then the burst values, each followed by a comma. A view id with no entry sends
     * nothing.
     */
    SparseArray<String> buttonPatterns;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * triggerInterstitial is created once in onCreate and reloaded through loadTriggerAd.
     * backPressInterstitial is created fresh on every loadBackPressAd call.
     */
    InterstitialAd backPressInterstitial, triggerInterstitial;

    /**
     * Set only on the pre-KitKat path, through initIrda. On KitKat and later they stay null and
     * consumerIrManager is used instead.
     */
    Object irdaService;
    Method irsendMethod;
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Counts irSend calls. On the KitKat-and-later path it is reset to 0 when it reaches seven,
     * and one analytics event is logged at that point.
     */
    int pressCount;
    int frameCount = 0;
    ConsentStatus consentStatus;

    /**
     * Called from onCreate only when SDK_INT is at least KitKat, so sendConsumerIr has a manager
     * on those systems.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager)
                getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Precondition: the "irda" service must exist, because getClass is called on the result
     * without a null check; onCreate checks this first. The method looks up a public
     * write_irsend(String) method by reflection. If none exists, the exception is only printed and
     * irsendMethod stays null.
     */
    public void initIrda() {

        irdaService = getSystemService("irda");

        Class irdaClass = irdaService.getClass();  // class of the IR service
        Class cArg[] = new Class[1];              // create parameter array
        cArg[0] = String.class;                   // give it String.class
        try {

            irsendMethod = irdaClass.getMethod("write_irsend", cArg); // fetch the method with 1 String parameter

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    /*
     * Run when the activity is created
     */
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences settings;
        // The theme must be applied before super.onCreate and setContentView so the layout is
        // inflated with it. The default "themeBlack" selects BlackTheme. A stored value matching
        // none of the four names leaves the activity's current theme in place.
        settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String skin = settings.getString("selected_theme", "themeBlack");
        if (skin.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (skin.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (skin.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (skin.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }


        // Masks screenLayout down to its size bits. Only XLARGE screens are locked to landscape;
        // all other sizes keep their default orientation handling.
        int orientation_screen = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        if (orientation_screen == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;

        // The consent status must be copied before the three ad requests below, because
        // requestNativeAd, loadBackPressAd and loadTriggerAd all read this field to decide on the
        // non-personalized extra.
        consentStatus = _LogoScreen.consentStatus;
        requestNativeAd(true, true);
        loadBackPressAd();

        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // The ad unit id has to be set before loadTriggerAd runs, because that method only builds
        // a request and loads it into this existing object.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(this.getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerInterstitial.setAdListener(new DellAdListener2(this));

        triggerAdButton.setOnClickListener(new DellClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // Both animations come from the platform's stock fade resources and are applied to every
        // page change of the flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);



        viewFlipperButton.setOnClickListener(new DellFlipperNextListener(this));

        /*
         * Check whether the device has a consumer IR transmitter
         */

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // The stored value defaults to 0 when the key has never been written.
        SharedPreferences ref = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);

        noAdsState = ref.getInt("noAds_KEY", 0);


        /*
         * Maps button ids to their IR patterns.
         */
        buttonPatterns = new SparseArray<String>();


        /* Load the IR patterns */
		buttonPatterns.put(R.id.powerOnOff,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 09DD"));
		// Each pattern is parsed once here, so a press only splits the stored string. A malformed
		// hex token would throw NumberFormatException out of parseIrPattern and abort onCreate.
		buttonPatterns.put(R.id.mute,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 09DD"));
		buttonPatterns.put(R.id.buttonAV,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 09DD"));
		buttonPatterns.put(R.id.button1,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0020 09DD"));
		buttonPatterns.put(R.id.button2,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0020 0010 09CD"));
		buttonPatterns.put(R.id.button3,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 09DD"));
		buttonPatterns.put(R.id.button4,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.button5,parseIrPattern("0000 0073 0000 0020 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0020 09DD"));
		buttonPatterns.put(R.id.button6,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0020 0010 09CD"));
		buttonPatterns.put(R.id.button7,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 09DD"));
		buttonPatterns.put(R.id.button8,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.button9,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 09DD"));
		buttonPatterns.put(R.id.button0,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.index,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 0020 0010 09CD"));
		buttonPatterns.put(R.id.Ch_list,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 0020 0010 09CD"));
		buttonPatterns.put(R.id.volume_UP,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09DD"));
		buttonPatterns.put(R.id.volume_DOWN,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.channel_UP,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09CD"));
		buttonPatterns.put(R.id.channel_DOWN,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09DD"));
		buttonPatterns.put(R.id.menu_full,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.Ok,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 09CD"));
		buttonPatterns.put(R.id.Ok_left,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.Ok_right,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09DD"));
		buttonPatterns.put(R.id.Ok_Up,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09CD"));
		buttonPatterns.put(R.id.OK_Down,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09DD"));
		buttonPatterns.put(R.id.red,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 09DD"));

		buttonPatterns.put(R.id.green,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0010 09CD"));

		buttonPatterns.put(R.id.blue,parseIrPattern("0000 0073 0000 0022 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0010 09CD"));
		buttonPatterns.put(R.id.yellow,parseIrPattern("0000 0073 0000 0021 0060 0020 0010 0010 0010 0010 0010 0020 0010 0020 0030 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0010 0010 09DD"));

        // The SDK level picks the IR backend. KitKat and later use ConsumerIrManager. Older
        // systems use the reflective "irda" path, but only if that service is present; otherwise
        // hasConsumerIr keeps the package-manager result.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else {
            if (sdkVersion < Build.VERSION_CODES.KITKAT) {
                if (getSystemService("irda") != null) {
                    // Below KitKat the reflective "irda" lookup runs only when the "irda" service
                    // exists.
                    initIrda();
                    // Overrides the package-manager flag, so on older devices sending is enabled
                    // only when write_irsend was found.
                    hasConsumerIr = irsendMethod != null;
                }

            }
        }


    }

    /**
     * Dispatches a button press by SDK level, matching the backend chosen in onCreate. The pressed
     * view's id is the key into buttonPatterns.
     */
    public void irSend(View v) {
        pressCount++;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            // Below KitKat the whole stored string, including the leading frequency, goes to
            // sendViaIrda unchanged.
            sendViaIrda(v);


        } else {
            sendConsumerIr(v);


            // Example: presses one to six only increment the counter. The seventh resets it to 0
            // and logs a JOIN_GROUP event whose item id is this activity's local class name plus
            // "_SRC", so one event is sent per seven presses. The pre-KitKat branch never reaches
            // this check.
            if (pressCount == 7) {
                pressCount = 0;

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

            }

        }
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown only if it has finished loading. Either way, the default back
        // handling and finish then close the activity.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /*
     * Converts a Pronto hex code into a comma separated string: the carrier
     * frequency followed by the burst values.
     */
    protected String parseIrPattern(String pattern) {
        // Tokens are split on single spaces, so groups must be separated by exactly one space. The
        // list is copied into an ArrayList because the list from Arrays.asList is fixed-size and
        // would reject the remove calls below.
        List<String> irCodes = new ArrayList<String>(
                Arrays.asList(pattern.split(" ")));

        irCodes.remove(0); // remove useless first element from list

        /*
         * determine the IR pattern frequency code and remove that element
         * from the list
         */
        int currentFrequency = Integer.parseInt(irCodes.remove(0), 16);

        /*
         * carrier frequency in Hz derived from the Pronto frequency code
         */
        double MICRO_SECONDS_CONV = 1000000 / (currentFrequency * 0.241246);

        irCodes.remove(0); // drop the two sequence length fields,
        irCodes.remove(0); // they are not needed


        /*
         * iterate through pattern and convert hex values to decimal
         */

        for (int i = 0; i < irCodes.size(); i++) {
            int sdk = android.os.Build.VERSION.SDK_INT;

            /*
             * KitKat before 4.4.3 takes the values as they are; 4.4.3 and
             * later, and HTC devices, need them multiplied by 26. Other older
             * devices take the values as they are too.
             */
            if (sdk == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the value is only converted to decimal, for example
                // 0x0010 becomes "16".
                irCodes.set(i, "" + (Integer.parseInt(irCodes.get(i), 16)));
            } else if (sdk >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: the token "0010" parses to 16 and is stored as "416" on this branch.
                // The other two branches store it as "16".
                irCodes.set(i, "" + (Integer.parseInt(irCodes.get(i), 16) * 26));
            } else {
                irCodes.set(i, "" + (Integer.parseInt(irCodes.get(i), 16)));
            }
        }

        // The frequency computed above is truncated to an int and placed first. For example, a
        // code of 0073 parses to 115, and 1000000 / (115 * 0.241246) is about 36044.7, stored as
        // "36044". A frequency code of 0 would give Infinity in double arithmetic, which the cast
        // turns into Integer.MAX_VALUE.
        irCodes.add(0, "" + (int) MICRO_SECONDS_CONV);

        // Every value, including the last, is followed by a comma, as in "36044,416,416,". Readers
        // rely on String.split dropping the trailing empty piece.
        String finalIrCode = "";
        for (String s : irCodes) {
            finalIrCode += s + ",";
        }

        return finalIrCode;
    }


    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v) {
        // A null lookup means the pressed view has no pattern, and nothing is sent.
        String patternString = buttonPatterns.get(v.getId());
        if (patternString != null && hasConsumerIr) {
            String[] fragments = patternString.split(",");
            // The first fragment is the frequency, so the burst array is one element shorter. For
            // example, "36044,416,416," splits into three fragments, because split drops the
            // trailing empty one. That gives frequency 36044 and pattern {416, 416}.
            int pattern[] = new int[fragments.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(fragments[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            // An IllegalArgumentException from transmit is only printed. The press then ends
            // without any message to the user.
            try {
                consumerIrManager.transmit(Integer.parseInt(fragments[0]), pattern);
                Log.d("FREQ", fragments[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        } else {
            if (!hasConsumerIr) {

            }
        }
    }

    private void sendViaIrda(View v) {
        String patternString = buttonPatterns.get(v.getId());
        // All three conditions must hold: a known pattern, the availability flag and a found
        // method. Otherwise the press is ignored without notice.
        if (patternString != null && hasConsumerIr && irsendMethod != null) {
            Object[] cArg = new Object[1]; // create parameter array
            cArg[0] = patternString; // the pattern to send
            try {

                // The whole comma-separated string, frequency first, is passed as the single
                // String argument. Below KitKat on non-HTC devices the burst values in it are
                // plain decimal counts. Invocation errors are only logged.
                irsendMethod.invoke(irdaService, cArg);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {
            if (!hasConsumerIr) {

            }
        }

    }



    /*
     * Create a native ad loader
     */
    public void requestNativeAd(boolean installAd, boolean contentAd) {
        // Returns early with a toast when both formats are off. onCreate always asks for both.
        if (!(installAd || contentAd)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this,
                this.getString(R.string.native_advanced_remote));

        if (installAd) {
            builder.forAppInstallAd(new InstallAdLoadedListener2(this));
        }

        if (contentAd) {
            builder.forContentAd(new DellNativeContentAdListener(this));
        }

        VideoOptions.Builder videoOptionsBuilder =
                new VideoOptions.Builder();


        // Native video ads are asked to start muted. The option reaches the loader only through
        // withNativeAdOptions below.
        videoOptionsBuilder.setStartMuted(true);

        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder =
                new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new InterstitialAdCloseListener(this));


        AdLoader adLoader = builder.build();
        AdRequest adRequest = null;
        // When consent is NON_PERSONALIZED, the AdMob adapter gets the extra "npa" set to "1",
        // which requests non-personalized ads. Any other status, including null, sends a plain
        // request. loadBackPressAd and loadTriggerAd repeat the same choice.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);
    }

    //Populate the native app install ad view passed
    void populateAppInstallAd(NativeAppInstallAd ad,
                                      NativeAppInstallAdView adView) {

        // The video controller gets its lifecycle callbacks before any asset view is bound.
        // Playback is started below only if the ad actually carries video.
        VideoController vc = ad.getVideoController();

        vc.setVideoLifecycleCallbacks(new DellAdListener(this));


        //Find and assign the various asset views
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // Asset views must be registered before their getters are used below, because the headline
        // and call-to-action text are set through getHeadlineView and getCallToActionView.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        // Some assets will already have been loaded, we display them.
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.play();
        }

        // A missing price hides its view with INVISIBLE, so the view keeps its space in the
        // layout. The store, rating and logo handling below use INVISIBLE the same way.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());

        }
        // No store view is registered in this method, so getStoreView may return null. The second
        // check keeps the visibility call from running on null.
        if (ad.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // The star rating is a Double. It is narrowed to float for the RatingBar, and its view is
        // shown only when a rating exists.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        //Lastly, assign the native app install ad object to the native ad view
        adView.setNativeAd(ad);
    }

    /*
     * Populate the native content ad view passed
     */

    void populateContentAd(NativeContentAd ad,
                                   NativeContentAdView adView) {

        //Find and assign the various ad asset views
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        // Only the image, body, call-to-action and logo views are registered for content ads; no
        // headline view is bound here.
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        //Populate assets into the ad views
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());

        //Display the first image and the logo, if there is one
        List<NativeAd.Image> images = ad.getImages();
        // Only the first image is shown. An empty list leaves the image view unchanged.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logoImage = ad.getLogo();
        // A null logo hides the logo view. Otherwise its drawable is set and the view is made
        // visible again, in case an earlier ad hid it.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        //Lastly assign the native content ad object to the native ad view
        adView.setNativeAd(ad);


    }



    /**
     * Does nothing when the ad has not finished loading, so an early back press closes the
     * activity without an ad.
     */
    private void showBackPressAd() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();

        }
    }

    /**
     * Package-private and final, so other classes in this package can call it. Like
     * showBackPressAd, it shows nothing until loading has finished.
     */
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Builds a new interstitial on each call, sets its unit id from resources and starts loading.
     * onCreate calls it once, before any back press can try to show the ad.
     */
    private void loadBackPressAd() {
        backPressInterstitial = new InterstitialAd(this);

        backPressInterstitial.setAdUnitId(this.getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest = null;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        backPressInterstitial.loadAd(adRequest);
    }

    /**
     * Reuses the existing triggerInterstitial, so its ad unit id must already be set, as onCreate
     * does before the first call. A later call loads a fresh ad into the same object.
     */
    final void loadTriggerAd() {
        AdRequest adRequest = null;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        triggerInterstitial.loadAd(adRequest);
    }
}
