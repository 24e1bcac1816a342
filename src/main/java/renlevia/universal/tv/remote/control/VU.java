/*
 * Runs a full TV remote screen where each button's view id maps to an IR code string, built once
 * in onCreate, and irSend sends the string for the tapped button. Codes are written as
 * space-separated hex words, and parseIrCode turns them into a comma-joined list of decimal
 * numbers with the frequency first. From SDK 19 that list is split and passed to
 * ConsumerIrManager.transmit. Below SDK 19 the whole string goes by reflection to the write_irsend
 * method of the "irda" system service. Alongside this the activity loads native and interstitial
 * ads, shaped by the consent status copied in onCreate, and logs an analytics event every seventh
 * tap on SDK 19 and above.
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

/**
 * The send, ad and bind methods read irCodes, irSupported, consentStatus and the ad fields without
 * null checks, so they assume onCreate has already run.
 */
public class VU extends Activity {

    /**
     * Used only below SDK 19: the object returned for the "irda" system service and its public
     * write_irsend(String) method, found by reflection in initIrda; both stay null on other
     * devices.
     */
    Object irdaService;
    Method irWriteMethod;
    InterstitialAd backPressAd;
    InterstitialAd triggerAd;
    /**
     * Keys are layout view ids and values are parseIrCode output. A lookup for an unmapped id
     * returns null, which both send paths treat as nothing to send.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the consumer IR feature flag. Below SDK 19, when an irda service exists, onCreate
     * replaces it with whether write_irsend was found.
     */
    Boolean irSupported;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Counts irSend calls; on SDK 19 and above it is reset to 0 each time it reaches 7.
     */
    int clickCount;
    int noAdsValue;
    FirebaseAnalytics analytics;
    /**
     * Copied from a static field in onCreate before any ad is requested. NON_PERSONALIZED adds the
     * npa extra to each request; any other value, null included, gives a default request.
     */
    ConsentStatus consentStatus;

    /**
     * Looks up the code for the tapped view and hands it to write_irsend. Any reflection failure
     * is printed and swallowed, so a failed send leaves the screen running with no signal and no
     * message.
     */
    private void sendIrdaSignal(View view) {
        String irCode = irCodes.get(view.getId());
        // irSupported is a Boolean set in onCreate; if it is still null when read, unboxing
        // throws. The comma-joined string goes whole to write_irsend, trailing comma included.
        // Below SDK 19 on non-HTC devices its values are plain decimal counts.
        if ((irCode != null) && irSupported && (irWriteMethod != null)) {
            try {
                // The single String argument matches the parameter list given to getMethod in
                // initIrda. InvocationTargetException wraps whatever write_irsend itself throws.
                irWriteMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    // Show the back-press interstitial if it is ready.
    private void showBackPressAd(){
        // backPressAd is null until loadBackPressAd runs. If the ad has not finished loading,
        // nothing is shown and no new load is started.
        if(backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Shows the trigger ad only once it has loaded; otherwise the call does nothing and starts no
     * new load.
     */
    final void showTriggerAd(){
            if(triggerAd.isLoaded()) {
                triggerAd.show();
            }
    }

    /**
     * Each call builds a fresh InterstitialAd, replacing any earlier one, and starts loading it.
     * No listener is attached here, so nothing in this method reloads it after it is shown.
     */
    private void loadBackPressAd(){
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        final AdRequest adRequest;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            // An "npa" value of "1" in the AdMob network extras is how AdMob is asked for
            // non-personalized ads. The same extras bundle is built in loadTriggerAd and
            // requestAds.
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else {adRequest = new AdRequest.Builder().build();}
        backPressAd.loadAd(adRequest);
    }

    /**
     * Unlike loadBackPressAd, this reuses the existing triggerAd. That object must already be
     * constructed and given its unit id, as onCreate does, or the loadAd call throws
     * NullPointerException.
     */
    final void loadTriggerAd(){
        final AdRequest adRequest;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else {adRequest = new AdRequest.Builder().build();}
        triggerAd.loadAd(adRequest);
    }

    /**
     * Drops the first word, reads the second as the frequency, drops the third and fourth, and
     * converts every remaining word. Input with fewer than four words throws
     * IndexOutOfBoundsException, and a non-hex word throws NumberFormatException. Because onCreate
     * calls this for every button, either error stops the activity from starting.
     */
    protected String parseIrCode(String raw_code){
        // The words are copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and remove would throw UnsupportedOperationException on it.
        List<String> parsed_code = new ArrayList(Arrays.asList(raw_code.split(" ")));
        parsed_code.remove(0);
        // Each remove(0) shifts the list, so after the first removal the frequency word sits at
        // index 0. The order of these four removals decides which words are read and which are
        // dropped.
        int freq = Integer.parseInt(parsed_code.remove(0), 16);
        parsed_code.remove(0);
        parsed_code.remove(0);
        for(int i = 0; i < parsed_code.size() ;i++)
        {
            // Each remaining word is rewritten in place. On SDK 19 before 4.4.3 it becomes plain
            // decimal, so 0015 becomes 21. From 4.4.3, or on HTC devices below 19, it
            // becomes decimal times 26, so 0015 becomes 546. On any other device below 19 it
            // becomes plain decimal too. Because the pre-4.4.3 test comes first, an HTC device
            // before 4.4.3 gets the unscaled value.
            if(Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3")<0)
                parsed_code.set(i, Integer.toString(Integer.parseInt(parsed_code.get(i), 16)));
            else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
                parsed_code.set(i, Integer.toString(Integer.parseInt(parsed_code.get(i), 16)*26));
            else
                parsed_code.set(i, Integer.toString(Integer.parseInt(parsed_code.get(i), 16)));
        }
        // The frequency is converted after the loop and inserted at the front, so the loop never
        // scales it. For a frequency word of 006D (109), 1000000/(109*0.241246) =
        // 1000000/26.295814 ≈ 38028.9, truncated to 38028. A zero word divides by 0.0 and gives
        // Infinity, which the int cast turns into Integer.MAX_VALUE.
        parsed_code.add(0, Integer.toString((int)(1000000/(freq*0.241246))));
        String concatenated_code = "";
        // Every value, including the last, is followed by a comma. On the scaled path the codes
        // below therefore begin "38028,8866,4446,": 0155 is 341, and 341×26 is 8866.
        for(String x : parsed_code) {concatenated_code += x + ",";}
        return concatenated_code;
    }

    /**
     * getMethod finds only public methods. If write_irsend is absent, the exception is printed and
     * irWriteMethod stays null, and onCreate then sets irSupported to false.
     */
    public void initIrda(){
        // This runs only below SDK 19 and only when the "irda" service exists.
        irdaService = getSystemService("irda");
        Class irdaCls = irdaService.getClass();
        Class params[] = new Class[1];
        params[0] = String.class;
        try {
            irWriteMethod = irdaCls.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the chosen native formats and starts a single load. onCreate passes
     * true for both, so the Toast branch is never reached from there.
     */
    public void requestAds(boolean appInstallSelected, boolean contentSelected) {
        if (!(appInstallSelected || contentSelected)) {
            // Display a Toast if no ad formats were chosen.
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        // Each listener below is given this activity. Only the formats selected here are
        // registered with the builder.
        if (appInstallSelected) {
            // Register a listener for app install ads.
            builder.forAppInstallAd(new NativeAppInstallAdListener3(this));
        }

        if (contentSelected) {
            // Register a listener for content ads.
            builder.forContentAd(new VuNativeContentAdListener(this));
        }

        // Build the video options.
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets in the native ad begin with their sound off.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        // Configure the NativeAdOptions by passing in the video options.
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(nativeAdOptions);

        // This listener, also given this activity, receives the loader's load events, failures
        // included.
        builder.withAdListener(new VuAdListener2(this));
        AdLoader adLoader = builder.build();
        final AdRequest adRequest;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else {adRequest = new AdRequest.Builder().build();}
        // loadAd returns at once; the ad is delivered later to the format listeners registered
        // above.
        adLoader.loadAd(adRequest);
    }

    /**
     * Only fetches the manager. onCreate calls this on SDK 19 and above, and sendConsumerIrSignal
     * is reached only from irSend's branch for the same levels, so the field is set whenever that
     * path uses it.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Registers each asset view by id, fills the text, starts any video, toggles optional assets
     * and attaches the ad last. Each view must be registered before its getter is used below,
     * because the getters return what was registered. The casts assume the layout's view types.
     */
    void bindAppInstallAd(NativeAppInstallAd appInstallAd,
                                  NativeAppInstallAdView adView){
        VideoController vc = appInstallAd.getVideoController();
        // Video lifecycle events go to a callback object that is given this activity.
        vc.setVideoLifecycleCallbacks(new VideoEndListener(this));

        // Register the views that hold the ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView)adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
        // play is called only when the ad actually carries video.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // These assets may be missing, so check before displaying them.
        if (appInstallAd.getPrice() == null) {
            // INVISIBLE hides the price but keeps its space, so the other assets do not shift.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }
        // No store view is registered in this method, so the null check keeps getStoreView() from
        // being dereferenced when none was set.
        if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (appInstallAd.getStarRating() == null) {
            // getStarRating returns a Double, which is converted with floatValue for the
            // RatingBar.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(appInstallAd);
    }

    /**
     * Same pattern as bindAppInstallAd, but only the image, body, call-to-action and logo views
     * are registered and filled, and no video is handled.
     */
    void bindContentAd(NativeContentAd adData, NativeContentAdView adView) {
        // Register the views that hold the ad assets.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(adData.getBody());

        ((TextView) adView.getCallToActionView()).setText(adData.getCallToAction());

        // Show the first image, if there is one.
        List<NativeAd.Image> images = adData.getImages();
        // Only the first image is used. An empty list leaves the image view as it was.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = adData.getLogo();
        if (logoImage == null) {
            // A missing logo is hidden with INVISIBLE, so the layout keeps its space.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign the native ad object to the native view.
        adView.setNativeAd(adData);
    }

    /**
     * Splits the parseIrCode string on commas. String.split drops trailing empty strings, so the
     * trailing comma adds no element. For "38028,8866,4446," r_arr is ["38028","8866","4446"], the
     * frequency is 38028 and the pattern is {8866, 4446}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrSignal(View view) {
        String irCode = irCodes.get(view.getId());
        if ((irCode != null) && irSupported) {
            String r_arr[] = irCode.split(",");
            // One slot fewer than r_arr because element 0 is the frequency, not part of the
            // pattern.
            int p_arr[] = new int[r_arr.length-1];
            for (int i = 0; i < p_arr.length ; i++) {
                p_arr[i] = Integer.parseInt(r_arr[i+1]);
                // Logs each pattern value under the tag PATTERN as it is parsed.
                Log.d("PATTERN", Integer.toString(p_arr[i]));
            }
            // transmit needs consumerIrManager from initConsumerIr. An IllegalArgumentException
            // from it is printed and swallowed, so the tap sends nothing and shows nothing.
            try {consumerIrManager.transmit(Integer.parseInt(r_arr[0]), p_arr);
                Log.d("FREQ",r_arr[0]);
            }
            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    int pendingCount = 0;

    /**
     * A public void method taking a View is the signature Android needs for an XML onClick
     * handler. The SDK level chooses the send path each time.
     */
    public void irSend(View view) {
        // Every tap is counted, including taps on views with no IR code.
        clickCount += 1;
        // Check SDK version to determine whether to use consumer IR or IRDA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrSignal(view);
            // Only on this branch: taps 7, 14, 21 and so on each log one event, because the
            // counter returns to 0 after every seventh.
            if (clickCount == 7) {
                clickCount = 0;

                Bundle bundle = new Bundle();
                String MULTIPLE_RC_SRC = "Remote_Button_Clicks";
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, MULTIPLE_RC_SRC);
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                // Logs a "join_group" event with the group id "Remote_Button_Clicks" and an item
                // id made from this activity's local class name.
                analytics.logEvent("join_group", bundle);
            }
        }
        else {
            sendIrdaSignal(view);
        }
    }

    /**
     * Shows the back-press ad if it has loaded, then runs the default back handling and finish.
     * The ad is shown before the activity closes.
     */
    @Override
    public void onBackPressed(){
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * The order matters. The theme and orientation are set before super.onCreate, consent is
     * copied before any ad call, and irSupported is set before the IR setup at the end, which may
     * overwrite it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no saved choice the default is "themeBlack". A value matching none of the four
        // names below leaves the manifest theme in place.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        String theme = sharedPreferences.getString("selected_theme","themeBlack");

        if (theme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (theme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if (theme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if (theme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Force landscape orientation on extra-large screens.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // setTheme has to run before super.onCreate and setContentView so the inflated layout uses
        // the chosen style.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Must precede requestAds, loadBackPressAd and loadTriggerAd, because each of them reads
        // consentStatus to shape its request.
        consentStatus = _LogoScreen.consentStatus;

        // Asks for both native formats; the ad appears later through the listeners.
        requestAds(true, true);

        // Initiate backPressAd.
        loadBackPressAd();

        // Initiate trigger ad.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);

        // triggerAd is created and given its unit id before loadTriggerAd, which uses this object
        // and would otherwise hit a null field.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();

        // The listener is attached after the load has started and is given this activity.
        triggerAd.setAdListener(new VuAdListener(this));

        // The trigger button's click handling is given this activity.
        triggerAdButton.setOnClickListener(new VuClickListener(this));

        // Initialize the view flipper button and the view flipper.
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        // Both animations loaded below are the platform's stock fade_in and fade_out.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // Get FadeIn and FadeOut animations.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // Set fadeIn as the default animation into view flipper.
        viewFlipper.setInAnimation(fadeInAnimation);

        // Set fadeOut as the default animation out view flipper.
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // Register click listener with the viewFlipperButton.
        viewFlipperButton.setOnClickListener(new VuFlipClickListener(this));

        // Initialize IR Blaster variable.
        irSupported = (Boolean)getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Falls back to 0 when the key has never been saved.
        SharedPreferences prefsnoAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsValue = prefsnoAds.getInt("noAds_KEY",0);

        // Codes are converted at run time on each onCreate because parseIrCode's scaling depends
        // on the device's SDK level, release and maker.
        irCodes = new SparseArray<String>();
        // Map each button to its converted IR code.
        irCodes.put(R.id.powerOnOff, parseIrCode
                ("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4A"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4B"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0155 0055 0015 0E4A"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FB 0155 0055 0015 0E4B"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FB 0155 0055 0015 0E4B"));

// Initializing ir stuff.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Reached only below SDK 19, and only when getSystemService("irda") is non-null.
            initIrda();
            // Below SDK 19 this replaces the feature flag, so IR counts as supported only if
            // write_irsend was found. On SDK 19 and above irSupported stays the feature flag
            // value.
            irSupported = irWriteMethod != null;
        }
    }
}
