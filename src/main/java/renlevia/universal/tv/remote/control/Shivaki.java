/*
 * Runs a TV remote screen. Each button's view id maps to an IR code that onCreate turns from
 * space-separated hex words into a comma-separated "frequency,duration,..." string. irSend then
 * sends that string through ConsumerIrManager on API 19 and up, or through a write_irsend method
 * looked up by reflection on the "irda" service below that. onCreate must run before any send,
 * because it applies the saved theme, copies the consent status, starts the native and
 * interstitial ad loads, fills commandCodes and prepares whichever IR path the API level selects.
 * The ad loaders all read consentStatus and add the "npa" extra when consent is non-personalized.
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
 * Activity whose fields are filled in onCreate; irSend, transmitPattern and sendIrReflective read
 * commandCodes, irSupported and the IR fields and expect them to be set already.
 */
public class Shivaki extends Activity {
    //remote objects

    SparseArray<String> commandCodes;

    /**
     * Its click listener is a ShivakiFlipListener built with this activity in onCreate.
     */
    Button viewFlipperButton;
    /**
     * Uses the platform fade_in and fade_out animations, set in onCreate before any page change.
     */
    ViewFlipper viewFlipper;

    /**
     * Boxed flag, set from FEATURE_CONSUMER_IR in onCreate; below API 19 it is then replaced by
     * whether write_irsend was found. Both send paths unbox it, so they rely on onCreate having
     * assigned it.
     */
    Boolean irSupported;


    //reflected IR send method (API < 19)
    Method writeIrsendMethod;
    //IR system service (API < 19)
    Object irService;
    //IR manager
    ConsumerIrManager consumerIr;

    int counter = 0;
    //View Flipper animations
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    //Firebase analytics
    FirebaseAnalytics analytics;
    //NoAds flag
    int noAdsFlag;
    //Interstitial ads
    InterstitialAd backPressAd;
    /**
     * onCreate creates this and sets its ad unit id before calling loadTriggerAd, which uses the
     * field without creating it.
     */
    InterstitialAd triggerAd;
    //GDPR consent status
    ConsentStatus consentStatus;

    /**
     * Counts remote button presses; only the API 19+ branch of irSend checks it and resets it to
     * 0.
     */
    int clickCount;

    /**
     * The back-press interstitial is shown only when backPressAd.isLoaded() reports true. Either way the
     * activity finishes right after.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        // The interstitial, if loaded, has already been asked to show by the time the activity is
        // closed here.
        super.onBackPressed();
        finish();
    }

    //sender
    private void sendIrReflective(View v) {

        String pattern;
        // The clicked view's id is the key into commandCodes.
        final int buttonId = v.getId();


        // A null result means the view has no IR code in commandCodes; the empty branch below then
        // sends nothing.
        pattern = commandCodes.get(buttonId);

        // The irSupported and writeIrsendMethod checks keep this path from reaching
        // writeIrsendMethod and irService unless onCreate found them.
        if(pattern == null || !irSupported || writeIrsendMethod == null) {
        } else {
            final String mPattern = pattern;
            try {
                // The whole built string, frequency first and with its trailing comma, goes as the
                // single String argument that write_irsend was looked up with in initIrService.
                writeIrsendMethod.invoke(irService, mPattern);
            } catch (IllegalArgumentException e) {
                // Failures of the reflected call are only printed; the press then has no other
                // effect.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    //Native ads
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        // The video lifecycle callback is attached before play() below, so it is in place if
        // playback starts.
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new ShivakiAdListener2(this));
        // Each asset view is registered on the ad view here and filled below; setNativeAd comes
        // last, after all of them are set.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent())
        {
            vc.play();
        }

        // Both branches set visibility explicitly, so a price view hidden by an earlier call is
        // shown again when a price exists; INVISIBLE keeps the view's layout space.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method registers no store view, so getStoreView may return null; the second check
        // keeps setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a Double; floatValue converts it for RatingBar.setRating.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Runs after every asset view has been registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }
    void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Four asset views are registered and filled here; no headline view is set for content
        // ads.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown; an empty list leaves the image view as it was.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides the view; a present one is drawn and made visible again.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeContentAd);
    }

    @TargetApi(23)
    private void transmitPattern(View v) {
        String pattern;
        int buttonId = v.getId();


        // Returns null for views with no entry in commandCodes, which then send nothing.
        pattern = commandCodes.get(buttonId);

        int[] patternArray;
        if(pattern == null || !irSupported) {
        } else {

            // Element 0 is the carrier frequency and the rest are durations. String.split drops
            // trailing empty strings, so the trailing comma from buildIrPattern adds no element.
            // Example: "38000,520,260," gives ["38000","520","260"].
            String[] pattern_arr = pattern.split(",");
            // One slot fewer than the split result, because element 0 is passed separately as the
            // frequency; for the example above this gives {520, 260}.
            patternArray = new int[pattern_arr.length - 1];
            for (int i = 0; i < patternArray.length; i++) {
                // Field i + 1 fills slot i, skipping the frequency; each value is also logged
                // under the "PATTERN" tag.
                patternArray[i] = Integer.parseInt(pattern_arr[i + 1]);
                Log.d("PATTERN", Integer.toString(patternArray[i]));
            }
            try{
                // transmit takes the carrier frequency in hertz and the alternating on/off
                // durations; an IllegalArgumentException it throws is printed and nothing is sent.
                consumerIr.transmit(Integer.parseInt(pattern_arr[0]), patternArray);
                Log.d("FREQ", pattern_arr[0]);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }



    //Interstitial ads
    private void showBackPressAd() {
        // isLoaded is false while a load is still running or after it failed; no ad is shown then.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }
    final void showTriggerAd() {
        // Same rule as the back-press ad: show only once loaded, otherwise do nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }
    private void loadBackPressAd() {
        // A new InterstitialAd is created on each call, so the field always holds the latest
        // request.
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // The "npa" = "1" extra asks AdMob for non-personalized ads; every other consent value,
        // including null, takes the personalized branch.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            backPressAd.loadAd(adRequest.build());
        } else {
            //personalized ads
            backPressAd.loadAd(new AdRequest.Builder().build());
        }

    }
    final void loadTriggerAd() {
        // Unlike loadBackPressAd, this reuses the existing triggerAd and its ad unit id, both set
        // in onCreate.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            triggerAd.loadAd(adRequest.build());
        } else {
            //personalized ads
            triggerAd.loadAd(new AdRequest.Builder().build());
        }
    }


    //build IR pattern
    protected String buildIrPattern(String actualPattern){

        //split by spaces into list_old
        List<String> list_old = new ArrayList<String>(Arrays.asList(actualPattern.split(" ")));
        //remove prefix, e.g. "0000"
        list_old.remove(0);
        //hex -> dec
        int freq = Integer.parseInt(list_old.remove(0) ,16);
        //removing unnecessary char sequences
        list_old.remove(0);
        // After these four removals only the duration words remain. Input with fewer than four
        // words throws IndexOutOfBoundsException, and a non-hex word throws NumberFormatException
        // in the loop below.
        list_old.remove(0);

        // An alias, not a copy: set() below rewrites list_old in place.
        List<String> list_new = list_old;
        //converting remaining spaced sequences from hex to dec
        for(int i = 0; i < list_new.size(); i++) {
            // Holds the converted value of word i; the branch taken depends on the API level,
            // release string and maker.
            int daJob;

            // On API 19 before 4.4.3 words become plain decimal. From 4.4.3, or on any HTC device,
            // they are multiplied by 26. Everywhere else the word becomes plain decimal too.
            // Example: 0014 gives "20" on 4.4.2, "520" on API 21, and "20" on API 17 for other
            // makers. The bitwise | evaluates both operands but gives the same result as ||.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                daJob = Integer.parseInt(list_new.get(i), 16);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT | (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                daJob = Integer.parseInt(list_new.get(i), 16) * 26;
            } else {
                daJob = Integer.parseInt(list_new.get(i), 16);
            }
            // Each word is replaced by its decimal string at the same index, so order and count of
            // durations are kept.
            list_new.set(i, Integer.toString(daJob));
        }
        //hardcoding T = 0.241246
        list_new.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

        // The frequency was put at index 0 just above. Example: a frequency word "0064" (100)
        // gives 1000000 / (100 * 0.241246) = 41451.47, which the int cast truncates to 41451. A
        // word of "0000" divides by 0.0, giving Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        String pattern = "";

        // Every element, the last included, gets a comma after it. For example, [41451, 520] gives
        // "41451,520,".
        for(String x : list_new) {
            pattern += x + ",";
        }

        // onCreate stores one such string per button id in commandCodes.
        return pattern;
    }

    //for API < 19
    public void initIrService() {
        // Only called when the "irda" service exists. If write_irsend is not found, the exception
        // is logged and writeIrsendMethod stays null.
        irService = getSystemService("irda");
        // The service class is inspected at run time because write_irsend is reached only by
        // reflection.
        Class irClass = irService.getClass();
        Class params[] = new Class[1];
        params[0] = String.class;
        try {
            // Looked up by name with exactly one String parameter, matching the single argument
            // sendIrReflective passes.
            writeIrsendMethod = irClass.getMethod("write_irsend", params);
        } catch (NoSuchMethodException e) {
            // After this exception writeIrsendMethod stays null, so onCreate sets irSupported to
            // false.
            e.printStackTrace();
        }
    }

    public void loadNativeAds(boolean requestAppInstallAds,boolean requestContentAds){

        // With both formats off, a toast is shown and no request is made.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // The ad unit id comes from the native_advanced_remote string resource.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (requestAppInstallAds) {
            // Each requested format gets its own listener, built with this activity.
            builder.forAppInstallAd(new ShivakiNativeAdListener(this));

        }

        if (requestContentAds) {
            builder.forContentAd(new ShivakiContentAdListener(this));
        }

        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Load failures for either format go to this single listener.
        builder.withAdListener(new ShivakiAdFailListener(this));

        // All formats, options and listeners must be set on the builder before build().
        AdLoader adLoader = builder.build();

        // Same consent rule as the interstitials: "npa" = "1" only for NON_PERSONALIZED.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder adRequest = new AdRequest.Builder();
            adRequest.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adLoader.loadAd(adRequest.build());
        } else {
            //personalized ads
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    //ConsumerIR for API >= 19
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Fetched on API 19+ even when the device lacks the IR feature; transmitPattern checks
        // irSupported before using it.
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    //Button click listener
    public void irSend(View v) {
        // Incremented before the API check, but only the API 19+ branch below compares and resets
        // it.
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitPattern(v);
            // Exact equality plus the reset below log one event per seven presses: the 7th, the
            // 14th, and so on.
            if(clickCount==7){
                //send event
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is this activity's local class name followed by "_SRC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
                clickCount=0;
            }
        } else {
            // Below API 19 no analytics event is logged.
            sendIrReflective(v);
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {

        // The saved theme is read with "themeBlack" as the default when nothing is stored.
        SharedPreferences SharedPreferencesForTheme = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);

        // setTheme comes before super.onCreate and setContentView so the inflated views use it. A
        // stored value matching none of the four leaves the activity's own theme.
        if (SharedPreferencesForTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }

        else if (SharedPreferencesForTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }

        else if (SharedPreferencesForTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }

        else if (SharedPreferencesForTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Lock view for tablets
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Only extra-large screens are locked to landscape; other sizes keep their
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(icicle);
        // Views are looked up below only after this layout is set.
        setContentView(R.layout.full_remote_viewflipper);

        //Firebase analytics
        analytics = FirebaseAnalytics.getInstance(this);

        // The press counter restarts at 0 on each creation.
        clickCount = 0;

        // Copied from _LogoScreen's static field before any ad load, because every loader branches
        // on consentStatus.
        consentStatus = _LogoScreen.consentStatus;

        //native ads
        loadNativeAds(true, true);
        //full screen ad
        loadBackPressAd();
        final Button trigger_ad = (Button) findViewById(R.id.trigger_ad);
        // Must exist and have its unit id before loadTriggerAd, which does not create it.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The listener is attached right after the load request is issued.
        triggerAd.setAdListener(new ShivakiAdListener(this));
        // The trigger button's listener is built with this activity.
        trigger_ad.setOnClickListener(new ShivakiClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // The animations are applied to the flipper before the button that switches pages gets its
        // listener.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new ShivakiFlipListener(this));

        //IR support and no-ads flag
        irSupported = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAdsPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Defaults to 0 when no value has been stored.
        noAdsFlag = noAdsPrefs.getInt("noAds_KEY", 0);



        // Each pattern is built once here and keyed by the button's view id. irSend looks up the
        // clicked view's id, so a button without an entry sends nothing.
        commandCodes = new SparseArray<String>();
        //Power
        commandCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        // MUTE
        commandCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        //AV
        commandCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        //1
        commandCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //2
        commandCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //3
        commandCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //4
        commandCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //5
        commandCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //6
        commandCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //7
        commandCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //8
        commandCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //9
        commandCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //0
        commandCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //INDEX
        commandCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        //VOLUME_UP
        commandCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        //VOLUME_DOWN
        commandCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        //CHANNEL_UP
        commandCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //CHANNEL_DOWN
        commandCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //M E N U
        commandCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));
        //O K
        commandCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //LEFT
        commandCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //O K   RIGHT
        commandCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //O K   UP
        commandCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //O K   DOWN
        commandCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0749 00AA 00AA 0015 0040 0015 0E20"));
        //RED
        commandCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0003 00AA 00AA 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0748 00AA 00AA 0015 0040 0015 0E20"));

        // Must follow the irSupported lookup and the commandCodes setup. On API 19+ the IR manager
        // is fetched even without the feature; below 19 the reflected service is only looked up
        // when the "irda" service exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Both send paths need irSupported and commandCodes set, so IR setup comes last.
            initConsumerIr();
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Reached only when the "irda" service is present.
            initIrService();
            // Replaces the feature result: below API 19, sending counts as supported only if
            // write_irsend was found.
            irSupported = writeIrsendMethod != null;
        }
    }
}
