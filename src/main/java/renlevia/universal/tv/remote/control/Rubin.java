/*
 * Activity that shows a TV remote layout, sends an infrared code for each button press and runs
 * native and interstitial ads around it. onCreate applies the stored theme, loads the ads using
 * the consent status copied from _LogoScreen, and converts one hex code string per button into a
 * comma-separated frequency-and-pattern string kept in buttonCodes. It then picks the transmit
 * path by API level. irSend looks up the pressed view's id in buttonCodes and sends through
 * ConsumerIrManager on KitKat and later, or through a reflected write_irsend method on the irda
 * service before that. A back press shows the back-press interstitial if it has loaded, then
 * finishes the activity.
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

public class Rubin extends Activity {
    Button viewFlipperButton;
    /**
     * Holds the remote's pages; onCreate gives it fade-in and fade-out animations and attaches
     * RubinFlipperNextListener to viewFlipperButton.
     */
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Copied from _LogoScreen.consentStatus in onCreate before any ad load; only NON_PERSONALIZED
     * changes a request, and any other value, including null, gets a default request.
     */
    ConsentStatus consentStatus;

    /**
     * Created in onCreate before loadTriggerInterstitial runs, because that method loads into this
     * instance rather than creating one.
     */
    InterstitialAd triggerInterstitial;
    /**
     * Replaced by a new instance on each loadBackPressInterstitial call.
     */
    InterstitialAd backPressInterstitial;
    /**
     * Read from the noAds_KEY preference in onCreate, defaulting to 0.
     */
    int noAdCount;

    /**
     * Maps a button's view id to the string built by buildIrCodeString; a view whose id is not in
     * the map sends nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Boxed, so it has to be set in onCreate before any send can unbox it; it starts as the
     * consumer IR feature flag, and below KitKat it may be replaced by whether write_irsend was
     * found.
     */
    Boolean hasIrEmitter;
    /**
     * Counts presses in irSend; on the KitKat path it goes back to 0 after the seventh press, when
     * an analytics event is logged.
     */
    int clickCount;

    FirebaseAnalytics analytics;

    /**
     * Passes the button's code string unchanged to the reflected write_irsend method; reflection
     * errors are printed and swallowed, so the press ends without a send.
     */
    private void sendIrda(View view) {
        String code = buttonCodes.get(view.getId());
        if (code != null) {
            // Both checks apply: hasIrEmitter may come from the feature flag, and
            // writeIrsendMethod stays null unless initIrda found it.
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    writeIrsendMethod.invoke(irService, code);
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


    //IRDA
    Object irService;
    /**
     * Found by initIrda on irService's class as write_irsend(String); null when the service or the
     * method is absent.
     */
    Method writeIrsendMethod;

    /**
     * Binds an app install ad's headline, call-to-action, price, star-rating and media views, then
     * fills them. Optional assets are checked, and a missing price or rating hides its view with
     * INVISIBLE, which keeps its layout space.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Video lifecycle events go to RubinAdListener2, which is given this activity.
        vc.setVideoLifecycleCallbacks(new RubinAdListener2(this));

        // Set the individual ad's assets in the view.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Video content starts as soon as the view is filled; loadNativeAds asks for it to start
        // muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }
        // Each branch sets the visibility explicitly: a null price hides the view, otherwise it is
        // shown and filled.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // This method registers no store view, so getStoreView is checked for null before hiding
        // it.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating gives a Double, which is converted to float for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after every asset view has been registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }



    /**
     * Binds a content ad's image, body, call-to-action and logo views, fills them and then
     * attaches the ad with setNativeAd.
     */
    void populateContentAd(
            NativeContentAd nativeContentAd,
            NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown; with an empty list the image view is not touched.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // The logo may be missing and has to be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Splits the button's string on commas: field 0 is the carrier frequency for transmit, and the
     * rest form the pattern. For example "38000,16,416," gives three fields, because split drops
     * the trailing empty one, so the frequency is 38000 and the pattern is {16, 416}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIr(View view) {
        String code = buttonCodes.get(view.getId());


        // A view with no code, or a device without the consumer IR feature, sends nothing.
        if (code != null && hasIrEmitter) {
            String array[] = code.split(",");

            // One shorter than the field count because field 0 is the frequency; a string holding
            // only a frequency gives an empty pattern.
            int pattern[] = new int[array.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                // This parse is outside the try, so a non-numeric field throws out of the method.
                pattern[i] = Integer.parseInt(array[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));

            }
            // NumberFormatException from the frequency parse is an IllegalArgumentException, so
            // the catch below also covers it; the press then only prints a stack trace.
            try {
                consumerIrManager.transmit(Integer.parseInt(array[0]), pattern);
                Log.d("FREQ", (array[0]));


            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Set by initConsumerIr on KitKat and later, the only path on which irSend calls
     * sendConsumerIr.
     */
    ConsumerIrManager consumerIrManager;


    int spare = 0;

    /**
     * Shows the ad only if it has finished loading; otherwise the back press goes on without one.
     */
    private void showBackPressInterstitial() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();

        }
    }

    /**
     * Uses the same loaded check for the trigger ad, which relies on triggerInterstitial having
     * been created in onCreate.
     */
    final void showTriggerInterstitial() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();

        }


    }

    /**
     * Creates a fresh InterstitialAd on every call and starts its load; it is shown only if
     * loading has completed by the time showBackPressInterstitial runs.
     */
    private void loadBackPressInterstitial() {
        // Prepare an interstitial ad.
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Request non-personalized ads when the user has not consented to personalized ones.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest ar = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            backPressInterstitial.loadAd(ar);
        } else {
            backPressInterstitial.loadAd(new AdRequest.Builder().build());
        }


    }

    /**
     * Loads into the existing triggerInterstitial with the same consent rule; if called before
     * onCreate creates that instance, it throws a NullPointerException.
     */
    final void loadTriggerInterstitial() {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest ar = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            triggerInterstitial.loadAd(ar);
        } else {
            triggerInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Fetches the consumer IR system service; onCreate calls this only on KitKat and later.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Turns a space-separated hex code into the comma-separated string that sendConsumerIr
     * expects. Word 0 is dropped, word 1 is read as hex for the frequency, words 2 and 3 are
     * dropped, and each remaining word is converted by the rules below. Fewer than four words
     * throws IndexOutOfBoundsException, and a non-hex word throws NumberFormatException.
     */
    protected String buildIrCodeString(String rawIRcode) {
        List<String> rawCode = new ArrayList<String>(Arrays.asList(rawIRcode.split(" ")));
        rawCode.remove(0);
        int freq = Integer.parseInt(rawCode.remove(0), 16); //to convert hex to decimal
        rawCode.remove(0);
        rawCode.remove(0);
        for (int currentCode = 0; currentCode < rawCode.size(); currentCode++) {

            // On API 19 before 4.4.3, each word becomes its plain decimal value. From 4.4.3, or on
            // HTC below 19, the value is multiplied by 26. For example, "0010" gives "16" on 4.4.2
            // and "416" on 21+. Below 19 on other manufacturers the words also become plain
            // decimal. The SDK check comes first, so HTC on 4.4.2 takes the plain decimal branch.
            if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // RELEASE is compared as a string, so "4.4" also sorts before "4.4.3", since it is
                // a prefix of it.
                rawCode.set(currentCode, Integer.toString(Integer.parseInt(rawCode.get(currentCode), 16)));
            } else {
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                    // The largest four-digit word, FFFF, gives 65535 * 26 = 1703910, far inside
                    // int range.
                    rawCode.set(currentCode, Integer.toString(Integer.parseInt(rawCode.get(currentCode), 16) * 26));
                } else {
                    rawCode.set(currentCode, Integer.toString(Integer.parseInt(rawCode.get(currentCode), 16)));
                }
            }
        }

        double frequency = 0.241246;
        // Puts the frequency first: a frequency word of 0064 (100) gives 1000000 / (100 *
        // 0.241246), about 41451.46, which the cast truncates to 41451. A word of 0000 divides by
        // 0.0, and casting the resulting infinity to int gives Integer.MAX_VALUE.
        rawCode.add(0, Integer.toString((int) (1000000 / (freq * frequency))));

        // Every entry, including the last, is followed by a comma; the split in sendConsumerIr
        // drops the trailing empty field.
        String pattern = "";
        for (String patternNumber : rawCode) {
            pattern += patternNumber + ",";
        }

        return pattern;
    }

    /**
     * Looks up the irda system service and then, by reflection, its write_irsend(String) method. A
     * missing service returns early and leaves both fields null. A missing method prints a stack
     * trace and leaves writeIrsendMethod null, which onCreate turns into hasIrEmitter false.
     */
    public void initIrda() {
        irService = this
                .getSystemService("irda");
        if (irService == null) {
            return;
        }
        Class irClass;
        irClass = irService.getClass();

        Class[] argsClass = new Class[1];
        argsClass[0] = String.class;
        try {
            writeIrsendMethod = irClass.getMethod("write_irsend", argsClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a request for a new native ad based on the boolean parameters and calls the
     * corresponding "populate" method when one is successfully returned.
     */
    public void loadNativeAds(boolean isWantAppInstallAd, boolean isWantContentAd) {
        // With neither format requested, the method shows a toast and loads nothing.
        if (!isWantAppInstallAd && !isWantContentAd) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // Each requested format gets its own listener holding this activity; RubinAdListener3
        // receives the loader's general ad events.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (isWantAppInstallAd) {
            builder.forAppInstallAd(new RubinAppInstallAdListener(this));
        }

        if (isWantContentAd) {
            builder.forContentAd(new RubinAdLoadListener(this));
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        // Set the native ad options that will customize options like requesting specific assets
        // or starting video playback muted.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new RubinAdListener3(this));
        AdLoader adLoader = builder.build();

        // Uses the same consent rule as the interstitials: setting npa to 1 asks for
        // non-personalized ads.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

            adLoader.loadAd(adRequest);
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());
        }


    }


    /**
     * show only starts the ad; the activity still goes through super.onBackPressed and finish
     * straight after.
     */
    @Override
    public void onBackPressed() {
        showBackPressInterstitial();

        super.onBackPressed();
        finish();
    }

    /**
     * Handles a remote button press for the given view: every call increments clickCount, and the
     * send path follows the API-level split that onCreate set up.
     */
    public void irSend(View view) {


            clickCount++;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                sendConsumerIr(view);
                // On this path, every seventh press logs a join_group event whose item_id is the
                // local class name plus _SRC, and the count starts again at 0.
                if (clickCount == 7) {
                    clickCount = 0;
                    Bundle kat = new Bundle();
                    kat.putString("group_id", "Remote_Button_Clicks");
                    kat.putString("item_id", getLocalClassName() + "_SRC");
                    analytics.logEvent("join_group", kat);
                }
            } else {

                sendIrda(view);
            }

    }

    /**
     * Order matters here. The theme is set before super.onCreate and setContentView so the layout
     * inflates with it, and consentStatus is copied before any ad load reads it. A stored theme
     * other than the four names leaves setTheme uncalled; a missing one defaults to themeBlack.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(prefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(prefs.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(prefs.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if(prefs.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape.
        if (((getResources().getConfiguration().screenLayout)& Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_XLARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics=FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadBackPressInterstitial();
        Button showbutton = (Button) findViewById(R.id.trigger_ad);

        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerInterstitial();

        triggerInterstitial.setAdListener(new RubinAdListener(this));
        showbutton.setOnClickListener(new DismissClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new RubinFlipperNextListener(this));

        // This is the starting value; the block at the end of onCreate may replace it below
        // KitKat.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAdsP = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdCount = noAdsP.getInt("noAds_KEY", 0);


        // Each code is converted once here, so buildIrCodeString's version and manufacturer
        // branches are decided at startup.
        buttonCodes = new SparseArray<String>();
        buttonCodes.put(R.id.powerOnOff, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0D78"));
        buttonCodes.put(R.id.mute, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0D56"));
        buttonCodes.put(R.id.buttonAV, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0021 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.button1, buildIrCodeString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.button2, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0D78"));
        buttonCodes.put(R.id.button3, buildIrCodeString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.button4, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0D78"));
        buttonCodes.put(R.id.button5, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0043 0022 0D56"));
        buttonCodes.put(R.id.button6, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0D78"));
        buttonCodes.put(R.id.button7, buildIrCodeString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.button8, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.button9, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.button0, buildIrCodeString("0000 006D 0000 000D 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.index, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0022 0022 0022 0022 0044 0D78"));
        buttonCodes.put(R.id.Ch_list, buildIrCodeString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0044 0D78"));
        buttonCodes.put(R.id.volume_UP, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.volume_DOWN, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.channel_UP, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.channel_DOWN, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.menu_full, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0022 0022 0044 0043 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.Ok_left, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.Ok_right, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.Ok_Up, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0022 0022 0D78"));
        buttonCodes.put(R.id.OK_Down, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0044 0021 0022 0022 0022 0022 0022 0043 0022 0D56"));
        buttonCodes.put(R.id.red, buildIrCodeString("0000 006D 0000 000C 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0022 0022 0022 0D56"));
        buttonCodes.put(R.id.green, buildIrCodeString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0022 0022 0044 0D78"));
        buttonCodes.put(R.id.blue, buildIrCodeString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0043 0044 0021 0022 0D78"));
        buttonCodes.put(R.id.yellow, buildIrCodeString("0000 006D 0000 000B 0022 0022 0022 0022 0044 0021 0022 0022 0022 0022 0022 0022 0022 0043 0022 0022 0044 0021 0022 0043 0044 0D78"));


        // Below KitKat the irda service is looked up only when it exists, and hasIrEmitter then
        // says whether write_irsend was found. Otherwise irService and writeIrsendMethod stay
        // unset, and sendIrda skips.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {

            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }

    }

}
