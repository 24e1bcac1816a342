/*
 * Runs a full TV remote screen that turns button presses into infrared signals and shows ads
 * around them. At creation it picks a theme, reads the consent status from _LogoScreen, and loads
 * native, back-press and trigger interstitial ads. It also builds irCodes, which maps each button
 * view id to a comma-separated pattern that toIrPattern derives from a Pronto hex string. Each
 * press goes through irSend. On KitKat and later the pattern is split and sent with
 * ConsumerIrManager; earlier versions pass the whole string to a method on the irda service found
 * by reflection. irCodes, hasIrBlaster and the IR handles are set in onCreate and must exist
 * before any press is handled.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class CelcusTV extends Activity {
    /**
     * Set only by initConsumerIr, on KitKat and later; sendConsumerIrCode transmits through it on
     * that path.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Service object fetched by initIrda below KitKat; irsendMethod is invoked on it.
     */
    Object irdaService;

    /**
     * Advances viewFlipper through CelcusTVClickListener; the two fade animations loaded in
     * onCreate play on each switch.
     */
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    int count = 0;
    /**
     * Interstitial behind the trigger_ad button; onCreate creates it and sets its unit id before
     * loadTriggerAd, which loads into this field.
     */
    InterstitialAd triggerAd;
    /**
     * Replaced by a new instance on every loadBackPressAd call and shown from onBackPressed only
     * if it has loaded.
     */
    InterstitialAd backPressAd;
    /**
     * Copied in onCreate before any ad request is built; NON_PERSONALIZED makes every request
     * carry npa=1.
     */
    ConsentStatus consentStatus;
    /**
     * Counts irSend calls; on the KitKat path the seventh press logs an analytics event and resets
     * it to 0.
     */
    int irSendCount;

    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @TargetApi(23)
    private void sendConsumerIrCode(View v) {
        // Views with no entry in irCodes get null here, so a press on them sends nothing.
        String irCode = irCodes.get(v.getId());
        if (irCode != null && hasIrBlaster){
            // The stored string looks like "frequency,d1,d2,...,". String.split drops the trailing
            // empty string, so pattern[0] is the carrier and the remaining parts are durations.
            String[] pattern = irCode.split(",");
            // One slot per duration; for example "38000,100,200," splits into three parts, giving
            // the array {100, 200}.
            int[] array = new int[pattern.length - 1];
            for (int i = 0; i < array.length; i++) {
                array[i] = Integer.parseInt(pattern[i + 1]);
                Log.d("PATTERN", Integer.toString(array[i]));
            }
            try {
                // The carrier is parsed inside the try, so a frequency that does not parse, or a
                // pattern the manager rejects, is printed instead of ending the press with an
                // exception.
                consumerIrManager.transmit(Integer.parseInt(pattern[0]), array);
                Log.d("FREQ", pattern[0]);
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }else {
            hasIrBlaster.booleanValue();
        }
    }

    public void initIrda() {
        // Only reached below KitKat when the irda service exists. The method is looked
        // up once by reflection. If it is absent, irsendMethod stays null.
        irdaService = getSystemService("irda");
        // getMethod matches only public methods, inherited ones included, whose single parameter
        // is a String.
        Class irdaClass = irdaService.getClass();
        Class[] parameter = {String.class};
        try {
            // The method found here is later called with the whole comma-separated pattern as its
            // only argument.
            irsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void sendIrdaCode(View v) {
        String irCode = irCodes.get(v.getId());
        // Unlike the ConsumerIr path, the string is not split here; it is sent only when the
        // reflected method was found.
        if (irCode != null && hasIrBlaster && irsendMethod != null){
            try {
                // Exceptions thrown inside write_irsend arrive wrapped in
                // InvocationTargetException; every reflection failure is printed and the press is
                // dropped.
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            hasIrBlaster.booleanValue();
        }
    }

    private void showBackPressAd() {
        // Nothing is shown unless isLoaded() reports true. Either way, back navigation continues.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Builds a fresh interstitial with the back-press unit id and requests it. It must run before
     * showBackPressAd, which reads the field.
     */
    private void loadBackPressAd() {
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        // With NON_PERSONALIZED consent, an AdMob extras bundle with npa set to "1" is added. Any
        // other status, null included, fails this comparison and gets a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        backPressAd.loadAd(adRequest);
    }

    /**
     * Static entry points that forward to the private populate methods, so listener classes
     * outside this one can fill an ad view.
     */
    static void access$1300(CelcusTV activity, NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        activity.populateAppInstallAd(nativeAppInstallAd, adView);
    }

    static void access$1400(CelcusTV activity, NativeContentAd nativeContentAd, NativeContentAdView adView) {
        activity.populateContentAd(nativeContentAd, adView);
    }

    /**
     * Registers the layout's headline, call-to-action, price, star and media views with adView and
     * writes the ad's values into them. setNativeAd comes last, after every asset view is
     * registered and filled.
     */
    private void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        // CelcusAdListener2 receives the lifecycle events of this ad's video.
        videoController.setVideoLifecycleCallbacks(new CelcusAdListener2(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Playback starts only when the ad carries video; loadNativeAds asks for it to start
        // muted.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // A missing price hides its view with INVISIBLE, which keeps its space in the layout. A
        // present price is written and the view is made visible again, because views can be
        // reused.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd
                    .getPrice());
        }

        // No store view is registered above, so the null check lets this line run without throwing
        // when the ad also has no store.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A missing rating hides the bar; otherwise the Double rating is converted to a float for
        // the RatingBar and the bar is shown.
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
     * Fills the body, call-to-action, image and logo views from the ad and attaches the ad last.
     * No headline view is registered here.
     */
    private void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView
                .findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd
                .getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd
                .getImages();
        // Only the first image is shown; an empty list leaves the image view as the layout had it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0)
                    .getDrawable());
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A null logo hides its view; otherwise the drawable is set and the view is shown again.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage
                    .getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Loads into the existing triggerAd, so the field must already exist with its unit id. The npa
     * rule is the same as in loadBackPressAd.
     */
    final void loadTriggerAd() {
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * Shows nothing while isLoaded() is false, for example on a tap before the request has
     * finished.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Builds one AdLoader for the chosen native formats and makes a single request. With both
     * flags false it shows a toast and requests nothing.
     */
    public void loadNativeAds(boolean loadAppInstall, boolean loadContent) {
        if (!loadAppInstall && !loadContent) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        // Each enabled format gets its own listener, which inflates and places the loaded ad.
        if (loadAppInstall) {
            builder.forAppInstallAd(new CelcusInstallAdListener(this));
        }

        if (loadContent) {
            builder.forContentAd(new CelcusContentAdListener(this));
        }

        // Native video assets are requested to start muted.
        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder optionsBuilderBldr = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        optionsBuilderBldr.setVideoOptions(videoOptions);
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = optionsBuilderBldr.build();
        builder.withNativeAdOptions(adOptions);

        // AdFailListener receives load failures for whichever formats were requested.
        builder.withAdListener(new AdFailListener(this));
        AdLoader adLoader = builder.build();

        AdRequest adRequest;
        // The same consent rule as the interstitial requests decides whether npa=1 is attached.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extrasBnd = new Bundle();
            extrasBnd.putString("npa", "1");
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extrasBnd);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);

    }

    /**
     * Shared click handler for the remote buttons; the clicked view's id selects the code from
     * irCodes.
     */
    public void irSend(View view) {

        // Incremented on every press, but only the KitKat branch checks and resets it.
        irSendCount++;

        /* ConsumerIrManager on KitKat and later, the IrDA service before */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCode(view);

            // Every seventh press logs a join_group event with group_id Remote_Button_Clicks and
            // item_id set to the local class name plus "_SRC".
            if (irSendCount == 7) {
                irSendCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        } else {
            sendIrdaCode(view);
        }
    }

    /* Converts a Pronto hex code into "frequency,duration,duration,..." */
    protected String toIrPattern(String pronto) {

        // Words are separated by single spaces. The first word is dropped, the second is the
        // frequency word, and the next two are dropped, so only duration words remain in the list.
        String[] chunks = pronto.split(" ");
        List<String> list = new ArrayList<>(Arrays.asList(chunks));
        list.remove(0);
        // Parsed as hex, so a word such as "0064" gives 100.
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); i++) {
            int duration;
            // On API 19 before 4.4.3, durations stay as parsed counts, so "0020" gives 32. On
            // 4.4.3 and later, or on HTC devices, they are multiplied by 26, so "0020" gives 832.
            // Otherwise the parsed count is kept as well.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                duration = Integer.parseInt(list.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                duration = Integer.parseInt(list.get(i), 16) * 26;
            } else {
                duration = Integer.parseInt(list.get(i), 16);
            }
            // Each duration word is replaced in place by its decimal string.
            list.set(i, Integer.toString(duration));
        }
        // The frequency in Hz is 1000000 / (word * 0.241246), truncated. For example, a word of
        // 0x64 (100) gives 1000000 / 24.1246 = 41451. It is inserted at index 0, ahead of the
        // durations.
        list.add(0, Integer.toString((int) (1000000 / (frequency * .241246))));
        String irString = "";
        for (String s : list) {
            // Every value, the last one included, is followed by a comma; the split in
            // sendConsumerIrCode discards the trailing one.
            irString += s + ",";
        }
        return irString;
    }

    /**
     * Set only by initIrda; it stays null on KitKat and later and when write_irsend is absent.
     */
    Method irsendMethod;
    /**
     * Boxed flag, set from the consumerir feature check in onCreate. Below KitKat, when the irda
     * service exists, it is replaced by whether write_irsend was found.
     */
    Boolean hasIrBlaster;
    /**
     * Read from preferences in onCreate; it is 0 when the key is absent.
     */
    int noAdsState;
    /**
     * Maps a button view id to its comma-separated pattern; it is filled once in onCreate.
     */
    SparseArray<String> irCodes;

    /**
     * Shows the back-press interstitial if it has loaded, then lets the default back handling run
     * and finishes the activity.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so that the inflated
        // views use it. A missing key counts as themeBlack, and an unrecognised value keeps the
        // theme declared for the activity.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themePrefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }else if (themePrefs.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if (themePrefs.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        } else if (themePrefs.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Only extra-large screens are locked to landscape, and this is requested before the
        // layout is set.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        // Every findViewById below depends on this layout, so it has to be set first.
        setContentView(R.layout.full_remote_viewflipper);

        /* Analytic */
        analytics = FirebaseAnalytics.getInstance(this);

        /* Button presses counted for the analytics event sent on every seventh one */
        irSendCount = 0;

        /* Consent Status */
        consentStatus = _LogoScreen.consentStatus;

        /* Native ads, app install and content */
        loadNativeAds(true, true);

        /* Backpress Interstitial Ad */
        loadBackPressAd();

        /* Interstitial ad load in this activity. */
        Button interstitialButton = (Button) findViewById(R.id.trigger_ad);

        // Created here because loadTriggerAd loads into this field; the consent status it reads
        // was already copied above.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();

        // CelcusAdListener receives the trigger ad's events; it is attached after the load call.
        triggerAd.setAdListener(new CelcusAdListener(this));

        // Taps on the trigger_ad button go to CelcusClickListener.
        interstitialButton.setOnClickListener(new CelcusClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Taps on the flipper button go to CelcusTVClickListener, and the fades set just above run
        // on each switch.
        viewFlipperButton.setOnClickListener(new CelcusTVClickListener(this));

        /* Check available devices has IR Blaster */
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        /* Read the no-ads flag from shared preferences */
        SharedPreferences checkPref = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = checkPref.getInt("noAds_KEY", 0);

        // Each button id is paired with a pattern converted once here by toIrPattern, so a press
        // only has to split the stored string.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.buttonAV, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC"));
        irCodes.put(R.id.button1, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index, toIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ch_list, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.volume_UP, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_DOWN, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.Ok, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_left, toIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, toIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.Ok_Up, toIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA"));
        irCodes.put(R.id.red, toIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.blue, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.yellow, toIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));

        /* Initialise the IR service available on this API level */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // ConsumerIrManager is fetched only on KitKat and later; there hasIrBlaster keeps the
            // feature-check result.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the IrDA lookup runs only when the irda service is present, so
            // otherwise irsendMethod is never set.
            if (getSystemService("irda") != null) {
                initIrda();
                // Below KitKat the blaster counts as present only if write_irsend was found on the
                // irda service.
                hasIrBlaster = irsendMethod != null;
            }
        }
    }
}
