/*
 * Runs a TV remote screen. onCreate applies the saved theme and loads native ads, a back-press
 * interstitial and a button-triggered interstitial. It also wires a ViewFlipper and fills keyCodes
 * by converting each hex code string through buildIrPattern into a comma-separated
 * frequency-then-durations string, keyed by button view id. Button presses reach irSend: on API 19
 * and up it sends the string through ConsumerIrManager, and below 19 it passes the string to the
 * irda service's write_irsend method, found by reflection. irSupported gates both send paths, and
 * consentStatus must be set before any ad request because every request builder reads it.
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Elekta extends Activity {

    /**
     * Keyed by button view id and filled once in onCreate, so each value reflects the device build
     * at that moment; a press on an id with no entry sends nothing.
     */
    SparseArray<String> keyCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * Both reflection fields are set only by initIrda, so on API 19 and up they stay null.
     */
    Object irService;
    Method writeIrsendMethod;
    Animation fadeOutAnimation, fadeInAnimation;
    /**
     * Presses since the last analytics event; on API 19 and up irSend resets it to 0 when it
     * reaches 7.
     */
    int clickCount;

    int adFlag = 0;
    int noAdsFlag;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    /**
     * Starts as the consumer IR feature flag; below API 19 with an irda service, onCreate replaces
     * it with whether write_irsend was found.
     */
    Boolean irSupported;
    FirebaseAnalytics analytics;
    ConsentStatus consentStatus;

    // Fallback for older devices: sends the code through the vendor "irda" service via reflection.
    private void sendIrdaCode(View v) {
        String irCode;

        irCode = keyCodes.get(v.getId());

        // All checks matter: ids missing from keyCodes give null, without IR hardware
        // initIrda was never run, and write_irsend may not have been found.
        if ((irCode != null) && (irSupported) && (writeIrsendMethod != null)) {
            try {
                // write_irsend receives the whole comma-separated string from buildIrPattern,
                // unsplit.
                writeIrsendMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (irSupported) {
            } else {
            }
        }
    }

    /**
     * Registers the layout's asset views first so the getters below return them, then fills or
     * hides headline, button, price, store and rating, and calls setNativeAd last, once every
     * asset view is in place.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController videoController = nativeAppInstallAd.getVideoController();
        // Video lifecycle events for this ad go to an ElektaAdListener bound to this activity.
        videoController.setVideoLifecycleCallbacks(new ElektaAdListener(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Only ads carrying video are started; image-only ads skip play().
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // INVISIBLE rather than GONE, so a missing price keeps its space and the layout does not
        // shift between ads.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered above, so the null check on getStoreView keeps this from
        // throwing when the layout has none.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the bar; otherwise the Double is narrowed to float for RatingBar.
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
     * Same pattern as populateAppInstallAd for content ads: register image, body, button and logo
     * views, fill them, then hand the ad to setNativeAd.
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
        // Only the first image is shown; an empty list leaves the image view as inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo is hidden with INVISIBLE so the surrounding layout keeps its size.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeContentAd);

    }

    /**
     * Splits the string from buildIrPattern on commas: element 0 is the carrier frequency in Hz
     * and the rest are durations. String.split drops the trailing empty field left by the final
     * comma, so "38000,10,20," gives freq 38000 and a pattern of length 2.
     */
    @TargetApi(23)
    private void transmitIrPattern(View v) {
        String irCode;
        int[] pattern;
        int freq;

        irCode = keyCodes.get(v.getId());

        if ((irCode != null) && (irSupported)) {
            String[] irArray = irCode.split(",");
            // One shorter than the split array because index 0 is the frequency, not a duration.
            pattern = new int[irArray.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // Offset by one so pattern[0] comes from irArray[1].
                pattern[i] = Integer.parseInt(irArray[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }
            // The catch covers both a malformed frequency token and transmit rejecting the
            // frequency or pattern.
            try {
                freq = Integer.parseInt(irArray[0]);
                consumerIrManager.transmit(freq, pattern);
                Log.d("FREQ", irArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (irSupported) {
            } else {
            }
        }
    }

    /**
     * If the ad has not finished loading, nothing is shown and the back press proceeds without it.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }
    }

    /**
     * Shows the trigger interstitial only if its load has completed; otherwise the call does
     * nothing.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {

            triggerAd.show();
        }
    }

    /**
     * Builds a new InterstitialAd each call; the ad unit id must be set before loadAd, as done
     * here.
     */
    private void loadInterstitial() {
        // Create the interstitial.
        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Create ad request.
        AdRequest adRequest;
        // Both branches yield a request; only the non-personalized one carries the AdMobAdapter
        // extras bundle.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use an extras bundle to pass the NPA parameter.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Reuses the triggerAd created in onCreate, which must already have its ad unit id set before
     * this runs.
     */
    final void loadTriggerAd() {
        // Create ad request.
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use an extras bundle to pass the NPA parameter.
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
     * Converts a space-separated hex code into "freq,d1,d2,...," with a trailing comma. The first
     * four tokens are header values, so fewer than four throws IndexOutOfBoundsException, and any
     * non-hex token throws NumberFormatException.
     */
    protected String buildIrPattern(String intCode) {

        String finalPattern = "";

        List<String> irPatterns = new ArrayList<String>(Arrays.asList(intCode.split(" ")));

        //throw away first value, we don't need it
        irPatterns.remove(0);
        //set frequency Value
        int x = Integer.parseInt(irPatterns.remove(0), 16);
        //drop the next two header values, we don't need them
        irPatterns.remove(0);
        irPatterns.remove(0);

        // Each remaining token is replaced in place by its decimal string, so the list holds only
        // durations when the loop ends.
        for (int i = 0; i < irPatterns.size(); i++) {

            int tmp;

            // The SDK 19 before 4.4.3 check comes first, so an HTC device there gets unscaled
            // values. For "0013" that gives 19 there, and 19 × 26 = 494 on 4.4.3+ or HTC.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                tmp = Integer.parseInt(irPatterns.get(i), 16);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                tmp = Integer.parseInt(irPatterns.get(i), 16) * 26;
            } else {
                // Below 19 on non-HTC devices the tokens become unscaled decimal values too.
                tmp = Integer.parseInt(irPatterns.get(i), 16);
            }
            irPatterns.set(i, Integer.toString(tmp));
        }

        //Add frequency in Hz as first value
        double number = x * .241246;
        // Inserted at index 0 because transmitIrPattern reads the frequency from the first comma
        // field.
        irPatterns.add(0, Integer.toString((int) (1000000 / number)));

        for (String patternValue : irPatterns) {
            // Every value, including the last, gets a trailing comma; transmitIrPattern's split
            // tolerates this.
            finalPattern = finalPattern + patternValue + ",";
        }

        return finalPattern;
    }

    /**
     * onCreate calls this only below API 19 with the "irda" service. It looks up
     * write_irsend(String) on the object that service returns; if that method is absent,
     * writeIrsendMethod stays null.
     */
    public void initIrda() {

        // Kept in a field because sendIrdaCode later invokes write_irsend on this same object.
        irService = getSystemService("irda");

        Class<?> IrdaManager = irService.getClass();
        // The parameter array holds exactly String, so getMethod only matches a public
        // write_irsend(String); other overloads are not found.
        Class<?>[] write_irsend_param = new Class<?>[1];
        write_irsend_param[0] = String.class;

        try {
            writeIrsendMethod = IrdaManager.getMethod("write_irsend", write_irsend_param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader that can return either native format, registering a listener only for
     * each checked format. If both flags are false it shows a toast and sends no request; onCreate
     * passes true for both.
     */
    public void loadNativeAds(boolean appinstallChecked, boolean contentChecked) {

        if (appinstallChecked || contentChecked) {

            AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
            if (appinstallChecked) {
                builder.forAppInstallAd(new ElektaNativeAdListener(this));
            }

            if (contentChecked) {
                builder.forContentAd(new ElektaContentListener(this));
            }

            // Video in native ads starts muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);
            builder.withAdListener(new ElektaAdListener3(this));

            AdLoader adLoader = builder.build();
            AdRequest adRequest;
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                // Use an extras bundle to pass the NPA parameter.
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest.Builder builderAdmob = new AdRequest.Builder();
                builderAdmob.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builderAdmob.build();
            } else {
                adRequest = new AdRequest.Builder().build();
            }
            adLoader.loadAd(adRequest);
        } else {
            // Only reached when neither format is requested.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreate on API 19 and up; transmitIrPattern relies on this field being set
        // there.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Counts every press, then chooses the send path by API level. The analytics event is only
     * logged on the ConsumerIrManager path.
     */
    public void irSend(View v) {

        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);
            // Log a click-group event on every seventh button press.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                // The item id is the activity's local class name plus "_SRC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent("join_group", bundle);
            }
        } else {
            sendIrdaCode(v);
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the back-press interstitial if it has loaded, then lets default back handling and
        // finish() close the activity.
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it; an unrecognised stored value sets no theme here.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }


        // Masking screenLayout keeps only the size bits; only xlarge screens are locked to
        // landscape.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // analytics must exist before irSend logs on the seventh press.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Copied before any ad load because loadNativeAds, loadInterstitial and loadTriggerAd all
        // read consentStatus.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadInterstitial();

        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // triggerAd is created with its unit id before loadTriggerAd, which requires both.
        this.triggerAd = new InterstitialAd(this);
        this.triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));


        loadTriggerAd();
        // The listener is attached after loadAd has been called.
        this.triggerAd.setAdListener(new ElektaAdListener2(this));

        triggerAdButton.setOnClickListener(new ElektaClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);


        // load the animation
        this.fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);
        // The same fade pair is applied to every flip.
        viewFlipper.setInAnimation(this.fadeInAnimation);
        viewFlipper.setOutAnimation(this.fadeOutAnimation);


        viewFlipperButton.setOnClickListener(new ElektaFlipClickListener(this));

        // Read from the application context's PackageManager; below API 19 the block at the end of
        // onCreate may replace it.
        irSupported = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sp.getInt("noAds_KEY", 0);


        // Every entry below goes through buildIrPattern once, so the scaling applied depends on
        // the build this runs on.
        keyCodes = new SparseArray<String>();

        this.keyCodes.put(R.id.powerOnOff, this.buildIrPattern("0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0098 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389"));
        this.keyCodes.put(R.id.mute, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 031A"));
        this.keyCodes.put(R.id.buttonAV, this.buildIrPattern("0000 006D 0000 0013 0131 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0099 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 038B"));
        this.keyCodes.put(R.id.button1, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389"));
        this.keyCodes.put(R.id.button2, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0098 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        this.keyCodes.put(R.id.button3, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 003A 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        this.keyCodes.put(R.id.button4, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0389"));
        this.keyCodes.put(R.id.button5, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        this.keyCodes.put(R.id.button6, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 003A 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        this.keyCodes.put(R.id.button7, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364"));
        this.keyCodes.put(R.id.button8, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340"));
        this.keyCodes.put(R.id.button9, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 033F"));
        this.keyCodes.put(R.id.button0, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0364"));
        this.keyCodes.put(R.id.index, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 003A 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0341"));
        this.keyCodes.put(R.id.Ch_list, this.buildIrPattern("0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0098 0013 003A 0013 0014 0013 0039 0013 0014 0013 0039 0014 0014 0013 0014 0013 0014 0013 0340"));
        this.keyCodes.put(R.id.volume_UP, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340"));
        this.keyCodes.put(R.id.volume_DOWN, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0340"));
        this.keyCodes.put(R.id.channel_UP, this.buildIrPattern("0000 006D 0000 0013 0131 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0366"));
        this.keyCodes.put(R.id.channel_DOWN, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0014 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0389"));
        this.keyCodes.put(R.id.menu_full, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 0014 0013 0039 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 031B"));
        this.keyCodes.put(R.id.Ok_Up, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 0039 0013 003A 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 031A"));
        this.keyCodes.put(R.id.OK_Down, this.buildIrPattern("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0099 0013 003A 0013 003A 0013 0014 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 031A"));


        // When the else branch is reached, its SDK check is always true; the older path also
        // requires the "irda" service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (getSystemService("irda") != null)) {
            initIrda();
            // A device with an irda service but no public write_irsend(String) therefore sends
            // nothing.
            irSupported = writeIrsendMethod != null;
        }


    }
}
