/*
 * Runs a full-screen infrared TV remote with a two-page flipper and ad placements around it.
 * onCreate builds a table that maps each remote button's view id to a transmit string produced by
 * buildIrPattern from a Pronto hex code. It also picks the IR back end: ConsumerIrManager on
 * KitKat and later, or a reflected "irda" service before that. Each button press goes through
 * irSend, which looks up the string for the pressed view and hands it to sendConsumerIr or
 * sendLegacyIr. Native ads, a back-press interstitial and a button-triggered interstitial all
 * build their requests from the consent status copied in onCreate, so that copy must happen before
 * any ad is loaded.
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

public class Promac extends Activity {
    /**
     * Read once in onCreate from the "noAds_KEY" preference, defaulting to 0 when the key was
     * never written.
     */
    int noAdsValue;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    ConsentStatus consentStatus;
    /**
     * Counts irSend calls; only the KitKat branch of irSend checks it, resetting it to 0 each time
     * it reaches 7.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Starts as the platform's consumer-IR feature flag. Before KitKat, when the irda service
     * exists, it is overwritten with whether write_irsend was found. Both send paths return early
     * when it is false.
     */
    Boolean hasIrEmitter;
    ConsumerIrManager consumerIrManager;
    /**
     * The object returned by getSystemService("irda"); it stays null unless initIrda ran, which
     * happens only before KitKat.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) on the irda service; sendLegacyIr returns without sending
     * while it is null.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to the comma-separated string from buildIrPattern. View ids not in
     * the table make both send paths return without transmitting.
     */
    SparseArray<String> irPatterns;
    /**
     * Created and loaded once in onCreate; unlike triggerInterstitial, it gets no listener that
     * reloads it after it is closed.
     */
    InterstitialAd backPressInterstitial;
    int sessionCount = 0;
    /**
     * Shown by the trigger_ad button and reloaded each time it is closed, so the next tap can show
     * a fresh ad.
     */
    InterstitialAd triggerInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The stored theme is applied before the layout is inflated, because a theme set after
        // setContentView would not style the views already created.
        SharedPreferences prefs = this.getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // The default "themeBlack" makes a missing preference pick BlackTheme. A stored value
        // matching none of the four names leaves the manifest theme in place.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only extra-large screens are forced to landscape; every other size keeps whatever
        // orientation the manifest or the user chooses.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // super.onCreate runs after setTheme and setRequestedOrientation, so both take effect on
        // the first layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // The consent status is copied from _LogoScreen before any ad request is built. A null
        // value fails every NON_PERSONALIZED check, so personalized requests are sent.
        consentStatus = _LogoScreen.consentStatus;
        // Both formats are requested, so the guard in loadNativeAds that needs at least one format
        // always passes from here.
        loadNativeAds(true, true);
        loadBackPressInterstitial();
        Button triggerAd = (Button) findViewById(R.id.trigger_ad);
        // The ad unit id is set before loadTriggerInterstitial calls loadAd. The listener is
        // attached after the first load starts, and the load completes asynchronously.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();
        // Closing the ad starts the next load at once, so isLoaded can be true again by the time
        // of the next tap.
        triggerInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                loadTriggerInterstitial();
            }
        });

        // A tap while no ad has finished loading does nothing, because showTriggerInterstitial
        // checks isLoaded first.
        triggerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showTriggerInterstitial();
            }
        });

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showNext on the last page wraps back to the first, and the button label tells
                // whether the next tap goes on or back.
                viewFlipper.showNext();
                viewFlipperButton.setText(
                        viewFlipper.getDisplayedChild() == viewFlipper.getChildCount() - 1 ? "BACK" : "MORE");
            }


        });
        // On KitKat and later this flag alone decides whether sendConsumerIr transmits.
        hasIrEmitter = this.getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsValue = noAdsSP.getInt("noAds_KEY", 0);

        // Every entry is converted once here at startup, so buildIrPattern's version and
        // manufacturer checks are baked into the stored strings. A press only splits and parses
        // them again.
        irPatterns = new SparseArray<String>();
        irPatterns.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E51"));
        irPatterns.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E51"));
        irPatterns.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E51"));


        // KitKat and later use ConsumerIrManager. Older releases use the reflected irda service,
        // and only when the "irda" service exists; otherwise irdaService and irsendMethod stay
        // null. hasIrEmitter then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
                initIrda();
                hasIrEmitter = irsendMethod != null;
            }
        }
    }

    /**
     * Must only run when getSystemService("irda") is non-null, which onCreate checks first; a null
     * service would throw on getClass.
     */
    public void initIrda() {

        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            // Looks up a public method named write_irsend that takes one String. If it is absent,
            // the exception is printed, irsendMethod stays null and onCreate sets hasIrEmitter to
            // false.
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the enabled native formats. Each format's callback fills its own ad
     * view from the activity layout. The request carries the non-personalized flag when consent
     * requires it.
     */
    public void loadNativeAds(boolean addAppInstallAds, boolean addContentAds) {
        // With neither format enabled the loader would have nothing to deliver, so a toast is
        // shown and no request is sent.
        if (!addAppInstallAds && !addContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The callbacks look up their target views in the activity layout, so they depend on
        // setContentView having run before the ad arrives.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (addAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) findViewById(R.id.appinstall_ad_view_lg);
                    populateAppInstallAd(ad, adView);
                }
            });
        }
        if (addContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    NativeContentAdView adView = (NativeContentAdView) findViewById(R.id.contentad_ad_view_lg);
                    populateContentAd(ad, adView);
                }
            });
        }

        // Video assets in these native ads begin without sound.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();


        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());


        // Load failures are swallowed: the ad views keep their layout contents and nothing is
        // retried.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });


        AdLoader adLoader = builder.build();
        AdRequest adRequest;
        // The "npa"="1" network extra asks AdMob for non-personalized ads. Any other consent
        // value, null included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        // Loading is asynchronous; the format callbacks above run only when an ad arrives.
        adLoader.loadAd(adRequest);
    }

    /**
     * Registers each asset view with the ad view, fills the text, price and rating, and starts any
     * video. The ad is attached last, after every asset view is in place.
     */
    void populateAppInstallAd(NativeAppInstallAd mnativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController videoController = mnativeAppInstallAd.getVideoController();

        // The end-of-video callback is empty; it is registered but nothing happens when playback
        // ends.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
            }
        });

        // Each asset view is registered before setNativeAd so the ad view knows which views belong
        // to the ad.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(mnativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(mnativeAppInstallAd.getCallToAction());
        // Only ads that carry video are played; for others the media view keeps whatever the ad
        // supplies.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // INVISIBLE rather than GONE keeps the price view's space, so the layout does not shift
        // between ads with and without a price.
        if (mnativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(mnativeAppInstallAd.getPrice());
        }
        // No store view is registered in this method, so getStoreView can be null here; the null
        // check keeps this line from throwing in that case.
        if (mnativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // The rating is a Double from the ad, so it is null-checked before floatValue, which would
        // otherwise throw.
        if (mnativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(mnativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes after all views are populated and registered.
        adView.setNativeAd(mnativeAppInstallAd);
    }

    /**
     * Fills the content ad's body, call to action, first image and logo. The headline view is not
     * registered or filled by this method.
     */
    void populateContentAd(NativeContentAd mnativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(mnativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(mnativeContentAd.getCallToAction());


        // Only the first image is shown. An empty list leaves the image view as the layout defined
        // it.
        List<NativeAd.Image> images = mnativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        NativeAd.Image logoImage = mnativeContentAd.getLogo();
        // A missing logo hides the view but keeps its space, like the price view in
        // populateAppInstallAd.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes last, after the four asset views have been registered and filled.
        adView.setNativeAd(mnativeContentAd);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called from onCreate only on KitKat and later. The result is the manager that
        // sendConsumerIr transmits through.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Takes the pressed view and sends the pattern stored under its id, choosing the back end by
     * API level. Every seventh press on KitKat and later also logs one analytics event.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
            // Counting starts at 0 in onCreate, so presses 7, 14, 21 and so on each log an event.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle analyticsBundle = new Bundle();
                analyticsBundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name plus "_SRC", so events from this
                // screen can be told apart from other screens.
                analyticsBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", analyticsBundle);
            }
        } else {
            sendLegacyIr(view);
        }
    }

    /**
     * Turns the stored string back into a frequency and an int array and transmits it. Nothing is
     * sent when the view has no entry or the device reports no emitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern == null || !hasIrEmitter) return;
        // A stored string such as "41451,416,832," splits into three items, because String.split
        // drops trailing empty strings. Item 0 is the frequency and the rest are durations.
        String[] hex = pattern.split(",");
        // The array is one shorter than the split result to leave out the frequency. In the
        // example it holds 416 and 832, and transmit is then called with 41451.
        int[] codes = new int[hex.length - 1];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = Integer.parseInt(hex[(i + 1)]);
            Log.d("PATTERN", Integer.toString(codes[i]));
        }
        try {
            // Both the frequency and the durations must parse as decimal ints; buildIrPattern only
            // writes Integer.toString values, so that holds for every table entry.
            consumerIrManager.transmit(Integer.parseInt(hex[0]), codes);
            Log.d("FREQ", hex[0]);
        } catch (IllegalArgumentException ill) {
            ill.printStackTrace();
        }
    }

    /**
     * Passes the stored comma-separated string to write_irsend unchanged. On these releases the
     * pulse values are the plain counts built by buildIrPattern.
     */
    private void sendLegacyIr(View view) {


        String pattern = irPatterns.get(view.getId());
        // irsendMethod is null whenever initIrda did not run or did not find the method, so this
        // check keeps invoke from running on a null Method.
        if (pattern == null || !hasIrEmitter || irsendMethod == null) return;
        try {
            // Every reflection failure is printed and the press is dropped; nothing is retried.
            irsendMethod.invoke(irdaService, pattern);
        } catch (IllegalArgumentException el) {
            el.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    /**
     * Converts a Pronto hex code into a comma-separated list starting with the carrier
     * frequency, followed by the pulse durations.
     */
    protected String buildIrPattern(String zeusIRFile) {
        // The list is copied into an ArrayList because the list from Arrays.asList cannot shrink,
        // and remove is used on it below.
        List<String> split = new ArrayList<String>(Arrays.asList(zeusIRFile.split(" ")));
        // Drops the first Pronto word; only the second word, the frequency word, is used from the
        // header.
        split.remove(0);
        // The frequency word is parsed as hex; for example "0064" gives 100 before the conversion
        // further down.
        int frequency = Integer.parseInt(split.remove(0), 16);
        // Removes the two count words of the header. Every remaining word, from both sequences, is
        // treated as a pulse, so the counts are not needed.
        split.remove(0);
        split.remove(0);
        // Pulse words are converted in place. On KitKat before 4.4.3 they stay plain counts. From
        // 4.4.3 on, or on any HTC device, they are multiplied by 26. So "0010" becomes 16 or 416.
        for (int i = 0; i < split.size(); i++) {
            int pulse;
            // The version check compares strings, so "4.4.2" sorts before "4.4.3" and keeps the
            // plain counts, while "4.4.3" and "4.4.4" fall through to the multiplied branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pulse = Integer.parseInt(split.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // pulse counts are turned into microseconds here
                pulse = Integer.parseInt(split.get(i), 16) * 26;
            } else {
                // Below KitKat on non-HTC devices the words become plain counts too, and
                // sendLegacyIr passes that form on unchanged.
                pulse = Integer.parseInt(split.get(i), 16);
            }

            // Each hex word is replaced by its decimal value at the same index, so the order of
            // the pulses is unchanged.
            split.set(i, Integer.toString(pulse));
        }
        // Integer division of the ratio is truncated by the cast. For frequency word 100, 1000000
        // / 24.1246 is about 41451.8, which gives 41451.
        frequency = (int) (1000000 / (frequency * .241246));
        // The frequency goes first because sendConsumerIr reads item 0 as the carrier and the rest
        // as durations.
        split.add(0, Integer.toString(frequency));
        // Every value, the last one included, is followed by a comma. Input "0000 0064 0001 0000
        // 0010 0020" on 4.4.3 or later therefore returns "41451,416,832,".
        String reply = "";
        for (String code : split) {
            reply = reply.concat(code + ",");
        }
        return reply;
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown only if it finished loading; otherwise the back press just
        // closes the screen.
        showBackPressInterstitial();

        // The activity is closed right after show is called, without waiting for the ad to be
        // dismissed.
        super.onBackPressed();
        this.finish();
    }

    /**
     * Does nothing when the single ad loaded in onCreate has not arrived yet or failed to load.
     */
    private void showBackPressInterstitial() {
        if (backPressInterstitial.isLoaded()){
            backPressInterstitial.show();
        }
    }
    /**
     * Creates a new interstitial and requests it with the same consent rule as the native ads.
     * onCreate is the only caller shown, so one ad is requested for each screen visit.
     */
    private void loadBackPressInterstitial() {

        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        // The load is asynchronous; isLoaded stays false until the ad arrives, which can be after
        // the user has already pressed back.
        backPressInterstitial.loadAd(adRequest);
    }
    /**
     * A tap before the load completes, or after a failed load, shows nothing.
     */
    final void showTriggerInterstitial() {
        if (triggerInterstitial.isLoaded()){
            triggerInterstitial.show();
        }
    }
    /**
     * Reuses the one InterstitialAd created in onCreate, so the ad unit id is already set. It is
     * called once at startup and again from onAdClosed.
     */
    final void loadTriggerInterstitial() {
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        // The same non-personalized rule as in loadNativeAds and loadBackPressInterstitial decides
        // which request is sent.
        triggerInterstitial.loadAd(adRequest);
    }
}
