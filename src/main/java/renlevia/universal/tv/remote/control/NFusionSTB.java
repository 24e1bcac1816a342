/*
 * Runs one remote-control screen that sends infrared codes and shows ads around it. onCreate picks
 * a theme, starts the native and interstitial ad loads, wires the flipper and trigger buttons,
 * decides whether IR is supported, and converts the hex code of each listed button once into a
 * comma-separated frequency-and-pattern string stored by view id in irCodes. irSend takes a
 * clicked view. On API 19 and up it splits that string and transmits it through ConsumerIrManager.
 * Below 19 it passes the string whole to a write method found by reflection on the "irda" service.
 * Every ad request follows one rule: a NON_PERSONALIZED consent status adds an "npa" extra.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class NFusionSTB extends Activity {

    /**
     * Set by initConsumerIr on API 19 and up, and read only by transmitIrPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * onCreate copies this before any ad request is built, because every request reads it to
     * decide whether to add the "npa" extra.
     */
    ConsentStatus consentStatus;
    /**
     * Maps a view id to its converted string "frequency,v1,v2,...,", filled once in onCreate. Ids
     * with no entry make both send paths do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * A false value makes both send methods return without sending. Below API 19 onCreate narrows
     * it again to whether the reflected write method was found.
     */
    Boolean irSupported;

    /**
     * The object returned for the "irda" system service below API 19, used as the target of
     * irWriteMethod.invoke.
     */
    Object irService;
    /**
     * The service's public single-String "write_irsend" method, or null when the service or the
     * lookup is missing.
     */
    Method irWriteMethod;
    int noAdsPurchased;
    int unusedCounter = 0;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    InterstitialAd backInterstitial;
    InterstitialAd triggerInterstitial;
    FirebaseAnalytics analytics;
    /**
     * Counts irSend calls. On API 19 and up it goes back to zero after every seventh press, when
     * an analytics event is logged.
     */
    int pressCount;


    //Sending infrared code for api level 18 and below
    private void sendIrCode(View clickedButton) {
        // Unlike transmitIrPattern, this path hands the whole converted string to the reflected
        // method as one argument, frequency first and trailing comma included.
        String irCode = irCodes.get(clickedButton.getId());
        if (irCode != null && irSupported) {
            try {
                // Each reflection failure is printed and swallowed, so a failed send changes
                // nothing on screen and the next press simply tries again.
                irWriteMethod.invoke(irService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds a loaded app-install ad to its layout. Each view is registered on adView first, then
     * filled through the getters, which return the views just found. Price and star rating are
     * hidden when the ad lacks them, and the ad itself is attached last.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        // Video lifecycle events go to an NFusionAdListener that is given this activity.
        vc.setVideoLifecycleCallbacks(new NFusionAdListener(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        // The cast needs the view R.id.appinstall_media_lg in the layout to be a MediaView.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Playback starts only when the ad carries video. The muted start comes from the
        // VideoOptions set in requestAds.
        if (vc.hasVideoContent()) {
            vc.play();
        }
        // A null price hides the view with INVISIBLE, which keeps its space in the layout, so the
        // card's other views stay in place.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is never assigned above, so it may be missing
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }


        // getStarRating returns a Double and the RatingBar takes its floatValue, so 4.5 shows four
        // and a half stars. Visibility is set on both branches, so the result does not depend on
        // the view's earlier state.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad is attached to a
        // complete view.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad in the same order: the image, body, call-to-action and logo views are
     * registered, then filled, and the ad is attached last.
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

        // Only the first image is shown. With an empty list the image view keeps whatever drawable
        // it already held.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides its view, and a present one sets VISIBLE explicitly, so the outcome
        // does not depend on the view's earlier visibility.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Sends the converted code through ConsumerIrManager, which takes the carrier frequency in
     * hertz and a pattern of alternating on and off durations in microseconds.
     */
    @TargetApi(23)
    private void transmitIrPattern(View clickedButton) {
        // A view with no entry in irCodes gets null here, and nothing is sent.
        String irCode = irCodes.get(clickedButton.getId());
        if (irCode != null && irSupported) {
            // For a stored string "38000,342,171," the split gives ["38000","342","171"], because
            // split drops trailing empty pieces. The carrier is then 38000 and the pattern is
            // [342,171].
            String[] irData = irCode.split(",");

            //Create an int array for the pattern, -1 lenth because the pattern
            //does not require the carrier frequency as an int
            int[] irPattern = new int[irData.length - 1];

            //Populate irPattern with all but the frequency
            for (int i = 0; i < irPattern.length; i++) {
                // Offset by one because index 0 holds the frequency. Each value is logged as it is
                // parsed.
                irPattern[i] = Integer.parseInt(irData[i + 1]);
                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }
            //Transmit the infrared pattern
            try {
                // An IllegalArgumentException from transmit is printed and swallowed, so that
                // press is dropped without any message to the user.
                consumerIrManager.transmit(Integer.parseInt(irData[0]), irPattern);
                Log.d("FREQ", irData[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the back-press interstitial only if it has finished loading. Otherwise the back press
     * goes ahead with no ad.
     */
    private void showBackInterstitial() {
        if (backInterstitial.isLoaded()) {
            backInterstitial.show();
        }
    }

    /**
     * Same loaded check for the trigger interstitial. It is not private, so other classes in the
     * package can call it.
     */
    final void showTriggerInterstitial() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Creates a new InterstitialAd on each call and starts loading it. It has to run before
     * showBackInterstitial, which needs a non-null object; onCreate calls it first.
     */
    private void loadBackInterstitial() {
        backInterstitial = new InterstitialAd(this);
        backInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        // Non-personalized consent is sent as an "npa" = "1" extras bundle for the AdMob adapter.
        // Any other status, null included, gets a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder adb = new AdRequest.Builder();
            adb.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = adb.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        backInterstitial.loadAd(adRequest);
    }

    /**
     * Unlike loadBackInterstitial, this reuses the existing triggerInterstitial. The object must
     * already exist with its ad unit set, and onCreate does both before calling it.
     */
    final void loadTriggerInterstitial() {
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder adb = new AdRequest.Builder();
            adb.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = adb.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        triggerInterstitial.loadAd(adRequest);
    }

    /**
     * Turns a space-separated hex code into the comma string that both send paths read. Words 1, 3
     * and 4 are dropped, word 2 becomes the frequency, and every remaining word is scaled for the
     * platform. Example on API 19 from 4.4.3: "0000 0064 0000 0001 0010 0020" gives frequency 100
     * and values 16*26=416 and 32*26=832, and returns "41451,416,832,".
     */
    protected String parseIrCode(String code) {
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size, so remove
        // on it would throw.
        List<String> list = new ArrayList<String>(Arrays.asList(code.split(" ")));
        // Each remove(0) shifts the list left, so the four calls take the first four words in
        // order. An input with fewer than four words throws IndexOutOfBoundsException.
        list.remove(0);
        String frequency = list.remove(0);
        // The frequency word is hex, so "0064" becomes 100.
        int intFreq = Integer.parseInt(frequency, 16);
        list.remove(0);
        list.remove(0);
        int currentVal;
        // Values are replaced in place, so their order and count are kept.
        for (int i = 0; i < list.size(); i++) {
            // On API 19 before 4.4.3 each hex word is kept as a plain decimal count, so "0015"
            // becomes 21. From 4.4.3 on, or on HTC devices below 19, it is multiplied by 26, so
            // "0015" becomes 546 and "0040" becomes 1664.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, so "4.4.2" and "4.4" both sort before "4.4.3"
                // and take this branch.
                currentVal = Integer.parseInt(list.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                currentVal = Integer.parseInt(list.get(i), 16) * 26;
            } else {
                // Below API 19 on any other maker, the words are kept as plain decimal counts too.
                currentVal = Integer.parseInt(list.get(i), 16);
            }
            list.set(i, Integer.toString(currentVal));
        }
        //calculation for a transmittable frequency
        double freqTime = 1000000 / (intFreq * 0.241246);
        // The cast truncates and does not round. With frequency 100, 1000000 / 24.1246 is about
        // 41451.46, which becomes 41451.
        intFreq = (int) freqTime;
        // The frequency goes back in at index 0, so transmitIrPattern can read it as irData[0].
        list.add(0, Integer.toString(intFreq));
        Iterator<String> iterator = list.iterator();
        String newCode = "";
        // Every element, including the last, is followed by a comma. An empty list after the four
        // removals still returns the frequency alone, such as "41451,".
        while (iterator.hasNext()) {
            newCode += iterator.next() + ",";
        }
        return newCode;
    }

    /**
     * For devices below API 19. It fetches the "irda" system service and, if that is present,
     * looks up write_irsend(String) on the service's runtime class. A null service returns early
     * and leaves irWriteMethod null.
     */
    public void initIrBlaster() {
        irService = getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class<?> irClass = irService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // getMethod finds only public methods, including inherited ones. A failed lookup is
            // printed and irWriteMethod stays null, which onCreate then turns into irSupported =
            // false.
            irWriteMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the requested native formats and starts a single load. If both flags
     * are false it shows a toast and requests nothing. Each format listener is given this
     * activity, and onCreate asks for both formats.
     */
    public void requestAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeInstallAdListener(this));
        }
        if (requestContentAds) {
            builder.forContentAd(new NativeContentAdListener2(this));
        }

        VideoOptions.Builder vOptions = new VideoOptions.Builder();
        // Video in native ads starts muted. This is why populateAppInstallAd can call play without
        // sound.
        vOptions.setStartMuted(true);
        VideoOptions vo = vOptions.build();
        NativeAdOptions.Builder oBuilder = new NativeAdOptions.Builder();
        oBuilder.setVideoOptions(vo);
        builder.withNativeAdOptions(oBuilder.build());
        // Ad events that are not specific to a format go to StbAdListener, which is given this
        // activity.
        builder.withAdListener(new StbAdListener(this));
        AdLoader adLoader = builder.build();
        AdRequest adRequest;
        // The same consent rule as the interstitial loads, so all three requests personalize or
        // not together.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder adb = new AdRequest.Builder();
            adb.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = adb.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);
    }

    /**
     * Only fetches the system service and does no null check. transmitIrPattern uses the manager
     * only when irSupported is true.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        //Obtain reference to system-wide consumer IR blaster
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Handles a clicked view. API 19 and up goes through transmitIrPattern, and older releases go
     * through sendIrCode. The counter grows on both paths, but in this class it is checked and
     * reset only on the first.
     */
    public void irSend(View clickedButton) {
        // Send IR code
        pressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //Transmit the IR pattern for api level >= 19
            transmitIrPattern(clickedButton);
            // Every seventh press logs one "join_group" event whose item_id is this activity's
            // local class name plus "_SRC". Presses 7, 14 and 21 each log once.
            if (pressCount == 7) {
                pressCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        } else {
            //Send the code using the ir_blaster for api level <= 18
            sendIrCode(clickedButton);
        }
    }


    /**
     * The interstitial is shown before super.onBackPressed closes the activity. If no ad has
     * loaded, the screen just closes.
     */
    @Override
    public void onBackPressed() {
        showBackInterstitial();
        super.onBackPressed();
        this.finish();
    }

    /**
     * Order matters here. The theme must be set before super.onCreate and setContentView so the
     * layout inflates with it. Consent must be copied before the first ad request. The trigger
     * interstitial needs its ad unit before loading. irSupported must be computed before the IR
     * setup at the end reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Each branch re-reads the preference with "themeBlack" as the fallback, so a missing key
        // selects BlackTheme. A stored value that matches none leaves the activity's default
        // theme.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Masking screenLayout keeps only the size bits. Only extra-large screens are locked to
        // landscape, and smaller ones follow the device orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;
        // Read from a static field on _LogoScreen, so it reflects whatever that class last stored.
        consentStatus = _LogoScreen.consentStatus;
        requestAds(true, true);
        loadBackInterstitial();
        // The trigger button's click handler is given this activity, and this class exposes
        // showTriggerInterstitial and loadTriggerInterstitial to the package.
        Button tiButton = (Button) findViewById(R.id.trigger_ad);
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();
        triggerInterstitial.setAdListener(new FusionAdListener(this));
        tiButton.setOnClickListener(new NFusionClickListener(this));

        // Both flipper animations are the platform's fade-in and fade-out, and the flipper
        // button's listener is given this activity.
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new NFusionFlipperNextListener
                (this));
        // Read once here. Both send paths check it, so devices without the IR feature never touch
        // the IR manager or the reflected method. Below API 19 the feature is not reported, so the
        // presence of the "irda" service is used instead.
        irSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                ? getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR)
                : getSystemService("irda") != null;

        // Read from its own preference file, with 0 when the key is absent.
        SharedPreferences loadNoAdsPref = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsPurchased = loadNoAdsPref.getInt("noAds_KEY", 0);

        //Populate SparseArray
        irCodes = new SparseArray<String>();
        // Each button's code is converted once here, so a press only looks up a string and never
        // parses hex.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E49"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FC 0155 0055 0015 0E49"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FB 0155 0055 0015 0E49"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0054 0015 04D8"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0024 0157 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0157 0055 0015 04D8"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FE 0156 0055 0015 04D8"));


        //Obtain a reference to the infrared blaster
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and up the manager is fetched whatever irSupported says. transmitIrPattern
            // still checks irSupported before using it.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && irSupported) {
            // The reflected write method is looked up only when the service is present. If the
            // lookup fails, irWriteMethod stays null and irSupported becomes false.
            initIrBlaster();
            irSupported = irWriteMethod != null;
        }
    }
}
