/*
 * Activity that turns the screen into an infrared TV remote and also shows ads around it. In
 * onCreate it picks a theme from preferences and builds a map from view ids to emitter pattern
 * strings through toIrPattern. It then gets an IR handle: ConsumerIrManager on API 19 and up, or
 * the reflective "irda" service below that. Each press goes to irSend, which picks
 * sendIrByConsumer or sendIrByReflection by SDK level and looks up the pattern by the pressed
 * view's id. The same consentStatus, read once in onCreate, decides how the native ad, the
 * back-press interstitial and the trigger interstitial are requested.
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
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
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
 * All IR and ad state lives in fields filled by onCreate, so irSend and the ad methods depend on
 * onCreate having run first.
 */
public class CeleraTV extends Activity {
    /**
     * Keys are view ids and values are "frequency,pulse,pulse,...," strings from toIrPattern; get
     * returns null for an id with no entry, and both senders then send nothing.
     */
    SparseArray<String> codesByButtonId;
    /**
     * Both fade animations come from the platform resources and are attached to viewFlipper in
     * onCreate, so each showNext cross-fades between pages.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    // Addmob Variables
    ConsentStatus consentStatus;
    /**
     * Created and loaded by loadInterstitial, which onCreate calls once; onBackPressed shows it
     * only if loading has finished by then.
     */
    InterstitialAd interstitialAd;
    /**
     * Created once in onCreate and reused; its close listener starts a new load, so the trigger
     * button can show a fresh ad each time.
     */
    InterstitialAd triggerAd;
    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences file, with 0 when the key is absent.
     */
    int noAdsValue;
    FirebaseAnalytics analytics;
    /**
     * Counts irSend calls; onCreate sets it to 0, and on API 19 and up irSend resets it after the
     * seventh press.
     */
    int pressCount;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;

    int flipCount = 0;

    //irda
    Object irService;
    /**
     * Stays null unless initIrda finds write_irsend; sendIrByReflection sends nothing while it is
     * null.
     */
    Method writeIrsendMethod;
    /**
     * Set by initConsumerIr on API 19 and up and used by sendIrByConsumer to transmit.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * First set from the platform's consumer IR feature flag; below API 19, when the "irda"
     * service exists, it is replaced by whether write_irsend was found. Both senders need it true.
     */
    Boolean hasIrEmitter;

    @Override
    protected void onCreate(Bundle sis) {
        // The theme preference defaults to "themeBlack"; a stored value that matches none of the
        // four names sets no theme here.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String restoredText = prefs.getString("selected_theme", "themeBlack");
        // setTheme runs before super.onCreate and setContentView so the views in the layout are
        // inflated with the chosen style.
        if (restoredText.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (restoredText.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (restoredText.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (restoredText.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
		/* check if we are on a large screen and change orientation*/
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // On a large screen device ...
			/* change orientation to landscape on this activity*/
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(sis);
        // The layout holds the view flipper, its button, the trigger-ad button and the native ad
        // placeholder that the methods below look up by id.
        setContentView(R.layout.full_remote_viewflipper);

        // Kept in a field so irSend can log its press events later.
        analytics = FirebaseAnalytics.getInstance(this);

        pressCount = 0;

        // Copied before any ad request is built, because requestAds, loadInterstitial and
        // loadTriggerAd each read it to decide on the non-personalized flag.
        consentStatus = _LogoScreen.consentStatus;
        // Asks for both native formats; whichever one loads replaces the contents of the ad
        // placeholder.
        requestAds(true, true);
        loadInterstitial();

        Button trigger = (Button) findViewById(R.id.trigger_ad);

        // The trigger ad's unit id comes from a string resource; its first load starts right away.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        // The listener is attached after the first load; each close starts another load, so the ad
        // is ready again for the next tap.
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        // A tap before the trigger ad has loaded does nothing, because showTriggerAd checks
        // isLoaded.
        trigger.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Each tap moves to the next child of the flipper; after the last child, ViewFlipper wraps
        // around to the first.
        viewFlipperButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });

        // determine the consumer ir availability
        hasIrEmitter = getApplicationContext()
                .getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //load noAdsValue
        SharedPreferences prefs4 = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Read with a default of 0, so a first run without this preference file gets 0.
        noAdsValue = prefs4.getInt("noAds_KEY", 0);

        //ir recieved code save in SparseArray
        codesByButtonId = new SparseArray<String>();
        // Every entry is a string of space-separated four-digit hex words converted once at
        // startup; the scaling in toIrPattern is chosen for the device running the app.
        codesByButtonId.put(R.id.powerOnOff, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.mute, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.buttonAV, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button1, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button2, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button3, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button4, toIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button5, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4E"));
        codesByButtonId.put(R.id.button6, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button7, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button8, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button9, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.button0, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codesByButtonId.put(R.id.index, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.Ch_list, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        codesByButtonId.put(R.id.volume_UP, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.volume_DOWN, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.channel_UP, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codesByButtonId.put(R.id.channel_DOWN, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codesByButtonId.put(R.id.menu_full, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.Ok, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.Ok_left, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.Ok_right, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        codesByButtonId.put(R.id.Ok_Up, toIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.OK_Down, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.red, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.green, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.blue, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
        codesByButtonId.put(R.id.yellow, toIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));

        // This SDK level decides which IR handle is prepared; irSend makes the same split at API
        // 19 (KITKAT) when sending.
        int apiVersion = android.os.Build.VERSION.SDK_INT;

        // API 19 and later use ConsumerIrManager. Older devices use the reflective irda service,
        // and only when the "irda" service exists.
        if (apiVersion >= 19) {
            // On this path hasIrEmitter keeps the value of the platform feature flag.
            initConsumerIr();

        } else if (apiVersion < 19 && getSystemService("irda") != null) {
            // initIrda stores the service and looks up its send method; on failure the method
            // field stays null.
            initIrda();
            // Ties the emitter flag to the lookup result, so a device without write_irsend reports
            // no emitter even if the feature flag was true.
            hasIrEmitter = writeIrsendMethod != null;
        }

    }

    /**
     * Only used below API 19 when the "irda" service exists. It looks up
     * write_irsend(String) on the "irda" system service by reflection.
     */
    public void initIrda() {
        // Kept in a field because Method.invoke needs this object as its receiver for each send.
        irService = getSystemService("irda");
        Class<?> irServiceClass = irService.getClass();
        // get its write_irsend method
        Class<?>[] writeIrsendSignature = new Class<?>[]{String.class};
        try {
            // getMethod finds only public methods taking exactly one String; if none exists the
            // trace is printed and writeIrsendMethod stays null.
            writeIrsendMethod = irServiceClass.getMethod("write_irsend", writeIrsendSignature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the native formats asked for and starts an asynchronous load; with
     * both flags false it shows a toast and returns without a request. The load callbacks run
     * later and put the finished ad view into the placeholder.
     */
    public void requestAds(boolean requestNativeAppInstall, boolean requestNativeContent) {

        if (!requestNativeAppInstall && !requestNativeContent) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The native ad unit id is read from the string resources.
        AdLoader.Builder builder = new AdLoader
                .Builder(this, getString(R.string.native_advanced_remote));
        if (requestNativeAppInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    // The placeholder is looked up on each load, and the ad layout is inflated
                    // with no parent so it can be added by hand below.
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_remote);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.pink_full_native_app_install, null);
                    // Fills the inflated view and registers the ad before the view is attached.
                    populateAppInstallAd(ad, adView);
                    // Clearing first means a newer ad of either format replaces the old one
                    // instead of stacking next to it.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (requestNativeContent) {
            // Same steps as the app-install branch, with the content-ad layout and
            // populateContentAd.
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    FrameLayout frameLayout =
                            (FrameLayout) findViewById(R.id.fl_adplaceholder_remote);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.pink_full_native_content, null);
                    populateContentAd(ad, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video assets in the native ad start with sound off.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());

        // A failed load shows the error code in a toast; nothing here retries the request.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Toast.makeText(CeleraTV.this, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        }).build();

        AdRequest adRequest;
        // For non-personalized consent, the AdMob "npa" extra set to "1" asks for non-personalized
        // ads; any other status sends a plain request.
        if (consentStatus ==
                ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        // The load is asynchronous; the format callbacks or onAdFailedToLoad run when it
        // completes.
        adLoader.loadAd(adRequest);

    }

    /**
     * Connects the asset views of the inflated layout to the ad view, fills in text, hides the
     * optional assets the ad lacks, and registers the ad last, after all views are assigned.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController videoController = nativeAppInstallAd.getVideoController();

        // The end-of-video callback only runs the default behavior.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // Each asset view must be assigned before getHeadlineView and the other getters below are
        // used, or those getters return nothing to fill in.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Video plays only when the ad carries video content; otherwise the media view shows what
        // the SDK puts there.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // A missing price hides the view with INVISIBLE, which keeps its space so the layout does
        // not shift.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method never assigns a store view, so the null check on getStoreView is what keeps
        // this step from failing.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the stars; otherwise the Double rating is converted to float for the
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // This method call assigns NativeAppInstallAdView's originating ad to the NativeAppInstallAdView. It is required to ensure that click
        // events are recorded and routed properly.

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Assigns image, body, call-to-action and logo views from the inflated layout, fills them from
     * the ad and registers the ad last. No headline is set here.
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown; an empty list leaves the image view as it was inflated.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // The logo is optional, so a null logo hides its view while keeping its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(
                    logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Gets the platform IR manager; onCreate calls this on API 19 and up.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // get an instance of ConsumerIrManager
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up the pattern for the pressed view and passes the whole comma string to write_irsend
     * as its one argument. Reflection exceptions are printed and the press is otherwise ignored.
     */
    private void sendIrByReflection(View view) {

        // A view id with no entry gives null, which skips the send.
        String irCode = codesByButtonId.get(view.getId());
        // send if code and emitter are present
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrEmitter) {
                // no code for this button
            }
        }
    }

    /**
     * Turns the stored pattern back into numbers and calls ConsumerIrManager.transmit with the
     * first number as the carrier frequency and the rest as the pulse array.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrByConsumer(View view) {
        String irCode = codesByButtonId.get(view.getId());
        // send if code and emitter are present
        if (irCode != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the comma after the last value adds no
            // element; "38000,100,200," gives ["38000","100","200"].
            String arr[] = irCode.split(",");
            // One slot fewer than the parts, because part 0 is the frequency that toIrPattern put
            // first; in the example above this array holds 100 and 200.
            int[] irCode2 = new int[arr.length - 1];
            // Reading from i + 1 skips the frequency; with three parts, i runs 0 to 1 and reads
            // parts 1 and 2.
            for (int i = 0; i < irCode2.length; i++)  //start from 1!!!
            {
                irCode2[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", Integer.toString(irCode2[i]));
            }
            try {
                // transmit throws IllegalArgumentException for patterns it rejects; it is caught
                // and printed so the press does nothing instead of crashing the activity.
                consumerIrManager.transmit(Integer.parseInt(arr[0]), irCode2);
                Log.d("FREQ", arr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrEmitter) {
                // no code for this button
            }
        }
    }

    /**
     * Entry point for each remote button press: counts the press, sends the pattern for the view's
     * id by the method for this SDK level and, on API 19 and up, logs one analytics event per
     * seven presses.
     */
    public void irSend(View view) {
        pressCount++;

        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= Build.VERSION_CODES.KITKAT) {
            sendIrByConsumer(view);

            // Only this branch checks and resets the counter, so seven presses give one event: the
            // seventh logs it and sets the count back to 0.
            if (pressCount == 7) {
                pressCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name followed by "_SRC", and the group
                // id marks the event as a remote button click.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            sendIrByReflection(view);
        }

    }

    /**
     * The interstitial shows only if it has loaded; either way the back press goes on and the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        //launch interstitial
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a new interstitial with the back-press unit id and starts loading it with the same
     * consent rule as the other requests.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;
        if (consentStatus ==
                ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Showing before the load completes would not work, so an interstitial that is not ready is
     * skipped.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Reuses the single triggerAd instance from onCreate and starts a new load with the same
     * non-personalized rule; it is called at startup and after each close.
     */
    final void loadTriggerAd() {
        AdRequest adRequest;
        if (consentStatus ==
                ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * Does nothing while a load is still pending or has failed.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    // converts a Pronto hex code into "frequency,pulse,pulse,..." for the emitter
    protected String toIrPattern(String s) {
        // The split words are copied into an ArrayList because the list from Arrays.asList is
        // fixed-size and the remove calls below would throw on it.
        List<String> sl = new ArrayList<String>(Arrays.asList(s.split(" ")));
        // The first word is dropped; the second, read next, holds the frequency value.
        sl.remove(0);
        double usec;
        // The frequency word is parsed as hex and kept as d for the frequency formula at the end.
        int d = Integer.parseInt(sl.remove(0), 16);
        // The third and fourth words are dropped too, so only the burst values stay in the list.
        sl.remove(0);
        sl.remove(0);
        for (int i = 0; i < sl.size(); i++) {
            // The SDK level and release are read again on each pass; they do not change, so every
            // word gets the same branch.
            int apiVersion = android.os.Build.VERSION.SDK_INT;
            int value;
            // KitKat before 4.4.3 takes the pulse counts as they are
            if (apiVersion == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // API 19 before 4.4.3 keeps the raw Pronto counts, converted from hex to decimal.
                value = Integer.parseInt(sl.get(i), 16);
            }
            // KitKat 4.4.3 and later, and HTC devices, take the pulses in microseconds
            else if (apiVersion >= android.os.Build.VERSION_CODES.KITKAT || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // API 19 from 4.4.3 on, API 20 and later, and HTC at any level, scale each count
                // by 26 into microseconds. For example 0x10 = 16 becomes 416.
                value = Integer.parseInt(sl.get(i), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the words keep the raw Pronto counts, converted
                // from hex to decimal.
                value = Integer.parseInt(sl.get(i), 16);
            }
            // Each hex word is replaced in place by its decimal result, so the list stays in the
            // order of the pulses.
            sl.set(i, Integer.toString(value));
        }

        // Computes the carrier frequency in Hz as 1000000 / (d × 0.241246), despite the variable's
        // name. For d = 100 that is 1000000 / 24.1246 ≈ 41451.5, cast to 41451. With d = 0 the
        // double division gives Infinity and the cast gives Integer.MAX_VALUE.
        usec = (1000000 / (d * .241246));
        // Inserting at index 0 puts the frequency first, which sendIrByConsumer reads as part 0.
        sl.add(0, Integer.toString((int) usec));
        String ot = "";
        // Every value, including the last, is followed by a comma, so the result looks like
        // "41451,16,416,"; the senders rely on split ignoring that trailing comma.
        for (String t : sl) {
            ot += t + ",";
        }
        return ot;
    }
}
