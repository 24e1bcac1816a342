/*
 * Runs a TV remote screen whose buttons send infrared commands, and which also shows interstitial
 * and native ads. onCreate applies a saved theme, inflates a flipper layout and starts the ad
 * loads with the consent status copied from _LogoScreen. It then parses every hex command string
 * once into a map keyed by button view id. irSend takes the pressed view: on API 19 and up it
 * splits the stored string into a carrier frequency and a pulse pattern for ConsumerIrManager, and
 * below that it passes the whole string by reflection to write_irsend on the "irda" system
 * service. The shared hasConsumerIr flag and the writeIrsendMethod handle, both settled at the end
 * of onCreate, decide whether a send happens at all.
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

public class ISymphony extends Activity {

    /**
     * Counts irSend calls. On API 19 and up it goes back to 0 at the seventh call, when an
     * analytics event is logged; below that it only grows.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    /**
     * Created in onCreate before loadTriggerAd runs, which assumes the instance exists and already
     * has its ad unit id.
     */
    InterstitialAd triggerInterstitial;
    /**
     * Replaced by a fresh instance on each loadBackPressAd call; showBackPressAd reads whichever
     * instance is current.
     */
    InterstitialAd backPressInterstitial;

    /**
     * Copied from _LogoScreen in onCreate before any ad load. Only NON_PERSONALIZED changes a
     * request, by adding the npa extra.
     */
    ConsentStatus consentStatus;

    /**
     * Maps a button view id to the output of parseIrCode, a string shaped like
     * carrier,pulse,pulse, with a trailing comma. A view id with no entry sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed flag read by both send paths and unboxed on each send. On API 19 and up it holds the
     * system feature check. Below that, if the irda service exists, it is replaced by whether
     * write_irsend was found.
     */
    Boolean hasConsumerIr;
    /**
     * Set only by initConsumerIr, which onCreate calls on API 19 and up.
     */
    ConsumerIrManager consumerIrManager;
    int noAdsState;
    // They are used for get android IR service running (call functions)
    Object irdaService;
    /**
     * Stays null when initIrda did not run or did not find write_irsend; sendIrByReflection then
     * sends nothing.
     */
    Method writeIrsendMethod;
    int counter = 0;

    // Reflection: code to send IR pulses below API 19
    private void sendIrByReflection(View v) {
        // Looks up the pressed view's id. A view with no mapped command is ignored without any
        // error.
        String irCode;
        if ((irCode = irCodes.get(v.getId())) != null) {
            // Both checks are needed. hasConsumerIr may still hold the feature check result, while
            // the method handle is set only by initIrda.
            if (hasConsumerIr && writeIrsendMethod != null) {
                try {
                    // Passes the whole parsed string as the single String argument, carrier first
                    // and trailing comma kept. Any failure from the reflective call is printed and
                    // the press is dropped.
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
    }

    /**
     * Only shows what loadTriggerAd already fetched; it never starts a new load. If nothing is
     * loaded yet, the call does nothing.
     */
    final void showTriggerAd() {
        //If an interstitial has already been loaded then show it
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    private void showBackPressAd() {
        // If the load started in onCreate has not finished, the back press goes ahead with no ad.
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Requires triggerInterstitial to exist with its ad unit id set; onCreate does both just
     * before the first call. The consent branch is the same as in loadBackPressAd and
     * loadNativeAds.
     */
    final void loadTriggerAd() {
        //Depending on consent status request ads
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            // The npa value 1 marks the request as non-personalized. It travels in a network
            // extras bundle tied to the AdMob adapter.
            extras.putString("npa", "1");
            AdRequest.Builder b = new AdRequest.Builder();
            b.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = b.build();
        }
        else {
            // Any other status, including null, gets a plain request with no extras.
            adRequest = new AdRequest.Builder().build();
        }
        // Starts a load on the existing instance; showTriggerAd can show the ad only after this
        // load completes.
        triggerInterstitial.loadAd(adRequest);
    }

    private void loadBackPressAd(){
        // A new instance is made on every call, so each load replaces the earlier back press ad
        // instead of reusing it.
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        //Depending on consent status request ads
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder b = new AdRequest.Builder();
            b.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = b.build();
        }
        else {
            adRequest = new AdRequest.Builder().build();
        }
        // Loads asynchronously. showBackPressAd checks isLoaded rather than assuming the load has
        // completed.
        backPressInterstitial.loadAd(adRequest);
    }

    /**
     * Turns a space-separated hex command into carrier,value,value, with a trailing comma. Token 0
     * is dropped, token 1 is the carrier word, tokens 2 and 3 are dropped, and the rest are pulse
     * lengths. Fewer than four tokens throws IndexOutOfBoundsException, and a token that is not
     * hex throws NumberFormatException; both reach the caller.
     */
    protected String parseIrCode(String irCode) {
        // Copied into an ArrayList because the list from Arrays.asList cannot shrink, and
        // remove(0) is called four times.
        List<String> irCodeList = new ArrayList<>(Arrays.asList(irCode.split(" ")));
        irCodeList.remove(0);
        // Taken out of the list before the loop, so only pulse tokens are scaled.
        int carrier = Integer.parseInt(irCodeList.remove(0), 16);
        irCodeList.remove(0);
        irCodeList.remove(0);
        for (int i = 0; i < irCodeList.size(); i++) {
            int value;
            /*
             * On API 19 before 4.4.3 the values are used as they are; from 4.4.3 (or on HTC)
             * they are multiplied by 26, otherwise they are used as they are too.
             */
            int apiLevel = Build.VERSION.SDK_INT;
            // RELEASE is compared as text, character by character: "4.4.2" sorts before "4.4.3"
            // and keeps the raw count, while "4.4.4" falls to the next branch.
            if (apiLevel == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(irCodeList.get(i), 16);
            } else if (apiLevel >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // For example, the token "0010" is 16 and becomes 416.
                value = Integer.parseInt(irCodeList.get(i), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the token becomes its decimal count, such as
                // 21 for "0015". Only the reflection path runs on those levels.
                value = Integer.parseInt(irCodeList.get(i), 16);
            }
            // Replaces each hex token in place with its decimal value, so the list keeps its
            // length and order.
            irCodeList.set(i, Integer.toString(value));
        }
        // Turns the carrier word into the frequency later given to transmit, truncating toward
        // zero. A carrier token "0064" is 100, and 1000000 / (100 * 0.241246) is about 41451.46,
        // so the result is 41451. A zero word gives Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        carrier = (int) (1000000.0D / ((double) carrier * 0.241246D));
        // Inserted at index 0 so the frequency leads the string, where transmitIrPattern reads it
        // as pattern[0].
        irCodeList.add(0, Integer.toString(carrier));
        String irCodes = "";

        for (String s : irCodeList) {
            // Every value is followed by a comma, the last one included. String.split in
            // transmitIrPattern drops the trailing empty piece.
            irCodes += s + ",";
        }
        return irCodes;

    }

    /**
     * Fetches the "irda" service by name and keeps a handle to its public write_irsend(String)
     * method. onCreate calls this only below API 19, after checking the service is non-null,
     * because getClass on null would throw.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class irdaService_class = irdaService.getClass();
        Class[] args_class = new Class[]{String.class};
        //The write_irsend function is not available on some devices
        try {
            // getMethod finds only public methods, inherited ones included. When none matches, the
            // exception is printed and writeIrsendMethod stays null, which onCreate turns into
            // hasConsumerIr being false.
            Method func_irsend = irdaService_class.getMethod("write_irsend", args_class);
            writeIrsendMethod = func_irsend;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two flags choose which native formats the loader accepts. onCreate passes true for both,
     * so either format may fill the request.
     */
    public void loadNativeAds(boolean installOnly, boolean contentOnly) {
        if (!installOnly && !contentOnly) {
            // Display a message indicating that the user needs to choose at least one ad format.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            // With both flags false, no request is made and only the toast appears.
            return;
        }

        // A native ad loader will use a request to load an ad.
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (installOnly) {
            // Register a callback that's called when an app install ad is loaded.
            builder.forAppInstallAd(new SymphonyInstallAdListener(this));
        }

        if (contentOnly) {
            // Register a callback that's called when a content ad is loaded.
            builder.forContentAd(new SymphonyContentAdListener(this));
        }

        // Create ad options to set up how ad assets are returned to the app.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts without sound.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        // The options are attached before build, so the loader they configure is built with them.
        builder.withNativeAdOptions(adOptionsBuilder.build());

        // Call back to handle the ad loader's selection of ads.
        builder.withAdListener(new ISymphonyAdListener2(this));

        // Built only after every callback and option is registered on the builder.
        AdLoader adLoader = builder.build();

        AdRequest adRequest;
        //Depending on consent status request ads
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder b = new AdRequest.Builder();
            b.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = b.build();
        }
        else {
            adRequest = new AdRequest.Builder().build();
        }
        // Each call sends one request; the listeners registered above receive the result.
        adLoader.loadAd(adRequest);
    }

    /**
     * Populates an {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {

        // Fetched first so the lifecycle callbacks are set before play may be called below.
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new SymphonyAdEventListener(this));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // The getters used below read back the views registered here, so these registrations must
        // come first.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        // The cast requires appinstall_media_lg in the layout to be a MediaView.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Playback starts only when the ad actually carries video.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // Some aren't guaranteed, however, and should be checked.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE hides the price but keeps its space in the layout. The else branch makes
            // it visible again for an ad that has a price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null. The check
        // keeps setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            // A missing rating is hidden. Otherwise the rating is converted to float for the
            // RatingBar and the bar is shown.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The ad is attached last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Some assets are guaranteed to be in every NativeContentAd.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used. With an empty list, the image view keeps whatever drawable
        // it already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            // A missing logo is hidden, so an earlier drawable is not left showing.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Attached last, after the asset views are registered and filled.
        adView.setNativeAd(nativeContentAd);
    }

    // Code to send IR pulses from API 19
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Stored for transmitIrPattern; onCreate calls this on API 19 and up.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Splits the string from parseIrCode into a frequency and a pulse pattern, then transmits when
     * hasConsumerIr is true. For example, "38000,100,200," splits into three pieces, giving
     * frequency 38000 and pattern {100, 200}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrPattern(View v) {
        String irCode;
        if ((irCode = irCodes.get(v.getId())) != null) {
            if (hasConsumerIr) {
                String[] pattern = irCode.split(",");
                // One shorter than the split array, because pattern[0] is the frequency, not a
                // pulse.
                int[] rawPattern = new int[pattern.length - 1];
                for (int i = 0; i < rawPattern.length; i++) {
                    rawPattern[i] = Integer.parseInt(pattern[i + 1]);
                    // Logs every pulse value on each press.
                    Log.d("PATTERN", Integer.toString(rawPattern[i]));
                }
                try {
                    // The frequency is the first argument. An IllegalArgumentException from
                    // transmit is printed and the press is dropped; other exceptions are not
                    // caught here.
                    consumerIrManager.transmit(Integer.parseInt(pattern[0]), rawPattern);
                    Log.d("FREQ", pattern[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // Send IR command on button clicks
    public void irSend(View v) {
        // Counted before the API check, so presses below API 19 also increase the count.
        clickCount++;
        // The API level picks the sender: ConsumerIrManager from KitKat on, reflection before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(v);


            // Every seventh press on this path logs one event and restarts the count. Presses 1 to
            // 6 log nothing; press 7 logs and sets the count back to 0.
            if (clickCount == 7){
                clickCount  = 0;
                Bundle bundle = new Bundle();
                // The item id is the activity's local class name with _SRC appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                analytics.logEvent("join_group", bundle);
            }



        } else {
            // This path sends only; no analytics event is logged below API 19.
            sendIrByReflection(v);
        }
    }

    //Writing Class Method for handling backpress
    @Override
    public void onBackPressed() {
        // Shown before the activity finishes. If no back press ad is loaded, the screen just
        // closes.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        SharedPreferences selectTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The stored value is read again for each test, defaulting to themeBlack. A value matching
        // none of the four names sets no theme here, leaving the activity's default theme.
        if (selectTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only extra-large screens are locked to landscape; other sizes keep their usual
        // orientation handling.
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        //Set View ---Full Sized Layout
        setContentView(R.layout.full_remote_viewflipper);

        //Analytics Esstential Code
        analytics = FirebaseAnalytics.getInstance(this);
        // Starts from zero each time the activity is created, so the seven-press count does not
        // carry over.
        clickCount = 0;

        // Copied before the ad loads below, because each request reads consentStatus to decide on
        // the npa extra.
        consentStatus = _LogoScreen.consentStatus;
        //Load native ads and the back press ad
        loadNativeAds(true, true);
        loadBackPressAd();

        //Load Trigger Ad
        Button trigger_ad = findViewById(R.id.trigger_ad);

        //Configure Trigger Interstitial
        triggerInterstitial = new InterstitialAd(this);
        // The ad unit id is set before loadTriggerAd, which only builds and sends the request.
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        //Set Ad Listener on the trigger interstitial
        triggerInterstitial.setAdListener(new ISymphonyAdListener(this));

        trigger_ad.setOnClickListener(new SymphonyClickListener(this));

        //Assign Views and  IDs
        viewFlipperButton = findViewById(R.id.view_flipper_button);
        viewFlipper = findViewById(R.id.viewflipper);

        // Set in/out flipping animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // The flipper fades out the old child and fades in the new one on every switch.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Set buttons onclick listeners
        viewFlipperButton.setOnClickListener(new ISymphonyClickListener(this));

        //Assigning Boolean State for Hardware Features
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        //Assigning Shared Preference for Ad Free State
        SharedPreferences noAdsPreferenceData = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = noAdsPreferenceData.getInt("noAds_KEY", 0);

        //Add IR pulses to a sparse irCodeArray
        irCodes = new SparseArray<>();

        // Each button id is bound to a parsed command once, here, so a press only splits and sends
        // a stored string. parseIrCode runs on this device, so the stored values already carry
        // this API level's scaling.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EE"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button6, parseIrCode("0000 006C 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EE"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06EE"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EE"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EE"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06EC"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 06ED"));

        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06ED"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06ED"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06EC"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 06ED"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0022 00AB 00AB 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0040 0014 0040 0014 0014 0014 0040 0014 0040 0014 06EA"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0040 0014 0040 0014 06EA"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0022 00AB 00AB 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 06ED"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0022 00AA 00AA 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0014 0014 0014 0014 0014 0014 0040 0014 0014 0014 0040 0014 0014 0014 0040 0014 0040 0014 06EB"));


        //Check the APIs and call respective initialiser functions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // From API 19 on, only the manager is fetched, and hasConsumerIr keeps the feature
            // check result.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Below API 19, and only when the irda service exists, the feature flag is replaced by
            // whether write_irsend was found. Without the service, the flag keeps the feature
            // check result and writeIrsendMethod stays null.
            initIrda();
            hasConsumerIr = writeIrsendMethod != null;
        }

    }

}
