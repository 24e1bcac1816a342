/*
 * Runs a full-screen infrared remote: onCreate applies the saved theme, loads native and
 * interstitial ads using the consent status from _LogoScreen, and fills irCodes with each button's
 * converted IR code keyed by view ID. A button press goes through irSend. On API 19+ the stored
 * string is split into a carrier frequency and a timing array for ConsumerIrManager. Below that,
 * the whole string is passed to a write_irsend method found by reflection on the "irda" service.
 * Both paths read only convertIrCode's comma-joined output, so irCodes must be filled before any
 * press. Back shows a preloaded interstitial, if one is ready, before the screen closes.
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

public class Noblex extends Activity {
    /**
     * Maps a button's view ID to the string built by convertIrCode: carrier frequency first, then
     * alternating on/off durations. A view with no entry sends nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by initConsumerIr, which onCreate calls on API 19 and up; sendIrViaConsumer
     * transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Holds whatever getSystemService("irda") returned; its class is known only at run time, so
     * writeIrsendMethod is invoked on it by reflection.
     */
    Object irdaService;
    /**
     * Starts as the consumer-IR system feature flag. Below API 19 with an irda service present,
     * onCreate overwrites it with whether write_irsend was found. Both send paths do nothing while
     * it is false.
     */
    Boolean hasConsumerIr;
    /**
     * Replaced with a new instance each time loadBackPressAd runs.
     */
    com.google.android.gms.ads.InterstitialAd backPressInterstitial;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    /**
     * Copied from _LogoScreen in onCreate before any ad request. NON_PERSONALIZED adds the npa
     * extra to every ad request built in this class.
     */
    ConsentStatus consentStatus;
    ViewFlipper viewFlipper;
    int noAdsValue;
    com.google.android.gms.ads.InterstitialAd triggerInterstitial;
    /**
     * Counts IR button presses. On API 19+ it returns to 0 on the seventh press, after logging an
     * analytics event.
     */
    int clickCount;
    int flag = 0;
    /**
     * Stays null when the lookup fails or when onCreate never calls initIrda; sendIrViaReflection
     * then sends nothing.
     */
    Method writeIrsendMethod;
    FirebaseAnalytics analytics;

    /**
     * Passes the stored string unchanged, trailing comma included, to write_irsend. Any reflection
     * failure is printed and that press is dropped.
     */
    private void sendIrViaReflection(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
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

    /**
     * Static forwarders through which other classes reach the private populate methods; each
     * delegates to the instance passed in.
     */
    static void access$1300(Noblex noblex, com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        noblex.populateAppInstallAd(nativeAppInstallAd, adView);
    }

    static void access$1400(Noblex noblex, com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        noblex.populateContentAd(nativeContentAd, adView);
    }

    /**
     * Registers each asset view with the ad view, fills the headline and call-to-action text, and
     * starts any video. setNativeAd comes last, so the ad is bound only after all its views are
     * registered.
     */
    private void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new NoblexAdListener2(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Only an ad that carries video is started; a still ad has nothing to play.
        if (vc.hasVideoContent()) {
            vc.play();
        }
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the layout the same whether or not getPrice() returns a
            // value.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is registered above, so getStoreView() can return null; the second check
        // keeps the hide from running on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // getStarRating() returns a Double. floatValue narrows it for the RatingBar, and a missing
        // rating hides the bar while keeping its space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Registers the image, body, call-to-action and logo views, fills them from the ad, and binds
     * the ad last with setNativeAd.
     */
    private void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. With an empty list the image view keeps whatever drawable
        // the layout gave it.
        if (images.size() > 0)
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo turns the logo view INVISIBLE, so the surrounding layout does not shift.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeContentAd);
    }

    @TargetApi(23)
    private void sendIrViaConsumer(View view) {
        // Element 0 of the split is the carrier frequency in hertz and the rest is the on/off
        // pattern. String.split drops the empty field left by convertIrCode's final comma, so
        // "41451,260,260," yields three elements: irValues gets {260, 260} and 41451 goes to
        // transmit.
        String irCode = irCodes.get(view.getId());
        if (irCode != null && hasConsumerIr) {
            String[] irOptions = irCode.split(",");
            // Length minus one leaves exactly one slot for each element after the frequency.
            int[] irValues = new int[irOptions.length - 1];
            for (int i = 0; i < irValues.length; i++) {
                irValues[i] = Integer.parseInt(irOptions[i + 1]);
                Log.d("PATTERN", Integer.toString(irValues[i]));

            }
            // The frequency parse is inside the try, so a NumberFormatException there, being an
            // IllegalArgumentException, is caught along with any pattern that transmit rejects.
            try {
                consumerIrManager.transmit(Integer.parseInt(irOptions[0]), irValues);
                Log.d("FREQ", irOptions[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Does nothing when the ad has not finished loading, so Back never waits for an ad.
     */
    private void showBackPressAd() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Shows the trigger interstitial only once it has loaded; otherwise the call has no effect.
     */
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Creates a fresh interstitial on every call, so it must run before showBackPressAd reads the
     * field; onCreate calls it once.
     */
    private void loadBackPressAd() {
        backPressInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;
        // Non-personalized consent adds the AdMob "npa" = "1" network extra, so the request asks
        // for non-personalized ads. Any other status, null included, sends a plain request.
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
        // Load the interstitial ad.
        backPressInterstitial.loadAd(adRequest);
    }

    /**
     * Loads into the existing triggerInterstitial without creating it, so that field must be set
     * first; onCreate sets it just before this call. The consent branch matches loadBackPressAd.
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
        triggerInterstitial.loadAd(adRequest);
    }

    /**
     * Turns a space-separated hex IR code into "frequency,d1,d2,...," with a trailing comma. The
     * second header word w becomes (int)(1000000 / (w × 0.241246)). For example, 0064 is 100,
     * which gives 1000000 / 24.1246 ≈ 41451.46, stored as 41451. A later word 000A becomes 10, or
     * 260 where the ×26 branch applies. Input needs at least four words, or a remove(0) throws
     * IndexOutOfBoundsException.
     */
    protected String convertIrCode(String irString) {

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
        // remove(0) calls below would throw on it.
        List<String> irValues = new ArrayList<String>(Arrays.asList(irString.split(" ")));

        //remove leading 0000
        irValues.remove(0);
        //get the frequency and convert. convert to hz, move decimal 3 places, convert to int, convert back to string, store
        double freq = Integer.parseInt(irValues.remove(0), 16);
        freq = (1000000 / (freq * .241246));
        //remove sequence length
        irValues.remove(0);
        //remove one shot sequence length
        irValues.remove(0);
        //get irCodes values from hex to decimal then multiple by 26 for microseconds
        //this will generate a set of decimal values that alternate between ontime and offtime
        for (int i = 0; i < irValues.size(); i++) {
            // On API 19 before 4.4.3, and below API 19 on other makers, each word becomes its
            // plain decimal count. On 4.4.3+ or HTC devices it is multiplied by 26, so 0x10
            // becomes 416.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
                irValues.set(i, Integer.toString(Integer.parseInt(irValues.get(i), 16)));
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) irValues.set(i, Integer.toString(Integer.parseInt(irValues.get(i), 16) * 26));
            else irValues.set(i, Integer.toString(Integer.parseInt(irValues.get(i), 16)));
        }

        // add frequency at top of array but move other values down one
        irValues.add(0, Integer.toString((int) freq));

        // Appends a comma after every element, including the last. sendIrViaConsumer relies on
        // String.split discarding the empty field this leaves at the end.
        String converted = "";

        //put into usable string
        for (String item : irValues) {
            converted += item + ",";
        }

        //return the string
        return converted;

    }

    /**
     * Looks up the "irda" system service and its write_irsend(String) by reflection. onCreate
     * calls this only below API 19 when the "irda" service is present.
     */
    public void initIrda() {

        // getClass() needs a non-null service; onCreate checks for one before calling here.
        irdaService = getSystemService("irda");
        Class<? extends Object> irdaClass = irdaService.getClass();
        Class[] paramTypes = {String.class};

        try {
            // On NoSuchMethodException the field stays null, and onCreate then sets hasConsumerIr
            // to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e2) {
            e2.printStackTrace();
        }

    }

    /**
     * Builds one AdLoader for the requested formats. Loaded app-install and content ads go to
     * their own listeners, video assets start muted, and load events go to NoblexAdFailListener.
     * With both flags false it only shows a toast and requests nothing; onCreate passes true for
     * both.
     */
    public void loadNativeAds(boolean appInstallCheck, boolean contentCheck) {
        if (!(appInstallCheck || contentCheck)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (appInstallCheck) {
            builder.forAppInstallAd(new NoblexNativeAdListener(this));
        }

        if (contentCheck) {
            builder.forContentAd(new NoblexContentAdListener(this));
        }

        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The failure listener must be added before build() builds the loader.
        com.google.android.gms.ads.AdLoader adLoader = builder.withAdListener(new NoblexAdFailListener(this)).build();
        com.google.android.gms.ads.AdRequest adRequest;
        // Uses the same consent split as loadBackPressAd, so native ads follow the stored choice.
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

        adLoader.loadAd(adRequest);
    }

    /**
     * onCreate calls this on API 19 and up, where ConsumerIrManager is available.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) this.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles every IR button; the pressed view's ID selects the code in irCodes. On API 19+ it
     * transmits through ConsumerIrManager, and every seventh press logs a "join_group" event whose
     * item_id is the activity's local class name plus "_SRC", then resets the counter. Older
     * devices use the reflected write_irsend instead.
     */
    public void irSend(View v) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrViaConsumer(v);
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", this.getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);

            }

        } else {
            sendIrViaReflection(v);
        }
    }

    /**
     * Shows the back-press interstitial, if it has loaded, before the activity closes.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so that inflated views
        // use it. A missing value defaults to themeBlack, and an unknown value leaves the manifest
        // theme in place.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String restoredText = prefs.getString("selected_theme", "themeBlack");
        if (restoredText.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (restoredText.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (restoredText.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (restoredText.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape; every other size keeps its default
        // orientation.
        if (((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Read before the first ad request, since loadNativeAds, loadBackPressAd and loadTriggerAd
        // all branch on it.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);
        loadBackPressAd();

        Button trigger_ad = (Button) findViewById(R.id.trigger_ad);

        // The interstitial must exist before loadTriggerAd, which loads into this field without
        // creating it.
        triggerInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerInterstitial.setAdListener(new NoblexAdListener(this));

        trigger_ad.setOnClickListener(new RemoteControlClickListener(this));

        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Fade in and fade out make each flip a crossfade between the flipper's pages.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new NoblexFlipListener(this));


        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        noAdsValue = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        //hard coded codes
        irCodes = new SparseArray<String>();
        // Each code is converted once here, so a press only looks up the finished string. Keys are
        // the button view IDs that irSend reads from the pressed view.
        irCodes.put(R.id.powerOnOff, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.mute, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        irCodes.put(R.id.buttonAV, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button1, convertIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, convertIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7, convertIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, convertIrCode("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, convertIrCode("0000 0073 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.Ch_list, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.volume_UP, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, convertIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.menu_full, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.Ok, convertIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.Ok_left, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.Ok_Up, convertIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, convertIrCode("0000 0073 0000 000B 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.red, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.green, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.blue, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));
        irCodes.put(R.id.yellow, convertIrCode("0000 0073 0000 000A 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA8"));

        // API 19+ transmits through ConsumerIrManager. Below that, initIrda runs only when an irda
        // service exists, and hasConsumerIr then depends on whether write_irsend was found.
        // Without irda, writeIrsendMethod stays null and sendIrViaReflection sends nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            hasConsumerIr = writeIrsendMethod != null;
        }

    }
}
