/*
 * Activity for a full TV remote screen that turns each button press into an infrared transmission
 * and surrounds the remote with ads. onCreate applies the saved theme, builds the
 * button-id-to-pattern table with buildIrPattern, starts the native, back-press and trigger
 * interstitial loads, and picks an IR path by API level. irSend routes each press to
 * sendIrConsumer on API 19 and up, which uses ConsumerIrManager, or to sendIrReflect below it,
 * which uses a reflected "write_irsend" method. Both look up the pattern by the pressed view's id.
 * Every ad request reads consentStatus, so it is set before the loads start.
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
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Kendo extends Activity {

    /**
     * Maps a button's view id to its converted pattern: the carrier frequency first, then the
     * durations, each followed by a comma. It is filled once in onCreate, and an id with no entry
     * makes both send paths do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Set only by initConsumerIr, which onCreate calls on API 19 and up; read only by
     * sendIrConsumer, which irSend calls only on those levels.
     */
    ConsumerIrManager irManager;
    /**
     * Boxed flag set in onCreate from the consumer-IR system feature and, below API 19,
     * overwritten by whether the reflected method was found. Both send paths unbox it, so it must
     * be assigned before any press.
     */
    Boolean hasIrSupport;
    /**
     * writeMethod is the reflected public write_irsend(String) found on irService, the "irda"
     * service object it is invoked on; both stay null unless initIrReflection ran.
     */
    Method writeMethod;
    Object irService;
    ViewFlipper viewFlipper;
    Animation fadeInAnim, fadeOutAnim;
    ConsentStatus consentStatus;
    /**
     * clickCount counts irSend calls and is reset after every seventh on API 19 and up; noAdsCount
     * is read from preferences in onCreate and is 0 when absent.
     */
    int noAdsCount, clickCount;
    Button flipperButton;
    int pendingCount = 0;
    /**
     * triggerAd is created once in onCreate and reloaded in place by loadTriggerAd, whereas
     * loadBackPressAd replaces backPressAd with a new instance on every call.
     */
    InterstitialAd triggerAd, backPressAd;
    FirebaseAnalytics analytics;

    /**
     * Sends the pressed button's pattern through the reflected service method below API 19. The
     * whole stored string, trailing comma included, is passed as the single String argument.
     * Nothing happens when the id has no pattern, when IR support is off or when the method was
     * not found.
     */
    private void sendIrReflect(View view) {
        String irPattern = irCodes.get(view.getId());
        if (irPattern != null) {
            if (hasIrSupport && writeMethod != null){
                // Reflection failures are only logged, including exceptions thrown inside the
                // service method, which arrive wrapped in InvocationTargetException; a failed send
                // changes nothing on screen.
                try {
                    writeMethod.invoke(irService, irPattern);
                }
                catch (IllegalArgumentException e) {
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
     * Fills an inflated app-install ad view from the loaded ad. Asset views are registered with
     * the ad view first; then the texts, video playback, price, store and rating are set.
     * setNativeAd comes last, so the ad is bound to a view whose assets are already in place.
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController mediaController = nativeAppInstallAd.getVideoController();
        mediaController.setVideoLifecycleCallbacks(new VideoLifecycleAdapter(this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Video ads start playing at once; loadNativeAds requested them muted.
        if (mediaController.hasVideoContent()) {
            mediaController.play();
        }
        // A missing price hides its view with INVISIBLE, which keeps its layout space; a present
        // price sets VISIBLE explicitly before filling the text.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The null check on the view is needed because this method registers no store view.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating follows the same rule: hidden but still taking space when absent, otherwise
        // converted to float for the RatingBar and made visible.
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
     * Same binding steps for a content ad: the image, body, call-to-action and logo views are
     * registered, their texts and images are copied, and setNativeAd is called last.
     */
    void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView contentAdView) {
        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));

        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));
        contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo_lg));

        ((TextView) contentAdView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps what the layout
        // gives it.
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo hides its view but keeps its space; a present one is set and made
        // visible.
        if (logoImage == null) {
            contentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentAdView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            contentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        contentAdView.setNativeAd(nativeContentAd);
    }

    /**
     * Sends through ConsumerIrManager on API 19 and up. The stored pattern is split on commas, and
     * String.split drops the trailing empty piece left by buildIrPattern's final comma. So
     * pieces[0] is the frequency and the rest become the duration array. Example: "41451,416,832,"
     * gives three pieces and transmits {416, 832} at 41451 Hz.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrConsumer(View view) {
        String irPattern = irCodes.get(view.getId());
        if (irPattern != null) {
            // irManager is not null-checked here; it comes from initConsumerIr, which onCreate
            // calls on every level where this method runs.
            if (hasIrSupport){
                String[] pieces = irPattern.split(",");
                int[] pattern = new int[pieces.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    pattern[i] = Integer.parseInt(pieces[i + 1]);
                    Log.d("PATTERN", Integer.toString(pattern[i]));
                }
                // The catch covers NumberFormatException from parsing the frequency, which extends
                // IllegalArgumentException, and IllegalArgumentException from transmit; either one
                // is only logged.
                try{
                    int freq = Integer.parseInt(pieces[0]);
                    irManager.transmit(freq, pattern);
                    Log.d("FREQ", pieces[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the back-press interstitial only if its load has finished; otherwise the back press
     * goes ahead with no ad.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Same rule for the trigger ad: an ad that has not finished loading is skipped, not queued.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Creates a fresh back-press interstitial and starts loading it. When consent is
     * NON_PERSONALIZED, the request carries the AdMob "npa"="1" network extra for non-personalized
     * ads. Any other status, null included, sends a plain request.
     */
    private void loadBackPressAd() {
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        backPressAd.loadAd(adRequest);
    }

    /**
     * Reloads the existing triggerAd with the same consent rule as loadBackPressAd. triggerAd must
     * already exist with its unit id set, which onCreate does before its first call.
     */
    final void loadTriggerAd(){
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            adRequest = builder
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        triggerAd.loadAd(adRequest);
    }

    /**
     * Converts a space-separated hex code into the comma-separated string stored in irCodes. The
     * first word is dropped, the second is read as a hex frequency word, and the next two are
     * dropped. Every remaining word is parsed as hex and scaled by a device-dependent factor. The
     * frequency word becomes the leading number 1000000/(word*0.241246), truncated to int, and
     * every number, the last included, is followed by a comma.
     */
    protected String buildIrPattern(String hexString)
    {
        List<String> lirc = new ArrayList<>(Arrays.asList(hexString.split(" ")));

        // Header removal is by position: an input with fewer than four words throws
        // IndexOutOfBoundsException, and every word after the fourth is treated as a duration.
        lirc.remove(0);
        int frequency = Integer.parseInt(lirc.remove(0), 16);
        lirc.remove(0);
        lirc.remove(0);

        for (int i=0;i<lirc.size();i++)
        {
            // Example: the word "0010" is 16; on API 19 with release 4.4.3 or later it becomes
            // 16*26 = 416, while on an older non-HTC device it stays 16.
            int x=Integer.parseInt(lirc.get(i), 16);
            // API 19 before 4.4.3 keeps the count unscaled, but it is still rewritten in decimal.
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                x = x * 1;
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                x = x * 26;
            } else {
                // other devices keep the count unscaled, rewritten in decimal
                x = x * 1;
            }
            lirc.set(i, Integer.toString(x));
        }

        // Example: the frequency word "0064" (100) gives 1000000/24.1246, about 41451.5, stored as
        // "41451" at index 0. A zero word divides by 0.0, giving Infinity, which the int cast
        // turns into Integer.MAX_VALUE.
        lirc.add(0, Integer.toString((int)(1000000.0/(frequency*0.241246))));
        // The join leaves a trailing comma; sendIrConsumer relies on split discarding it, while
        // sendIrReflect passes it through unchanged.
        String s = "";
        for (String s2 : lirc)
            s+=s2+",";
        return s;
    }

    /**
     * Only reached below API 19 when the "irda" service is present. If the method is not found,
     * writeMethod stays null.
     */
    public void initIrReflection(){
        // Looks the service up by its string name; onCreate calls this only after the same lookup
        // returned non-null.
        irService = getSystemService("irda");
        Class<?> clsIRService = irService.getClass();
        final Class<?> params[] = new Class[1];
        params[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, that take exactly one
            // String parameter.
            writeMethod = clsIRService.getMethod("write_irsend",params);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads native ads.
     */
    public void loadNativeAds(boolean mRequestAppInstallAds, boolean mRequestContentAds) {
        // When both formats are off, no request is made and the user is told with a toast instead.
        if (!mRequestAppInstallAds && !mRequestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // One loader serves both formats: each enabled format gets its own listener, and the ad
        // the server returns goes to the listener for its type.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (mRequestAppInstallAds) {
            builder.forAppInstallAd(new KendoAppInstallAdListener(this));
        }
        if (mRequestContentAds) {
            builder.forContentAd(new KendoContentAdListener(this));
        }
        // Native video starts muted; populateAppInstallAd later starts playback when the ad has
        // video.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new KendoAdListener(this));

        AdLoader adLoader = builder.build();

        AdRequest adRequest;
        // Same consent rule as the interstitial loads: only NON_PERSONALIZED adds the "npa" extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder1 = new AdRequest.Builder();
            adRequest = builder1
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);
    }

    /**
     * Only fetches the manager; whether the hardware can transmit is judged separately through
     * hasIrSupport.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Entry point for a button press; the pressed view's id selects the pattern. Every call
     * increments clickCount. On API 19 and up, each seventh press logs a "join_group" analytics
     * event whose item id is this activity's local class name plus "_SRC", and the count goes back
     * to 0. Below API 19 the count keeps growing and is never logged or reset.
     */
    public void irSend(View view) {
        clickCount++;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendIrConsumer(view);
            if(clickCount == 7){
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else
        {
            sendIrReflect(view);
        }
    }

    /**
     * Shows the back-press ad if it is loaded, then runs the default back handling and finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //theme
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // The saved theme key defaults to "themeBlack", and a value matching none of the four
        // names leaves the activity's current theme. setTheme runs before super.onCreate and
        // setContentView so that the inflated layout uses it.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);

        }else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        }else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        }else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape before the layout is set.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // consentStatus is copied from _LogoScreen before any ad load, since every request builder
        // reads it.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadBackPressAd();

        Button btnShow = (Button) findViewById(R.id.trigger_ad);
        // triggerAd is built and given its unit id before loadTriggerAd, which only reloads an
        // existing instance; its listener is attached after the load has started.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListenerProxy(this));
        btnShow.setOnClickListener(new KendoClickListener(this));
        //flipperButton
        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        //flipper
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // The flipper fades between children; the next-slide button drives it through
        // NextSlideClickListener.
        fadeInAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnim);
        viewFlipper.setOutAnimation(fadeOutAnim);

        flipperButton.setOnClickListener(new NextSlideClickListener(this));

        // Read before the IR init at the end, which resets it below API 19.
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Read from its own preferences file, defaulting to 0 when the key is absent.
        noAdsCount = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);
        // The table is filled before any IR setup, because buildIrPattern depends only on the API
        // level, release and manufacturer, not on the IR service.
        irCodes = new SparseArray<>();

        // Codes are written in the hex form buildIrPattern expects and are converted once here;
        // sends reuse the converted strings.
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.mute, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0CC8"));
        irCodes.put(R.id.button1, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button2, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));
        irCodes.put(R.id.button3, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button4, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.button5, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.button6, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.button7, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.button8, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.button9, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.button0, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.index, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0CA8"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0CC8"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA8"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC8"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.red, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC8"));
        irCodes.put(R.id.green, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0CC8"));
        irCodes.put(R.id.blue, buildIrPattern("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA8"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0CC8"));

        // A pre-KitKat device without the "irda" service initializes neither path. Its sends then
        // do nothing because hasIrSupport is false.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrReflection();
            // Below API 19 the flag becomes whether write_irsend was found, so sendIrReflect runs
            // only when that method exists, whatever the feature check said.
            hasIrSupport = writeMethod != null;
        }
    }
}
