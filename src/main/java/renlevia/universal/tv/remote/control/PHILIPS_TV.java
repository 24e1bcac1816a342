/*
 * Turns taps on remote-control buttons into infrared transmissions and surrounds the screen with
 * native and interstitial ads plus analytics. onCreate applies a saved theme and starts the ad
 * loads under the consent status copied from _LogoScreen. It then wires the view flipper and fills
 * irCodes by passing each button's hex word string through buildIrSignal, which yields a
 * comma-separated frequency and pulse list scaled for the running device. irSend looks that list
 * up by the tapped view's id and sends it through ConsumerIrManager on KitKat and later, or
 * through a reflected write_irsend method on an "irda" system service before that. Fields such as
 * hasIrEmitter, irCodes and the IR handles are assigned in onCreate, so the send methods rely on
 * it having run first.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class PHILIPS_TV extends Activity {
    /**
     * The object getSystemService("irda") returned. It is set only below KitKat when that service
     * exists, and it is the receiver for irSendMethod.invoke.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) found by reflection on irdaService's class. It stays null on
     * KitKat and later, when no irda service exists, or when the lookup fails.
     */
    Method irSendMethod;
    int counter = 0;
    int noAds;
    /**
     * Maps a button's view id to the comma-separated text built by buildIrSignal. A view id with
     * no entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Boxed Boolean that is null until onCreate assigns it, and the send methods unbox it. It
     * starts as the consumerir feature check, and below KitKat it may be overwritten by whether
     * write_irsend was found.
     */
    Boolean hasIrEmitter;
    /**
     * Assigned only on KitKat and later by initConsumerIr. The same version test routes irSend to
     * sendViaConsumerIr, so the field is set whenever that path runs.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Recreated by each loadBackPressAd call and shown, if ready, when Back is pressed.
     */
    InterstitialAd backPressAd;
    /**
     * Created in onCreate before loadTriggerAd, which only calls loadAd on it and does not create
     * it.
     */
    InterstitialAd triggerAd;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Taps counted by irSend. On KitKat and later it is reset after reaching 7; below KitKat it is
     * incremented without ever being read.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Copied from _LogoScreen in onCreate before any ad request here is built. NON_PERSONALIZED
     * adds the npa extra to each request; any other value, null included, gives a plain request.
     */
    ConsentStatus consentStatus;

    /**
     * Pre-KitKat send path. The string goes to the reflected write_irsend as built, with no
     * splitting. Below KitKat hasIrEmitter is true only when initIrdaService found irSendMethod,
     * and the null check guards the call as well.
     */
    private void sendViaIrda(View v)
    {
        String IR_code = irCodes.get(v.getId());

        // The string sent is the full buildIrSignal output, frequency first and with its trailing
        // comma, exactly as stored in irCodes.
        if(IR_code != null && hasIrEmitter && irSendMethod != null) {
            try {
            // Failures from the reflected call are only printed, so a failed send shows nothing to
            // the user. Exceptions thrown inside write_irsend itself arrive wrapped in
            // InvocationTargetException.
            irSendMethod.invoke(irdaService, IR_code);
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
     * Registers the asset views of an inflated app-install layout and copies the ad's headline,
     * call to action, price, rating and video into them. It calls setNativeAd last, after every
     * view is registered and filled. Optional assets that are null hide their views instead of
     * showing empty content.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The controller is fetched even for ads without video; hasVideoContent below decides
        // whether anything plays.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // The callback body is empty, so nothing here reacts when the video ends.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
            }
        });
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Playback starts here without a tap. The VideoOptions set in loadAds make it start muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
        // between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered above, so getStoreView can return null. The second test
        // keeps setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a Double; a null rating hides the bar, and otherwise floatValue narrows it
        // for RatingBar.setRating.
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
     * Binds the content-ad layout's image, body, call-to-action and logo views, fills them from
     * the ad, and attaches the ad last. Unlike the app-install path, no headline view is
     * registered.
     */
    void populateContentAd(NativeContentAd contentAd,
                                   NativeContentAdView contentAdView) {

        contentAdView.setImageView(contentAdView.findViewById(R.id.contentad_image_lg));
        contentAdView.setBodyView(contentAdView.findViewById(R.id.contentad_body_lg));
        contentAdView.setCallToActionView(contentAdView.findViewById(R.id.contentad_call_to_action_lg));
        contentAdView.setLogoView(contentAdView.findViewById(R.id.contentad_logo_lg));

        ((TextView) contentAdView.getBodyView()).setText(contentAd.getBody());
        ((TextView) contentAdView.getCallToActionView()).setText(contentAd.getCallToAction());



        // Only the first image is shown. An empty list leaves the image view as it was inflated.
        List<NativeAd.Image> images = contentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) contentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        NativeAd.Image logo = contentAd.getLogo();
        // The logo is optional. Null hides its view but keeps its space, in the same way as the
        // price view above.
        if (logo == null) {
            contentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) contentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            contentAdView.getLogoView().setVisibility(View.VISIBLE);
        }

        contentAdView.setNativeAd(contentAd);
    }

    /**
     * Send path for KitKat and later. It splits the stored text on commas and passes the first
     * field as the carrier frequency and the rest as the on/off pattern to
     * ConsumerIrManager.transmit. Example: "38000,416,832," splits into three fields because
     * String.split drops the trailing empty string, giving frequency 38000 and pattern {416, 832}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendViaConsumerIr(View v){

        String IR_code = irCodes.get(v.getId());
        if(IR_code != null && hasIrEmitter) {
            // freq until the comma and pattern afterwards
            String[] IR_code_splitted = IR_code.split(",");

            // the pattern follows the leading frequency
            int[] pattern = new int[IR_code_splitted.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(IR_code_splitted[i+1]);
                Log.d("PATTERN",Integer.toString(pattern[i]) );
            }
            try {
                // A NumberFormatException from parsing the frequency is a subclass of
                // IllegalArgumentException, so it is caught here along with any
                // IllegalArgumentException from transmit.
                consumerIrManager.transmit(Integer.parseInt(IR_code_splitted[0]), pattern);
                Log.d("FREQ",IR_code_splitted[0]);
            } catch(IllegalArgumentException e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the back-press interstitial only if it has already finished loading; otherwise Back
     * proceeds with no ad.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }
    /**
     * Same readiness guard for the trigger interstitial: an ad that has not loaded yet is skipped,
     * not queued.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }
    /**
     * Builds a fresh interstitial with the back-press unit id and starts loading it. The request
     * is chosen by the consent rule below, so this must run after consentStatus is set.
     */
    private void loadBackPressAd() {
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // [START consent_aware_ad_request]
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        backPressAd.loadAd(adRequest);
    }
    /**
     * Reloads the existing triggerAd with the same consent-dependent request. Unlike
     * loadBackPressAd it neither creates the ad nor sets its unit id, so both must already be
     * done, as onCreate does.
     */
    final void loadTriggerAd() {
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        triggerAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Show advertisement
        showBackPressAd();
        // show() returns without waiting for the ad, so the back handling and finish still run on
        // this same press.
        super.onBackPressed();

        finish();
    }

    /**
     * Converts a space-separated hex word list into the comma-separated form the send paths use.
     * It drops word 1, turns word 2 into a frequency, drops words 3 and 4, converts every
     * remaining word from hex to decimal with a device-dependent scale, and puts the frequency in
     * front. Fewer than four words makes a remove(0) throw IndexOutOfBoundsException, and a
     * non-hex word throws NumberFormatException.
     */
    protected String buildIrSignal(String dataString) {
        String freqAndPattern = "";

        // Convert string to ArrayList for easier processing
        List<String> orig_multi_pat = new ArrayList<String>(Arrays.asList(dataString.split( " ")));
        // first one is always 0000, remove it

        orig_multi_pat.remove(0);

        // get frequency from the 2nd word
        int rawFreq = Integer.parseInt(orig_multi_pat.remove(0),16);
        // Example: the word "0064" gives rawFreq 100, so this is 1000000 / 24.1246, about
        // 41451.46. The int cast when it is inserted later truncates it to 41451 rather than
        // rounding.
        double rawToHertz = 1000000/((rawFreq * 0.241246));

        // remove the 3rd and 4th word, the burst pair counts
        orig_multi_pat.remove(0);
        orig_multi_pat.remove(0);

        // Indexes stay aligned because each word is replaced in place with set and none is removed
        // inside the loop.
        for(int i = 0; i < orig_multi_pat.size(); i++)
        {
            int intCurrent;
            // SDK 19 before 4.4.3 is tested first, so it takes the unscaled branch even on HTC.
            // Example for the word "0010": 16 on SDK 19 before 4.4.3, and 16 * 26 = 416 from
            // 4.4.3 on or on HTC.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                // RELEASE is compared as text, not as a version. "4.4" sorts below "4.4.3" because
                // it is a prefix, and "4.4.2" sorts below it too, while "4.4.4" does not.
                intCurrent = Integer.parseInt(orig_multi_pat.get(i),16);
            }

            else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                intCurrent = Integer.parseInt(orig_multi_pat.get(i), 16) * 26;
            }
            else {
                // older devices get the unscaled decimal value
                intCurrent = Integer.parseInt(orig_multi_pat.get(i),16);
            }
            // Reached from every branch, so each word is replaced by its decimal value.
            orig_multi_pat.set(i, Integer.toString(intCurrent));
        }

        // Inserted only after the loop, so the frequency is not run through the hex parse and
        // scaling applied to the pattern words. Example result on a scaling device for "0000 0064
        // 0000 0001 0010 0020": "41451,416,832,".
        orig_multi_pat.add(0, Integer.toString((int) rawToHertz));

        // Finally create a string to send
        for (Iterator<String> it = orig_multi_pat.iterator(); it.hasNext();) {
            // Every element, the last included, gets a comma after it. sendViaConsumerIr's split
            // drops the resulting trailing empty field, while sendViaIrda passes the comma
            // through.
            freqAndPattern += it.next() + ",";
        }

        return freqAndPattern;
    }

    /**
     * Called only below KitKat and only when the "irda" service exists. If write_irsend(String) is
     * not found, the exception is printed and irSendMethod stays null.
     */
    public void initIrdaService() {
        // Untyped lookup by name. The result's class is inspected next, so a null here would throw
        // NullPointerException at getClass, which is why onCreate checks for null before calling.
        irdaService = getSystemService("irda");
        Class<?> irDaClass = irdaService.getClass();
        Class<?>[] paramClasses = new Class[1];

        paramClasses[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // type is exactly String.
            irSendMethod = irDaClass.getMethod("write_irsend",paramClasses);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
    /**
     * Builds an AdLoader for the requested native formats, whose listeners each inflate their own
     * layout, fill it and swap it into the fl_adplaceholder_lg frame. With neither format
     * requested it shows a toast and sends no request.
     */
    public void loadAds(boolean appInstallAds, boolean contentAds) {
        if (!(appInstallAds || contentAds)) {
            Toast.makeText(PHILIPS_TV.this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (appInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder_lg);
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install_remote, null);
                    populateAppInstallAd(appInstallAd, adView);
                    // Clearing first keeps only the newest ad in the frame, whichever format
                    // arrived.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        if (contentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    FrameLayout frameLayout =
                            findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater()
                            .inflate(R.layout.ad_content_remote, null);
                    populateContentAd(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }

        // Applies to the play call in populateAppInstallAd, so autoplayed video starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The failure callback is empty, so a failed load leaves the placeholder as it was and
        // nothing retries.
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        // [START consent_aware_ad_request]
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        adLoader.loadAd(adRequest);
        // [END consent_aware_ad_request]
    }
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Fetches the IR service for KitKat and later. onCreate calls this only under the same
        // version check that irSend uses to choose sendViaConsumerIr.
        consumerIrManager = (ConsumerIrManager)(getSystemService(Context.CONSUMER_IR_SERVICE));
    }
    /**
     * Click handler for IR buttons: it counts the tap, then picks the transmit path by SDK level.
     * Example on KitKat and later: taps 1 to 6 only send; tap 7 sends, resets the count to 0 and
     * logs one join_group event whose item_id is this activity's local class name plus "_SRC".
     */
    public void irSend(View v)
    {
        clickCount = clickCount + 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendViaConsumerIr(v);
            if(clickCount == 7){
                clickCount = 0;
                Bundle params1 = new Bundle();
                params1.putString("group_id", "Remote_Button_Clicks");
                params1.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params1);
            }
        }
        else{
            // Below KitKat the count keeps rising and no event is logged.
            sendViaIrda(v);
        }

    }
    /**
     * The order of steps matters. The theme is applied before super.onCreate and setContentView so
     * the layout inflates with it, consentStatus is read before any ad request is built, and
     * triggerAd is created before loadTriggerAd. The IR table and hasIrEmitter, which the send
     * handlers need, are filled at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loading the correct theme
        SharedPreferences selectThemeSharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        int selectedTheme = 0;
        // A missing key defaults to "themeBlack". A stored value that matches none of the four
        // names sets no theme here and leaves the manifest's theme in place.
        if (selectThemeSharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            selectedTheme = R.style.ChocoTheme;
            this.setTheme(selectedTheme);
        } else if (selectThemeSharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            selectedTheme = R.style.GrayTheme;
            this.setTheme(selectedTheme);
        } else if (selectThemeSharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            selectedTheme = R.style.PinkTheme;
            this.setTheme(selectedTheme);
        } else if (selectThemeSharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            selectedTheme = R.style.BlackTheme;
            this.setTheme(selectedTheme);
        }
        // Use landscape on extra-large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);


        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Static value from _LogoScreen, copied before loadAds, loadBackPressAd and loadTriggerAd
        // build their requests.
        consentStatus = _LogoScreen.consentStatus;
        loadAds(true, true);
        loadBackPressAd();

        Button trigger_ad = findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();
        // Listener for the trigger ad and the button to trigger it
        triggerAd.setAdListener(new PhilipsAdListener(this));
        trigger_ad.setOnClickListener(new PhilipsClickListener(this));

        // flipping views with a ViewFlipper

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(PHILIPS_TV.this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(PHILIPS_TV.this, android.R.anim.fade_out);
        // The same two animations are used for every page change of the flipper.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new NextClickListener(this));


        // Result of the feature check. Below KitKat it may be replaced at the end of this method.
        hasIrEmitter = getApplicationContext()
                .getPackageManager()
                .hasSystemFeature("android.hardware.consumerir");


        SharedPreferences hideAdsSharedPreferences = getSharedPreferences("noAds_KEY_SP", 0);
        noAds = hideAdsSharedPreferences.getInt("noAds_KEY", 0);


        // Each entry stores the already converted string, so buildIrSignal's device-dependent
        // scaling is decided once per onCreate and not redone on each tap.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 001f 0021 0693"));
        irCodes.put(R.id.mute, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 003e 0021 0674"));
        irCodes.put(R.id.buttonAV, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 0ca6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 001f 0021 067f"));
        irCodes.put(R.id.button1, buildIrSignal("0000 0074 0000 0041 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 0662"));
        irCodes.put(R.id.button2, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 0694"));
        irCodes.put(R.id.button3, buildIrSignal("0000 0074 0000 0027 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 0c84 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 0184"));
        irCodes.put(R.id.button4, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 0681"));
        irCodes.put(R.id.button5, buildIrSignal("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 0674"));
        irCodes.put(R.id.button6, buildIrSignal("0000 0074 0000 0024 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0041 01a3"));
        irCodes.put(R.id.button7, buildIrSignal("0000 0074 0000 0041 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0021 0676"));
        irCodes.put(R.id.button8, buildIrSignal("0000 0074 0018 000c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 0ca4"));
        irCodes.put(R.id.button9, buildIrSignal("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c98 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 003e 0021 0661"));
        irCodes.put(R.id.button0, buildIrSignal("0000 0074 001a 000d 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 0cb6"));
        irCodes.put(R.id.index, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c85 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0021 001f 0021 0673"));
        irCodes.put(R.id.Ch_list, buildIrSignal("0000 0074 0000 0037 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0ca6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0041 0692"));
        irCodes.put(R.id.volume_UP, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0cb7 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 0681"));
        irCodes.put(R.id.Ok_Up, buildIrSignal("0000 0074 0000 003c 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0ca5 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 001f 0021 0680"));
        irCodes.put(R.id.channel_UP, buildIrSignal("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0cb7 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 001f 0021 0681"));
        irCodes.put(R.id.Ok_left, buildIrSignal("0000 0074 0000 0037 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0ca4 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0cb6 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0041 001f 0021 0681"));
        irCodes.put(R.id.Ok, buildIrSignal("0000 0073 0000 000b 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0040 0cbf"));
        irCodes.put(R.id.Ok_right, buildIrSignal("0000 0074 0016 000b 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0041 003e 0021 001f 0021 0c84 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0041 003e 0021 001f 0021 0c97 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0041 003e 0021 001f 0021 0c84"));
        irCodes.put(R.id.volume_DOWN, buildIrSignal("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 003e 0021 0675"));
        irCodes.put(R.id.OK_Down, buildIrSignal("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0c84 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 001f 0021 003e 0021 001f 0021 001f 0041 003e 0021 0674"));
        irCodes.put(R.id.channel_DOWN, buildIrSignal("0000 0074 0000 003c 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c85 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0c97 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 001f 0021 001f 0021 001f 0021 003e 0021 0662"));
        irCodes.put(R.id.menu_full, buildIrSignal("0000 0074 0000 0037 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0ca4 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0cb6 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0ca5 0021 001f 0021 001f 0041 001f 0021 001f 0021 001f 0021 001f 0021 003e 0041 003e 0021 001f 0021 001f 0041 0680"));
        // The ConsumerIrManager path needs KitKat or later. Below that, the reflected service is
        // set up only when the "irda" service exists, and hasIrEmitter then says whether
        // write_irsend was found, matching the check in sendViaIrda.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if ((Build.VERSION.SDK_INT) < Build.VERSION_CODES.KITKAT) {
            // initIrdaService calls getClass on the service, so it runs only when this lookup is
            // non-null.
            if (getSystemService("irda") != null) {
                initIrdaService();
                hasIrEmitter = irSendMethod != null;
            }
        }
    }

}
