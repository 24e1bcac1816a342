/*
 * Drives an on-screen TV remote. Each button click looks up a prebuilt IR pattern by the clicked
 * view's id and transmits it. From KitKat on it sends through ConsumerIrManager, and on older
 * devices through a reflected write_irsend call on an "irda" system service. onCreate must run
 * first: it applies the saved theme, starts the native, back-press and trigger ad loads, wires the
 * view flipper, reads the IR feature flag, converts every hex command with buildIrdaPattern into
 * buttonPatterns, and then initializes one IR backend. The pattern strings in that map are the
 * state shared between setup and sending, and irSend picks the backend for each click.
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

/**
 * Activity holding the IR state and ad objects for this remote screen; almost none of its fields
 * are set until onCreate runs, so the send and ad methods assume onCreate has already completed.
 */
public class TeacTV extends Activity {
    /**
     * Shows one page of the remote at a time; onCreate gives it fade-in and fade-out animations so
     * every page change cross-fades.
     */
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Boxed Boolean that stays null until onCreate reads the consumer IR feature, so the send
     * methods would throw on unboxing if run earlier. Below KitKat with an irda service present,
     * it is overwritten with whether write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to its string from buildIrdaPattern: frequency first, then duration
     * values, each followed by a comma. A view id absent from the map makes both send methods
     * return without sending.
     */
    SparseArray<String> buttonPatterns;
    /**
     * Set by initConsumerIrManager only from KitKat on; on older devices it stays null and irSend
     * routes clicks to writeIrdaCode instead.
     */
    ConsumerIrManager consumerIrManager;
    //IrDA system service object
    Object irdaService;
    //The write_irsend(String) method of the IrDA service, looked up via reflection
    Method writeIrsendMethod;
    /**
     * triggerAd is created in onCreate before loadTriggerAd uses it, while backPressAd is created
     * inside loadBackPressAd itself.
     */
    InterstitialAd triggerAd, backPressAd;

    /**
     * Sends a button's pattern through the reflected irda service and is reached from irSend only
     * below KitKat. Every failure of the reflective call is only printed, so a failed send shows
     * the user nothing.
     */
    private void writeIrdaCode(View v) {
        // The clicked view's id is the key, and only ids put into the map in onCreate return a
        // pattern.
        String pattern = buttonPatterns.get(v.getId());
        if (pattern == null) return;
        // Below KitKat onCreate sets hasIrEmitter from the initIrdaService result. Returning here
        // keeps the call below from running on a device where irdaService and writeIrsendMethod
        // were never set.
        if (!hasIrEmitter || writeIrsendMethod == null) return;

        try {
            // The pattern goes to write_irsend as one string. This path is reached only below
            // KitKat, where buildIrdaPattern gives the duration words as plain decimal counts.
            writeIrsendMethod.invoke(irdaService, pattern);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps any exception thrown inside write_irsend itself, as
            // opposed to a failure to make the reflective call.
            e.printStackTrace();
        }
    }

    /**
     * Binds an app-install native ad to its layout, where adView carries the ad's assets and
     * adView2 is the view that shows them. It registers the headline, call-to-action, price,
     * rating and media views and fills their text. It hides price and rating when the ad lacks
     * them, starts any video, and registers the ad last.
     */
    void populateAppInstallAd(NativeAppInstallAd adView, NativeAppInstallAdView adView2) {
        // The controller is fetched first so the lifecycle callbacks are attached before play()
        // may be called further down.
        VideoController vc = adView.getVideoController();

        // Receive video lifecycle events from the ad's video controller.
        vc.setVideoLifecycleCallbacks(new TeacAdListener2(TeacTV.this));

        // Set the ad asset views.
        adView2.setHeadlineView(adView2.findViewById(R.id.appinstall_headline_lg));
        adView2.setCallToActionView(adView2.findViewById(R.id.appinstall_call_to_action1_lg));
        adView2.setPriceView(adView2.findViewById(R.id.appinstall_price1_lg));
        adView2.setStarRatingView(adView2.findViewById(R.id.appinstall_stars_lg));


        // The media view must be registered before setNativeAd at the end, because that call binds
        // the ad to the asset views registered so far.
        adView2.setMediaView((MediaView) adView2.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView2.getHeadlineView()).setText(adView.getHeadline());

        ((Button) adView2.getCallToActionView()).setText(adView.getCallToAction());


        // Playback starts only when the ad actually carries video; requestNativeAds asked for
        // videos that start muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }
        // Price is an optional asset. INVISIBLE rather than GONE keeps its space in the layout, so
        // the ad's size does not change between ads with and without a price.
        if (adView.getPrice() == null) {
            adView2.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView2.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView2.getPriceView()).setText(adView.getPrice());
        }

        // No store view is registered, so it may be null.
        if (adView.getStore() == null && adView2.getStoreView() != null) {
            adView2.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the bar. Otherwise the rating, a Double, is narrowed to float for
        // RatingBar.setRating before the bar is shown.
        if (adView.getStarRating() == null) {
            adView2.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView2.getStarRatingView())
                    .setRating(adView.getStarRating().floatValue());
            adView2.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view has been registered and filled.
        adView2.setNativeAd(adView);
    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given
     * {@link NativeContentAd}.
     *
     * @param nativeContentAd the object containing the ad's assets
     * @param adView          the view to be populated
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        // The content layout's views are registered first so the getters used below return them
        // rather than null.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        // Only the first image is shown; an empty list leaves the image view with whatever the
        // layout gave it.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // The logo is optional; a missing logo hides the view but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Registers the ad only after all its views are bound, as in populateAppInstallAd.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Parses the button's pattern string back into numbers and passes them to
     * ConsumerIrManager.transmit. transmit reads them as a carrier frequency in hertz and
     * alternating on and off durations in microseconds. In the ×26 branch of buildIrdaPattern,
     * "38028,572,..." becomes frequency 38028 and durations [572, ...]. irSend calls this only
     * from KitKat on, the same condition under which onCreate calls initConsumerIrManager.
     */
    @TargetApi(23)
    private void sendConsumerIrCode(View v) {
        String pattern = buttonPatterns.get(v.getId());
        if (pattern == null) return;
        if (!hasIrEmitter) return;

        // String.split drops trailing empty strings, so the final comma left by buildIrdaPattern
        // adds no element and every element parses as an int.
        String[] patternElements = pattern.split(",");

        // The first element is the carrier frequency; the remaining elements form the pattern.
        int[] irPattern = new int[patternElements.length - 1];

        // Copying from index i + 1 skips the frequency at index 0; a pattern holding only the
        // frequency gives an empty duration array.
        for (int i = 0; i < irPattern.length; i++) {
            irPattern[i] = Integer.parseInt(patternElements[i + 1]);
            Log.d("PATTERN", Integer.toString(irPattern[i]));
        }
        try {
            // Integer.parseInt throws NumberFormatException, a subclass of
            // IllegalArgumentException, so a bad frequency element is absorbed by the same catch
            // as a rejection from transmit. Either way the press sends nothing.
            consumerIrManager.transmit(Integer.parseInt(patternElements[0]),
                    irPattern);
            Log.d("FREQ", patternElements[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
    }

    /**
     * When isLoaded() reports false, no ad is shown and the back press goes ahead without waiting.
     */
    private void showBackPressAd() {
        // backPressAd is only created by loadBackPressAd in onCreate, so this must not run before
        // onCreate.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }
    //Create a function that we can use to show the previously loaded interstitial ad.
    final void showTriggerAd() {
        // A tap before the load started by loadTriggerAd has finished shows nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Creates a fresh interstitial for the back-press unit and starts loading it with a request
     * that follows consentStatus. onCreate calls this after copying consentStatus, so the check
     * below sees the value taken from _LogoScreen.
     */
    private void loadBackPressAd() {

        backPressAd = new InterstitialAd(this);

        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;

        // A null consentStatus fails this comparison, so a normal request is built.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            //   If user revoked its consent then, ads will not be personalized.
            //   Create bundle to pass to googleAds, to make Ads non-Personalized.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            //  Now build your AdRequest
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            //   Otherwise create a normal AdRequest.
            adRequest = new AdRequest.Builder().build();
        }

        // No listener is set on backPressAd, so the outcome of this load is only visible through
        // isLoaded in showBackPressAd.
        backPressAd.loadAd(adRequest);

    }

    //Create a function that we can call to load the interstitial ad.
    final void loadTriggerAd() {

        //Making a new AdRequest object. This object is used to load ads.
        AdRequest adRequest;

        // This is the same consent branch as in loadBackPressAd and requestNativeAds, so any
        // change to how consent maps to requests has to be made in all three.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            //   If user revoked its consent then, ads will not be personalized.
            //   Create bundle to pass to googleAds, to make Ads non-Personalized.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            //  Now build your AdRequest
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            //   Otherwise create a normal AdRequest.
            adRequest = new AdRequest.Builder().build();
        }

        //Load the triggerAd to use it later
        triggerAd.loadAd(adRequest);
    }

    /**
     * Converts a space-separated hex command into the comma-separated string stored in
     * buttonPatterns. The first word is dropped, the second gives the frequency, the third and
     * fourth are dropped, and each remaining word becomes a number whose scale depends on the
     * device. With second word 006D (109), T = 1000000 / (109 * 0.241246) ≈ 38028.9, stored as
     * 38028. In the ×26 branch, 0156 (342) becomes 8892 and 00AB (171) becomes 4446, giving
     * "38028,8892,4446,...,".
     */
    protected String buildIrdaPattern(String command) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size and would throw on the remove and add calls below.
        List<String> commandSplitted = new ArrayList<String>(Arrays.asList(command.split(" ")));

        // Commands are space-separated hex words; the second word encodes the carrier frequency.
        commandSplitted.remove(0);
        // Each remove(0) shifts the list, so index 0 always holds the next original word. A
        // command with fewer than four words throws IndexOutOfBoundsException at one of these
        // removals.
        String frequencyHex = commandSplitted.remove(0);
        // The parsed int is multiplied by a double, so the division is done in floating point. A
        // frequency word of 0000 divides by zero and gives Infinity, which the int cast below
        // turns into Integer.MAX_VALUE.
        double T = 1000000 / (Integer.parseInt(frequencyHex, 16) * 0.241246);
        //The next 2 words are not needed, just remove them from the command list.
        commandSplitted.remove(0);
        commandSplitted.remove(0);
        // The frequency is added back only after this loop, so it is never scaled with the
        // durations.
        for (int i = 0; i < commandSplitted.size(); i++) {
            int val = 0;
            // Each duration word is rewritten in place, so index i still lines up with the word
            // being read. On KitKat before 4.4.3 the word becomes its plain decimal value, so
            // "0016" becomes 22.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4" and "4.4.2" both sort before "4.4.3" and
                // take this branch, while "4.4.4" does not.
                val = Integer.parseInt(commandSplitted.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                val = 26 * Integer.parseInt(commandSplitted.get(i), 16);
            } else {
                // On any other device the word also becomes its plain decimal value, like the
                // frequency element, and the string is meant for the reflected write_irsend call.
                val = Integer.parseInt(commandSplitted.get(i), 16);
            }
            commandSplitted.set(i, Integer.toString(val));
        }

        // Prepending after the conversion puts the unscaled frequency at index 0, where
        // sendConsumerIrCode reads it.
        commandSplitted.add(0, Integer.toString((int) T));
        String pattern = "";
        for (String s : commandSplitted) {
            // Every element, the last included, is followed by a comma, so the result ends in ","
            // as in "38028,8892,4446,".
            pattern += s + ",";
        }
        return pattern;
    }

    /**
     * Looks up the "irda" system service and finds its write_irsend(String) method by reflection.
     * onCreate calls this only below KitKat and only after getSystemService("irda") returned
     * non-null, since getClass on a null service would throw.
     */
    public void initIrdaService() {
        irdaService = this.getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] param = {String.class};
        try {
            // getMethod finds public methods only, inherited ones included. If none matches,
            // writeIrsendMethod stays unassigned and onCreate then sets hasIrEmitter to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", param);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the native unit that accepts app-install ads, content ads or both,
     * with videos starting muted, and starts a single load with a request that follows
     * consentStatus. With both flags false it shows a toast and requests nothing; onCreate passes
     * true for both.
     */
    public void requestNativeAds(boolean generateAppInstallAds, boolean generateContentAds) {
        if (!generateContentAds && !generateAppInstallAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (generateAppInstallAds) {
            // A format is requested only when its listener is registered here; with one flag
            // false, that format is not asked for.
            builder.forAppInstallAd(new NativeInstallAdListener3(TeacTV.this));
        }

        if (generateContentAds) {
            builder.forContentAd(new TeacNativeAdListener(TeacTV.this));
        }

        //In-line decoration of VideoOptions
        VideoOptions videoOptions =
                new VideoOptions.Builder().setStartMuted(true).build();
        //Example of chained method calling.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new TeacAdListener3(TeacTV.this));


        AdLoader adLoader = builder.build();

        AdRequest adRequest;

        // This is the third copy of the consent branch, matching loadBackPressAd and
        // loadTriggerAd.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            //   If user revoked its consent then, ads will not be personalized.
            //   Create bundle to pass to googleAds, to make Ads non-Personalized.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            //  Now build your AdRequest
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            //   Otherwise create a normal AdRequest.
            adRequest = new AdRequest.Builder().build();
        }

        // A single loadAd call, so one ad of an accepted format is requested per call to this
        // method.
        adLoader.loadAd(adRequest);
    }

    @TargetApi(23)
    public void initConsumerIrManager() {
        // Called from onCreate only from KitKat on; the manager it stores is what
        // sendConsumerIrCode transmits through.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Handles a remote-button click: it counts the click, then sends through ConsumerIrManager
     * from KitKat on or through the irda service below it. From KitKat on, the seventh click logs
     * a join_group event whose item_id is this activity's class name plus "_SRC", then resets the
     * count. Below KitKat the count still grows but is never reset or logged.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCode(view);
            // Exact equality works because the counter is reset here, so it cycles 1 to 7 and the
            // eighth click starts again at 1.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // ID of content within this group.
                params.putString("item_id", getLocalClassName() + "_SRC");
                mFirebaseAnalytics.logEvent("join_group", params);
            }
        } else {
            writeIrdaCode(view);
        }
    }

    /**
     * Shows the back-press interstitial when it has loaded, then finishes the activity without
     * waiting for the ad to be closed.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Set in onCreate; irSend uses it to log the click event.
     */
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * clickCount counts sends made through irSend and is reset in onCreate and on every seventh
     * click from KitKat on.
     */
    int clickCount, noAdsValue;
    /**
     * Copied from _LogoScreen.consentStatus in onCreate before any ad request; a null value makes
     * every request a normal one.
     */
    ConsentStatus consentStatus;
    int counter = 0;


    /**
     * Order matters here. Theme and orientation are set before super.onCreate and setContentView
     * so the layout inflates with them. consentStatus is copied before the first ad request, and
     * buttonPatterns is filled before an IR backend is chosen. Nothing here sends IR; sending
     * happens later through irSend.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences customSharedPreference = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);

        // The preference is read again for each comparison, with themeBlack as the default. Any
        // other stored value matches no branch and leaves the activity's default theme.
        if (customSharedPreference.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (customSharedPreference.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (customSharedPreference.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (customSharedPreference.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masks out the size bits of screenLayout; only extra-large screens are forced to
        // landscape, and other sizes keep the default orientation.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Reset on every creation so the seven-click cycle in irSend restarts with the activity.
        clickCount = 0;
        //Check ConsentStatus user chhose in _LogoScreen Activity
        consentStatus = _LogoScreen.consentStatus;

        // Advance Native Ad
        requestNativeAds(true, true);

        // BackPress Ad
        loadBackPressAd();

        // Triggered Ads
        Button triggerAdbtn = (Button) findViewById(R.id.trigger_ad);
        // triggerAd must exist with its ad unit id before loadTriggerAd runs; its listener is
        // attached after the load has started.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new TeacAdListener(TeacTV.this));
        triggerAdbtn.setOnClickListener(new TeacTvClickListener(TeacTV.this));

        // to flip the viewFlipper
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        // Find the ViewFlipper
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Load and initialize the fade animations
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // The platform fade animations are attached to the flipper so every page change
        // cross-fades.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new TeacTvFlipperClickListener(TeacTV.this));

        // Checked on every API level. From KitKat on it alone gates sendConsumerIrCode, while
        // below KitKat initIrdaService's result may replace it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // No Ads
        SharedPreferences noAds_sp = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsValue = noAds_sp.getInt("noAds_KEY", 0);

        // Filled before either IR backend is initialized. Each command is converted once here, so
        // the device branch inside buildIrdaPattern is fixed for the life of this activity.
        buttonPatterns = new SparseArray<String>();

        // Every command here begins with the same four words, 0000 006D 0022 0002, so every button
        // gets the same frequency element and only the later words differ between buttons.
        buttonPatterns.put(R.id.powerOnOff, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0015 05F7"));
        buttonPatterns.put(R.id.mute, buildIrdaPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0015 05F7"));
        buttonPatterns.put(R.id.buttonAV, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0016 05F7"));

        buttonPatterns.put(R.id.button1, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0054 0016 05F7"));
        buttonPatterns.put(R.id.button2, buildIrdaPattern("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0155 0055 0016 05F7"));
        buttonPatterns.put(R.id.button3, buildIrdaPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F8 0156 0055 0016 05F8"));
        buttonPatterns.put(R.id.button4, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F7 0155 0055 0016 05F7"));
        buttonPatterns.put(R.id.button5, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
        buttonPatterns.put(R.id.button6, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F6 0155 0055 0016 05F6"));
        buttonPatterns.put(R.id.button7, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F5 0156 0055 0016 05F5"));
        buttonPatterns.put(R.id.button8, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F4 0156 0055 0015 05F4"));
        buttonPatterns.put(R.id.button9, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F3 0156 0055 0015 05F3"));
        buttonPatterns.put(R.id.button0, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F8 0157 0055 0015 05F8"));
        buttonPatterns.put(R.id.index, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 0E43"));
        buttonPatterns.put(R.id.Ch_list, buildIrdaPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F9 0156 0055 0016 05F9"));
        buttonPatterns.put(R.id.volume_UP, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0054 0016 05F7"));
        buttonPatterns.put(R.id.volume_DOWN, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 05F6 0155 0055 0016 05F6"));
        buttonPatterns.put(R.id.channel_UP, buildIrdaPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
        buttonPatterns.put(R.id.channel_DOWN, buildIrdaPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05FA 0156 0055 0016 05FA"));
        buttonPatterns.put(R.id.menu_full, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0156 0055 0016 05F9"));
        buttonPatterns.put(R.id.Ok, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F7 0157 0055 0015 05F7"));
        buttonPatterns.put(R.id.Ok_left, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 05F7 0157 0055 0015 05F7"));
        buttonPatterns.put(R.id.Ok_right, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0016 05F7"));
        buttonPatterns.put(R.id.Ok_Up, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 05F9 0155 0055 0016 05F9"));
        buttonPatterns.put(R.id.OK_Down, buildIrdaPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 05F7"));
        buttonPatterns.put(R.id.red, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0016 05F7"));
        buttonPatterns.put(R.id.green, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F8 0157 0055 0015 05F8"));
        buttonPatterns.put(R.id.blue, buildIrdaPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 05F8 0157 0055 0015 05F8"));
        buttonPatterns.put(R.id.yellow, buildIrdaPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 05F7 0157 0055 0015 05F7"));

        // At most one IR backend is initialized. Below KitKat without the "irda" service, neither
        // is set up, and the hasIrEmitter checks keep both send paths from using them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrManager();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrdaService();
            // hasIrEmitter becomes true exactly when write_irsend was found, replacing the value
            // read from the feature flag.
            hasIrEmitter = writeIrsendMethod != null;
        }

    }

}
