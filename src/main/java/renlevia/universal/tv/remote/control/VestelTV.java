/*
 * Remote-control activity that turns Pronto-style hex strings into comma-separated IR patterns
 * when it is created, stores them by button view id, and sends the matching pattern when a button
 * is pressed. On KitKat and later it transmits through ConsumerIrManager; on older releases it
 * calls a "write_irsend" method found by reflection on the "irda" system service. Alongside the
 * remote it loads a native ad into a placeholder frame, a back-press interstitial and a
 * button-triggered interstitial, and requests each as non-personalized when the consent status
 * says so. onCreate must run first, because it sets the theme, builds the code table, picks the IR
 * path and starts every ad load.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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
import android.widget.FrameLayout;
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

public class VestelTV extends Activity {

    /**
     * Starts as the device's consumer-IR feature flag; on pre-KitKat devices that have an "irda"
     * service it is replaced by whether the reflective send method was found.
     */
    Boolean irAvailable;
    /**
     * The "irda" system service object, set only by initReflectiveIr.
     */
    Object irService;
    /**
     * Reflective handle to write_irsend(String); it stays null when the lookup fails, and that
     * disables the pre-KitKat send path.
     */
    Method writeIrsendMethod;
    /**
     * Maps button view ids to strings built by parseIrCode, in the form "frequency,burst,...,"
     * with a trailing comma.
     */
    SparseArray<String> buttonCodes;
    /**
     * Counts presses; on KitKat and later it goes back to 0 after every seventh press.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    ConsentStatus consentStatus;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    InterstitialAd backPressAd;
    InterstitialAd triggerAd;
    /**
     * Trigger-ad state: 0 means no request is waiting, and 1 means a click is waiting for the ad
     * to load so that it can be shown.
     */
    int pendingCount = 0;
    int noAdsCount;
    /**
     * Set only on KitKat and later, by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Called with the pressed button; the view's id picks the code in buttonCodes, and an id with
     * no entry sends nothing.
     */
    public void irSend(View v){

        clickCount++;

        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){

            sendViaConsumerIr(v);

            // Example: presses 1 to 6 only transmit, and the seventh also logs one JOIN_GROUP
            // event whose item id is the local class name plus "_SRC", then the count starts
            // again. Only the KitKat branch counts this way; the older branch increments the count
            // without resetting it or logging.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else {
            sendViaReflection(v);
        }
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown only if it has already loaded, and the activity finishes right
        // after either way, without waiting for the ad.
        showBackPressInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Each branch reads "selected_theme" again with the default "themeBlack", so a missing key
        // selects BlackTheme and an unknown stored value sets no theme here. setTheme must run
        // before super.onCreate and setContentView for the style to apply to the inflated layout.
        SharedPreferences appThemeSP = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (appThemeSP.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (appThemeSP.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (appThemeSP.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (appThemeSP.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        int screenLayout = getResources().getConfiguration().screenLayout;
        // Masks out the size bits of screenLayout; only the XLARGE size class forces landscape,
        // and smaller screens keep the orientation the manifest gives.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            //big screen device
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // The consent status is copied before any ad request because loadNativeAds and both
        // interstitial loaders read it to decide whether a request is non-personalized.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadBackPressInterstitial();

        Button triggerAdButton = findViewById(R.id.trigger_ad);
        // triggerAd must be created with its unit id before loadTriggerInterstitial runs, because
        // that method reuses this instance and does not create one.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                super.onAdLoaded();
                // A load that finishes while a click is waiting (pendingCount 1) shows the ad and
                // clears the wait. A load with nothing waiting, such as the first one started in
                // onCreate, just leaves the ad ready.
                if (pendingCount == 1) {
                    showTriggerInterstitial();
                    pendingCount--;
                } else {
                    pendingCount = 0;
                }
            }
        });
        triggerAdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trace: with pendingCount 0, a click sets it to 1 and either shows the loaded ad
                // or starts a load whose onAdLoaded will show it. When the ad was already loaded
                // and shown, pendingCount stays 1, so the next click only resets it to 0. A click
                // while a load is pending also resets it to 0, so that load no longer shows the
                // ad.
                if (pendingCount == 0) {
                    pendingCount++;
                    if (triggerAd.isLoaded()) {
                        showTriggerInterstitial();
                    } else {
                        loadTriggerInterstitial();
                    }
                } else if (pendingCount == 1) {
                    pendingCount = 0;
                } else {
                    pendingCount = 0;
                }
            }
        });

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // The fade animations come from the platform resources and are set once, so every showNext
        // on the flipper cross-fades between remote pages.
        fadeInAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out );
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewFlipper.showNext();
            }
        });

        // This flag covers both IR paths until the pre-KitKat branch below replaces it.
        irAvailable = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // noAdsCount is read from its own preferences file and defaults to 0 when the key is
        // absent.
        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsCount = sp.getInt("noAds_KEY", 0);

        // Each code is converted once, here, so the unit choice in parseIrCode that depends on the
        // release and the maker stays fixed for the life of the activity.
        buttonCodes = new SparseArray<String>();

        // Keys are layout view ids, and any button whose id is not in this table is ignored by
        // both send methods.
        buttonCodes.put(R.id.powerOnOff, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        buttonCodes.put(R.id.mute, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        buttonCodes.put(R.id.buttonAV, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        buttonCodes.put(R.id.button1, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        buttonCodes.put(R.id.button2, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        buttonCodes.put(R.id.button3, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        buttonCodes.put(R.id.button4, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        buttonCodes.put(R.id.button5, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        buttonCodes.put(R.id.button6, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        buttonCodes.put(R.id.button7, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        buttonCodes.put(R.id.button8, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        buttonCodes.put(R.id.button9, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        buttonCodes.put(R.id.button0, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        buttonCodes.put(R.id.volume_UP, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        buttonCodes.put(R.id.volume_DOWN, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        buttonCodes.put(R.id.channel_UP, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        buttonCodes.put(R.id.channel_DOWN, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));

        buttonCodes.put(R.id.menu_full, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC5"));

        buttonCodes.put(R.id.Ok, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA4"));
        buttonCodes.put(R.id.Ok_left, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA4"));
        buttonCodes.put(R.id.Ok_right, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC5"));
        buttonCodes.put(R.id.Ok_Up, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC5"));
        buttonCodes.put(R.id.OK_Down, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));

        buttonCodes.put(R.id.red, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        buttonCodes.put(R.id.green, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        buttonCodes.put(R.id.blue, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
        buttonCodes.put(R.id.yellow, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));

        // The reflective service is looked up only when the "irda" service exists; the
        // ConsumerIrManager is fetched regardless, and sendViaConsumerIr checks irAvailable before
        // using it.
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        }
        else if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){

            initReflectiveIr();
            // Reflective sending is enabled only when write_irsend was found, whatever the earlier
            // feature flag said.
            irAvailable = writeIrsendMethod != null;
        }
    }

    private void sendViaReflection(View view) {

        // The whole comma-separated string, trailing comma included, is passed as the single
        // String argument of write_irsend.
        String hexString = buttonCodes.get(view.getId());
        if(hexString != null && irAvailable && writeIrsendMethod != null) {
            // Each of the three exceptions caught below is printed and dropped, so that press
            // sends nothing.
            try {
                writeIrsendMethod.invoke(irService,hexString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        }

    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void sendViaConsumerIr(View view) {

        String pattern = buttonCodes.get(view.getId());
        if(pattern != null && irAvailable) {
            // split drops trailing empty strings, so the trailing comma from parseIrCode adds no
            // element: sA[0] is the frequency in hertz and the rest are bursts. Example:
            // "36044,832,832," gives an sA of length 3 and rawInt {832, 832}.
            String[] sA = pattern.split(",");
            int[] rawInt = new int[sA.length - 1];

            for (int i = 0; i < rawInt.length; i++) {
                // Values are parsed as decimal because parseIrCode has already converted them from
                // hex.
                rawInt[i] = Integer.parseInt(sA[i + 1]);
                Log.d("PATTERN", Integer.toString(rawInt[i]));
            }
            try {
                // transmit takes the carrier frequency and the pattern of alternating on and off
                // durations; if it throws an IllegalArgumentException, that exception is printed
                // and the press is lost.
                consumerIrManager.transmit(Integer.parseInt(sA[0]), rawInt);
                Log.d("FREQ", sA[0]);
            }
            catch (IllegalArgumentException e) {

                e.printStackTrace();
            }
        }
    }

    void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {

        // The registered callback only calls the superclass onVideoEnd and adds no behavior of its
        // own.
        VideoController vc = appInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });
        // Each asset view is registered with the ad view before setNativeAd at the end, so the SDK
        // knows which view holds which asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());


        // A video asset starts playing at once, and loadNativeAds asks for videos to start muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps a hidden view's space, so the layout does not shift
        // between ads with and without a price or rating.
        if (appInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView can return null; the check
        // avoids touching a missing view.
        if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (appInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else {
            ((RatingBar) adView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view has been registered and filled.
        adView.setNativeAd(appInstallAd);
    }

    void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView){

        // Registers the image, body, call-to-action and logo views; this method registers no
        // headline view.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown, and an empty list leaves the image view as it was
        // inflated.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo is hidden with INVISIBLE, and a present one is set and then made visible.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        }
        else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    private void showBackPressInterstitial() {

        // Showing is skipped when the ad has not finished loading, and no retry follows.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Shows only a loaded ad; it is called both from the trigger button's click handler and from
     * onAdLoaded.
     */
    final void showTriggerInterstitial() {

        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    private void loadBackPressInterstitial() {

        // Each call builds a new InterstitialAd, so it always starts a fresh load for the
        // back-press unit.
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // The "npa"="1" extra asks AdMob for a non-personalized ad; any other consent status, null
        // included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            backPressAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        else {
            backPressAd.loadAd(new AdRequest.Builder().build());
        }
    }

    final void loadTriggerInterstitial() {

        // Reuses triggerAd, so it may only be called after onCreate has built that ad and set its
        // unit id.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            triggerAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        else {
            triggerAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Turns a space-separated Pronto hex string into "frequency,burst,burst,...," for the send
     * methods. Example: header word 0073 (115) gives 1000000/(115*0.241246) = 36044 Hz; a burst of
     * 0020 (32) stays 32 on KitKat before 4.4.3 and becomes 32*26 = 832 from 4.4.3; the trailer
     * 0CC5 becomes 3269 or 84994. The two sequence-length words are dropped, so the burst count comes
     * only from the string itself.
     */
    protected String parseIrCode(String s) {

        // Copying into an ArrayList allows the four header words to be removed from the front;
        // input with fewer than four space-separated words makes those removals throw
        // IndexOutOfBoundsException.
        ArrayList<String> buff = new ArrayList<>(Arrays.asList(s.split(" ")));

        buff.remove(0); // 0x00 is always "0000" data stream is leading with.
        int freq = Integer.parseInt(buff.remove(0),16); //Frequency
        buff.remove(0); // Sequence 1 length;
        buff.remove(0); // Sequence 2 length

        int processInt;
        // convert the burst values to the units the platform's IR API expects; other platforms get the plain counts
        for(int i = 0; i < buff.size(); i++) {
            int sdk = Build.VERSION.SDK_INT;
            // Release strings are compared lexicographically: "4.4.2" sorts before "4.4.3" and
            // keeps the raw counts, while "4.4.3" and "4.4.4" take the multiplying branch.
            if (sdk == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                processInt = Integer.parseInt(buff.get(i),16);
            } else {
                // Pre-KitKat devices from other makers store the plain decimal count and skip the
                // shared set below. Pre-KitKat HTC devices, KitKat from 4.4.3 and every later
                // release fall through to the times-26 conversion.
                if (sdk < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    buff.set(i, Integer.toString(Integer.parseInt(buff.get(i),16)));
                    continue;
                }
                processInt = Integer.parseInt(buff.get(i),16) * 26;
            }
            buff.set(i, Integer.toString(processInt));
        }
        // A frequency word of 0 gives an infinite double, which the int cast turns into
        // Integer.MAX_VALUE.
        freq = (int) (1000000/(freq*0.241246));

        // Prepending puts the frequency at index 0, where sendViaConsumerIr reads it.
        buff.add(0,Integer.toString(freq));

        String s1 = "";
        // Every value, the last one included, is followed by a comma, and sendViaConsumerIr relies
        // on split dropping the empty tail this leaves.
        for(String code : buff) {s1 += code+",";}

        return s1;
    }

    public void initReflectiveIr() {

        //Pre-KitKat IR support code - uses reflection so we don't break non-supporting devices
        irService = getSystemService("irda");
        // onCreate calls this only when getSystemService("irda") is not null, so irService is not
        // null here.
        Class c = irService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            // Looks up a public method named write_irsend that takes one String; if there is none,
            // the exception is printed and writeIrsendMethod stays null.
            writeIrsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e1) {
            e1.printStackTrace();
        }

    }

    public void loadNativeAds(boolean appInstall, boolean content) {

        // With both flags false, no request is made and a toast is shown; onCreate passes true for
        // both.
        if (!appInstall && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (appInstall) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {

                    // Both load listeners put the newest ad into the same fl_adplaceholder_lg
                    // frame and remove whatever ad view was there.
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_install_lg, null);
                    populateAppInstallAd(appInstallAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (content) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {

                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.native_adv_ad_content_lg, null);
                    populateContentAd(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Video ads start muted; populateAppInstallAd is what starts their playback.
        VideoOptions.Builder videoBuilder = new VideoOptions.Builder()
                .setStartMuted(true);
        VideoOptions videoOptions = videoBuilder.build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);
        // Load failures are ignored, so the placeholder keeps its current content and no retry is
        // made.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        // Same consent rule as the interstitials: NON_PERSONALIZED adds the "npa" extra to the
        // request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adLoader.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        else {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initConsumerIr() {

        // The service is cast with no null check, and sendViaConsumerIr uses it only while
        // irAvailable is true.
        consumerIrManager = (ConsumerIrManager) this.getSystemService(CONSUMER_IR_SERVICE);
    }
}
