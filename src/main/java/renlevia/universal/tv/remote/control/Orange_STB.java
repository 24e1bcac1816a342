/*
 * Runs a set-top-box remote screen that turns button taps into infrared signals and also loads and
 * shows ads. onCreate applies the saved theme, fills irCodes with one pattern per button id by
 * passing hex strings through buildIrPattern, and picks an IR path by API level. irSend looks up
 * the tapped view's pattern and sends it either through ConsumerIrManager (transmitIr) or through
 * a reflected write_irsend method (sendReflectedIr). Native, trigger and back-press ads are all
 * requested with the same consent rule, read from consentStatus. The IR fields and the ad objects
 * are set in onCreate and only read later by the click and back handlers.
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
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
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

public class Orange_STB extends Activity {


    /**
     * Obtained in initConsumerIr, which runs only on KitKat and later; transmitIr is its only
     * reader and is reached from irSend only on that same API path.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Pre-KitKat IR service object, set in initLegacyIr and used as the receiver when
     * sendReflectedIr invokes writeIrsendMethod.
     */
    Object irdaService;
    /**
     * Reflected write_irsend(String) method found by initLegacyIr; it stays null when the lookup
     * fails, and sendReflectedIr then sends nothing.
     */
    Method writeIrsendMethod;
    /**
     * Counts irSend calls; on the KitKat path it is reset to 0 at the seventh press, when one
     * analytics event is logged, so that path logs one event per seven presses.
     */
    int pressCount;
    /**
     * Boxed flag first set from the consumer-IR system feature in onCreate; on pre-KitKat devices
     * that have an "irda" service it is replaced by whether write_irsend was found. Both send
     * methods check it before sending.
     */
    Boolean hasIrEmitter;
    com.google.android.gms.ads.InterstitialAd triggerAd;
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    /**
     * Copied from _LogoScreen.consentStatus in onCreate. Each ad request built here adds the "npa"
     * = "1" extra only when this equals NON_PERSONALIZED; any other value, null included, gives a
     * plain request.
     */
    ConsentStatus consentStatus;
    Animation fadeInAnimation, fadeOutAnimation;
    int clickCount = 0;
    com.google.android.gms.ads.InterstitialAd backPressAd;
    int noAdsValue;
    /**
     * Maps a button's view id to the comma-separated pattern built by buildIrPattern; an id with
     * no entry yields null, and both send methods then do nothing.
     */
    SparseArray<String> irCodes;


    private void sendReflectedIr(View view) {
        String ir_pattern = irCodes.get(view.getId());
        // Besides a pattern, this path needs write_irsend to have been found by initLegacyIr. The
        // whole string, leading frequency and trailing comma included, is passed as the method's
        // single String argument.
        if (ir_pattern != null && hasIrEmitter && writeIrsendMethod != null) {

            try {
                // irdaService is the receiver. InvocationTargetException wraps anything thrown
                // inside write_irsend; all three failures are only printed, and that press sends
                // nothing.
                writeIrsendMethod.invoke(irdaService, ir_pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    void populateAppInstallAdView(
            com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
            NativeAppInstallAdView adView) {
        // Callbacks are set on the video controller before the view is filled, so playback started
        // below reports to OrangeStbAdListener.
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new OrangeStbAdListener(this));

        // Each asset view is registered by its layout id, and the getters below return these same
        // views, so the casts to TextView, Button, RatingBar and MediaView rely on the layout's
        // view types.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());


        // vc.play() is called only when vc.hasVideoContent() holds.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // A missing price is hidden with INVISIBLE, which keeps its space in the layout; the else
        // branch sets VISIBLE explicitly, so the price shows even if the view was hidden before.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the second check keeps setVisibility from
        // being called when the ad view has none.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and is converted with floatValue for the RatingBar; a
        // null rating hides the bar instead.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Runs last, so the ad is attached only after every asset view has been registered and
        // filled.
        adView.setNativeAd(nativeAppInstallAd);


    }


    void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {

        // Content ads register only image, body, call-to-action and logo views here; no headline
        // view is set for this format.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown; with an empty list the image view keeps whatever drawable
        // it already had.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // Without a logo the view is hidden with INVISIBLE; with one, the drawable is set and the
        // view is made visible again.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        adView.setNativeAd(nativeContentAd);
    }


    @TargetApi(23)
    private void transmitIr(View view) {
        String ir_pattern = irCodes.get(view.getId());
        if (ir_pattern != null && hasIrEmitter) {
            // Splitting "41451,416,832," gives ["41451", "416", "832"] because split drops the
            // trailing empty string. Element 0 is the carrier frequency, and the rest fill
            // timings, which is one shorter than the array: [416, 832].
            String[] arrayWithRawTimings = ir_pattern.split(",");

            int[] timings;
            timings = new int[arrayWithRawTimings.length - 1];

            // Fill the new array.
            for (int i = 0; i < timings.length; ) {
                // The left-hand index is read before ++i runs, so timings[i] receives element i +
                // 1 of the string array. That increment is what advances the loop, and timings[i -
                // 1] is the value just stored.
                timings[i] = Integer.parseInt(arrayWithRawTimings[++i]);
                Log.d("PATTERN", Integer.toString(timings[i - 1]));
            }
            try {
                // transmit takes the carrier frequency in hertz and alternating on and off
                // durations in microseconds. NumberFormatException is a subclass of
                // IllegalArgumentException, so a bad frequency token is caught here along with
                // patterns the IR service rejects. The parses in the loop above are outside this
                // try.
                consumerIrManager.transmit(Integer.parseInt(arrayWithRawTimings[0]), timings);
                Log.d("FREQ", arrayWithRawTimings[0]);

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Shows the ad via show() only when isLoaded() holds; otherwise the back press goes on without an ad.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    final void showTriggerAd() {
        // Same guard as the back-press ad: nothing is shown until triggerAd has finished loading.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    private void loadBackPressAd() {
        // A new InterstitialAd replaces any earlier one on each call, with its unit id taken from
        // string resources; showBackPressAd needs this to have run first, which onCreate does.
        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest backPresAdRequest;
        // The "npa" = "1" extra passed through AdMobAdapter asks for non-personalized ads.
        // loadTriggerAd and requestNativeAds build their requests with this same branch.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            backPresAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            backPresAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        backPressAd.loadAd(backPresAdRequest);
    }

    final void loadTriggerAd() {
        // Unlike loadBackPressAd, this reuses the existing triggerAd, so triggerAd must already be
        // created and given its unit id, as onCreate does before calling this.
        com.google.android.gms.ads.AdRequest trigerAdRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            trigerAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            trigerAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        // The listener is attached in onCreate after this call; only a loaded ad passes the
        // isLoaded check in showTriggerAd.
        triggerAd.loadAd(trigerAdRequest);
    }


    protected String buildIrPattern(String hexValues) {
        String pattern = "";
        int carrierModulator, timings = 0;

        // Tokens are split on single spaces, so groups must be separated by exactly one space.
        // Fewer than four tokens make remove(0) throw IndexOutOfBoundsException, and a non-hex
        // token makes parseInt throw NumberFormatException.
        List<String> irPattern = new ArrayList<String>(Arrays.asList(hexValues.split(" ")));

        // Of the four leading tokens only the second is kept, parsed as hex into carrierModulator;
        // the first, third and fourth are dropped, which leaves only timing counts in the list.
        irPattern.remove(0);
        carrierModulator = Integer.parseInt(irPattern.remove(0), 16);
        irPattern.remove(0);
        irPattern.remove(0);

        // Modify remaining values
        for (int i = 0; i < irPattern.size(); i++) {

            // On KitKat before 4.4.3 the hex counts become plain decimal counts. From 4.4.3 on,
            // and on HTC, each count is multiplied by 26. Example: "0010" is 16 on 4.4.2 and 416
            // on Lollipop.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                timings = Integer.parseInt(irPattern.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                timings = Integer.parseInt(irPattern.get(i), 16);
                timings = timings * 26;
            } else {
                // Older non-HTC devices get plain decimal counts too
                timings = Integer.parseInt(irPattern.get(i), 16);
            }
            // Each count is replaced in place by its decimal string, so the list keeps its length
            // and order.
            irPattern.set(i, Integer.toString(timings));
        }

        // With a second token of "0064" (100), 1000000 / (100 * 0.241246) is about 41451.7, and
        // the int cast truncates it to 41451. That value is inserted at the front as the
        // frequency.
        carrierModulator = (int) (1000000 / (carrierModulator * 0.241246));
        irPattern.add(0, Integer.toString(carrierModulator));

        for (String value : irPattern) {
            // Every value, the last one included, is followed by a comma. With carrier "0064" and
            // counts "0010 0020" on Lollipop, the result is "41451,416,832,".
            pattern = pattern + value + ",";
        }

        return pattern;
    }

    /**
     * Runs only before KitKat and only when the "irda" service exists. If write_irsend is
     * not found, the error is only printed.
     */
    public void initLegacyIr() {
        // The caller has already checked that getSystemService("irda") returns non-null; here the
        // object is fetched again, and its runtime class is searched.
        irdaService = getSystemService("irda");

        Class<?> serviceClass = irdaService.getClass();
        Class<?>[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, named write_irsend and
            // taking exactly one String.
            writeIrsendMethod = serviceClass.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    public void requestNativeAds(boolean listener1, boolean listener2) {
        // With both flags false, no request is made and only a short toast appears.
        if (!listener1 && !listener2) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }

        // The loader uses the native unit id from string resources. The first flag registers the
        // app-install handler and the second the content-ad handler; onCreate passes true for
        // both, so either format can be returned.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (listener1) {
            builder.forAppInstallAd(new OrangeNativeAdListener(this));
        }

        if (listener2) {
            builder.forContentAd(new OrangeNativeContentAdListener(this));
        }

        // Video assets in native ads start muted.
        VideoOptions vo = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions.Builder f = new NativeAdOptions.Builder()
                .setVideoOptions(vo);

        builder.withNativeAdOptions(f.build());

        // InterstitialAdCloseListener2 receives the loader's general ad events, separately from
        // the per-format handlers above.
        builder.withAdListener(new InterstitialAdCloseListener2(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest nativeAdRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            nativeAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            nativeAdRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Loading runs asynchronously; results reach the handlers registered on the builder.
        adLoader.loadAd(nativeAdRequest);
    }


    @TargetApi(23)
    public void initConsumerIr() {
        // The returned manager is stored for transmitIr; this runs from onCreate only on KitKat
        // and later.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void irSend(View view) {
        pressCount++;
        // KitKat and later send through ConsumerIrManager; older releases use the reflected
        // method. The analytics counter is checked only on the first path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)

        {
            transmitIr(view);
            if (pressCount == 7) {
                pressCount = 0;
                Bundle b = new Bundle();
                // Each seventh press logs a "join_group" event whose item id is the activity's
                // local class name followed by "_SRC".
                b.putString("group_id", "Remote_Button_Clicks");
                b.putString("item_id", getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", b);
            }
        } else

        {
            sendReflectedIr(view);
        }

    }


    @Override
    public void onBackPressed() {
        // The interstitial, if loaded, is shown before super.onBackPressed and finish close this
        // activity.
        showBackPressAd();
        super.onBackPressed();
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences pref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // "selected_theme" defaults to "themeBlack", so an unset preference gives BlackTheme; an
        // unknown value matches no branch and keeps the activity's declared theme. setTheme runs
        // before super.onCreate and setContentView, so the layout is inflated with the chosen
        // theme.
        if (pref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (pref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masking screenLayout isolates the size class; only XLARGE screens are locked to
        // landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        pressCount = 0;
        // consentStatus must be assigned here, before the three ad loads below, because each one
        // reads it when building its request.
        consentStatus = _LogoScreen.consentStatus;

        requestNativeAds(true, true);
        loadBackPressAd();

        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial is created and given its unit id before loadTriggerAd, which
        // calls loadAd on this same object.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerAd.setAdListener(new OrangeAdListener(this));
        triggerAdButton.setOnClickListener(new OrangeStbClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // The standard platform fade animations are set as the flipper's in and out transitions;
        // the view flipper button's listener is attached just after.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new FlipperNextListener2(this));

        // Initial emitter flag from the consumer-IR system feature; the pre-KitKat branch at the
        // end of onCreate may replace it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences shredPrefNoAds = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsValue = shredPrefNoAds.getInt("noAds_KEY", 0);

        // Each pattern is built once at startup by buildIrPattern, so the stored timings depend on
        // the running device's API level and manufacturer through that method's branches.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 064B"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 064B"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064D 0157 0055 0016 064D"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064C 0157 0055 0015 064C"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 064C 0157 0054 0016 064C"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 064C 0157 0054 0016 064C"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0015 0E47"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 064C 0156 0055 0015 064C"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 064B 0156 0055 0015 064B"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0022 0002 0155 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064A 0155 0055 0016 064A"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0156 0055 0016 064B"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0015 064C 0157 0055 0015 064C"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0649 0156 0055 0015 0649"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0016 064D"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0155 00AB 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 064B 0155 0055 0016 0E41"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 064D 0157 0055 0015 064D"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 064C 0155 0055 0016 064C"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0022 0002 0157 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 064D 0156 0055 0016 064D"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 064C 0156 0055 0016 064C"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 064A 0155 0055 0016 064A"));

        // Only one IR path is prepared: the manager on KitKat and later, or reflection on older
        // releases when an "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
                initLegacyIr();
                // If write_irsend was not found, the flag becomes false. On an older device
                // without "irda", this block does not run, the flag keeps the feature-check value,
                // and sendReflectedIr still sends nothing because writeIrsendMethod stays null.
                hasIrEmitter = writeIrsendMethod != null;
            }
        }


    }
}
