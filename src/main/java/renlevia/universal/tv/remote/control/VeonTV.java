/*
 * Turns the screen into an infrared TV remote and shows AdMob ads around it. onCreate applies the
 * saved theme, starts the native, back-press and trigger ad loads, and fills irCodes by converting
 * each button's hex code into a comma-separated "frequency,pulse,…" string. Which IR path is
 * prepared depends on the SDK: ConsumerIrManager from SDK 19, otherwise a reflective write_irsend
 * method on the "irda" service. irSend later looks up the pressed view's id in irCodes and hands
 * the stored string to transmitIrPattern or sendIrLegacy. The conversion runs once in onCreate, so
 * the stored pulse values already fit the running device.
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
 * Nearly all fields are set in onCreate; irSend and the ad helpers rely on that having run first.
 */
public class VeonTV extends Activity {

    /**
     * Assigned only by initConsumerIr, which onCreate calls on SDK 19 and above; transmitIrPattern
     * uses it without a null check.
     */
    ConsumerIrManager consumerIrManager;

    //fields for legacy IR below KitKat
    Object irService; //Object, not IRDA type, will init this as IR service does not have a public API
    /**
     * Stays null if the reflective lookup fails; onCreate then sets hasIrEmitter from whether this
     * is null.
     */
    Method irSendMethod; //Refers to undocumented write_irsend() method in IRDA object
    /**
     * Keyed by button view id; each value is the output of convertIrCode, so it already has the
     * frequency first and a trailing comma.
     */
    SparseArray<String> irCodes; //Array to contain the Ir codes as a string
    /**
     * Boxed Boolean, first set from the consumer-IR system feature in onCreate and overwritten on
     * the legacy path; both send methods unbox it.
     */
    Boolean hasIrEmitter;
    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences under "noAds_KEY", with 0 when the key
     * is missing.
     */
    int noAdsState;


    /**
     * Shows the trigger interstitial only when triggerAd.isLoaded() returns true; otherwise the call does
     * nothing.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) triggerAd.show();
    }

    /**
     * Replaced by a fresh instance on each loadBackPressAd call, so onBackPressed only shows the
     * most recently created one.
     */
    InterstitialAd backPressAd;
    /**
     * Created once in onCreate before loadTriggerAd runs, because loadTriggerAd calls loadAd on
     * this field directly.
     */
    InterstitialAd triggerAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts irSend calls; only the SDK 19+ branch of irSend resets it to 0, on every seventh
     * press.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Copied in onCreate from _LogoScreen.consentStatus; each ad request helper checks it for
     * NON_PERSONALIZED.
     */
    ConsentStatus consentStatus;

    int unusedCounter = 0;

    //Send an IR code for <Kitkat devices
    private void sendIrLegacy(View view) {
        // Returns null for a view id with no entry, and the check below then sends nothing.
        String ir_signal = irCodes.get(view.getId());
        if (ir_signal != null && hasIrEmitter && irSendMethod != null) {
            // Reflection failures are only printed, so a failed send leaves the screen unchanged
            // with no message to the user.
            try {
                // irCodes values reach this path only below SDK 19, where convertIrCode gives the
                // pulse tokens as plain decimal counts unless the maker is HTC.
                irSendMethod.invoke(irService, ir_signal);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Populate Advanced native ads
    void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView){
        // The asset views are wired to the ad view before setNativeAd runs at the end, so each is
        // in place when the ad is attached.
        VideoController videoController = appInstallAd.getVideoController();
        // The video lifecycle callbacks go to a listener built around this activity; the code here
        // only starts playback.
        videoController.setVideoLifecycleCallbacks(new VeonTvAdListener2(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        // Some assets may not be present in some ads. Check first before populating assets.
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());

        // Video plays only when the ad carries video; loadNativeAds requests it muted.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }
        // INVISIBLE hides the price but keeps its layout space, so the other views do not shift
        // when an ad has no price.
        if (appInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }

        // the store view is never registered here, so it may be missing
        if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the stars; otherwise the Double is narrowed to float for RatingBar
        // and the bar is made visible.
        if (appInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset is filled, so the attached ad view already shows this ad's
        // text, price and rating.
        adView.setNativeAd(appInstallAd);
    }

    void populateContentAd(NativeContentAd contentAd,
                                   NativeContentAdView adView) {
        // Content ads use a separate set of layout ids from app-install ads.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());

        // Only the first image is shown; if the list is empty, the image view keeps whatever
        // drawable it already had.
        List<NativeAd.Image> images = contentAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = contentAd.getLogo();

        // A missing logo hides the view but keeps its space, as with the app-install price.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(contentAd);
    }

    // First entry of the stored code is the frequency, the rest is the pulse pattern
    @TargetApi(23)
    private void transmitIrPattern(View view) {

        // Same id lookup as sendIrLegacy; an unmapped id or no emitter sends nothing.
        String ir_signal = irCodes.get(view.getId());
        if (ir_signal != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the trailing comma from convertIrCode
            // adds no empty element: "41451,416,832," gives three parts.
            String[] str = ir_signal.split(",");
            // One slot fewer than the parts, because part 0 is the frequency; with the example
            // above the pattern holds 416 and 832.
            int[] ir_pattern = new int[str.length - 1];
            for (int i = 0; i < ir_pattern.length; i++) {
                ir_pattern[i] = Integer.parseInt(str[i+1]);
                // Each pulse value is logged under the "PATTERN" tag before sending.
                Log.d("PATTERN", Integer.toString(ir_pattern[i]));
            }
            try {
                // The frequency is parsed again from part 0 here; a non-numeric part would throw
                // NumberFormatException, which this catch does not handle.
                consumerIrManager.transmit(Integer.parseInt(str[0]), ir_pattern);
                Log.d("FREQ", str[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void showBackPressAd() {

        // If the ad has not finished loading, nothing is shown and back navigation goes on.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    private void loadBackPressAd() {

        // A new InterstitialAd is built on each call, so any earlier instance is replaced.
        backPressAd = new InterstitialAd(VeonTV.this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;
        // With non-personalized consent, the "npa" = "1" extra is sent through the AdMob adapter;
        // otherwise a plain request is built. loadTriggerAd and loadNativeAds repeat this same
        // choice.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }

        // Loading is asynchronous; isLoaded stays false until it finishes, which showBackPressAd
        // checks.
        backPressAd.loadAd(adRequest);

    }

    final void loadTriggerAd() {

        // Needs triggerAd already built with its ad unit id, as onCreate does before calling this.
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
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

    @SuppressWarnings("all")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        SharedPreferences selected_theme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // A missing key falls back to "themeBlack" and BlackTheme; any other stored value matches
        // no branch, so no theme is set here.
        if (selected_theme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selected_theme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only extra-large screens are locked to landscape; other sizes keep the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Called after setTheme and setRequestedOrientation, so both apply from the start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Read before the ad loads below, because each request helper branches on consentStatus.
        consentStatus = _LogoScreen.consentStatus;

        // Both true, so the loader asks for app-install and content ads and the warning toast in
        // loadNativeAds is never reached from here.
        loadNativeAds(true, true);
        loadBackPressAd();

        Button trigger_ad = (Button) findViewById(R.id.trigger_ad);

        // The trigger ad is created and given its unit id before loadTriggerAd, which needs both;
        // the listener is attached right after the load starts.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new VeonTvAdListener(this));

        // The trigger button's clicks go to a listener built around this activity.
        trigger_ad.setOnClickListener(new VeonClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Platform fade animations are used for both directions whenever the flipper changes page.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button's clicks go to a listener built around this activity.
        viewFlipperButton.setOnClickListener(new TvFlipperNextClickListener(this));
        // First estimate of an emitter from the system feature flag; the legacy branch below may
        // overwrite it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Mode 0 is MODE_PRIVATE; the value read ends up in noAdsState.
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = noAds.getInt("noAds_KEY", 0);

        // Each put converts its code right away, so the SDK-dependent scaling in convertIrCode is
        // fixed at startup; a later put with the same id would replace the earlier value.
        irCodes = new SparseArray<>();

        //set sendIR shortcuts for each button
        irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.red, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.green, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 05FE 0156 0055 0015 0E4E"));
        irCodes.put(R.id.blue, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));
        irCodes.put(R.id.yellow, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 05FD 0156 0055 0015 0E4E"));


        // SDK 19 and above uses ConsumerIrManager; below that, the reflective path is set up only
        // if the "irda" service exists, or else no sender is prepared.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // The legacy reflection lookup runs only when the "irda" service exists.
            initLegacyIr();
            // On this path the emitter flag depends only on whether write_irsend was found,
            // whatever the feature flag said.
            hasIrEmitter = irSendMethod != null;
        }

    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown first, then the normal back handling runs and the activity is
        // finished.
        showBackPressAd();
        super.onBackPressed();
        this.finish();
    }

    //Convert a hex IR code into a comma-separated frequency + pulse list for Android's ConsumerIrManager
    protected String convertIrCode(String inputIRCode) {
        // Tokens must be separated by single spaces; a double space makes an empty token, and
        // parsing it throws NumberFormatException.
        String[] rawCode = inputIRCode.split(" ");
        List<String> irCode =  new ArrayList<>(Arrays.asList(rawCode));
        // Needs at least four tokens: token 0 is dropped, token 1 is the frequency, and tokens 2
        // and 3 are dropped unread; fewer tokens make remove throw IndexOutOfBoundsException.
        irCode.remove(0);
        // Parsed as hex, so "0064" gives 100.
        int freqInt = Integer.parseInt(irCode.remove(0),16);
        irCode.remove(0);
        irCode.remove(0);
        // Every token left after the first four is a pulse and is rewritten in place as a decimal
        // string.
        for (int i = 0; i < irCode.size(); i++){
            // The release is compared as a string, so "4.4.2" and "4.4" sort before "4.4.3" and
            // take the plain branch.
            int pulseInt;
            // SDK 19 before 4.4.3 keeps the plain hex value; 4.4.3+ and HTC devices multiply it by
            // 26. For example, token "0010" becomes 16 on 4.4.2 and 416 on SDK 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pulseInt = Integer.parseInt(irCode.get(i),16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                pulseInt = Integer.parseInt(irCode.get(i),16) * 26;
            } else {
                // On devices below SDK 19 that are not HTC, the token keeps its plain hex value
                // too.
                pulseInt = Integer.parseInt(irCode.get(i),16);
            }
            // The list keeps the same order and length; only each token's text changes.
            irCode.set(i, Integer.toString(pulseInt));
        }
        // With a frequency token of "0064": 1000000 / (100 × 0.241246) ≈ 41451.46, and the int
        // cast truncates this to 41451. A zero token divides by 0.0, which gives Infinity, and the
        // cast turns that into Integer.MAX_VALUE.
        int irInputHz = (int)( 1000000 / ((double)freqInt * 0.241246));
        // The frequency goes in front, so the result always starts with it, as transmitIrPattern
        // expects.
        irCode.add(0, Integer.toString(irInputHz));

        // For input "0000 0064 0000 0000 0010 0020" on SDK 21, this builds "41451,416,832,"; on
        // 4.4.2 it builds "41451,16,32,". Every value, the last included, is followed by a comma.
        String irPulses = "";
        for (String pulse : irCode) {
            irPulses += pulse + ",";
        }
        return irPulses;
    }

    /**
     * Callers must first check that getSystemService("irda") is not null, as onCreate does,
     * because getClass is called on the result.
     */
    public void initLegacyIr() {
        irService = getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String.
            irSendMethod = irClass.getMethod("write_irsend", paramTypes);
        }
        catch (NoSuchMethodException e) {
            // When the method is not found, irSendMethod stays null, and onCreate then sets
            // hasIrEmitter to false.
            e.printStackTrace();
        }
    }

    /**
     * Each flag adds one native format to the loader; at least one must be true.
     */
    public void loadNativeAds(boolean mBool_ni_check, boolean mBool_ca_check) {
        // With both false, no request is built; a toast explains why and the method returns.
        if (!mBool_ni_check && !mBool_ca_check) {

            Toast.makeText(this, "At least one ad format must be checked to" + " request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loader uses the native ad unit id from resources; the per-format listeners added
        // below are built around this activity.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (mBool_ni_check) {

            builder.forAppInstallAd(new NativeAppInstallAdListener4(this));
        }

        if (mBool_ca_check) {

            builder.forContentAd(new NativeContentAdListener6(this));
        }

        // Video in native ads starts muted; populateAppInstallAd later starts playback when video
        // is present.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        // Load events for the whole loader go to a listener built around this activity.
        builder.withAdListener(new VeonAdListener(this));

        AdLoader adLoader = builder.build();

        AdRequest adRequest;
        // Same consent choice as the interstitial loaders, with "npa" = "1" only for
        // NON_PERSONALIZED.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        adLoader.loadAd(adRequest);
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Stores the system service in the field that transmitIrPattern uses; onCreate calls this
        // only on SDK 19 and above.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void irSend (View view) {
        // Counted on every press, whichever send path runs.
        clickCount++;
        // This check matches the one in onCreate, so the path chosen here is the one that was
        // prepared there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(view);
            // On the seventh press the counter resets, so one analytics event is logged per seven
            // presses: presses 7, 14, 21 and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is this activity's local class name with "_SRC" added, so each
                // remote screen reports under its own name.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            // Below SDK 19, sendIrLegacy only sends if write_irsend was found during setup.
            sendIrLegacy(view);
        }
    }
}
