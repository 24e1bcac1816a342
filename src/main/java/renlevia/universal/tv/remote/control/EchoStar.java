/*
 * Runs a full-screen TV remote that sends infrared codes and shows ads around it. onCreate picks a
 * theme, starts native, back-press and button-triggered interstitial ad loads, and sets up a view
 * flipper. It then fills irPatterns with a pattern for each listed button, built by buildIrPattern
 * from a space-separated hex code. On API 19 and up, a button press goes through irSend to
 * sendConsumerIrCommand and ConsumerIrManager. Below API 19, it goes to sendIrdaCommand, which
 * calls a "write_irsend" method found by reflection on the "irda" system service. Every ad request
 * adds an "npa" extra when the consent status copied from _LogoScreen is NON_PERSONALIZED.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class EchoStar extends Activity {
    // irda objects for API before KitKat
    Object irdaService;
    /**
     * Found by initIrda through reflection. It stays null when the method is missing or initIrda
     * never runs, and sendIrdaCommand then sends nothing.
     */
    Method irsendMethod;
    /**
     * Maps a button's view id to the comma-separated pattern from buildIrPattern. The send methods
     * look patterns up by the pressed view's id, so a view with no entry sends nothing.
     */
    SparseArray<String> irPatterns;
    /**
     * Boxed flag set in onCreate from the consumer IR system feature, then overwritten below API
     * 19 when the "irda" service exists. Both send methods unbox it in their checks, so it must be
     * assigned before any button press.
     */
    Boolean hasIrEmitter;
    int noAds;
    /**
     * Copied from _LogoScreen in onCreate before any ad request is built. Each request builder
     * compares it with NON_PERSONALIZED.
     */
    ConsentStatus consentStatus;
    com.google.android.gms.ads.InterstitialAd backPressInterstitial, triggerInterstitial;
    int pendingCount = 0;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Counts irSend calls. On API 19 and up it goes back to zero after the seventh press, when an
     * analytics event is logged; below API 19 it is only incremented.
     */
    int clickCount;
    FirebaseAnalytics analytics;


    //= = = = = = = = = = = = = = NATIVE AD METHODS AND CLASSES = = = = = =  = = = = = = =  = = = = = =  = = = = = = = = = = = = = =
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // Video lifecycle callbacks are set on the controller before the play call below, so they
        // are in place if video content starts.
        final com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new EchoStarAdListener(this));

        // Each asset view is registered with the ad view first, so the getters below return these
        // views and setNativeAd at the end binds the ad to them.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // A null price hides the view but keeps its space (INVISIBLE, not GONE). A present price
        // sets it VISIBLE again, so a view hidden earlier is shown.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method never assigns a store view, so getStoreView can be null; the check keeps the
        // hide call from running on null.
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
        // Runs after every asset view is filled, so the ad is attached to a fully populated view.
        adView.setNativeAd(nativeAppInstallAd);
    }
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> ads = nativeContentAd.getImages();
        // Only the first image is shown. An empty list leaves the image view unchanged.
        if (ads.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(ads.get(0).getDrawable());
        }
        com.google.android.gms.ads.formats.NativeAd.Image cLogo = nativeContentAd.getLogo();
        // With no logo the logo view is hidden but keeps its space; with one, it is filled and set
        // VISIBLE again.
        if (cLogo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(cLogo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // As in populateAppInstallAd, the ad is attached only after its views are set and filled.
        adView.setNativeAd(nativeContentAd);
    }


    //= = = = = = = = = = = = = = IR SEND METHODS AND CLASSES = = = = = =  = = = = = = =  = = = = = =  = = = = = = = = = = = = = =
    private void sendIrdaCommand(View v) {
        // Below API 19 the pattern keeps buildIrPattern's raw form: frequency first, then the
        // values, as plain counts unless the device is HTC.
        String irPattern = irPatterns.get(v.getId());
        // Sends only when the view has a pattern, the device reports an emitter and initIrda found
        // the method. Failures of the reflective call are printed and swallowed, so a press never
        // ends the activity.
        if (irPattern != null && hasIrEmitter && irsendMethod != null) {
            // Send ir command
            try {
                // irdaService and irsendMethod are set only by initIrda, which onCreate calls
                // below API 19 when the "irda" service exists.
                irsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCommand(View v) {
        // The pattern from buildIrPattern ends with a comma, and String.split drops trailing empty
        // strings. So irArray holds the frequency followed by exactly the timing values.
        String irPattern = irPatterns.get(v.getId());
        if (irPattern != null && hasIrEmitter) {
            // Convert string to int array, strip frequency value first
            String [] irArray = irPattern.split(",");
            // Example: "38028,312,312," splits into three entries; intIr gets 312 and 312, and
            // entry 0 goes to transmit as the carrier frequency.
            int [] intIr = new int[irArray.length-1];
            for (int i=0; i < intIr.length; i++) {
                // The values are decimal because buildIrPattern writes each one with
                // Integer.toString.
                intIr[i] = Integer.parseInt(irArray[i+1]);
                Log.d("PATTERN", Integer.toString(intIr[i]));
            }
            // Send ir command. Substract 1 from array length for ignoring the ir frequency
            try {
                // The catch also covers a NumberFormatException from parsing the frequency, since
                // that class extends IllegalArgumentException.
                consumerIr.transmit(Integer.parseInt(irArray[0]), intIr);
                Log.d("FREQ", irArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }


    //= = = = = = = = = = = = = = AD LOADING METHODS AND CLASSES = = = = = =  = = = = = = =  = = = = = =  = = = = = = = = = = = = = =
    private void showBackPressAd() {
        // Shows only when isLoaded() returns true. Otherwise back proceeds with no ad.
        if (backPressInterstitial.isLoaded()) {
                backPressInterstitial.show();
        }
    }
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
                triggerInterstitial.show();
            }
        }
    private void loadBackPressAd() {
        // Each call builds a new InterstitialAd that replaces the previous back-press object. The
        // ad unit id has to be set before loadAd.
        backPressInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest adRequest;
            // NON_PERSONALIZED consent adds the AdMob network extra "npa"="1". Any other status,
            // including null, sends a plain request.
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
            } else {
                adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                        .build();
            }
        backPressInterstitial.loadAd(adRequest);}
    /**
     * Reuses the triggerInterstitial created in onCreate, whose ad unit id must already be set.
     * Unlike loadBackPressAd, it creates no new ad object.
     */
    final void loadTriggerAd() {
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
            // Each call starts a fresh load on the same interstitial, so it can be called again
            // after an ad is shown.
            triggerInterstitial.loadAd(adRequest);
            }


    // This method builds an IR pattern string from a hex code for use with ConsumerIR and IRDA
    protected String buildIrPattern(String lircString) {

        // Split string into array
        List<String> irList = new ArrayList<>(Arrays.asList(lircString.split(" ")));

        // First value is the type. For now always assume 0000 for pulse/space ir pattern.
        irList.remove(0);

        // Second value is the frequency in hex, convert to decimal
        int irFreq = Integer.parseInt(irList.remove(0), 16);

        // Remove the next 2 values, not needed for now.
        irList.remove(0);
        // The input needs at least four header words before the timing values; with fewer, these
        // remove(0) calls throw IndexOutOfBoundsException.
        irList.remove(0);

        // Convert the rest of the string to decimal
        for (int i = 0; i < irList.size(); i++) {

            // API 19 before 4.4.3 uses the plain values; 4.4.3+ and HTC devices multiply them by
            // 26. Other devices below API 19 use the plain values too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // SDK 19 before 4.4.3 is tested first, so HTC devices there also get plain
                // values. Example: hex 0010 becomes 16.
                irList.set(i,
                        Integer.toString(Integer.parseInt(irList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ||
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: hex 000C is 12, which times 26 is written as 312.
                irList.set(i,
                        Integer.toString(Integer.parseInt(irList.get(i), 16) * 26));
            } else {
                irList.set(i,
                        Integer.toString(Integer.parseInt(irList.get(i), 16)));
            }
        }

        // Calculate frequency and insert as first value
        irList.add(0, Integer.toString((int) (1000000 / (irFreq * 0.241246))));

        // By now entry 0 holds the frequency. For a frequency word 006D (109) it is (int)(1000000
        // / (109 * 0.241246)) = 38028.
        Iterator i = irList.iterator();
        String result = "";
        while (i.hasNext()) {
            result += i.next() + ",";
        }
        // A comma follows every entry, so the result always ends in ",", which
        // sendConsumerIrCommand's split tolerates. A word that is not hex throws
        // NumberFormatException out of this method, during onCreate.
        return result;
    }

    // This method gets instances/references to the ir objects required for IRDA to work.
    public void initIrda() {
        // Looked up by service name. This runs only below API 19 when the "irda" service
        // exists.
        irdaService = getSystemService("irda");
        // onCreate calls this only after getSystemService("irda") returned non-null, so getClass
        // has an object to work on.
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // Looks up a public method "write_irsend" taking one String. If it is missing, the
            // exception is printed and irsendMethod stays null, which onCreate turns into
            // hasIrEmitter = false.
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    public void loadNativeAds(boolean loadAppInstallAds, boolean loadContentAds) {
        // With both formats off, no request is made and a short toast is shown instead.
        if (!loadAppInstallAds && !loadContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));
        // Each enabled format gets its own loaded callback; the AdLoader hands each loaded ad to
        // the listener for its format.
        if (loadAppInstallAds) {
            builder.forAppInstallAd(new EchoStarNativeAdListener(this));
        }
        if (loadContentAds) {
            builder.forContentAd(new EchoContentAdLoadedListener(this));
        }
        // Video in native ads starts muted.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new EchoStarAdListener2(this));
        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest adRequest;
        // Same consent handling as the interstitial requests: NON_PERSONALIZED adds "npa"="1".
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        // A single request is sent. Loaded ads reach the format listeners registered above.
        adLoader.loadAd(adRequest);
    }
    //= = = = = = = = = = = = = = IR INIT METHODS AND CLASSES = = = = = =  = = = = = = =  = = = = = =  = = = = = = = = = = = = = =
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // The manager is read only by sendConsumerIrCommand. onCreate calls this method on API 19
        // and up.
        consumerIr = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }
    ConsumerIrManager consumerIr;
    public void irSend(View v) {
        clickCount++;
        // API 19 and up uses ConsumerIrManager; lower levels take the reflective irda path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCommand(v);
            // Every seventh press on this path logs a "join_group" event. Its item_id is the
            // activity's local class name plus "_SRC", and the count then restarts at zero.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", "" + getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        } else {
            sendIrdaCommand(v);
        }

    }

    @Override
    public void onBackPressed() {
        // The ad, if loaded, is shown before the default back handling and finish run, so it opens
        // as this screen closes.
        showBackPressAd();
        super.onBackPressed();
        EchoStar.this.finish();
    }


    //= = = = = = = = = = = = = = ON ONCREATE OVERRIDE = = = = = =  = = = = = = =  = = = = = =  = = = = = = = = = = = = = =

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Select THEMES
        SharedPreferences checkThemePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // The theme must be set before super.onCreate and setContentView so the layout inflates
        // with it. With nothing stored the default "themeBlack" applies; a stored value matching
        // none of the four names leaves the activity's default theme.
        if (checkThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (checkThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if (checkThemePrefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if (checkThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Lock orientation LANDSCAPE on extra large screens
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Extra-large screens are forced to landscape before the layout is set.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.full_remote_viewflipper);

        // FIREBASE
        analytics = FirebaseAnalytics.getInstance(this);
        // FIREBASE
        clickCount = 0;

        // Must be read before the ad loads below, since each request builder checks it.
        consentStatus = _LogoScreen.consentStatus;
        // NATIVE ADS
        loadNativeAds(true, true);
        // Back press AD
        loadBackPressAd();
        // TRIGGERED AD
        Button button;
        button = (Button) findViewById(R.id.trigger_ad);
        triggerInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The unit id is set before loadTriggerAd, which only builds and sends the request on the
        // existing object.
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerInterstitial.setAdListener(new EchoStarAdCallback(this));
        button.setOnClickListener(new EchoStarClickListener(this));

        // VIEWFLIPPER
        viewFlipperButton = (Button) findViewById (R.id.view_flipper_button);
        // The flipper fades between its children, using the platform fade-in and fade-out
        // animations loaded below.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Declare in and out animations and load them using AnimationUtils class
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Set the animation type to ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Set ViewFlipper button click listener.
        viewFlipperButton.setOnClickListener(new EchoStarFlipperClickListener(this));

        // IR DETECTION
        // From API 19 onwards the built in "consumer IR" service is used to transmit Ir.
        // Below API 19 the irda service is used.

        hasIrEmitter = getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Read from the "noAds_KEY_SP" preferences; 0 when nothing was ever stored.
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP", Activity.MODE_PRIVATE);
        noAds = preferences.getInt("noAds_KEY", 0);

        // Initialise list of ir patterns using SparseArray
        irPatterns = new SparseArray<>();

        // Each put keys a pattern by a button's view id. buildIrPattern runs for every button here
        // at creation, so a malformed code fails during onCreate rather than on a press.
        irPatterns.put(R.id.powerOnOff,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 " +
                        "0018 000C 000C 0018 000C 0D36"));

        irPatterns.put(R.id.mute,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C " +
                        "0018 0018 000C 0D36"));

        irPatterns.put(R.id.buttonAV,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 " +
                        "000C 000C 0018 0D42"));

        irPatterns.put(R.id.button1,
                buildIrPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 000C 0D36"));

        irPatterns.put(R.id.button2,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "000C 000C 0018 0018 0018 0D42"));

        irPatterns.put(R.id.button3,
                buildIrPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "000C 000C 0018 000C 000C 0018 000C 0D36"));

        irPatterns.put(R.id.button4,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "0018 0018 000C 000C 0018 0D42"));

        irPatterns.put(R.id.button5,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "0018 0018 0018 0018 000C 0D36"));

        irPatterns.put(R.id.button6,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "0018 000C 000C 0018 0018 0D42"));

        irPatterns.put(R.id.button7,
                buildIrPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 000C 000C " +
                        "0018 000C 000C 000C 000C 0018 000C 0D36"));

        irPatterns.put(R.id.button8,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 " +
                        "000C 000C 000C 000C 0018 0D42"));

        irPatterns.put(R.id.button9,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 " +
                        "000C 000C 0018 0018 000C 0D36"));

        irPatterns.put(R.id.button0,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 0018 " +
                        "0018 0018 0018 0D42"));

        irPatterns.put(R.id.index,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 0018 000C " +
                        "000C 0018 000C 0D36"));

        irPatterns.put(R.id.Ch_list,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C " +
                        "000C 000C 0018 0018 000C 0D36"));

        irPatterns.put(R.id.volume_UP,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C " +
                        "0018 000C 000C 0018 000C 0D36"));

        irPatterns.put(R.id.volume_DOWN,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 " +
                        "0018 0018 000C 0D36"));

        irPatterns.put(R.id.channel_UP,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 0018 " +
                        "000C 000C 0018 0D42"));

        irPatterns.put(R.id.channel_DOWN,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 0018 000C " +
                        "000C 0018 0018 0D42"));

        irPatterns.put(R.id.menu_full,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 000C 000C 0018 " +
                        "0018 0018 000C 0D36"));

        irPatterns.put(R.id.Ok,
                buildIrPattern("0000 006D 0000 000F 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C " +
                        "000C 000C 000C 000C 000C 0018 000C 0D36"));

        irPatterns.put(R.id.Ok_left,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C " +
                        "000C 000C 000C 0018 0018 0D42"));

        irPatterns.put(R.id.Ok_right,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 0018 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0D42"));

        irPatterns.put(R.id.Ok_Up,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C " +
                        "000C 0018 000C 000C 0018 0D42"));

        irPatterns.put(R.id.OK_Down,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 000C 000C 000C 000C 0018 000C " +
                        "000C 0018 0018 0018 000C 0D36"));

        irPatterns.put(R.id.red,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 0018 " +
                        "0018 0018 000C 0D36"));

        irPatterns.put(R.id.green,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C 0018 000C " +
                        "000C 0018 0018 0D42"));

        irPatterns.put(R.id.blue,
                buildIrPattern("0000 006D 0000 000D 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 0018 0018 000C 000C " +
                        "000C 000C 0018 0D42"));

        irPatterns.put(R.id.yellow,
                buildIrPattern("0000 006D 0000 000E 000C 000C 000C 000C 000C 0018 000C 000C " +
                        "000C 000C 000C 000C 0018 0018 0018 0018 0018 0018 000C 000C " +
                        "0018 000C 000C 000C 000C 0018 000C 0D36"));

        // Create the objects and initialise whatever needs initialising.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Patterns are built before initialisation. Below API 19 without the "irda" service
            // nothing is initialised, and the send methods skip on hasIrEmitter.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // Below API 19 the feature flag is replaced by whether the reflective lookup
            // succeeded, so the irda path sends only when write_irsend exists.
            hasIrEmitter = irsendMethod != null;
        }
    }}
