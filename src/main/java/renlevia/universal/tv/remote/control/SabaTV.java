/*
 * Works as an infrared TV remote screen. onCreate turns a fixed set of hex code strings into
 * comma-separated patterns with buildIrPattern and stores them in irCodes, keyed by button view
 * id. It then prepares ConsumerIrManager on SDK 19 and later, or the reflective IrDA write_irsend
 * method on older devices with an "irda" service. irSend takes a view, looks up that view's
 * pattern and hands it to the sender for the running SDK. The activity also loads native ads, a
 * back-press interstitial and a trigger interstitial, marking each request non-personalized when
 * the shared consent status says so.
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

public class SabaTV extends Activity {

    /**
     * Maps a button view id to its pattern string from buildIrPattern. A view with no entry makes
     * both senders return without sending.
     */
    SparseArray<String> irCodes;
    /**
     * Set in onCreate from the consumer IR system feature, and overwritten below SDK 19 by whether
     * write_irsend was found. Both senders do nothing while it is false.
     */
    Boolean irAvailable;
    Object irdaService;
    Method writeIrsendMethod;
    ConsumerIrManager consumerIrManager;
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    /**
     * irSendCount counts calls to irSend. Only the SDK 19+ path resets it, at 7, so on the IrDA
     * path it just keeps growing.
     */
    int i = 0, irSendCount;
    int noAds;

    FirebaseAnalytics analytics;

    InterstitialAd interstitialAd, interstitialAd2;
    ConsentStatus consentStatus;

    /**
     * Older-device path: passes the whole pattern string, frequency entry first, to write_irsend
     * on the reflected IrDA service object.
     */
    private void sendIrdaCode(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode == null || irAvailable == false || writeIrsendMethod == null)
            return;
        // Reflection failures are printed and swallowed, so a failed send gives the user no error.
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

    /**
     * Turns a space-separated hex code into a comma-separated decimal string: frequency first,
     * then each timing entry scaled for the device, with a trailing comma. The input needs at
     * least four tokens separated by single spaces, and every token must be hex; otherwise remove
     * or parseInt throws.
     */
    protected String buildIrPattern(String irData) {
        String irPattern = "";
        List<String> irList = new ArrayList<String>(Arrays.asList(irData.split(" ")));
        // The first header token is dropped; only the second one (the frequency count) is used.
        // The third and fourth are dropped too, so the loop sees only timing entries.
        irList.remove(0);
        // For the codes in onCreate, 007E parses to 126.
        int freq = Integer.parseInt(irList.remove(0), 16);
        irList.remove(0);
        irList.remove(0);
        for (int i = 0; i < irList.size(); i++) {
            // Entry scaling depends on the running SDK. On 19 before 4.4.3 the plain count is kept
            // (0042 becomes 66). From 4.4.3, or on any HTC device, it is multiplied by 26 (0042
            // becomes 1716). Below 19 on other makers the plain count is kept as well.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16) * 26));
            } else {
                irList.set(i, Integer.toString(Integer.parseInt(irList.get(i), 16)));
            }
        }
        // The frequency goes in front after the timings are converted. With 126 this is 1000000 /
        // (126 * 0.241246) = 1000000 / 30.396996, about 32897.99, truncated by the cast to 32897.
        irList.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));
        // Each value is followed by a comma, so the result ends in ","; String.split in
        // sendConsumerIrCode drops the trailing empty field.
        for (String s : irList) {
            irPattern = irPattern + s + ",";
        }

        return irPattern;
    }

    /**
     * Looks up write_irsend(String) by reflection on the object that getSystemService("irda")
     * returns. onCreate calls this only below SDK 19 when the "irda" service exists.
     */
    public void initIrdaService() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an AdLoader for the native ad unit, registering an app-install listener, a content
     * listener or both, and loads one request. If both flags are false it shows a toast and
     * requests nothing.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAdLoadedListener5(this));
        }
        if (requestContentAds) {
            builder.forContentAd(new SabaTvContentAdListener(this));
        }
        // Video in native ads is asked to start muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new SabaAdListener(this)).build();

        // With NON_PERSONALIZED consent the request carries the extra "npa" = "1" through the
        // AdMob adapter. Any other status, null included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            adLoader.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder()
                    .build();
            adLoader.loadAd(request);
        }
    }

    /**
     * Registers the headline, call-to-action, price, star-rating and media views by id in the ad
     * view and fills them from the ad. Any video is played as soon as it is bound.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView1) {

        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new AdListenerAdapter3(this));

        adView1.setHeadlineView(adView1.findViewById(R.id.appinstall_headline_lg));
        adView1.setCallToActionView(adView1.findViewById(R.id.appinstall_call_to_action1_lg));
        adView1.setPriceView(adView1.findViewById(R.id.appinstall_price1_lg));
        adView1.setStarRatingView(adView1.findViewById(R.id.appinstall_stars_lg));
        adView1.setMediaView((MediaView) adView1.findViewById(R.id.appinstall_media_lg));


        ((TextView) adView1.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView1.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the empty price slot's space, so the layout does not
        // shift between ads.
        if (nativeAppInstallAd.getPrice() == null) {
            adView1.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView1.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView1.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView can be null; the check
        // avoids dereferencing it.
        if (nativeAppInstallAd.getStore() == null && adView1.getStoreView() != null) {
            adView1.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The star rating is a Double in the ad, converted to float for the RatingBar and hidden
        // when absent.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView1.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView1.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView1.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Runs after every asset view is registered and filled, so the ad view is given a fully
        // bound layout.
        adView1.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Fills the body, call to action, main image and logo of a content ad. Only the first image is
     * used, and with no images the image view keeps whatever it showed before.
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }


    /**
     * SDK 19+ path: splits the stored pattern, sends entry 0 as the carrier frequency and the rest
     * as the timing array to ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void sendConsumerIrCode(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode == null || irAvailable == false)
            return;
        String[] irStringArray = irCode.split(",");
        // One slot fewer than the split parts, because part 0 is the frequency. For
        // "32897,442,1716" the array is [442, 1716].
        int[] irIntArray = new int[irStringArray.length - 1];


        for (int i = 0; i < irIntArray.length; i++) {
            irIntArray[i] = Integer.parseInt(irStringArray[i + 1]);
            Log.d("PATTERN", Integer.toString(irIntArray[i]));
        }
        try {
            // An IllegalArgumentException from transmit is printed and ignored, so the button
            // simply sends nothing.
            consumerIrManager.transmit(Integer.parseInt(irStringArray[0]), irIntArray);
            Log.d("FREQ", irStringArray[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();

        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * The SDK split here must match the one in onCreate, which prepared only the sender for that
     * branch.
     */
    public void irSend(View view) {
        irSendCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCode(view);
            // On every seventh send the counter resets and one "join_group" analytics event is
            // logged, with an item id made from this activity's local class name plus "_SRC". So
            // 14 presses log two events.
            if (irSendCount == 7) {
                irSendCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        } else {
            // Below SDK 19 no analytics event is logged.
            sendIrdaCode(view);
        }
    }

    /**
     * Shows the back-press interstitial only if it has finished loading; otherwise it returns at
     * once and does not wait.
     */
    private void showBackpressAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The ad is shown before the activity finishes, so closing the screen is never delayed by an
     * ad that is still loading.
     */
    @Override
    public void onBackPressed() {
        showBackpressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a new interstitial for the back-press unit and starts loading it. It has no
     * listener, so nothing in this class reloads it after it is shown.
     */
    private void loadBackpressAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // The same consent split as in loadNativeAds: NON_PERSONALIZED adds "npa" = "1", anything
        // else sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            interstitialAd.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(request);
        }

    }

    /**
     * Reloads the existing interstitialAd2 with the same consent split. interstitialAd2 must
     * already exist with its unit id set, which onCreate does before the first call.
     */
    final void loadTriggerAd() {

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            interstitialAd2.loadAd(request);
        } else {
            AdRequest request = new AdRequest.Builder()
                    .build();
            interstitialAd2.loadAd(request);
        }

    }

    /**
     * Does nothing when the trigger interstitial is not loaded yet, so a tap during loading shows
     * nothing.
     */
    final void showTriggerAd() {
        if (interstitialAd2.isLoaded()) {
            interstitialAd2.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Get the preferred theme from SharedPreferences and set the theme.
        SharedPreferences mSharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it. A missing key defaults to "themeBlack"; an unknown stored value matches no branch
        // and keeps the manifest theme.
        if (mSharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (mSharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (mSharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (mSharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Only XLARGE screens are locked to landscape; all other sizes keep the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }


        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        irSendCount = 0;

        // Must be copied before the ad loads below, since each request reads consentStatus. Moving
        // this later would send plain requests even for NON_PERSONALIZED users.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);
        loadBackpressAd();

        Button b = (Button) findViewById(R.id.trigger_ad);
        // Created and given its unit id before loadTriggerAd, which calls loadAd on this object
        // directly.
        interstitialAd2 = new InterstitialAd(this);
        interstitialAd2.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The listener is attached after the first load has started; the button listener is bound
        // next.
        interstitialAd2.setAdListener(new SabaTvAdListener(this));

        b.setOnClickListener(new SabaClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new SabaNextClickListener(this));

        //check if IR is available
        irAvailable = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        noAds = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);


        // Each code is converted at runtime, so the timing scale depends on the device that runs
        // the screen (0011 becomes 17 or 442). Every code here has the same four-token header,
        // giving the same frequency entry.
        String powerOnOff = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0473");
        String mute = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 04C5");
        String buttonAV = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5");

        //Numbers
        String num1 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A");
        String num2 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0518");
        String num3 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0518");
        String num4 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0518");
        String num5 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 04C5");
        String num6 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 04C5");
        String num7 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0518");
        String num8 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 04C5");
        String num9 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 04C5");
        String num0 = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0473");

        String index = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473");
        String Ch_list = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5");
        String volume_UP = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0473");
        String volume_DOWN = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0473");
        String channel_UP = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473");
        String channel_DOWN = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0420");

        String menu_full = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0473");
        String Ok = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 04C5");
        String Ok_left = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 03CE");
        String Ok_right = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0420");
        String Ok_Up = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0095 0011 0473");
        String OK_Down = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0473");

        String red = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0420");
        String green = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 03CE");
        String blue = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473");
        String yellow = buildIrPattern("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473");


        // Each button id gets the pattern built above; ids left out of this map make presses do
        // nothing.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, powerOnOff);
        irCodes.put(R.id.mute, mute);
        irCodes.put(R.id.buttonAV, buttonAV);

        irCodes.put(R.id.button1, num1);
        irCodes.put(R.id.button2, num2);
        irCodes.put(R.id.button3, num3);
        irCodes.put(R.id.button4, num4);
        irCodes.put(R.id.button5, num5);
        irCodes.put(R.id.button6, num6);
        irCodes.put(R.id.button7, num7);
        irCodes.put(R.id.button8, num8);
        irCodes.put(R.id.button9, num9);
        irCodes.put(R.id.button0, num0);

        irCodes.put(R.id.index, index);
        irCodes.put(R.id.Ch_list, Ch_list);
        irCodes.put(R.id.volume_UP, volume_UP);
        irCodes.put(R.id.volume_DOWN, volume_DOWN);
        irCodes.put(R.id.channel_UP, channel_UP);
        irCodes.put(R.id.channel_DOWN, channel_DOWN);

        irCodes.put(R.id.menu_full, menu_full);
        irCodes.put(R.id.Ok, Ok);
        irCodes.put(R.id.Ok_left, Ok_left);
        irCodes.put(R.id.Ok_right, Ok_right);
        irCodes.put(R.id.Ok_Up, Ok_Up);
        irCodes.put(R.id.OK_Down, OK_Down);

        irCodes.put(R.id.red, red);
        irCodes.put(R.id.green, green);
        irCodes.put(R.id.blue, blue);
        irCodes.put(R.id.yellow, yellow);


        // Picks the send path and must match the SDK split in irSend. The IrDA lookup runs only
        // when the "irda" service exists, and irAvailable then says if write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Below SDK 19 with no "irda" service neither sender is set up, and irAvailable keeps
            // the value of the consumer IR feature check.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrdaService();
            irAvailable = writeIrsendMethod != null;
        }


    }

}
