/*
 * Runs a full-screen TV remote. onCreate applies a saved theme, starts ad loading, and fills
 * irCodes with one Pronto-style code per button id, each converted once by parseIrCode into
 * comma-separated decimal text: a carrier frequency followed by pulse intervals. A press reaches
 * irSend. On API 19 and later it splits that text and transmits it through ConsumerIrManager; on
 * older releases it passes the text unchanged to a write_irsend method found by reflection on the
 * "irda" system service. hasIrEmitter, consumerIrManager and irSendMethod are shared state that
 * onCreate sets before any press can use them.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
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

public class BroksonicTV extends Activity {

    /**
     * Obtained only on API 19 and later, and read only by transmitPattern, which irSend calls only
     * on that same API range.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set by initIrda only on releases before API 19, together with irSendMethod.
     */
    Object irService;
    /**
     * Stays null when the service class has no public write_irsend(String); sendReflective checks
     * for that and then sends nothing.
     */
    Method irSendMethod;
    /**
     * Maps a view id to the text produced by parseIrCode: decimal frequency in Hz, then decimal
     * intervals, each value followed by a comma. A view id with no entry makes both send paths do
     * nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed, so both send methods would throw a NullPointerException if a press arrived before
     * onCreate assigned it.
     */
    Boolean hasIrEmitter;
    int noAdsValue;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    InterstitialAd triggerInterstitial;
    InterstitialAd backPressInterstitial;
    int counter = 0;
    /**
     * Counts presses through irSend; on API 19 and later it goes back to 0 each time the seventh
     * press logs an analytics event.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Copied once in onCreate and checked by every ad request to decide whether to add the
     * non-personalized extra.
     */
    ConsentStatus consentStatus;

    @TargetApi(23)
    public void initConsumerIr() {
        // Get a reference to the ConsumerIrManager
        consumerIrManager = (ConsumerIrManager)getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Turns a space-separated hex code into the comma-separated decimal text stored in irCodes;
     * device checks run at conversion time, so the stored intervals already suit this device.
     */
    protected String parseIrCode(String buttonCode) {

        // Copied into an ArrayList because the fixed-size list from Arrays.asList would throw on
        // remove; tokens must be separated by single spaces, and input with fewer than four tokens
        // throws on the removals below.
        List<String> pattern = new ArrayList<String>(Arrays.asList(buttonCode.split(" ")));
        // The first header token is discarded without being read.
        pattern.remove(0);

        // The second token is the frequency code, read as hex; for example "0064" gives 100.
        int frequency = Integer.parseInt(pattern.remove(0), 16);

        // The third and fourth header tokens are also discarded, so the loop converts every
        // remaining token whatever counts those tokens held.
        pattern.remove(0);
        pattern.remove(0);

        for (int i = 0; i < pattern.size(); i++) {

            // Every branch reads the token as hex. For example, "0010" is 16: the first and last
            // branches store 16, and the middle branch stores 16 × 26 = 416.
            int interval;

            // On SDK 19 before 4.4.3 intervals stay in carrier cycles. 4.4.3 and later, and HTC or
            // LG devices, get microseconds.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                interval = Integer.parseInt(pattern.get(i), 16);

            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC") || Build.MANUFACTURER.equalsIgnoreCase("LG")) {
                // carrier cycles to microseconds
                interval = Integer.parseInt(pattern.get(i), 16) * 26;
            }

            else {
                // Any other device keeps the interval in carrier cycles, written in decimal.
                interval = Integer.parseInt(pattern.get(i), 16);
            }

            // Replaces the token in place with decimal text, so after the loop the list holds
            // decimal values only.
            pattern.set(i, Integer.toString(interval));
        }

        // convert the Pronto frequency code to Hz
        double factor = 1E06 / (frequency * 0.241246);
        // The computed frequency goes first. Example: code 100 gives 1E06 / (100 × 0.241246) ≈
        // 41451.46, truncated by the cast to 41451. A code of 0 divides by zero, giving Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        pattern.add(0, Integer.toString((int)factor));

        String out = "";

        for (String str : pattern) {
            // Every value, the last one included, gets a trailing comma; String.split in
            // transmitPattern discards the empty piece after the final comma.
            out += str + ",";
        }

        return out;
    }

    /**
     * Sends the stored code for the pressed view through ConsumerIrManager; only irSend calls it,
     * and only on API 19 and later, where consumerIrManager has been set.
     */
    @TargetApi(23)
    private void transmitPattern (View view) {

        String buttonCode = irCodes.get(view.getId());

        if (buttonCode != null && hasIrEmitter) {
            // Piece 0 is the frequency in Hz and the rest are intervals. For example,
            // "41451,416,416," splits into three pieces, giving a two-element interval array.
            String[] pattern = buttonCode.split(",");

            int[] intervals = new int[pattern.length - 1];

            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", Integer.toString(intervals[i]));
            }

            try {
                // If transmit rejects the frequency or pattern with IllegalArgumentException, the
                // stack trace is printed and the press has no effect.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), intervals);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }

        } else { hasIrEmitter.booleanValue();
        }
    }

    /**
     * onCreate calls this only after getSystemService("irda") returned non-null; a null service
     * here would throw at getClass. The service is looked up again rather than reusing that
     * earlier result.
     */
    public void initIrda() {
        irService = getSystemService("irda");
        Class irClass = irService.getClass();
        // The lookup needs a public method taking exactly one String, matching the single argument
        // that sendReflective passes.
        Class[] argTypes = { String.class };

        try {
            // If the method is absent, irSendMethod stays null and every later send is skipped.
            irSendMethod = irClass.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Send path for releases before API 19. It passes the already converted comma-separated text
     * from irCodes, not the original hex code. Any reflection or target exception is printed and
     * swallowed.
     */
    private void sendReflective(View view) {
        String buttonCode = irCodes.get(view.getId());
        if (buttonCode != null && hasIrEmitter && irSendMethod != null) {
            try {
                irSendMethod.invoke(irService, buttonCode);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            } catch (IllegalAccessException ex) {
                ex.printStackTrace();
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            }
        } else { hasIrEmitter.booleanValue();
        }
    }

    /**
     * Entry point for a button press; it takes the pressed View, looks up its id through the send
     * methods, and chooses the send path by API level on every press.
     */
    public void irSend (View view){

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(view);
            // Presses 1 to 6 only transmit; the 7th also logs "join_group" with group
            // "Remote_Button_Clicks" and the class name plus "_SRC" as item id, and counting
            // restarts. Below API 19 the counter rises and nothing is logged.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bData5 = new Bundle();
                bData5.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bData5.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bData5);
            }
        } else {
            sendReflective(view);
        }
    }

    /**
     * onCreate passes true for both formats; with both false, the method shows a toast and returns
     * without building a loader.
     */
    public void loadNativeAds(boolean includeAppInstall, boolean includeContent) {

        if (!includeAppInstall && !includeContent) {
            Toast.makeText(
                    this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (includeAppInstall) {
            builder.forAppInstallAd(new AppInstallAdLoadedListener2(this));
        }

        if (includeContent) {
            builder.forContentAd(new BroksonicContentAdListener(this));
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets in native ads start muted.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // The listener objects receive this activity; their behaviour is defined in their own
        // classes.
        builder.withAdListener(new BroksonicAdListener2(this));

        AdLoader adLoader = builder.build();
        AdRequest.Builder build = new AdRequest.Builder();
        // The extra "npa" = "1" is the AdMob network extra that requests non-personalized ads. Any
        // other consent status, null included, sends the request without it. loadBackPressAd and
        // loadTriggerAd repeat the same check.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            build.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        adLoader.loadAd(build.build());
    }

    /**
     * Asset views must be registered on adView before the getters below can return them, and
     * setNativeAd comes last, after every asset is filled.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new BroksonicAdListener(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Starts playback only when the ad carries video.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the price slot's layout space, so the other views do
        // not shift.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null; the second
        // check stops a NullPointerException in that case.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A missing rating hides the bar; otherwise the Double rating is narrowed to float for the
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Same order as populateAppInstallAd: register views, fill them, then call setNativeAd last.
     */
    void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; an empty list leaves the image view as the layout defined
        // it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides the view, keeping its space; otherwise the logo drawable is shown.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Creates a new InterstitialAd on each call; only onCreate calls it, so one back-press ad is
     * requested per activity instance.
     */
    private void loadBackPressAd() {
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // Load ads into Interstitial Ads
        AdRequest.Builder build = new AdRequest.Builder();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            build.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        backPressInterstitial.loadAd(build.build());
    }

    /**
     * Requires triggerInterstitial to exist with its ad unit id already set. onCreate does both
     * before the first call, and the close listener calls it again so a new ad is loading after
     * each show.
     */
    final void loadTriggerAd() {
        // Load ads into Interstitial Ads
        AdRequest.Builder build = new AdRequest.Builder();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            build.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        triggerInterstitial.loadAd(build.build());
    }
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    private void showBackPressAd() {
        // An ad that has not finished loading is skipped and back proceeds without one.
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    final void showTriggerAd() {
        // Does nothing until the current request has loaded, so taps during loading or after a
        // failed load show no ad.
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Theme selection must come before super.onCreate and setContentView so the inflated views
        // use it.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // Without a stored choice, the default "themeBlack" applies; a stored value matching none
        // of the four names leaves the manifest theme in place.
        if (themePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if (themePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        int screenLayout = getResources().getConfiguration().screenLayout;

        // On extra-large screens, the value 0 (SCREEN_ORIENTATION_LANDSCAPE) locks the activity to
        // landscape.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            setRequestedOrientation(0);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Read before any ad is requested, because each request builder checks it.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);

        loadBackPressAd();

        //interstitial ad

        Button triggerButton = (Button) findViewById(R.id.trigger_ad);

        // Created and given its ad unit id before loadTriggerAd, which uses this instance.
        triggerInterstitial = new InterstitialAd(this);

        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();

        // Reloading on close keeps one request in progress or ready for the next tap on the
        // trigger button.
        triggerInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });

        triggerButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTriggerAd();
            }
        });

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);
        // The fade animations apply to every child switch of the flipper, which the flipper
        // button's listener drives.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new BroksonicFlipperClickListener(this));

        // Must be set before any button press; below 19 the IR init below replaces it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // The stored value defaults to 0 when the key has never been written.
        noAdsValue = prefs.getInt("noAds_KEY", 0);

        // All codes are converted here once, so parseIrCode's version and manufacturer checks run
        // at startup rather than on each press.
        irCodes = new SparseArray<String>();

        // Función para agregar los códigos del control remoto

        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.mute, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        irCodes.put(R.id.button1, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button2, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button3, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button4, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button5, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button6, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button7, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button8, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button9, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.button0, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05ca 0153 0055 0015 0e3a"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006c 0000 0022 0152 00aa 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0670"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006c 0022 0002 0153 00aa 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 05ca 0153 0055 0015 0e3a"));

        // IR init
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On this path, hasIrEmitter keeps the platform consumer-IR feature result.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Reached only before API 19 when the irda service exists; otherwise hasIrEmitter
            // keeps the feature result, irSendMethod stays null, and sendReflective sends nothing.
            initIrda();
            // On this path the flag becomes true only when the write_irsend lookup succeeded,
            // whatever the feature check returned.
            hasIrEmitter = irSendMethod != null;
        }
    }
}
