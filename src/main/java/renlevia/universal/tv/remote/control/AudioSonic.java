/*
 * Runs a full remote screen: each button id maps to a Pronto hex code that is converted once, at
 * startup, into a comma-separated "frequency,on,off,..." string stored in irPatterns. irSend looks
 * up the pressed view's id. On KitKat and later it transmits through ConsumerIrManager; on older
 * versions it uses a write_irsend method found by reflection on the irda service, and hasIrEmitter
 * then depends on that method being found. The screen also loads native ads into app-install and
 * content views, loads an interstitial, and flips between remote panels with fade animations.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class AudioSonic extends Activity {

    // irService stuff.
    Boolean hasIrEmitter;
    /**
     * Set only below KitKat. It holds the object returned for the irda service and is the receiver
     * for writeIrsendMethod.
     */
    Object irService;
    /**
     * Stays null when write_irsend(String) is not found, which makes sendIrReflective return
     * without sending.
     */
    Method writeIrsendMethod;

    // google's consumerIr stuff
    ConsumerIrManager irManager;

    /**
     * Keyed by button view id. Each value is the output of buildPatternString and so ends with a
     * trailing comma.
     */
    SparseArray<String> irPatterns;

    Button flipButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    ConsentStatus consentStatus;
    int counter = 0, noAdsFlag;


    /*
     * irService doesn't support sending HEX as is, so the Pronto hex code is
     * turned into a comma-delimited string: the carrier frequency in Hertz
     * followed by the pulse/space durations.
     */
    protected String buildPatternString(String hex) {
        // hex will look like this: "0000 006D 0000 0013 0131 0098..."
        // the 2nd group is the frequency divisor (in hexadecimal),
        // the 3rd and 4th groups are counts that are not needed here;
        // the rest of them tell us lengths of pulses/spaces, alternating.

        // start building up a list representing the values separated by spaces...
        List<String> pattern = new ArrayList<>(Arrays.asList(hex.split(" ")));

        // throw away the stuff we don't need:
        pattern.remove(0); // 0
        // Worked example: the group 006D is 109, so the carrier computed below is 1000000 / (109 *
        // 0.241246) = 1000000 / 26.295814, which truncates to 38028. Input with fewer than four
        // groups makes remove(0) throw IndexOutOfBoundsException, and a non-hex group throws
        // NumberFormatException.
        int frequency = Integer.parseInt(pattern.remove(0), 16); // conversion to
        // int here
        pattern.remove(0); // count of groups
        // The two count groups are dropped without being checked against the values that remain,
        // so the output length depends only on the groups actually present.
        pattern.remove(0); // count of pulse-pairs

        // Each remaining group is replaced in place by its converted decimal value.
        for (int i = 0; i < pattern.size(); i++) {
            int intValue = Integer.parseInt(pattern.get(i), 16);

            // SDK 19 before 4.4.3 takes the plain counts; 4.4.3 and later and HTC devices take
            // microseconds (about 26 per count); other devices take the plain counts too.
            int sdkInt = Build.VERSION.SDK_INT;
            // On SDK 19 before 4.4.3, 0x0131 becomes "305". From 4.4.3 on, or on HTC below 19, it
            // becomes 305*26 = 7930. Other devices below 19 get "305" as well. Only the
            // reflective sender receives those, since sendIrDirect runs from SDK 19 on.
            if (sdkInt != 19 || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                if (sdkInt >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    intValue *= 26;
                }
            }

            // replace the old hex-based value with our new calculated integer value:
            pattern.set(i, Integer.toString(intValue));
        }

        // prepend the carrier frequency in Hertz
        double correctedFrequency = frequency;
        // Multiplying the Pronto divisor by 0.241246 gives the carrier period in microseconds, and
        // dividing a million by it gives Hertz; see the worked example for 006D above.
        correctedFrequency *= 0.241246;
        // correctedFrequency is a double, so the division keeps its fraction, and the cast then
        // truncates rather than rounds.
        int fixItUp = (int) (1000 * 1000 / correctedFrequency);
        pattern.add(0, Integer.toString(fixItUp));

        // finally, build up the comma-delimited value to return:
        String s = "";
        for (String p : pattern) {
            // Every value gets a comma, the last one included, so the string ends with a comma.
            // String.split in sendIrDirect drops the trailing empty element, so the extra comma
            // adds no element.
            s += p + ",";
        }

        return s;
    }

    /**
     * onCreate calls this only below KitKat when the irda service exists. If write_irsend(String)
     * is not found, the error is only printed and writeIrsendMethod stays null.
     */
    public void initIrService() {                                                                           // IR SERVICE; used below API 19

        irService = getSystemService("irda");
        // A missing irda service would make this throw NullPointerException. onCreate checks for
        // null before calling this method.
        Class irServiceClass = irService.getClass();
        Class[] methodInputTypes = new Class[] { String.class };
        try {
            writeIrsendMethod = irServiceClass.getMethod("write_irsend",
                    methodInputTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * This does nothing when the view has no pattern, the device reports no IR emitter or
     * write_irsend was not found. Invocation failures are printed, not rethrown.
     */
    private void sendIrReflective(View v) {
        String patternString = irPatterns.get(v.getId());
        if (patternString == null || !hasIrEmitter || writeIrsendMethod == null) {
            return;
        }

        try {
            // The whole comma-delimited string, trailing comma included, is passed as the single
            // argument.
            writeIrsendMethod.invoke(irService, patternString);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        } catch (IllegalAccessException iae) {
            iae.printStackTrace();
        } catch (InvocationTargetException ite) {
            ite.printStackTrace();
        }
    }

    /**
     * Binds an app-install native ad to its view. It assigns the headline, call-to-action, price,
     * star-rating and media views from the layout, fills in the text, starts any video, and hides
     * the optional assets the ad lacks. The ad is registered with the view last.
     */
    void populateAppInstallAd(
            com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,                                // custom ad view
            NativeAppInstallAdView adView) {

        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();                                  // video controller

        vc.setVideoLifecycleCallbacks(new AudioSonicVideoLifecycleCallback(this));        // video controller lifecycle event handling

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));               // for asset with headline
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));    // for asset with 1st call to action
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));                    // for asset with price
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));                // for asset with stars
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));         // for asset for video

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());              // headline
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());           // for text of field with 1st call to action

        // When the ad has video, playback starts as soon as the view is filled.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE, so a missing price still keeps its space in the layout.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);                                        // applies when price isn't included
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());               // price
        }

        // This method assigns no store view, so the check on getStoreView avoids calling
        // setVisibility on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);                                        // applies when name of store isn't included
        }

        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);                                   // applies when stars aren't included
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());    // stars
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Reached only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content native ad to the image, body, call-to-action and logo views. No headline is
     * set here.
     */
    void populateContentAd(
            com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));                  // for asset with image
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));                    // for asset containing body
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));  // for asset containing call to action phrase
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));                    // for asset containing logo

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());                     // body
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());             // for text containing call to action

        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();      // images

        // Only the first image is used. An empty list leaves the image view as it was.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());                                             // image
        }

        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();         // image used to extract asset with logo
        // A missing logo hides the view but keeps its space in the layout.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Counts button presses. On KitKat and later, every seventh press logs one analytics event and
     * resets the count to 0.
     */
    int pressCounter;
    /**
     * Created in onCreate and used only by irSend.
     */
    FirebaseAnalytics analytics;

    /*
     * ConsumerIrManager equivalent of sendIrReflective. input format:
     * [frequency in Hertz],[on],[off],[on],[off]...
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrDirect(View v) {
        String patternString = irPatterns.get(v.getId());
        // Buttons with no pattern, and devices without an emitter, send nothing.
        if (patternString == null || !hasIrEmitter) {
            return;
        }

        // pattern = round pattern / convert to int
        String[] elements = patternString.split(",");

        // Element 0 is the frequency, so the pulse array is one shorter. For example,
        // "38028,7930,3952," splits into three elements and gives pattern {7930, 3952}.
        int[] pattern = new int[elements.length - 1];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = Integer.parseInt(elements[i + 1]);
            Log.d("PATTERN", Integer.toString(pattern[i]));
        }

        try {
                // A bad frequency string throws NumberFormatException, which extends
                // IllegalArgumentException. It is caught here along with any
                // IllegalArgumentException from transmit.
                int frequency = Integer.parseInt(elements[0]);
                irManager.transmit(frequency, pattern);
                Log.d("FREQ", elements[0]);
        } catch (IllegalArgumentException iae) {
                iae.printStackTrace();
        }

    }

    /**
     * Stores the ConsumerIrManager for sendIrDirect. onCreate calls this on KitKat and later
     * whatever hasIrEmitter says.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles a remote button press: the id of the view passed in selects the pattern. KitKat and
     * later send through ConsumerIrManager and may log analytics; earlier versions use the
     * reflective irda sender and log nothing.
     */
    public void irSend(View v) {
        pressCounter++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrDirect(v);

            // The count resets after each log, so events go out on presses 7, 14, 21 and so on.
            if (pressCounter == 7) {                                                                                        // firebase users count
                pressCounter = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "remote_Click");
                // The category includes the activity's class name, which separates these events
                // from those of other screens.
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, getLocalClassName() + "_RemoteClick");

                analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            }
        } else {
            sendIrReflective(v);
        }
    }

    /**
     * Created, given its ad unit and loaded in onCreate. showInterstitial and loadInterstitial
     * both expect it to be non-null.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Shows only a fully loaded ad; otherwise does nothing.
     */
    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * Loads into the existing interstitialAd, whose ad unit must already be set; onCreate creates
     * it and sets the unit first. When consent is NON_PERSONALIZED, the npa=1 extra requests
     * non-personalized ads.
     */
    final void loadInterstitial(){
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        interstitialAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Requests native ads in the enabled formats. Each flag adds its listener, video starts muted,
     * AudioSonicAdListener2 receives load events, and the request carries npa=1 when consent is
     * NON_PERSONALIZED. With both flags false it only shows a toast and returns; onCreate passes
     * true for both.
     */
    public void loadAds(boolean appInstall, boolean content) {

        if (!appInstall && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            builder.forAppInstallAd(new NativeAppInstallListener(this));
        }
        if (content) {
            builder.forContentAd(new AudioSonicContentAdListener(this));
        }

        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new AudioSonicAdListener2(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adLoader.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The theme is applied before super.onCreate and setContentView so inflated views use it.
        // An unknown stored value sets no theme.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        pressCounter = 0;

        // Copied before loadAds and loadInterstitial, because both choose their request type from
        // it.
        consentStatus = _LogoScreen.consentStatus;
        loadAds(true, true);
        final Button triggerAd = (Button) findViewById(R.id.trigger_ad);

        // The interstitial object and its ad unit must exist before loadInterstitial, which only
        // calls loadAd on it.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadInterstitial();
        // The listener is attached after loading has started.
        interstitialAd.setAdListener(new AudioSonicAdListener(this));

        triggerAd.setOnClickListener(new AudioSonicClickListener(this));


        // for multi factor fliplayout
        flipButton = (Button) findViewById(R.id.view_flipper_button);
        // The remote's panels swap with a fade in and a fade out. The flip button's listener
        // receives this activity.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipButton.setOnClickListener(new AudioSonicFlipClickListener(this));


        // Initial emitter check. Below KitKat, when the irda service exists, this value is
        // replaced at the end of onCreate.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = prefs.getInt("noAds_KEY", 0);

        // Filled before any IR setup. buildPatternString reads the running device's SDK level and
        // manufacturer, so the stored durations depend on the device.
        irPatterns = new SparseArray<String>();

        // Each button id gets its converted pattern. A button missing from this map makes both
        // senders return without sending.
        String patternPower = buildPatternString("0000 006D 0000 0013 0131 0098 0014 0013 0013 0014 0013 0039 0014 0013 0013 003A 0013 0014 0013 0013 0013 0014 0013 0099 0013 0039 0013 0039 0013 0039 0014 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 02F5");                     // POWER
        irPatterns.put(R.id.powerOnOff, patternPower);

        String patternMute = buildPatternString("0000 006D 0000 0013 0130 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0098 0013 0039 0013 003A 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0319");                       // MUTE
        irPatterns.put(R.id.mute, patternMute);

        String patternAV = buildPatternString("0000 006D 0000 0013 0131 0098 0014 0013 0013 0014 0013 003A 0013 0013 0013 003A 0013 0014 0013 0013 0013 0014 0013 0099 0013 0014 0013 0039 0013 0039 0013 0039 0013 003A 0013 0013 0014 0013 0013 0014 0013 031A");                    // AV
        irPatterns.put(R.id.buttonAV, patternAV);

        String pattern0 = buildPatternString("0000 006E 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0098 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 03AE");                      // 0
        irPatterns.put(R.id.button0, pattern0);

        String pattern1 = buildPatternString("0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0098 0013 003A 0013 0014 0013 0013 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 038A");                      // 1
        irPatterns.put(R.id.button1, pattern1);

        String pattern2 = buildPatternString("0000 006D 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 003A 0013 0013 0013 0014 0013 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0013 0013 0014 0013 0014 0013 038B");                      // 2
        irPatterns.put(R.id.button2, pattern2);

        String pattern3 = buildPatternString("0000 006D 0000 0013 0130 0099 0013 0014 0013 0013 0013 003A 0013 0014 0013 0039 0013 0014 0013 0014 0013 0013 0013 0099 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0364");                       // 3
        irPatterns.put(R.id.button3, pattern3);

        String pattern4 = buildPatternString("0000 006E 0000 0013 012F 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0388");                       // 4
        irPatterns.put(R.id.button4, pattern4);

        String pattern5 = buildPatternString("0000 006E 0000 0013 012E 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0097 0013 0039 0013 0014 0013 0039 0013 0013 0013 0014 0013 0014 0013 0014 0013 0014 0013 0360");                       // 5
        irPatterns.put(R.id.button5, pattern5);

        String pattern6 = buildPatternString("0000 006D 0000 0013 0131 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0098 0013 0014 0013 003A 0013 003A 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0365");                       // 6
        irPatterns.put(R.id.button6, pattern6);

        String pattern7 = buildPatternString("0000 006E 0000 0013 012F 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0099 0013 0039 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 033F");                       // 7
        irPatterns.put(R.id.button7, pattern7);

        String pattern8 = buildPatternString("0000 006E 0000 0013 012F 0098 0013 0013 0013 0014 0013 0039 0013 0013 0013 003A 0013 0014 0013 0013 0013 0014 0013 0099 0013 0014 0013 0014 0013 0013 0013 0039 0013 0014 0013 0014 0013 0013 0013 0014 0013 0387");                       // 8
        irPatterns.put(R.id.button8, pattern8);

        String pattern9 = buildPatternString("0000 006E 0000 0013 012F 0099 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0098 0013 0039 0013 0014 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0014 0013 0361");                       // 9
        irPatterns.put(R.id.button9, pattern9);

        String patternIndex = buildPatternString("0000 006D 0000 0013 0131 0099 0013 0013 0013 0014 0013 003A 0013 0013 0013 003A 0013 0014 0013 0013 0014 0014 0013 0099 0013 0014 0013 0039 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 033E");     // INDEX
        irPatterns.put(R.id.index, patternIndex);

        String patternVolumeUp = buildPatternString("0000 006E 0000 0013 012F 0099 0013 0013 0013 0014 0013 003A 0013 0014 0013 0039 0013 0014 0013 0014 0013 0013 0013 0099 0013 0014 0013 0014 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0014 0013 0363");                      // VOLUME UP
        irPatterns.put(R.id.volume_UP, patternVolumeUp);

        String patternVolumeDown = buildPatternString("0000 006E 0000 0013 012E 0097 0013 0014 0013 0014 0013 0039 0013 0014 0013 0039 0013 0014 0013 0014 0013 0014 0013 0097 0013 0014 0013 0014 0013 0039 0013 0039 0013 0039 0013 0014 0013 0014 0013 0013 0013 0339");                  // VOLUME DOWN
        irPatterns.put(R.id.volume_DOWN, patternVolumeDown);

        String patternChannelUp = buildPatternString("0000 006D 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0013 0013 0014 0013 0014 0013 0039 0013 003A 0013 0014 0013 0013 0013 0365");               // CHANNEL UP
        irPatterns.put(R.id.channel_UP, patternChannelUp);

        String patternChannelDown = buildPatternString("0000 006D 0000 0013 0130 0098 0013 0014 0013 0014 0013 0039 0013 0014 0013 003A 0013 0014 0013 0014 0013 0014 0013 0099 0013 0014 0013 0013 0013 003A 0013 0014 0013 0039 0013 0039 0013 0014 0013 0014 0013 0341");            // CHANNEL DOWN
        irPatterns.put(R.id.channel_DOWN, patternChannelDown);

        // KitKat and later always get ConsumerIrManager, even without an emitter. Below KitKat,
        // the reflective service is set up only when the irda service exists.
        int sysVersion = Build.VERSION.SDK_INT;
        if (sysVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (sysVersion < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrService();
            // Below KitKat, the flag now reflects only whether write_irsend was found, replacing
            // the earlier feature check.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }


}
