/*
 * Drives an infrared TV remote screen. onCreate applies a stored theme, sets up ads and the view
 * flipper, and turns one hex code string per remote button into a comma-separated
 * "frequency,duration,..." pattern keyed by button id. It then picks an IR back end by API level.
 * A button press reaches irSend, which looks up the pattern by the pressed view's id and sends it
 * through ConsumerIrManager on KitKat and later, or through a reflected write_irsend method of the
 * "irda" service on older releases. irPatterns, hasIrEmitter and the IR service fields are all
 * filled in onCreate, and every ad request reads consentStatus, so both must be set before any
 * press or ad load.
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

public class SHARP_TV extends Activity {

    //Reflection karne ke lie...
    Method irWriteMethod;
    /**
     * Handle returned by getSystemService("irda") on pre-KitKat devices. irWriteMethod is looked
     * up on its runtime class and invoked on it. Both stay null when that service is absent or
     * never initialised.
     */
    Object irService;
    /**
     * Created in onCreate with its unit id before loadTriggerAd runs, because loadTriggerAd only
     * issues a request on an existing instance and never creates one.
     */
    com.google.android.gms.ads.InterstitialAd triggerAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;  // for slide effect
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Read in onCreate from the noAds_KEY preference, and 0 when nothing was ever stored there.
     */
    int noAdsFlag;
    //declare sparse array for storing ir patterns...
    SparseArray<String> irPatterns = null;
    //IR emitter connected or not
    Boolean hasIrEmitter;
    // ConsumerIr manager for api19 and higher
    ConsumerIrManager consumerIr;
    //For keeping displayed user consent status global
    ConsentStatus consentStatus;
    /**
     * Replaced by a fresh instance on each loadBackPressAd call, so only the most recent request
     * can be shown by showBackPressAd.
     */
    com.google.android.gms.ads.InterstitialAd backPressAd;
    int counter = 0;
    // declare an integer outside the onCreate() method
    int clickCount;
    /**
     * Obtained in onCreate before any button can be pressed; irSend uses it for the
     * every-seventh-press event.
     */
    FirebaseAnalytics analytics;

    /**
     * Takes a View so it can act as a click handler; only the view's id matters, because it is the
     * key into irPatterns. The count rises on every press, whichever branch runs.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrPattern(view); // send the pattern for >=KK
            // Only the KitKat branch checks and resets the count. Presses 1 to 6 only send, press
            // 7 sends and logs one join_group event, and press 8 starts the next run of seven. The
            // item id is the activity's local class name followed by _SRC.
            if (clickCount == 7) {
                // re-set the variable to 0
                clickCount = 0;

                // bundle the info of the button you want to send to firebase
                Bundle bnd_button_background = new Bundle();

                // put the name of the Group Id. Which you can pick anyone of your choice
                bnd_button_background.putString("group_id", "Remote_Button_Clicks");

                // put the item id for the button being added
                bnd_button_background.putString("item_id", this.getLocalClassName() + "_SRC");

                // send the info to firebase
                analytics.logEvent("join_group", bnd_button_background);

            }

        } else {
            // On older releases the count is still incremented above but is neither checked nor
            // reset on this path.
            sendReflect(view); //send the pattern <KK
        }
    }

    /**
     * Passes the whole string from parseIrPattern, trailing comma included, straight to the
     * reflected write_irsend method; no conversion to integers happens here. A view with no stored
     * pattern sends nothing.
     */
    private void sendReflect(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null) {
            // On these releases hasIrEmitter was overwritten in onCreate with whether write_irsend
            // was found, provided the irda service existed.
            if (hasIrEmitter && irWriteMethod != null) {
                try {
                    // Exceptions from the reflective call are printed and swallowed;
                    // InvocationTargetException wraps anything thrown by the service method
                    // itself, so a failed send leaves the screen running.
                    irWriteMethod.invoke(irService, pattern);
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

    /**
     * Populates a {@link NativeAppInstallAdView} object with a
     * {@link com.google.android.gms.ads.formats.NativeAppInstallAd} containing large assets.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // Get the VideoController
        com.google.android.gms.ads.VideoController videoController = nativeAppInstallAd.getVideoController();
        // Pass a lifecycle callbacks object to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        videoController.setVideoLifecycleCallbacks(new SharpAdEventListener(this));
        // The asset views must be registered before the getters below read them back. Each id is
        // looked up inside adView, so if the layout lacks one, the getter returns null and the
        // cast-and-setText lines below would throw.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // The call below runs only when hasVideoContent() returns true.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }
        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so the ad layout keeps
            // its shape when the price is absent.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is registered in this method, so getStoreView can be null; the second
        // condition keeps setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            // The rating is set before the view is made visible, so the stars never appear with a
            // stale value.
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Populates a {@link NativeContentAdView} object with a
     * {@link com.google.android.gms.ads.formats.NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // As in populateAppInstallAd, these registrations must come before the getters below,
        // which cast and fill the views they return.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        // If content ad has an image asset.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; any further images in the list are ignored.
        if (images.size() > 0) {
            ImageView i = (ImageView) adView.getImageView();
            i.setImageDrawable(images.get(0).getDrawable());
        }
        // Optional assets aren't guaranteed.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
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

    /**
     * Turns the stored string back into numbers for ConsumerIrManager. For example,
     * "41451,520,260," splits into ["41451","520","260"], because String.split drops trailing
     * empty strings. That gives a carrier frequency of 41451 and the durations {520, 260}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null) {
            if (hasIrEmitter) {
                String[] separated = pattern.split(",");
                // One slot fewer than the split tokens, because token 0 is the carrier frequency
                // and not a duration; token i+1 fills slot i.
                int[] patternInt = new int[separated.length - 1];
                for (int i = 0; i < patternInt.length; i++) {
                    patternInt[i] = Integer.parseInt(separated[i + 1]);
                    Log.d("PATTERN", Integer.toString(patternInt[i]));
                }
                try {
                    // An IllegalArgumentException raised by transmit is printed and that press is
                    // dropped without any message to the user.
                    consumerIr.transmit(Integer.parseInt(separated[0]), patternInt);
                    Log.d("FREQ", separated[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showBackPressAd() {
        // The interstitial is shown only when isLoaded() returns true. Otherwise the back press proceeds
        // without an ad.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * When the ad is not yet loaded nothing happens, and no new request is made here.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Builds a new interstitial on every call and starts loading it. onCreate calls it once, after
     * consentStatus is set.
     */
    private void loadBackPressAd() {
        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // Requests Interstitial Ads.
        com.google.android.gms.ads.AdRequest adRequest;
        // Only NON_PERSONALIZED adds the "npa" extra. Any other status, including a null one,
        // builds a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        // Loading is asynchronous, so isLoaded in showBackPressAd stays false until the request
        // completes; an early back press just closes the screen.
        backPressAd.loadAd(adRequest);
    }

    /**
     * Unlike loadBackPressAd this reuses the existing triggerAd, which must already exist with its
     * ad unit id set. The consent handling is the same.
     */
    final void loadTriggerAd() {
        // Requests Interstitial Ads.
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * The ad is shown first so it can open before the activity closes. super.onBackPressed
     * normally finishes the activity itself, and finish() is then called as well.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Converts a space-separated string of hex tokens into "frequency,d1,d2,...,". The first four
     * tokens are a header: the second gives the frequency code and the other three are dropped.
     * Each remaining token becomes a duration, scaled by the branch chosen from Build at call
     * time. The result always ends with a comma.
     */
    protected String parseIrPattern(String irCodeHex) {
        //PARSE IR CODE HEX STRING INTO IR PATTERN READABLE BY CONSUMERIR TRANSMIT FUNCTION
        int ceil;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // remove calls below would throw UnsupportedOperationException.
        List<String> pattern = new ArrayList<>(Arrays.asList(irCodeHex.split(" ")));
        //List Index 0 is the code type, remove
        pattern.remove(0);

        // Get carrier frequency
        int carrierFrequencyCode = Integer.parseInt(pattern.remove(0), 16);

        //List Index 2 is length
        pattern.remove(0);

        //List Index 3 is unknown, remove
        pattern.remove(0);

        // Each token is replaced in place by its decimal string. The release test is a string
        // comparison: "4.4.2".compareTo("4.4.3") is negative, so 4.4.2 takes the first branch. The
        // last branch is only reached below KitKat on non-HTC devices.
        for (int i = 0; i < pattern.size(); i++) {
            //Pattern values are scaled differently depending on API level and manufacturer
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // On API 19 before 4.4.3 the hex value is used as is: "0014" becomes 20.
                ceil = Integer.parseInt(pattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3, or on HTC devices, the value is multiplied by 26: "0014"
                // becomes 520.
                ceil = Integer.parseInt(pattern.get(i), 16) * 26;
            } else {
                // Any other device uses the hex value as is too.
                ceil = Integer.parseInt(pattern.get(i), 16);
            }
            pattern.set(i, Integer.toString(ceil));
        }

        //carrier frequency in Hz computed from the frequency code, stored as the first entry
        double temp = 1000000 / (carrierFrequencyCode * 0.241246);
        // Integer 1000000 divided by a double gives double division; the cast then truncates. For
        // a frequency code of 100: 1000000 / (100 * 0.241246) = 41451.46, which is stored as
        // 41451.
        int pulseTime = (int) temp;

        // Inserted at index 0 after the loop, so the frequency is never scaled by the loop and
        // becomes the first value that sendIrPattern and sendReflect read.
        pattern.add(0, Integer.toString(pulseTime));

        // Every entry gets a trailing comma, so ["41451","520","260"] becomes "41451,520,260,".
        // sendIrPattern relies on String.split dropping the final empty piece.
        String patternStr = "";
        for (String str : pattern) {
            patternStr += str + ",";
        }
        return patternStr;
    }

    /**
     * Expects the irda service to exist, because getClass on a null result would throw; onCreate
     * only calls this after checking getSystemService("irda") against null.
     */
    public void initIrdaService() {
        irService = this.getSystemService("irda");
        Class<?> c_irdaService;
        c_irdaService = irService.getClass();
        Class<?>[] argTypes = new Class<?>[1];
        argTypes[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is a String. If none matches, irWriteMethod stays null, and onCreate then sets
            // hasIrEmitter to false.
            irWriteMethod = c_irdaService.getMethod("write_irsend", argTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests native ads in the selected formats. If neither format is chosen, it shows a toast
     * and returns without building a loader; onCreate asks for both.
     */
    public void loadNativeAds(boolean sharpAppInstallAdFormatCheckBox, boolean sharpContentAdFormatCheckBox) {
        // Checks if at least one ad format was selected.
        if (!(sharpAppInstallAdFormatCheckBox || sharpContentAdFormatCheckBox)) {
            // At least one ad format should be selected to request an ad.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));
        // Each selected format registers its own listener on the same builder, so one loader
        // request covers both formats.
        if (sharpAppInstallAdFormatCheckBox) { // App install ad check
            builder.forAppInstallAd(new SharpNativeAdListener(this));
        }
        if (sharpContentAdFormatCheckBox) { //Sharp Content Check
            builder.forContentAd(new SharpContentListener(this));
        }
        // Configure video options for the native ads.
        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder =
                new com.google.android.gms.ads.VideoOptions.Builder();
        // Video in these native ads starts muted; this applies to the app install ads, whose video
        // populateAppInstallAd plays.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        // Options must be set on the builder before builder.build() below, which builds the loader.
        builder.withNativeAdOptions(adOptionsBuilder.build());

        //Set the ad listener
        builder.withAdListener(new SharpAdListener2(this));

        com.google.android.gms.ads.AdLoader adLoader;
        adLoader = builder.build();

        // Same consent rule as the interstitial requests: only NON_PERSONALIZED adds the "npa"
        // extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        } else {
            adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder()
                    .build());
        }
    }

    /**
     * Called only from the KitKat branch of onCreate. "consumer_ir" is the service name for
     * ConsumerIrManager, and the cast assumes that service type.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIr = (ConsumerIrManager) getSystemService("consumer_ir");
    }

    /**
     * Order matters here. The theme and orientation are applied before super.onCreate and
     * setContentView so the layout inflates with them. consentStatus is copied before the ad
     * loads, and irPatterns is filled before any press can reach irSend.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An unknown stored theme name matches no branch, so no setTheme
        // call is made.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // "themeBlack" is the default when nothing is stored, so a first run gets BlackTheme. The
        // preference is read again in each branch, and the first match wins.
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // The mask isolates the screen size bits; only XLARGE forces landscape, and LARGE or
        // smaller screens keep the manifest orientation.
        final int screenLayout = getResources().getConfiguration().screenLayout;
        final boolean isLargeScreen = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        if (isLargeScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Must come before loadNativeAds, loadBackPressAd and loadTriggerAd below, since each of
        // them reads consentStatus when it builds its request.
        consentStatus = _LogoScreen.consentStatus;

        //For Showing Native Ads
        loadNativeAds(true, true);
        //Interstitial Ad for back press
        loadBackPressAd();
        //Button trigger Ad
        Button trigger_ad = (Button) findViewById(R.id.trigger_ad);
        // Instance and ad unit id are set here because loadTriggerAd only calls loadAd on an
        // existing instance.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        // Builds AdRequest
        loadTriggerAd();

        triggerAd.setAdListener(new SharpAdListener(this));
        //OnClick Listener for the trigger ad button
        View.OnClickListener myListener = new SharpClickListener(this);
        trigger_ad.setOnClickListener(myListener);
        // get the references of buttons and viewflipper
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        // The fade animations set below run each time the flipper changes its visible child.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // load the animation
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        // set the animation type's to ViewFlipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new SharpNextClickListener(this));

        //check for ir emitter & set-up internal data structures
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        //get noAds status From SharedPreferences
        SharedPreferences settings = getSharedPreferences("noAds_KEY_SP", 0);
        // Mode 0 is MODE_PRIVATE. A missing key yields 0.
        noAdsFlag = settings.getInt("noAds_KEY", 0);
        // Keys are view ids and values are parseIrPattern output. The scaling in parseIrPattern is
        // fixed here, once per onCreate, for the device it runs on.
        irPatterns = new SparseArray<>();
        // A view whose id is not put into this map makes irSend find no pattern and send nothing.
        irPatterns.put(R.id.powerOnOff, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.mute, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.buttonAV, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button1, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button2, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button3, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button4, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button5, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button6, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button7, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button8, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button9, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.button0, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.index, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.Ch_list, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.volume_UP, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.Ok_Up, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.channel_UP, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.Ok_left, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.Ok, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.Ok_right, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.OK_Down, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.menu_full, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 001E 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.red, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.green, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.blue, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        irPatterns.put(R.id.yellow, parseIrPattern("0000 006D 0000 0020 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0679 000A 0046 000A 001E 000A 001E 000A 001E 000A 001E 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0046 000A 001E 000A 0046 000A 001E 000A 0046 000A 0679"));
        // initialisation of consumerIr manager according to API version...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later, hasIrEmitter keeps the result of the consumerir feature check
            // made above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Without the "irda" service, the irda fields stay null. sendReflect checks
            // hasIrEmitter first, so they are not used in that case.
            if (getSystemService("irda") != null) {
                // Called only when the irda service exists, which meets initIrdaService's need for
                // a non-null service object.
                initIrdaService();
                // Overrides the feature check: on these releases a press can send only if the
                // write_irsend method was found by reflection.
                hasIrEmitter = irWriteMethod != null;
            }
        }
    }
}
