/*
 * Runs a set-top-box remote screen that turns button presses into infrared transmissions and shows
 * native and interstitial ads around them. onCreate applies the saved theme, starts the ad loads,
 * and fills irCodes with one "frequency,timing,...," string per button view id, each built by
 * buildIrCode. It then picks the IR back end by API level. irSend sends a press through
 * sendIrByConsumerIr on KitKat and later, or through sendIrByReflection below it, and both read
 * the same irCodes entry. Every ad request adds the "npa" extra when the consent status copied
 * from _LogoScreen is NON_PERSONALIZED.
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

public class ChallengerSTB extends Activity {

    /**
     * Reflective handle to the "irda" service's write_irsend(String). It stays null unless
     * initIrda finds the method, and sendIrByReflection refuses to send while it is null.
     */
    Method writeIrsendMethod;
    /**
     * Set only by initIrda, and passed as the receiver when writeIrsendMethod is invoked.
     */
    Object irdaService;
    /**
     * Maps a button's view id to the comma-separated string from buildIrCode. A view id with no
     * entry makes both send paths do nothing.
     */
    SparseArray<String> irCodes;
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that is null until onCreate sets it, and both send methods unbox it. Below
     * KitKat, when the "irda" service exists, it is overwritten with whether write_irsend was
     * found.
     */
    Boolean hasIrEmitter;
    /**
     * Read from the "noAds_KEY_SP" preferences in onCreate, with 0 when the key is absent.
     */
    int noAdsFlag;
    InterstitialAd backPressInterstitial;
    InterstitialAd triggerInterstitial;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int spare = 0;
    /**
     * Counts irSend calls. On KitKat and later it is reset to 0 after the seventh press.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    ConsentStatus consentStatus;


    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrByConsumerIr(View v) {

        // A view whose id was never put into irCodes yields null here, and nothing is sent.
        String irCode = this.irCodes.get(v.getId());

        if(irCode != null && hasIrEmitter) {

            // The stored string ends with a comma, but String.split drops trailing empty strings.
            // So "38029,416,416," splits into three parts and the pattern gets two entries.
            String[] irCodeSplit = irCode.split(",");
            // Element 0 of the split is the carrier frequency, so the pattern holds every later
            // element in order.
            int[] pattern = new int[irCodeSplit.length - 1];

            for(int i = 0; i < pattern.length; i++) {
                // A non-numeric timing throws NumberFormatException here, outside the try below,
                // and that exception is not caught in this method.
                pattern[i] = Integer.parseInt(irCodeSplit[i+1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // The frequency is parsed inside the try, so a bad frequency word and any
                // IllegalArgumentException from transmit are both caught and only printed.
                consumerIrManager.transmit(Integer.parseInt(irCodeSplit[0]), pattern);
                Log.d("FREQ", irCodeSplit[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }


        } else {
            hasIrEmitter.booleanValue();
        }



    }

    /**
     * Used below KitKat. It passes the whole stored string, trailing comma included, unchanged to
     * write_irsend.
     */
    private void sendIrByReflection(View v) {

        String irCode = this.irCodes.get(v.getId());

        // All three checks are needed. The view needs a code, the device must report an emitter,
        // and initIrda must have found the method, or invoke would have no target.
        if(irCode != null && hasIrEmitter && writeIrsendMethod != null) {

            try {
                writeIrsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }


        } else {
            hasIrEmitter.booleanValue();
        }
    }

    /**
     * Fills the app-install layout with the ad's assets, hides the views whose asset is missing,
     * and binds the ad last.
     */
    void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        VideoController videoController = nativeAppInstallAd.getVideoController();
        // The callbacks are attached before play() below is reached, so video events from that
        // call reach the listener.
        videoController.setVideoLifecycleCallbacks(new AdListenerAdapter2(this));

        // Each asset view is registered with the ad view before its text is set, because the
        // get*View calls below return these same views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        // A missing price hides the price view with INVISIBLE, so it still keeps its space in the
        // layout.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered above, so the ad view's store view must also be non-null
        // before it is hidden.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is converted with floatValue because RatingBar takes a float.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Does the same job for content ads: it binds the image, body, call-to-action and logo views,
     * then attaches the ad.
     */
    void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. An empty list leaves the image view as the layout had it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo hides the logo view but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Does nothing when the ad has not finished loading, so a back press never waits for an ad.
     */
    private void showBackPressInterstitial() {

        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Has the same rule as the back-press ad: it shows only an interstitial that is already
     * loaded.
     */
    final void showTriggerInterstitial() {

        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Builds a new InterstitialAd each call, so a new call replaces any earlier instance in the
     * field.
     */
    private void loadBackPressInterstitial() {

        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Only NON_PERSONALIZED adds the "npa"="1" network extra. Any other status, null included,
        // sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            backPressInterstitial.loadAd(request);



        } else {

            AdRequest request = new AdRequest.Builder()
                    .build(); // Empty extras for pers ads

            backPressInterstitial.loadAd(request);
        }

    }

    /**
     * Unlike loadBackPressInterstitial, this does not create the ad. triggerInterstitial must
     * already exist with its ad unit id set, as onCreate arranges before calling it.
     */
    final void loadTriggerInterstitial() {

        // Uses the same consent rule as the other ad requests: only NON_PERSONALIZED adds the
        // "npa" extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            triggerInterstitial.loadAd(request);



        } else {

            AdRequest request = new AdRequest.Builder()
                    .build(); // Empty extras for pers ads

            triggerInterstitial.loadAd(request);
        }

    }

    // Turns a Pronto hex code into "frequency,timing,timing,..." for transmission
    protected String buildIrCode(String lircdRaw) {
        // Tokens are split on single spaces, so a double space would give an empty token that
        // parseInt rejects. The list is copied into an ArrayList because the fixed-size list from
        // Arrays.asList would throw on remove.
        List<String> bufferList = new ArrayList<>(Arrays.asList(lircdRaw.split(" ")));
        // Drops the first word. After the next remove, the second word is at index 0.
        bufferList.remove(0);

        // The second word, read as hex, is the count that sets the carrier frequency at the end of
        // this method. For example, "0064" gives 100.
        int microsec = Integer.parseInt(bufferList.remove(0), 16);

        // The third and fourth words are removed as well, so from here on every entry in the list
        // is a timing word.
        bufferList.remove(0);
        bufferList.remove(0);


        // Each timing is rewritten in place as a decimal string, so the list keeps its order and
        // size.
        for(int i = 0; i < bufferList.size(); i++) {

            int timingValue;

            // RELEASE is compared as a string, and "4.4.2" sorts before "4.4.3". This branch
            // applies only when the API level is exactly KitKat.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT
                    && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {

                // On KitKat before 4.4.3 the hex word is passed through as a plain count. For
                // example, "0010" becomes 16.
                timingValue = Integer.parseInt(bufferList.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // On 4.4.3 and later, or on HTC devices, the count is scaled by 26. For
                // example, "0010" becomes 16 * 26 = 416.
                timingValue = ((Integer.parseInt(bufferList.get(i), 16)) * 26);
            } else {
                // Other devices get the plain count too
                timingValue = Integer.parseInt(bufferList.get(i), 16);
            }

            // The list now holds decimal strings, not the hex words it started with.
            bufferList.set(i, Integer.toString(timingValue));
        }

        // The arithmetic is done in double and then cut to int. For example, 100 gives 1000000 /
        // 24.1246 = 41451.2, which becomes 41451. A count of 0 gives Infinity, and the int cast
        // turns that into Integer.MAX_VALUE.
        int freq = (int) (1000000L / (microsec * 0.241246));

        // The frequency goes in front of the timings, which is the order sendIrByConsumerIr
        // expects when it reads element 0 as the frequency.
        bufferList.add(0, Integer.toString(freq));

        String consumerIrBuffer = "";

        for (String hex: bufferList) {
            // Every entry, the last one included, is followed by a comma. That trailing comma
            // reaches write_irsend as it is, and split removes it on the ConsumerIr path.
            consumerIrBuffer += hex + ",";
        }

        return consumerIrBuffer;
    }



    /**
     * Used only below KitKat when the "irda" service exists.
     */
    public void initIrda() {

        // This needs the "irda" service to exist, since getClass would fail on null. onCreate
        // calls this method only after checking that.
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] writeIrsendArgs = new Class<?>[1];
        writeIrsendArgs[0] = String.class;

        try {
            // The method is found by its exact name and a single String parameter. If it is not
            // found, the field stays null, and onCreate then sets hasIrEmitter to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", writeIrsendArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * At least one ad format must be requested. With both flags false, a toast is shown and
     * nothing is loaded.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {

        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A new AdLoader is built for each load, and the listeners added to it below receive the
        // results of this one request.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new ChallengerAppInstallAdListener(this));
        }

        if (requestContentAds) {
            builder.forContentAd(new ChallengerNativeAdListener2(this));
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts muted. This setting reaches the loader through
        // NativeAdOptions.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new ChallengerAdListener(this));
        // Uses the same "npa" consent rule as the interstitials. builder.build() runs in both
        // branches, so every listener above is already in place before loading.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            builder.build().loadAd(request);



        } else {

            AdRequest request = new AdRequest.Builder()
                    .build(); // Empty extras for pers ads

            builder.build().loadAd(request);
        }
    }

    /**
     * Only looks up the system service. It does not check hasIrEmitter, so the manager may be set
     * even on devices that report no emitter.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {

        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);

    }

    /**
     * Counts every press before sending. Below KitKat the count still goes up, but only the branch
     * for KitKat and later checks it.
     */
    public void irSend(View view) {

        clickCount++;

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {

            sendIrByReflection(view);

        } else {

            sendIrByConsumerIr(view);

            // With the reset below, an analytics event is logged on the 7th, 14th, 21st press and
            // so on. The presses in between log nothing.
            if (clickCount == 7) {

                clickCount = 0;
                Bundle bundleEvent = new Bundle();
                bundleEvent.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is this activity's local class name with "_SRC" added.
                bundleEvent.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundleEvent);
            }

        }
    }

    @Override
    public void onBackPressed() {

        // The interstitial is shown first and the activity then finishes. Both finish paths still
        // run whether or not an ad was ready.
        showBackPressInterstitial();
        super.onBackPressed();
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Retrieving updated preferred theme style from preferences

        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // The preference is read again for each comparison. A missing key means "themeBlack", and
        // any value not listed applies no theme here.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only the XLARGE size class is locked to landscape. Every other size keeps the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The theme is chosen above, before super.onCreate and setContentView, so the inflated
        // layout uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // The status is read once here, so every ad request in this activity uses the value
        // _LogoScreen holds at this moment.
        consentStatus = _LogoScreen.consentStatus;

        // Both native formats are requested, so the empty-request toast in loadNativeAds is never
        // shown from here.
        loadNativeAds(true,true);
        loadBackPressInterstitial();

        final Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial is created and given its ad unit id before
        // loadTriggerInterstitial, because that method only loads into an existing instance.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerInterstitial();
        triggerInterstitial.setAdListener(new ChallengerAdListener5(this));
        triggerButton.setOnClickListener(new ChallengerStbClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // The platform's fade animations are used for pages coming in and going out of the
        // flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new StbNextClickListener(this));

        // This is the starting emitter flag on every API level. Below KitKat it may be replaced
        // once the irda lookup below has run.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Mode 0 is Context.MODE_PRIVATE, and a missing key reads as 0.
        noAdsFlag = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        // Each entry is converted once, here, so later presses send the stored string with no
        // parsing of hex.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.mute, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.buttonAV, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.button1, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button2, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button3, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button4, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button5, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button6, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button7, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button8, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button9, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.button0, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.index, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ch_list, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.channel_UP, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.channel_DOWN, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.menu_full, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_left, buildIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_right, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.Ok_Up, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0626 0155 0055 0015 0E4A"));
        irCodes.put(R.id.OK_Down, buildIrCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0155 0055 0015 0E4A"));
        irCodes.put(R.id.red, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.green, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0625 0156 0055 0015 0E4A"));
        irCodes.put(R.id.blue, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0626 0156 0055 0015 0E4A"));
        irCodes.put(R.id.yellow, buildIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0625 0156 0055 0015 0E4A"));

        // On KitKat and later, ConsumerIrManager is set up even when no emitter is reported. Below
        // KitKat, the reflective service is looked up only when the "irda" service exists.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // No emitter check is made before this call, and hasIrEmitter keeps the value it got
            // from the feature query.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrda();
            // Below KitKat the reflective method decides the flag. If the lookup failed, every
            // press is refused in sendIrByReflection.
            hasIrEmitter = writeIrsendMethod != null;
        }

    }
}
