/*
 * Drives a full-screen TV remote: a button press looks up a prebuilt infrared pattern by the
 * pressed view's id and sends it through ConsumerIrManager on API 19 and up, or below that through
 * a send method found by reflection on an irda system service. onCreate sets the saved theme
 * before the layout is inflated, builds the id-to-pattern map with buildIrPattern, and then
 * chooses the IR path. It also requests native and interstitial ads, and each request carries a
 * non-personalized flag only when the consent status copied from _LogoScreen is NON_PERSONALIZED.
 * Pressing back tries to show the back interstitial, and on the API 19+ path a Firebase Analytics
 * event is logged at intervals of button presses.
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

public class CondorTV extends Activity {

    /**
     * Set by initConsumerIr on API 19 and up and used only by sendConsumerIr; it is never assigned
     * on the older path.
     */
    ConsumerIrManager consumerIr;
    /**
     * Holds the irda system service object found below API 19; irsendMethod is invoked on it.
     */
    Object irdaService;
    /**
     * Looked up by reflection in initIrdaService; stays null when the service lacks
     * write_irsend(String), and sendViaIrda then sends nothing.
     */
    Method irsendMethod;
    /**
     * Keyed by button view id; each value is the comma-separated string from buildIrPattern, with
     * the frequency first.
     */
    SparseArray<String> irCodes;

    /**
     * Starts from the consumer-IR feature check and, below API 19, is replaced by whether an irda
     * service exists; both send paths skip sending when it is false.
     */
    Boolean hasIrSupport;

    /**
     * Read from the noAds_KEY_SP preferences in onCreate; 0 when the key is absent.
     */
    int noAdsFlag;
    InterstitialAd backInterstitial;
    InterstitialAd triggerInterstitial;

    int adFlag = 0;
    /**
     * Counts irSend calls; only the API 19+ branch compares it to 7 and resets it.
     */
    int pressCount;


    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;

    /**
     * Copied from _LogoScreen in onCreate; every ad request in this class adds the npa extra only
     * when it equals NON_PERSONALIZED.
     */
    ConsentStatus consentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //themes
        SharedPreferences selectThemePrefs = this.getSharedPreferences("SelectThemePrefsFile",
                Context.MODE_PRIVATE);
        // Each branch re-reads the same key with themeBlack as default, so a missing key selects
        // BlackTheme and an unknown value leaves the activity's declared theme. The theme is set
        // before super.onCreate and setContentView so the inflated views pick it up.
        if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masking screenLayout keeps only the size bits; 4 is SCREENLAYOUT_SIZE_XLARGE, so only
        // extra-large screens are locked to landscape.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == 4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);

        pressCount = 0;

        // Must be read before the ad loads below, since loadNativeAds and loadBackInterstitial
        // branch on it when building their requests.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);
        loadBackInterstitial();


        Button ad_trigger_button = findViewById(R.id.trigger_ad);
        // The trigger interstitial is created and given its unit id here, before
        // loadTriggerInterstitial, which only builds and sends a request on this existing object.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(this.getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();
        triggerInterstitial.setAdListener(new CondorAdClosedListener(this));
        ad_trigger_button.setOnClickListener(new TvClickListener2(this));

        //ViewFlipper
        viewFlipperButton = findViewById(R.id.view_flipper_button);

        viewFlipper = findViewById(R.id.viewflipper);

        // The fade animations make each ViewFlipper page change cross-fade.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new CondorNextClickListener(this));

        // On API 19 and up this feature check is the final value; below 19 it is overwritten
        // further down.
        hasIrSupport=
                this.getApplicationContext().getPackageManager().hasSystemFeature(
                        PackageManager.FEATURE_CONSUMER_IR);

        //PREFS NO ADDS
        SharedPreferences noAds_KEY_SP = this.getSharedPreferences("noAds_KEY_SP",
                MODE_PRIVATE);
        noAdsFlag = noAds_KEY_SP.getInt("noAds_KEY", 0);


        /*
         * Maps each button id to its IR pattern, converted from the hex code.
         * */

        irCodes = new SparseArray<String>();

        // Each pattern is built once here, so the version and maker checks inside buildIrPattern
        // are fixed for the life of the activity; a button whose id has no entry gets null and
        // sends nothing.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0CC8"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        //Initialize the IR service depending on API level
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and up use ConsumerIrManager; older versions look up an irda service by name
            // and resolve its send method only when that service exists.
            initConsumerIr();
        } else {
            hasIrSupport = getSystemService("irda") != null;
            if (hasIrSupport) {
                initIrdaService();
            }
        }

    }

    public void initIrdaService(){
        // The service is fetched again rather than reused from the onCreate check; the method is
        // resolved by name with one String parameter, the same form that buildIrPattern produces.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[]{String.class};
        try {
            // On NoSuchMethodException the trace is printed and irsendMethod stays null, which
            // sendViaIrda checks before invoking.
            irsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    public void loadNativeAds(boolean appInstall, boolean content) {
        // With both formats off no loader is built and a toast is shown instead; onCreate passes
        // true for both.
        if (!appInstall && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast
                    .LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string
                .native_advanced_remote));

        if (appInstall) {
            builder.forAppInstallAd(new CondorNativeAdListener(this));
        }

        if (content) {
            builder.forContentAd(new CondorContentAdListener(this));
        }

        // Video ads start muted; these options apply to every native ad this loader returns.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new CondorAdListener(this));

        AdLoader adLoader = builder.build();

        // The npa=1 extra, passed through AdMobAdapter, marks the request as non-personalized; any
        // other consent value sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adLoader.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        } else {
            adLoader.loadAd(new AdRequest.Builder()
                    .build());
        }
    }

    void populateAppInstallView(NativeAppInstallAd nativeAppInstallAd,
                                        NativeAppInstallAdView adView) {

        VideoController vc = nativeAppInstallAd.getVideoController();

        // Callbacks are attached before play is called below, so the first lifecycle events are
        // not missed.
        vc.setVideoLifecycleCallbacks(new CondorVideoListener(this));

        // Asset views are registered on the ad view before setNativeAd at the end, so the SDK can
        // link them to the ad's assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Only ads that carry video are played; for others the controller is left idle.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the empty price slot's space, so the layout does not
        // shift between ads.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView can return null; the extra
        // check keeps that case from throwing.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a Double, converted to float for the RatingBar, and the bar is shown only
        // when the ad supplies a rating.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    void populateContentView(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        // Unlike the app-install view, no headline or video controller is bound here.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // With no images the image view keeps any drawable it already had; when there are several,
        // only the first is shown.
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

        adView.setNativeAd(nativeContentAd);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View v){

        // The view's id selects the pattern, a string of the form frequency,duration,...,duration
        // with a trailing comma.
        String irPatternAsString = irCodes.get(v.getId());

        if (irPatternAsString != null && hasIrSupport) {
            // split drops the trailing empty field, so array[0] is the frequency and the rest are
            // durations; for example "40000,832,1664," gives three fields, frequency 40000 and
            // pattern {832, 1664}.
            String[] array = irPatternAsString.split(",");
            int[] pattern = new int[array.length-1];

            // j trails i by one, so the durations fill pattern from index 0.
            for (int j=0, i=1; i<array.length; i++,j++) {
                pattern[j] = Integer.parseInt(array[i]);
                Log.d("PATTERN", Integer.toString(pattern[j]));
            }

            try {
                // transmit throws IllegalArgumentException for a pattern it rejects; it is caught
                // and printed, so that press sends nothing.
                consumerIr.transmit(Integer.parseInt(array[0]), pattern);
                Log.d("FREQ", array[0]);
            } catch(IllegalArgumentException iae) {
                iae.printStackTrace();
            }
        } else {
            if (hasIrSupport == false){
                // no IR blaster: nothing is sent
            }
        }
    }

    private void sendViaIrda(View v) {
        //Retrieve key value and store it as a string.
        String irPatternAsString = irCodes.get(v.getId());

        /*
         * Check Boolean value(if device has IR support)
         * Check if above string has a null value.
         * Send the pattern string to the IR transmitter.
         * */
        if (irPatternAsString != null && hasIrSupport && irsendMethod != null) {
            try {
                // The whole pattern string, frequency and trailing comma included, is passed as
                // the single argument; any of the three reflection failures is printed and the
                // press is dropped.
                irsendMethod.invoke(irdaService, irPatternAsString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (hasIrSupport == false){
                // no IR blaster: nothing is sent
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // sendConsumerIr calls transmit on this manager whenever a pattern exists and hasIrSupport
        // is true.
        consumerIr = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    public void irSend(View v) {

        //Sending Analytics: every 7th press logs an event
        pressCount++;
        // On the irda path the counter still increments but is never checked or reset, so no
        // analytics event is logged there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            if (pressCount == 7) {
                pressCount = 0;

                // The event reuses join_group with a fixed group id, and the item id is the
                // activity's local class name plus _SRC.
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }

        }else {
            sendViaIrda(v);

        }
    }

    protected String buildIrPattern(String code) {
        // The code is split on single spaces into hex words, and copied into an ArrayList because
        // the Arrays.asList view is fixed-size and cannot be shrunk by remove; a code with fewer
        // than four words makes the removals below throw.
        List<String> list = new ArrayList<String>(Arrays.asList(code.split(" ")));

        // Remove first part of the IRCode, that we don't actually need
        list.remove(0);

        // Hex frequency word parsed to an int
        int freqDec = Integer.parseInt(list.remove(0), 16);

        // Dump the values that we don't use
        list.remove(0);
        // After this removal the list holds only the duration words, and each is converted in
        // place below.
        list.remove(0);

        // meat of the pattern
        for(int j = 0; j < list.size(); j++) {
            int i;
            // Duration words are converted according to the platform. On API 19 before 4.4.3 the
            // hex count is kept as a plain count, so 0020 becomes 32. On 4.4.3 and later, or on an
            // HTC device below 19, it is multiplied by 26, so 0020 becomes 832 and 0040 becomes
            // 1664. An HTC device on 19 before 4.4.3 takes the first branch.
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" sorts before "4.4.3" and takes this
                // branch.
                i = Integer.parseInt(list.get(j), 16);
            } else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                i = Integer.parseInt(list.get(j), 16) * 26;
            } else {
                // Below API 19 on other makers the word is kept as a plain count too, so the
                // string handed to the irda path is all decimal.
                i = Integer.parseInt(list.get(j), 16);
            }
            // Each word is replaced in place by its decimal text, so the list keeps its length and
            // order.
            list.set(j, Integer.toString(i));
        }

        // and let's add frequency to the front
        list.add(0, Integer.toString((int) (1E6 / (freqDec * 0.241246))));

        // The frequency put at the front is 1E6 divided by the frequency word times 0.241246,
        // truncated to int: a word of 0x64 = 100 gives 1E6 / 24.1246 = 41451.46, stored as 41451.
        // The loop then appends a comma after every entry, the last one included.
        String pattern = "";
        for(String i: list) {
            pattern += i + ",";
        }

        return pattern;
    }


    /*
     *
     * Showing Google Mobile Ads Interstitial Ad on App Closed
     */

    private void showBackInterstitial() {
        // Shown only if loading has already finished; otherwise the back press closes the activity
        // with no ad.
        if (backInterstitial.isLoaded()) {
            backInterstitial.show();
        }
    }

    final void showTriggerInterstitial() {
        // Does nothing until the request from loadTriggerInterstitial has finished loading.
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    private void loadBackInterstitial() {

        // A new InterstitialAd is created on each call, replacing any earlier instance.
        backInterstitial = new InterstitialAd(this);
        backInterstitial.setAdUnitId(this.getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;

        // Check for the consent status here and use the consent result to load ads
        // accordingly.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        backInterstitial.loadAd(adRequest);
    }

    /**
     * Requires triggerInterstitial to be already created and given its unit id, as onCreate does
     * before the first call.
     */
    final void loadTriggerInterstitial() {

        AdRequest adRequest;

        // Check for the consent status here and use the consent result to load ads
        // accordingly.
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

    /* *
     * Overriding system default back button pressed behaviour
    * */
    @Override
    public void onBackPressed() {
        // The ad is asked to show before super.onBackPressed, and finish is then called after the
        // default back handling.
        showBackInterstitial();
        super.onBackPressed();
        finish();
    }

}
