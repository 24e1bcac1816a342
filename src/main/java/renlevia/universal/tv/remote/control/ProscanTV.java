/*
 * Runs one TV remote screen. onCreate applies the saved theme, requests native and interstitial
 * ads, and fills irCodes with one transmit string per button id, each built by parseIrCode from a
 * Pronto hex code. A button press goes through irSend. On KitKat and later it takes the
 * ConsumerIrManager path (sendIrPattern); below KitKat it takes the reflective "irda" service path
 * (sendIrByReflection). Both paths read the same irCodes and hasIrSupport. Every ad request
 * follows one consent rule: when consentStatus is NON_PERSONALIZED, an npa=1 extra is attached.
 * The listener objects built here each receive this activity.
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

public class ProscanTV extends Activity {

    /**
     * Maps a button's view id to its transmit string in the form "frequency,pulse,pulse,...,"; it
     * is filled once in onCreate and read by both send paths, and a view with no entry sends
     * nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only by initConsumerIr on KitKat and later; sendIrPattern is its only user and runs
     * only on that same API range.
     */
    ConsumerIrManager consumerIr;
    /**
     * The pre-KitKat "irda" system service, used as the target when irSendMethod is invoked.
     */
    Object irdaService;
    /**
     * Boxed, so it must be assigned before the first press, since the unboxing in both send
     * methods would throw on null. onCreate sets it from FEATURE_CONSUMER_IR and, on the
     * reflective path, overwrites it with whether write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * Set by initReflectiveIr to the service's write_irsend(String) method; it stays null when the
     * lookup fails.
     */
    Method irSendMethod;
    int noAdsValue;
    com.google.android.gms.ads.InterstitialAd backPressInterstitial;
    com.google.android.gms.ads.InterstitialAd triggerInterstitial;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts presses for the analytics event in irSend; it returns to 0 only after a seventh press
     * on the KitKat path.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Copied from _LogoScreen in onCreate before any ad request; it decides whether each request
     * carries the non-personalized extra.
     */
    ConsentStatus consentStatus;
    int counter = 0;

    /**
     * Passes the whole parsed string, frequency first and trailing comma included, as the single
     * argument to write_irsend. Nothing is sent when the id has no code, support is false, or the
     * method was not found. Reflection exceptions are printed, not rethrown.
     */
    private void sendIrByReflection(View v) {

        String pat = irCodes.get(v.getId());
        if (pat != null && hasIrSupport && irSendMethod != null) {

            try {
                irSendMethod.invoke(irdaService, pat);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, final NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        // The video callback is registered before playback can be started further down, and it
        // gets this activity.
        vc.setVideoLifecycleCallbacks(new ProscanAdCallback(this));

        // Asset views are registered on the ad view first, then filled, and setNativeAd at the end
        // binds the filled view to this ad.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());


        // Playback starts only for ads that carry video, and loadNativeAd asked for such video to
        // start muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // A missing price hides the view with INVISIBLE, so the layout keeps its space; the rating
        // below is handled the same way.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null; the check
        // avoids calling setVisibility on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }


        // getStarRating returns a Double, and floatValue converts it for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Uses the same register, fill, then attach order as populateAppInstallAd, here for content
     * ads; only the body, call to action, first image and logo are filled.
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));


        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(
                nativeContentAd.getCallToAction());

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is used; an empty list leaves the image view as the layout defined
        // it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        // Visibility is set on both branches, so the logo view's state always matches the current
        // ad.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Must come last, so the SDK is given views that are already registered and filled.
        adView.setNativeAd(nativeContentAd);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View v) {
        // The stored string is split at commas. String.split drops the empty entry after
        // parseIrCode's final comma. Example: "38028,416,208," gives frequency 38028 and pattern
        // {416, 208}.
        String pat = irCodes.get(v.getId());

        if (pat != null && hasIrSupport) {
            String[] irData = pat.split(",");

            // First entry is the carrier frequency, the rest is the pulse pattern
            int[] irPattern = new int[irData.length - 1];
            // Pulse values are parsed outside the try, so a malformed pulse throws out of this
            // method.
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(irData[i + 1]);
                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }
            // The catch covers transmit and the frequency parse, because NumberFormatException is
            // a subclass of IllegalArgumentException; the failure is printed and the press is
            // dropped.
            try {
                consumerIr.transmit(Integer.parseInt(irData[0]), irPattern);
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    private void showBackInterstitial() {
        // The back-press ad is shown only if it has finished loading; otherwise the back press
        // goes ahead with no ad.
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    final void showTriggerInterstitial() {
        // Same loaded check as the back-press ad, applied to the interstitial created in onCreate.
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    private void loadBackInterstitial() {
        // A new InterstitialAd is built on each call, replacing any earlier back-press instance
        // before its request is sent.
        backPressInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest adRequest;
        // Passing "npa"="1" as AdMob network extras asks for non-personalized ads; any other
        // status, null included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        backPressInterstitial.loadAd(adRequest);
    }

    /**
     * Reuses triggerInterstitial instead of creating one, so the field must already hold an
     * instance with its ad unit set, as onCreate arranges before the first call.
     */
    final void loadTriggerInterstitial() {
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
        triggerInterstitial.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // show returns at once, so the activity still finishes on this same press.
        showBackInterstitial();
        super.onBackPressed();
        finish();
    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,..." form
    protected String parseIrCode(String irCode) {
        // Words must be separated by single spaces; a double space yields an empty word, and
        // parseInt then throws.
        List<String> pattern = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        // Drops the first word, reads the second as the frequency word in hex, then drops the next
        // two, leaving only the burst values. Example: "0000 006d 0000 0002 0010 0008" gives hz
        // 0x6d = 109 and leaves "0010 0008".
        pattern.remove(0);
        int hz = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);

        int modifier;
        double total;

        // Pulse counts are kept as-is on API 19 before 4.4.3 and below 19 on non-HTC devices, and
        // scaled by 26 from 4.4.3 on or on HTC devices
        for (int i = 0; i < pattern.size(); i++) {
            // The modifier depends only on the device, so it comes out the same on every pass.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                modifier = 1;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                modifier = 26;
            } else {
                modifier = 1;
            }
            // Example with modifier 26: "0010" is 16, and 16 times 26 is 416; with modifier 1 it
            // stays 16. The product is an exact integer, so the int cast loses nothing.
            total = Integer.parseInt(pattern.get(i), 16) * modifier;
            pattern.set(i, Integer.toString((int) total));
        }


        // Computes the value placed first. Example: hz 109 gives 1000000 / (109 * 0.241246) =
        // 1000000 / 26.295814 ≈ 38028.8, which the cast truncates to 38028. A frequency word of 0
        // gives Infinity, and the int cast turns that into Integer.MAX_VALUE.
        total = 1000000 / ((double) hz * 0.241246);
        pattern.add(0, Integer.toString((int) total));
        String irData = "";

        // A comma follows every entry, the last one included, so the result always ends with a
        // comma.
        for (String s : pattern) {
            irData += s + ",";
        }
        return irData;
    }


    public void initReflectiveIr() {
        // A null service would throw on getClass, so onCreate calls this only after it has checked
        // that "irda" exists.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] irSend = new Class[1];
        irSend[0] = String.class;
        try {
            // Looks up a public write_irsend(String); if it is absent, irSendMethod stays null and
            // the reflective path sends nothing.
            irSendMethod = irdaClass.getMethod("write_irsend", irSend);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one loader that can return either ad format. Each requested format gets its own
     * listener holding this activity, and load failures go to the single AdListener. Asking for
     * neither format shows a toast and sends no request.
     */
    public void loadNativeAd(final boolean requestAppInstallAds, final boolean requestContentAds) {


        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new ProscanAppInstallAdListener(this));
        }

        if (requestContentAds) {
            builder.forContentAd(new ProscanNativeAdListener2(this));
        }
        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder =
                new com.google.android.gms.ads.VideoOptions.Builder();
        // Video assets start muted; populateAppInstallAd then starts playback when the ad has
        // video.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder nativeAdOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());

        builder.withAdListener(new ProscanAdFailListener(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest AdRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder1 = new com.google.android.gms.ads.AdRequest.Builder();
            builder1.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest = builder1.build();
        } else {
            AdRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        // The loader reports back through its listeners rather than within this call, so the
        // populate methods run later.
        adLoader.loadAd(AdRequest);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        // Called only from onCreate's KitKat-and-later branch; sending still also depends on
        // hasIrSupport.
        consumerIr = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    public void irSend(View v) {
        // The count goes up before the API check, so presses on both paths are counted.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            sendIrPattern(v);

            // Every seventh press on the KitKat path logs one "join_group" event tagged with the
            // local class name plus "_SRC", then restarts the count. The reflective path counts
            // presses but never logs or resets.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        } else sendIrByReflection(v);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView for it to reach the
        // inflated views. A missing preference reads as "themeBlack", and an unrecognized value
        // matches no branch and leaves the manifest theme.
        if (getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE)
                .getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only xlarge screens are locked to landscape; all other sizes keep the default
        // orientation.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // consentStatus must be set here, before loadNativeAd and loadBackInterstitial below read
        // it.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAd(true, true);
        loadBackInterstitial();

        final Button trigger = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad is created before loadTriggerInterstitial, which needs the instance; its
        // listener is attached after the load call.
        triggerInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();

        triggerInterstitial.setAdListener(new ProscanTvAdListener(this));

        trigger.setOnClickListener(new ProscanClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // The fade animations play each time the flipper changes child, and the flipper button's
        // listener gets this activity.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new ProscanFlipperClickListener(this));
        // Starts from the device feature flag; the reflective branch at the end may overwrite it.
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds_key_shared_prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Read from its own preferences file, and 0 when unset.
        noAdsValue = noAds_key_shared_prefs.getInt("noAds_KEY", 0);

        // Every entry is converted at startup, so the stored pulse values depend on this device's
        // API level and manufacturer.
        irCodes = new SparseArray<>();
// Power On/Off
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 01e0"));
//MUTE
        irCodes.put(R.id.mute, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d8"));
//AV
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 01e4"));
//1
        irCodes.put(R.id.button1, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 01de"));
//2
        irCodes.put(R.id.button2, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 01db"));
//3
        irCodes.put(R.id.button3, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 01d7"));
//4
        irCodes.put(R.id.button4, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 01db"));
//5
        irCodes.put(R.id.button5, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 01d8"));
//6
        irCodes.put(R.id.button6, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01d8"));
//7
        irCodes.put(R.id.button7, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01dd"));
//8
        irCodes.put(R.id.button8, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01d8"));
//9
        irCodes.put(R.id.button9, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01d5"));
//0
        irCodes.put(R.id.button0, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 01dc"));
// Index
        irCodes.put(R.id.index, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 01ee"));
//  CH_List
        irCodes.put(R.id.Ch_list, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 01d9"));
//  Vol+
        irCodes.put(R.id.volume_UP, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 01d6"));
//  UP
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 01ea"));
//  CH+
        irCodes.put(R.id.channel_UP, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 01dd"));
//  Left
        irCodes.put(R.id.Ok_left, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 01ea"));
//  OK
        irCodes.put(R.id.Ok, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e2"));
//  Right
        irCodes.put(R.id.Ok_right, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 01e2"));
//  Vol -
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0072 001d 01db"));
//  Down
        irCodes.put(R.id.OK_Down, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e3"));
//  CH -
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0072 001d 0036 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0036 001d 0072 001d 0036 001d 0036 001d 0072 001d 0072 001d 01dd"));
// Menu
        irCodes.put(R.id.menu_full, parseIrCode("0000 0048 0000 001a 00e3 00e0 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0036 001d 0072 001d 0072 001d 0072 001d 0072 001d 0036 001d 0072 001d 0072 001d 0072 001d 01e9"));
        // The IR backend is chosen by API level. Below KitKat the reflective service is looked up
        // only when the "irda" service exists, and hasIrSupport then says whether write_irsend
        // was found. Otherwise hasIrSupport is false, and sendIrByReflection never touches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Only the ConsumerIrManager is fetched on this branch, and hasIrSupport keeps its
            // feature-flag value.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initReflectiveIr();
            hasIrSupport = irSendMethod != null;
        }
    }
}
