/*
 * An Android activity that works as an infrared TV remote and also shows native, interstitial and
 * trigger ads. onCreate applies the saved theme, starts the ad loads according to the consent
 * status, sets up a fading ViewFlipper, and builds a table that maps each button's view id to a
 * converted IR pattern. It then chooses the ConsumerIrManager path on API 19 and above, or the
 * reflective "irda" path below that. irSend uses the clicked view's id to look up the pattern and
 * sends it down the chosen path. onCreate must fill commandCodes, hasIrEmitter and consentStatus
 * before any send or ad load can work.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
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

public class TCL extends Activity {

    /**
     * Counts irSend calls. It is reset to 0 only on the API 19+ path, after each seventh press.
     */
    int clickCount;
    /**
     * A boxed flag that the send methods unbox, so it must be set in onCreate before irSend runs.
     * On API 19+ it holds the consumer-IR feature check. Below that, it becomes whether
     * write_irsend was found.
     */
    Boolean hasIrEmitter;
    int adsShown = 0;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    ConsentStatus consentStatus;
    InterstitialAd interstitialAd;
    InterstitialAd triggerAd;
    /**
     * Set in onCreate from the noAds_KEY preference, and 0 when the key is absent.
     */
    int noAdsFlag;
    /**
     * Found by initIrda through reflection, and null when lookup fails. sendIrCommand refuses to
     * send while it is null.
     */
    Method writeIrsendMethod;
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to its IR pattern in the form "frequency,d1,d2,...,". A button with
     * no entry sends nothing.
     */
    SparseArray<String> commandCodes;

    /**
     * The input is split on single spaces. The first word is dropped, the second is parsed as a
     * hex frequency word, and the third and fourth are dropped; every word left is a timing word.
     * At least four hex words are required: fewer makes remove(0) throw IndexOutOfBoundsException,
     * and a non-hex word throws NumberFormatException. For example, "0000 0010 0000 0001 0002
     * 0003" on API 19 from 4.4.3 on gives frequency 259071 and timings 52 and 78, so it returns
     * "259071,52,78,".
     */
    protected String convertIrCode(String irCode) {
        //Convert a hex-based irCode to a comma separated decimal pattern
        List<String> seperatedIrCodes = new ArrayList<String>(
                Arrays.asList(irCode.split(" "))
        );

        //Remove the first 0000 from the irCode
        seperatedIrCodes.remove(0);

        // Determine the frequency
        int codeFreq = Integer.parseInt(seperatedIrCodes.remove(0), 16);

        // Remove two more unknown fields.
        seperatedIrCodes.remove(0);
        seperatedIrCodes.remove(0);

        // Each remaining word is replaced in place by a decimal string, so the list keeps its
        // order and length.
        int count =0;
        while (count < seperatedIrCodes.size()) {
             /*
            API 19 before 4.4.3 takes the plain values; later versions and HTC devices take
            the values multiplied by 26. Other devices take the plain values too.
            */
            int riByte = Build.VERSION.SDK_INT;
            // Example on API 19 before 4.4.3: "0098" becomes "152".
            if (riByte == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                seperatedIrCodes.set(count, Integer.toString(Integer.parseInt(seperatedIrCodes.get(count), 16)));
            }
            else if (riByte >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0098" becomes "3952" (152 × 26). An HTC device below API 19 also takes
                // this branch. The largest word, FFFF, gives 1703910, well inside int range. Below
                // API 19 on other devices the words become plain values such as "76".
                seperatedIrCodes.set(count, Integer.toString(Integer.parseInt(seperatedIrCodes.get(count), 16) * 26));
            }
            else {
                seperatedIrCodes.set(count, Integer.toString(Integer.parseInt(seperatedIrCodes.get(count), 16)));
            }
            count++;
        }

        // Calculate the IR frequency
        final double microsecondsInOneSecond = 1000000.0D;
        final double prontoClockPeriod = 0.241246;
        // The frequency word times the clock period gives the period in microseconds, and dividing
        // one million by that gives hertz; the cast to int truncates. For example, word 16 gives
        // 16 × 0.241246 = 3.859936, and 1000000 / 3.859936 ≈ 259071.7, which becomes 259071. A
        // zero word gives Infinity, which the cast turns into Integer.MAX_VALUE.
        codeFreq = (int) (microsecondsInOneSecond / ((double)codeFreq * prontoClockPeriod));
        // The frequency goes in front, where sendConsumerIrPattern reads it as element 0.
        seperatedIrCodes.add(0, Integer.toString(codeFreq));

        String finalProtoCode = "";
        for (String protoCodePart : seperatedIrCodes) {
            // Every part, the last included, is followed by a comma. String.split drops the
            // resulting trailing empty field, so the parsers still see only numbers.
            finalProtoCode += protoCodePart + ",";
        }

        return finalProtoCode;
    }

    /**
     * Looks up write_irsend(String) by reflection on the "irda" system service object. onCreate
     * calls this only below API 19, and only when the "irda" service exists.
     */
    public void initIrda() {
        // onCreate calls this only after checking that the "irda" service is non-null, so getClass
        // cannot be reached on null from there.
        this.irdaService = getSystemService("irda");

        Class<?> IrdaService = this.irdaService.getClass();
        Class[] IrdaTypes = {String.class};

        try {
            // The method is looked up on the service's runtime class and must be public and take
            // exactly one String.
            this.writeIrsendMethod = IrdaService.getMethod("write_irsend", IrdaTypes);
        }
        catch (NoSuchMethodException e) {
            // A failed lookup leaves writeIrsendMethod null. onCreate then sets hasIrEmitter to
            // false, and sendIrCommand sends nothing.
            e.printStackTrace();
        }

    }

    /**
     * Fetches the consumer IR system service that sendConsumerIrPattern transmits through.
     * onCreate calls it on every API 19+ device, whether or not an emitter exists.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // init consumer ir manager
        this.consumerIrManager = (ConsumerIrManager) this.getSystemService(CONSUMER_IR_SERVICE);

    }

    /**
     * The first flag requests app-install ads and the second requests content ads; each flag adds
     * its listener to the same loader. onCreate passes true for both.
     */
    public void loadNativeAds(boolean isChecked1, boolean isChecked2) {
        AdLoader.Builder builder = null;

        // With both flags false, no loader is built; a toast is shown and the method returns.
        if (!(isChecked1 || isChecked2)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String adUnitId = getString(R.string.native_advanced_remote);


        builder = new AdLoader.Builder(this, adUnitId);

        if (isChecked1) {
            builder.forAppInstallAd(new TclAdLoadedListener(this));
        }

        if (isChecked2) {
            builder.forContentAd(new TclNativeContentLoader(this));
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts with no sound. These options apply to both ad formats.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        NativeAdOptions adOptions = adOptionsBuilder.build();

        builder.withNativeAdOptions(adOptions);

        // One listener object receives the loader's general ad events for both formats.
        builder.withAdListener(new TclAdListener3(this));
        AdLoader adLoader = builder.build();

        // For NON_PERSONALIZED consent, AdMob is sent the "npa" extra set to "1", which asks for
        // non-personalized ads.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = requestBuilder.build();

            adLoader.loadAd(request);
        }
        else {
            // Any other consent status, null included, gets a plain request.
            AdRequest request = new AdRequest.Builder().build();
            adLoader.loadAd(request);
        }
    }

    /**
     * Populates a {NativeAppInstallAdView} object with data from a given
     * {NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The controller is taken from the ad and given lifecycle callbacks before any playback
        // starts below.
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new TclAdListener2(this));

        // Register the asset views with the ad view
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // Each asset view is registered with the ad view, so the SDK knows which child views hold
        // which assets.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.findViewById(R.id.appinstall_headline_lg)).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.findViewById(R.id.appinstall_call_to_action1_lg)).setText(nativeAppInstallAd.getCallToAction());

        // Apps can check the VideoController's hasVideoContent property to determine if the
        // NativeAppInstallAd has a video asset.
        if (vc.hasVideoContent()) {
            // Playback is started only when the ad actually carries video content.
            vc.play();
        }

        // INVISIBLE, unlike GONE, keeps the empty view's space, so the layout does not shift
        // between ads. The same applies to the stars and the logo below.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.findViewById(R.id.appinstall_price1_lg).setVisibility(View.INVISIBLE);
        } else {
            adView.findViewById(R.id.appinstall_price1_lg).setVisibility(View.VISIBLE);
            ((TextView) adView.findViewById(R.id.appinstall_price1_lg)).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is touched only when one has been registered, so a null getStoreView is
        // never dereferenced here.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.findViewById(R.id.appinstall_stars_lg).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.findViewById(R.id.appinstall_stars_lg)).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.findViewById(R.id.appinstall_stars_lg).setVisibility(View.VISIBLE);
        }

        // Binding the ad comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {NativeContentAdView} object with data from a given {NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // The image, body, call-to-action and logo views are registered here. No headline view is
        // set for content ads.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        // Some assets are guaranteed to be in every NativeContentAd.
        ((TextView) adView.findViewById(R.id.contentad_body_lg)).setText(nativeContentAd.getBody());
        ((TextView) adView.findViewById(R.id.contentad_call_to_action_lg)).setText(nativeContentAd.getCallToAction());

        // These assets aren't guaranteed to be in every NativeContentAd, so it's important to
        // check before trying to display them.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // An empty image list leaves the image view as it is. Only the first image is shown when
        // there are several.
        if (images.size() > 0) {
            ((ImageView) adView.findViewById(R.id.contentad_image_lg)).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A null logo hides the logo view rather than leaving a stale drawable visible.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.findViewById(R.id.contentad_logo_lg)).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // As with app-install ads, the ad is bound only after all views are set.
        adView.setNativeAd(nativeContentAd);
    }
    
    /**
     * The pattern string is split on commas. Element 0 is the carrier frequency, and the rest are
     * the timing values handed to ConsumerIrManager.transmit. The method does nothing when the
     * view id has no table entry or hasIrEmitter is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View v) {
        // Get the irPattern - uses view id as a lookup key to a sparse array
        String irPattern = commandCodes.get(v.getId());

        if (irPattern != null && hasIrEmitter) {

            // Convert to String[] and to int[]
            String[] irPatternString = irPattern.split(",");
            // The array has one fewer slot than the parts because the frequency is not part of the
            // pattern. For example, "259071,52,78," splits into three parts, since the trailing
            // empty field is dropped, giving the two-element array {52, 78}.
            int[] irPatternInts = new int[irPatternString.length - 1];

            // Skip the first value in the array list because it is the frequency.
            for (int i = 0; i < irPatternInts.length; i++) {
                irPatternInts[i] = Integer.parseInt(irPatternString[i + 1]);
                Log.d("PATTERN", Integer.toString(irPatternInts[i]));
            }

            // Transmit the signal
            try {
                // An IllegalArgumentException from transmit is caught and printed. The press then
                // sends nothing and the activity keeps running.
                consumerIrManager.transmit(Integer.parseInt(irPatternString[0]), irPatternInts);
                Log.d("FREQ", irPatternString[0]);
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * Does nothing when the interstitial has not finished loading, so a back press never waits for
     * an ad.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Shows the trigger ad only if it has already loaded; otherwise the call does nothing.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * The send path below API 19. It passes the converted decimal string, with its leading
     * frequency and trailing comma, unchanged to write_irsend. It sends only when there is a table
     * entry, hasIrEmitter is true, and the method was found.
     */
    private void sendIrCommand(View v) {

        // Get the irCode - uses view id as a lookup key to a sparse array
        String irCode = commandCodes.get(v.getId());

        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // The three reflective failures are caught and printed separately. Each one drops
                // that single press.
                writeIrsendMethod.invoke(irdaService, irCode);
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
    
    /**
     * Each call builds a new InterstitialAd and replaces the field, so any earlier loaded ad is no
     * longer reachable through interstitialAd.
     */
    private void loadInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = requestBuilder.build();

            interstitialAd.loadAd(request);
        }
        else {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
        }
    }

    /**
     * Unlike loadInterstitial, this reuses the existing triggerAd, so onCreate must create it and
     * set its unit id first.
     */
    final void loadTriggerAd() {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest request = requestBuilder.build();

            triggerAd.loadAd(request);
        }
        else {
            AdRequest request = new AdRequest.Builder().build();
            triggerAd.loadAd(request);
        }
    }

    /**
     * Each call counts the press and then sends the pattern keyed by the given view's id, using
     * the path chosen by API level.
     */
    public void irSend(View v) {

        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                sendConsumerIrPattern(v);
            // On API 19+, every seventh press logs one "join_group" event and resets the count.
            // For example, presses 1 to 6 log nothing and press 7 logs then sets the count back to
            // 0. Below API 19 the count is never reset and nothing is logged.
            if (clickCount ==7){
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
    }
        else {
            // Below API 19 the reflective "irda" route is used instead of ConsumerIrManager.
            sendIrCommand(v);
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown first, and only if it has already loaded. The activity then
        // closes through super.onBackPressed and finish.
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be chosen before super.onCreate and setContentView, so the views are
        // inflated with it. When the key is absent, the default "themeBlack" gives BlackTheme.
        SharedPreferences applicationPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (applicationPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (applicationPreferences.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);

        }

        else if (applicationPreferences.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);

        }
        else if (applicationPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")){
            // Any other stored value matches none of the four branches and leaves the activity's
            // default theme.
            setTheme(R.style.BlackTheme);

        }

        // Extra large screens are shown in landscape mode.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // The check masks out only the size bits of screenLayout and compares them with
            // XLARGE.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Copied before any ad load, since all three ad loaders choose their request type from it.
        consentStatus = _LogoScreen.consentStatus;

        boolean isChecked1 = true;
        boolean isChecked2 = true;

        // Both flags are true, so both native formats are requested.
        loadNativeAds(isChecked1, isChecked2);

        loadInterstitial();

        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad is created and given its unit id before loadTriggerAd, which calls loadAd
        // on this field.
        triggerAd = new InterstitialAd(this);

        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        // The listener is attached after loadAd has been called on the ad.
        triggerAd.setAdListener(new TclAdListener(this));

        triggerButton.setOnClickListener(new TclClickListener(this));

        // initialize view / animation resources
        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        // apply animations to view flipper
        viewFlipper.setInAnimation(fadeInAnimation);
        // The fade-in and fade-out animations run whenever the flipper changes child.
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // add button logic
        flipperButton.setOnClickListener(new TclFlipperClickListener(this));

        // determine if there is an IR emitter
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // read the no ads flag
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);

            // init sparse array
            commandCodes = new SparseArray<String>();

            // Every code string is converted once, here. Sends later only split the stored result
            // again, and the result depends on the device's API level, release and manufacturer at
            // that moment.
            commandCodes.put(R.id.powerOnOff, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0156"));

        commandCodes.put(R.id.mute, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0152"));

        commandCodes.put(R.id.buttonAV, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0156"));

        commandCodes.put(R.id.button1, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0153"));

        commandCodes.put(R.id.button2, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0154"));

        commandCodes.put(R.id.button3, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0154"));


        commandCodes.put(R.id.button4, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0154"));

        commandCodes.put(R.id.button5, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0158"));

        commandCodes.put(R.id.button6, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0154"));

        commandCodes.put(R.id.button7, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0152"));

        commandCodes.put(R.id.button8, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0154"));

        commandCodes.put(R.id.button9, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0158"));

        commandCodes.put(R.id.button0, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0157"));

        commandCodes.put(R.id.index, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0158"));

        commandCodes.put(R.id.Ch_list, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004D 0013 004D 0013 004D 0013 004D 0013 0026 0013 0026 0013 0026 0013 004D 0013 004D 0013 0026 0013 004D 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004D 0013 004D 0013 004D 0013 0026 0013 0026 0013 004D 0013 0026 0013 004D 0013 0159"));

        commandCodes.put(R.id.volume_UP, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0152"));

        commandCodes.put(R.id.volume_DOWN, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 004C 0013 0152"));

        commandCodes.put(R.id.channel_UP, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0159"));

        commandCodes.put(R.id.channel_DOWN, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0154"));

        commandCodes.put(R.id.menu_full, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0152"));

        commandCodes.put(R.id.Ok, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0152"));

        commandCodes.put(R.id.Ok_left, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 0152"));

        commandCodes.put(R.id.Ok_right, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0154"));

        commandCodes.put(R.id.Ok_Up, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 0026 0013 0152"));

        commandCodes.put(R.id.OK_Down, convertIrCode("0000 006C 0000 001A 0098 0098 0013 004C 0013 004C 0013 004C 0013 004C 0013 0026 0013 004C 0013 0026 0013 004C 0013 004C 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 0026 0013 004C 0013 0026 0013 004C 0013 0026 0013 0026 0013 004C 0013 004C 0013 004C 0013 0154"));


            // Now that the sparse array has been populated, determine if it uses IR or IRDA
            int riByte = Build.VERSION.SDK_INT;

            // IR setup runs after the table is filled. API 19+ always gets ConsumerIrManager;
            // below that, IRDA is set up only when the "irda" service exists, and otherwise
            // sendIrCommand stops at its hasIrEmitter check.
            if (riByte >= Build.VERSION_CODES.KITKAT) {
                // Because of this branch, consumerIrManager is non-null on API 19+ before
                // sendConsumerIrPattern can run.
                initConsumerIr();
            } else if (riByte < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
                initIrda();
                // This overwrites the feature check, so below API 19 sending depends only on
                // write_irsend having been found.
                hasIrEmitter = writeIrsendMethod != null;
            }

    }
}
