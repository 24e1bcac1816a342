/*
 * Runs a TV remote-control screen that turns button presses into infrared bursts and surrounds
 * them with AdMob native, interstitial and trigger ads. onCreate applies the saved theme, starts
 * every ad load, wires the view flipper, converts each hex pattern with buildIrPattern into a
 * comma-separated string keyed by button view id, and finally chooses the IR path by API level.
 * irSend then looks up the clicked view's string. It sends it through ConsumerIrManager on API 19
 * and up, or through a reflected irda write_irsend method below that. Every ad request reads
 * consentStatus, so it must be copied before the loads start.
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

public class ASUS extends Activity {

    /**
     * Maps a button's view id to the comma-separated string from buildIrPattern: the first field
     * is the value passed as carrier frequency and the rest are burst durations. It is filled once
     * in onCreate, and a view id with no entry sends nothing.
     */
    SparseArray<String> irCodes;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Reflected irda system service and its write_irsend(String) method, used only below API 19;
     * irsendMethod stays null when the lookup fails, and sendIrCode returns early in that case.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Set in onCreate from the package manager. Below API 19, when an irda service exists, it is
     * replaced by whether write_irsend was found; both send paths unbox it.
     */
    Boolean hasConsumerIr;
    int noAdsValue; // no-ads flag read from preferences
    int pendingCount = 0;
    /**
     * Assigned by initConsumerIr only on API 19 and up, the same levels on which irSend calls
     * sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Back-press interstitial, replaced by a fresh instance each time loadInterstitialAd runs.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Interstitial created once in onCreate; loadTriggerAd loads into this instance rather than
     * creating one, so it must exist before that call.
     */
    com.google.android.gms.ads.InterstitialAd triggerAd;
    /**
     * Incremented on every irSend and set back to 0 right after sending on API 19 and up.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Copied from _LogoScreen in onCreate; NON_PERSONALIZED makes every ad request in this class
     * carry the npa=1 extra.
     */
    ConsentStatus consentStatus;

    /**
     * Registers and fills the asset views of an app-install native ad. Views are registered on
     * adView before setNativeAd binds the ad at the end, and optional assets that come back null
     * are hidden instead of filled.
     */
    void populateAppInstallAdView(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();
        // Video lifecycle callbacks go to an AsusAdListener2 bound to this activity and are
        // attached before play may be called below.
        vc.setVideoLifecycleCallbacks(new AsusAdListener2(ASUS.this));

        // Register the headline view.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));

        // Register the call to action, price, rating and media views.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Populate the headline and call to action buttons.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Playback starts only when the ad carries video content; image-only ads skip play.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // If the app's ad has a price asset, show it.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the view's space, so the card layout does not shift
            // when the price is missing.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // Hide the store view when the ad has no store asset.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            // The store view is only ever hidden, never given text; when the ad has a store asset
            // the view keeps whatever the layout gave it, and a layout without a store view is
            // skipped by the null check.
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // If the app's ad has a star rating asset, show it.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign the NativeAppInstallAd to the adView.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Registers and fills a content native ad's image, body, call-to-action and logo views, then
     * binds the ad with setNativeAd last. The headline is neither registered nor filled here.
     */
    void populateContentAdView(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {

        // Register the asset views.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));

        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(
                adView.findViewById(R.id.contentad_call_to_action_lg));

        // Populate the ad view.
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        // Only the first image is shown.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // With an empty image list the image view is left untouched rather than cleared.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo is registered after the other assets but still before setNativeAd; a null logo
        // hides the view with INVISIBLE.
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign the NativeContentAd object to the adView.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Called from onBackPressed; when the interstitial has not finished loading nothing is shown,
     * so a back press never waits for an ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    /**
     * Same loaded check for the trigger interstitial; an unloaded ad is skipped without any
     * message.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Builds a new back-press interstitial for the gto_backpress_interstitial unit and starts
     * loading it; onCreate calls it once, after consentStatus is set.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest adRequest;
        // Non-personalized consent adds an extras bundle with npa set to "1" for the AdMob
        // adapter; any other status, null included, sends a default request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Uses the triggerAd created in onCreate, so calling this before triggerAd is assigned throws
     * NullPointerException.
     */
    final void loadTriggerAd() {
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * Converts a space-separated Pronto hex string into the comma-separated form stored in
     * irCodes: a frequency value first, then one decimal entry per burst. For example, header 0000
     * 006D 0022 0002 followed by 0015 0041 becomes "38028,546,1690," on API 19 and up.
     */
    protected String buildIrPattern(String pattern) {
        // Drop the Pronto header: format word, frequency and the two burst pair counts
        List<String> pattern_list = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
        // Tokens are taken from the front, so after this remove index 0 holds the frequency word;
        // a string with fewer than four tokens makes one of these removes throw
        // IndexOutOfBoundsException.
        pattern_list.remove(0);
        // The frequency word is read as hex, e.g. "006D" gives 109; a non-hex token throws
        // NumberFormatException.
        int freq = Integer.parseInt(pattern_list.remove(0), 16); //convert freq
        pattern_list.remove(0);
        pattern_list.remove(0);

        // Each burst token is replaced in place by its decimal form, so the list keeps its size
        // and order.
        for (int i = 0; i < pattern_list.size(); i++) {
            int entry;
            // API 19 before 4.4.3 gets the entries as decimal carrier-cycle counts, e.g. "0015"
            // becomes 21.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Build.VERSION.RELEASE is compared as a string, character by character, so "4.4"
                // and "4.4.2" both sort before "4.4.3" and take this branch.
                entry = Integer.parseInt(pattern_list.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 4.4.3 and up, or HTC devices below API 19, get each count times 26, close to
                // microseconds at a carrier near 38 kHz; e.g. "0015" gives 21 * 26 = 546.
                entry = Integer.parseInt(pattern_list.get(i), 16) * 26;
            } else {
                // older devices get the plain decimal counts
                entry = Integer.parseInt(pattern_list.get(i), 16);
            }
            pattern_list.set(i, Integer.toString(entry));
        }
        // The result is truncated to int: word 109 gives 109 * 0.241246 = 26.2958, and 1000000 /
        // 26.2958 = 38028.87, stored as 38028; word 110 gives 37683. A word of 0 divides by zero
        // in floating point and the cast yields Integer.MAX_VALUE.
        int pattern_duration = (int) (1000000 / (freq * 0.241246));
        // Placed at index 0 so sendConsumerIr can read it as parts[0] and pass it to transmit as
        // the carrier frequency.
        pattern_list.add(0, Integer.toString(pattern_duration));
        String new_pattern = "";
        // Every entry, the last one included, gets a trailing comma; String.split in
        // sendConsumerIr drops the final empty field.
        for (String entry : pattern_list) // comma separated string
            new_pattern += entry + ",";
        return new_pattern;
    }

    /**
     * Looks up the "irda" system service and its public write_irsend(String) method by reflection.
     * onCreate calls this only below API 19 after checking that the service is not null, because
     * getClass on a null service would throw. A missing method leaves irsendMethod null, with only
     * a printed stack trace.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] new_signature = new Class<?>[1];
        new_signature[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", new_signature);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the native_advanced_remote unit that requests app-install ads,
     * content ads or both, with video starting muted, and starts one load; onCreate passes true
     * for both formats.
     */
    public void loadNativeAds(boolean loadAppInstallAds, boolean loadContentAds) {
        // At least one ad format must be checked to request an ad.
        if (!loadAppInstallAds && !loadContentAds) {
            // With neither format requested, a short toast is shown and no loader is built.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(ASUS.this,
                getString(R.string.native_advanced_remote));
        // Each requested format gets its own loaded-ad listener bound to this activity.
        if (loadAppInstallAds) {
            builder.forAppInstallAd(new AsusAppInstallAdLoadedListener(ASUS.this));

        }
        if (loadContentAds) {
            builder.forContentAd(new AsusContentAdListener(ASUS.this));

        }
        com.google.android.gms.ads.VideoOptions.Builder builder2 = new com.google.android.gms.ads.VideoOptions.Builder();
        builder2.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions mVideoOptions = builder2.build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(mVideoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        // Options and listeners must all be on the builder before build, because the loader is
        // created here and later builder changes do not reach it.
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new AsusAdListener3(this)).build();
        com.google.android.gms.ads.AdRequest adRequest;
        // Same npa=1 handling as the interstitial loads, chosen by consentStatus.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder3 = new com.google.android.gms.ads.AdRequest.Builder();
            builder3.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder3.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);
    }


    /**
     * Fetches the platform ConsumerIrManager; onCreate calls this only when SDK_INT is 19 or
     * higher, and sendConsumerIr uses the field it sets.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Send path below API 19: passes the stored string unchanged, leading frequency field
     * included, to write_irsend on the reflected irda service.
     */
    private void sendIrCode(View view) {
        String code_ir = irCodes.get(view.getId());
        // Returns without sending when the view has no mapped code, IR is reported unavailable, or
        // the reflected method was not found.
        if (code_ir == null || !hasConsumerIr || irsendMethod == null) {// nothing to send
            if (!hasConsumerIr) {
            }
            return;
        }
        try {
            // Reflection failures are printed and not rethrown, including exceptions thrown inside
            // write_irsend, which arrive wrapped in InvocationTargetException. A failed send
            // therefore lets the click handler finish normally.
            irsendMethod.invoke(irdaService, code_ir);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the pattern mapped to the pressed view through ConsumerIrManager (API 19 and above).
     */
    private void sendConsumerIr(View view) {
        // An unmapped view id or a device without IR sends nothing.
        String code_ir = irCodes.get(view.getId());
        if (code_ir != null && hasConsumerIr) {
            // parts[0] is the frequency from buildIrPattern and the remaining parts become the int
            // pattern; e.g. "38028,546,1690," splits into three parts, giving transmit(38028,
            // {546, 1690}).
            String[] parts = code_ir.split(",");
            int[] pattern = new int[parts.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(parts[i + 1]);
            }
            try {
                // Rejections from transmit are caught and printed, and so is a non-numeric
                // parts[0], since NumberFormatException extends IllegalArgumentException; the
                // parse loop above sits outside the try.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Button click handler. On API 19 and above it sends through sendConsumerIr, resets clickCount
     * and logs a "join_group" analytics event tagged with this screen's name; below API 19 it
     * sends through sendIrCode.
     */
    public void irSend(View view) {
        // On levels below 19 the counter only grows; at 19 and up it returns to 0 after each send.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(view);
            clickCount = 0;
            Bundle bundle = new Bundle();
            bundle.putString("group_id", "Remote_Button_Clicks");
            // item_id joins the activity's class name relative to the package with "_SRC", so each
            // remote screen logs its own id.
            bundle.putString("item_id", getLocalClassName() + "_SRC");
            analytics.logEvent("join_group", bundle);

        } else {

            sendIrCode(view);
        }

    }

    @Override
    public void onBackPressed() {
        // Shows the back-press interstitial only if already loaded, then lets the default back
        // handling run before finish() is called.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, because views inflated
        // afterwards take their styles from it. A missing key reads as themeBlack, and any other
        // unrecognized value leaves the manifest theme in place.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Extra-large screens are locked to landscape; other sizes keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Copied before any ad load, because loadNativeAds, loadInterstitialAd and loadTriggerAd
        // all read consentStatus to decide on the npa extra.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadInterstitialAd();
        Button trigger = (Button) findViewById(R.id.trigger_ad);
        // triggerAd is created and given its unit id before loadTriggerAd, which only loads into
        // the existing instance.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // AsusAdListener receives this interstitial's ad events, and AsusClickListener handles
        // taps on the trigger_ad button.
        triggerAd.setAdListener(new AsusAdListener(ASUS.this));
        trigger.setOnClickListener(new AsusClickListener(ASUS.this));
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // The outgoing page fades out while the incoming one fades in on each flip.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new AsusFlipperNextClickListener(ASUS.this));
        // Read from the package manager; below API 19 the IR setup at the end replaces it.
        hasConsumerIr = this.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Stored no-ads flag, 0 when the key has never been written.
        noAdsValue = getSharedPreferences(
                "noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);
        // Each button's pattern is converted once here, so the per-device branch in buildIrPattern
        // is fixed at startup and later clicks only split the stored string.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0041 0015 0040 0015 0016 0015 003F 0016 003F 0016 0040 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 0040 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0015 0E41"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0041 0015 0040 0015 0041 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0016 0015 0016 0016 0015 0016 0040 0016 0015 0015 0016 0015 0016 0016 0040 0016 0015 0016 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 0040 0016 0015 0015 0040 0015 0041 0015 0041 0015 05FD 0156 0055 0015 0E4C"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0154 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0055 0016 0E38"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0155 0055 0015 0E3F"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E46"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E47"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0015 0E40"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F9 0156 0055 0016 0E48"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F8 0156 0055 0015 0E47"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E47"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F4 0155 0055 0016 0E3D"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E44"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AC 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 0015 0016 0040 0016 0015 0015 0015 0016 003F 0016 0015 0016 0016 0015 0015 0016 0040 0016 0015 0016 003F 0016 05FA 0156 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0155 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F1 0154 0055 0015 0E36"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F3 0155 0055 0016 0E39"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0155 0055 0015 0E43"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F6 0155 0055 0016 0E40"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F8 0155 0055 0016 05F8"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0155 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F4 0154 0055 0016 05F4"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006E 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 003F 0016 05F0 0155 0055 0016 05F0"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0154 00AA 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        // API 19 and up get ConsumerIrManager; older devices use the reflected irda service only
        // when it exists, and otherwise neither is set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();// new ir class for android 4.4 or above
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // Below API 19 the package-manager answer is replaced: IR counts as available only
            // when write_irsend was found.
            hasConsumerIr = irsendMethod != null;
        }
    }
}
