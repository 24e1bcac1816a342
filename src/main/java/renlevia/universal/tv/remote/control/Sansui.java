/*
 * An Android remote-control screen that sends infrared codes when its buttons are pressed and
 * shows ads around them. onCreate applies the saved theme, starts loading a native ad and two
 * interstitials, wires the view flipper, and builds a table from button view id to a converted
 * pulse string. irSend takes the pressed View, looks up its string and transmits it through
 * ConsumerIrManager on SDK 19 and later, or through a reflected irda write_irsend method below
 * that. All ad requests read the consentStatus field, so it has to be set before any of them is
 * built.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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

public class Sansui extends Activity {

    ConsumerIrManager consumerIrManager;
    /**
     * Keyed by button view id; each value is the "frequency,duration,...," string made by
     * convertIrCode, built once in onCreate. A view with no entry sends nothing.
     */
    SparseArray<String> buttonIrCodes;
    /**
     * Both stay null unless onCreate ran initIrda on a pre-19 device with an irda service;
     * sendViaIrda checks the method for null before using it.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Set from the consumer-IR feature flag in onCreate, then overwritten below SDK 19 with
     * whether write_irsend was found. Both send paths check it.
     */
    Boolean hasConsumerIr;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Copied from _LogoScreen in onCreate; NON_PERSONALIZED switches every ad request here to the
     * "npa" extras form.
     */
    ConsentStatus consentStatus;

    InterstitialAd triggerAd;
    InterstitialAd backPressAd;

    int noAdsValue;
    /**
     * Counts irSend calls and is reset to 0 after every seventh press on SDK 19 and later. Below
     * 19 it only grows.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    int counter = 0;

    /**
     * Send path below SDK 19, reached from irSend. It needs initIrda to have set irdaService and
     * writeIrsendMethod.
     */
    private void sendViaIrda(View view) {
        String irCode = buttonIrCodes.get(view.getId());
        // Same lookup and feature guard as sendViaConsumerIr, plus the write_irsend check. Here the
        // converted string is passed whole to write_irsend.
        if (irCode != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                // The string still ends with a comma, as convertIrCode builds it. Reflection
                // failures are printed and the press is dropped.
                writeIrsendMethod.invoke(irdaService, irCode);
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
     * Populates a Native App Install Ad view with data from a given native app install ad.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The video callbacks are attached before any playback starts, so the listener built here
        // sees the whole video lifecycle.
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new SansuiAdListener2(this));
        // Each asset view must be registered on the ad view before the getters below return it. A
        // getter for an asset never registered here returns nothing to work on.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Only ads that carry video are started, and loadNativeAd requests that video muted.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE hides the price but keeps its space, so the layout does not shift between
            // ads with and without one.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the null check keeps setVisibility from
        // being called on a missing view.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating comes as a Double and the RatingBar takes a float, so it is narrowed. A
        // missing rating hides the bar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a Native Content view with data from a given Native Content ad.
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Same order as the app-install case: register each asset view first, then fill it through
        // the getters.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        // Some assets are guaranteed to be in every NativeContentAd.
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // These assets aren't guaranteed to be in every NativeContentAd, so it's important to
        // check before trying to display them.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. An empty list leaves the ImageView with whatever drawable
        // it already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo is hidden but keeps its space; a present one is set and made visible
        // again in case a previous ad hid it.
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
     * Send path for SDK 19 and later. It splits the stored string into a frequency and a duration
     * array for ConsumerIrManager.
     */
    @TargetApi(23)
    private void sendViaConsumerIr(View view) {
        String irCode = buttonIrCodes.get(view.getId());
        if (irCode != null && hasConsumerIr) {
            // String.split drops trailing empty strings, so the trailing comma from convertIrCode
            // adds no element. With a carrier of 26, "0000 006D 0000 0022 00AC 00AB 0015 0016 ..."
            // is stored as "38028,4472,4446,546,572,..." and splits into 38028 followed by the
            // durations.
            String[] irPattern = irCode.split(",");
            // Element 0 is the frequency, so the pattern holds one fewer value than the split
            // result, filled from index 1 on.
            int[] irCodeInt = new int[irPattern.length - 1];
            for (int i = 0; i < irCodeInt.length; i++) {
                irCodeInt[i] = Integer.parseInt(irPattern[i + 1]);
                Log.d("PATTERN", Integer.toString(irCodeInt[i]));
            }
            try {
                // The carrier frequency goes first and the durations after it. A pattern the
                // manager rejects with IllegalArgumentException is printed, and the press sends
                // nothing.
                consumerIrManager.transmit(Integer.parseInt(irPattern[0]), irCodeInt);
                Log.d("FREQ", irPattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If the back-press interstitial has not finished loading, nothing is shown and going back
     * still goes ahead.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Shows the trigger interstitial only when its load has finished; otherwise the call does
     * nothing.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();

        }
    }

    /**
     * Each call makes a new InterstitialAd, so a later call replaces the earlier one and its
     * loaded state.
     */
    private void loadBackPressAd() {
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        // NON_PERSONALIZED adds the AdMob "npa" = "1" extra. Every other status, null included,
        // sends a plain request; == is safe with null.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        backPressAd.loadAd(adRequest);

    }

    /**
     * Unlike loadBackPressAd, this reuses the existing triggerAd. onCreate therefore creates it
     * and sets its unit id before the first call.
     */
    final void loadTriggerAd() {
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * Turns a space-separated hex code into "frequency,duration,...,duration," with a trailing
     * comma. The input needs at least four header words and every word must be valid hex, or
     * parsing throws.
     */
    protected String convertIrCode(String irCode) {
        String irCodeConverted = "";
        // Arrays.asList returns a fixed-size list, and remove on it would throw
        // UnsupportedOperationException. Copying into an ArrayList lets the header words be
        // removed.
        List<String> irCodeString = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
        irCodeString.remove(0);
        // The second word is read as hex, so "006D" gives 109.
        int irFreq = Integer.parseInt(irCodeString.remove(0), 16);
        irCodeString.remove(0); //Remove Seq A
        irCodeString.remove(0); //Remove Seq B
        for (int i = 0; i < irCodeString.size(); i++) {
            int carrier;
            // The version test compares strings character by character, so "4.4.2" and "4.4" both
            // sort before "4.4.3". The factor depends only on the device, so it is the same on
            // each pass.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                carrier = 1;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                carrier = 26; //Durations are given in carrier cycles; scale them to microseconds
            } else carrier = 1;
            // From 4.4.3 (or on HTC) the hex count becomes microseconds: "0015" is 21 × 26 = 546,
            // "0041" is 65 × 26 = 1690, and "00AC" is 172 × 26 = 4472. On SDK 19 before 4.4.3,
            // and below 19 on other makers, it only becomes decimal, so "0015" turns into 21.
            irCodeString.set(i, Integer.toString(Integer.parseInt(irCodeString.get(i), 16) * carrier));
        }
        // With 109 from above: 0.241246 × 109 = 26.295814, and 1000000 / 26.295814 ≈ 38028.9,
        // which the int cast truncates to 38028.
        int freq = (int) (1000000 / (0.241246 * irFreq)); //Irda frequency : (1,000,000 / (0.241246 x (F1 x 256 + F2)))
        // The frequency is put in front of the durations so that the consumer of this string can
        // read it as element 0.
        irCodeString.add(0, Integer.toString(freq));
        // Every value, the last one included, is followed by a comma.
        for (String i : irCodeString) {
            irCodeConverted += i + ",";
        }
        return irCodeConverted;
    }

    /**
     * Looks up the public write_irsend(String) method on the "irda" service by reflection.
     * onCreate calls this only after checking that the service is not null, so getClass has an
     * object to work on.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<? extends Object> c = irdaService.getClass();
        Class<?>[] paramString = new Class<?>[1];
        paramString[0] = String.class;
        try {
            // If the method is missing, writeIrsendMethod stays null. onCreate then sets
            // hasConsumerIr to false, which turns off sending.
            writeIrsendMethod = c.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void loadNativeAd(boolean includeAppInstallAds, boolean includeContentAds) {
        // With both formats off there is nothing to request, so the user gets a toast and no
        // loader is built.
        if (!includeAppInstallAds && !includeContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (includeAppInstallAds) {
            // Each requested format gets its own loaded-ad listener, which is handed this
            // activity.
            builder.forAppInstallAd(new SansuiAdLoadedListener(this));
        }

        if (includeContentAds) {
            builder.forContentAd(new SansuiNativeContentLoader(this));
        }

        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        // The general ad listener is attached while the loader is built. The request then follows
        // the same "npa" rule as the interstitials.
        AdLoader adLoader = builder.withAdListener(new SansuiAdListener3(this)).build();
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder_2 = new AdRequest.Builder();
            builder_2.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder_2.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Only the manager is stored here; whether the device can transmit is tracked separately
        // in hasConsumerIr.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Takes the pressed View and sends its code. The press is counted before the version check, so
     * both send paths count it.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(view);
            // On the seventh press since the last reset, a JOIN_GROUP event is logged with group
            // "Remote_Button_Clicks" and item "<local class name>_SRC", and the count goes back to
            // 0. This happens whether or not the button had a code.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            sendViaIrda(view);
        }
    }


    @Override
    public void onBackPressed() {
        // The interstitial is shown only if already loaded, and the default back handling then
        // runs either way.
        showBackPressAd();
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Get Theme
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing preference counts as "themeBlack". Any value not listed keeps the theme from
        // the manifest. setTheme has to come before super.onCreate and setContentView, so that the
        // views are built with the chosen style.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Extra-large screens are locked to landscape before the layout is inflated.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Must come before the three ad loads below, because each of them reads consentStatus when
        // building its request.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAd(true, true);
        loadBackPressAd();

        // Trigger ad
        Button requestAdButton = (Button) findViewById(R.id.trigger_ad);
        // The interstitial is created and given its unit id before loadTriggerAd, which only loads
        // into the existing triggerAd field.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new SansuiAdListener(this));
        // The trigger button's handler is given this activity. showTriggerAd shows the ad only
        // once it has loaded.
        requestAdButton.setOnClickListener(new SansuiClickListener(this));


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Both standard fade animations are set on the flipper, so each switch fades one page out
        // and the next in.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new SansuiFlipperClickListener(this));


        // On SDK 19 and later this flag alone decides whether irSend transmits.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Read with default 0 when the key has never been stored.
        noAdsValue = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        // Every code is converted here, once, with the carrier factor of this device. Each shares
        // the header "0000 006D 0000 0022", so all store the same leading frequency of 38028.
        buttonIrCodes = new SparseArray<String>();
        buttonIrCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.mute, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button1, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button2, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button3, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button4, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button5, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button6, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button7, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button8, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button9, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.button0, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.index, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.Ok, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.menu_full, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0016 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.red, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.green, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.blue, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0689"));
        buttonIrCodes.put(R.id.yellow, convertIrCode("0000 006D 0000 0022 00AC 00AB 0015 0016 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0689"));

        // SDK 19+ always uses ConsumerIrManager. Below 19 the irda service is set up only when it
        // exists; otherwise neither path is initialised and the hasConsumerIr checks skip
        // sending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // Below SDK 19 the feature flag is replaced: sending is on only if write_irsend was
            // found.
            hasConsumerIr = writeIrsendMethod != null;
        }
    }
}
