/*
 * Runs a set-top-box infrared remote screen with ads around it. onCreate applies a saved theme and
 * starts native, back-press and trigger interstitial ad requests, all built from the consent
 * status copied from _LogoScreen. It then wires the view flipper, fills irCodes with a
 * comma-separated pattern from buildIrPattern for each button view id, and picks a transmitter. A
 * button press reaches irSend with the pressed View. On KitKat and later it is sent through
 * ConsumerIrManager in transmitIrCode; earlier it goes to sendIrdaCode through the reflected
 * write_irsend method of the "irda" service. irCodes, hasIrEmitter and the transmitter fields are
 * all set in onCreate, and both send paths read them.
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

public class TelStarSTB extends Activity {

     ViewFlipper viewFlipper;
     Animation fadeInAnimation;
     Animation fadeOutAnimation;
     Button viewFlipperButton;

     /**
      * Object returned by getSystemService("irda"); it is set only on pre-KitKat devices where
      * that service exists, and is the target object for irSendMethod.
      */
     Object irService;
     /**
      * write_irsend(String) looked up by reflection on irService's class; it stays null when the
      * lookup fails, which makes sendIrdaCode do nothing.
      */
     Method irSendMethod;
     /**
      * Keyed by button view id; each value is the string from buildIrPattern, frequency first and
      * ending in a comma. A view id with no entry makes both send paths do nothing.
      */
     SparseArray<String> irCodes;
     ConsumerIrManager consumerIrManager;
     /**
      * Boxed flag first set from FEATURE_CONSUMER_IR, then overwritten on pre-KitKat devices that
      * have an "irda" service. Both send paths unbox it, so it must be assigned in onCreate before
      * any press.
      */
     Boolean hasIrEmitter;

    FirebaseAnalytics analytics;

    ConsentStatus consentStatus;
    int noAdsFlag;
    /**
     * Press counter used to batch analytics events; see irSend.
     */
    int irPressCount;

    /**
     * backPressInterstitial is replaced by a new instance in loadBackPressAd, while
     * triggerInterstitial is created once in onCreate and reloaded in place by loadTriggerAd.
     */
    InterstitialAd backPressInterstitial;
    InterstitialAd triggerInterstitial;

    int reserveCounter=0;
    /**
     * Pre-KitKat path: passes the whole pattern string, frequency and trailing comma included, to
     * write_irsend on the "irda" service. It sends nothing when the view has no code, the emitter
     * flag is false or the method lookup failed. Reflection failures are printed and dropped, so
     * the press just has no effect.
     */
    private void sendIrdaCode(View v) {
        String irPattern = irCodes.get(v.getId());
        if (irPattern != null && hasIrEmitter && irSendMethod != null) {
            try {
                irSendMethod.invoke(irService, new Object[]{irPattern});
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

        // The video controller's lifecycle callbacks go to TelStarAdListener before playback may
        // be started further down.
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new TelStarAdListener(this));
        // Asset views are registered on the ad view first and filled afterwards; setNativeAd is
        // called last, once every view is bound.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));


        ((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Video content, when present, is started at once; loadNativeAd asked for it to start
        // muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }
        // A missing price is hidden with INVISIBLE, which keeps its layout space; star rating
        // below follows the same rule.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // No store view is registered above, so getStoreView is checked for null before it is
        // hidden.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Binds a content ad in the same way: image, body, call-to-action and logo views are
     * registered, and body and call-to-action text are set. Only the first image is shown, and
     * none when the list is empty. The logo is hidden when the ad has none, and setNativeAd comes
     * last.
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        TextView body = (TextView) adView.getBodyView();
        body.setText(nativeContentAd.getBody());
        TextView callToAction = (TextView) adView.getCallToActionView();
        callToAction.setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ImageView imageView = (ImageView) adView.getImageView();
            imageView.setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logo = nativeContentAd.getLogo();
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ImageView logoView = (ImageView) adView.getLogoView();
            logoView.setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * KitKat-and-later path. Splits the pattern on commas: element 0 is the carrier frequency and
     * the rest become the int duration array. For "38028,8892,4472," String.split drops the
     * trailing empty field, giving three parts, so irArray is {8892, 4472} and transmit gets
     * 38028. Nothing is sent for a view without a code or when the emitter flag is false. An
     * IllegalArgumentException from transmit is printed and the press is dropped.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrCode(View v) {
        String irPattern = irCodes.get(v.getId());
        if (irPattern != null && hasIrEmitter){

            String[] intArray = irPattern.split(",");
            // Array is one shorter than the split result because index 0 is the frequency, hence
            // the i+1 offset in the loop.
            int[] irArray = new int[intArray.length-1];
            for(int i=0; i<irArray.length; i++){
                irArray[i] = Integer.parseInt(intArray[i+1]);
                Log.d("PATTERN", Integer.toString(irArray[i]));
            }
            try {
                consumerIrManager.transmit(Integer.parseInt(intArray[0]), irArray);
                Log.d("FREQ", intArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the back-press interstitial only once it has finished loading; otherwise nothing is
     * shown and the back press goes on without an ad.
     */
    private void showBackPressAd() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Same loaded-only rule for the trigger interstitial; it is not private, so other classes in
     * this package can call it.
     */
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Builds a new back-press interstitial and requests an ad for it. When consent is
     * NON_PERSONALIZED, an extras bundle with "npa" set to "1" is attached through AdMobAdapter.
     * Any other status, null included, sends a plain request, so consentStatus must be copied
     * before this runs.
     */
    private void loadBackPressAd() {
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        backPressInterstitial.loadAd(adRequest);
    }

    /**
     * Requests a fresh ad for the existing triggerInterstitial under the same consent rule. The
     * field must already exist with its ad unit id set, which onCreate does just before the first
     * call.
     */
    final void loadTriggerAd() {
        AdRequest adRequest;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder()
                    .build();
        }
        triggerInterstitial.loadAd(adRequest);
    }

    // Turns a space-separated hex IR code into "frequency,duration,duration,...".
    protected String buildIrPattern(String irString) {
        // The input is split on single spaces into a mutable list. The first word is dropped, the
        // second is parsed as hex into frequency, and the next two are dropped, so only durations
        // remain. With "0000 006D 0000 0024 0156 00AC ...", frequency is 0x6D = 109 and the list
        // then starts at "0156". Fewer than four words throws IndexOutOfBoundsException, and a
        // non-hex word throws NumberFormatException.
        List<String> list = new ArrayList<>(Arrays.asList(irString.split(" ")));
        list.remove(0);
        int frequency = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        // Each duration is replaced in place by a decimal string. On API 19 from 4.4.3 on and
        // later, 0x0156 becomes 342 * 26 = 8892 and 0x00AC becomes 172 * 26 = 4472.
        for (int i = 0; i < list.size(); i++) {
            int currentApiVersion = Build.VERSION.SDK_INT;
            int newValue;
            // API 19 before 4.4.3 keeps the raw values; later versions and HTC devices get them multiplied by 26.
            if ((currentApiVersion == 19) && (Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                newValue = Integer.parseInt(list.get(i), 16);
            } else if ((currentApiVersion >= 19) || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                newValue = Integer.parseInt(list.get(i), 16) * 26;
            } else {
                // Below API 19 on non-HTC devices the durations keep the raw values too. Only
                // sendIrdaCode ever sees them.
                newValue = Integer.parseInt(list.get(i), 16);
            }
            list.set(i, Integer.toString(newValue));
        }
        // The frequency becomes the first element through the constant factor: 1000000 / (109 *
        // 0.241246) is about 38028.9, and the int cast truncates it to 38028. A frequency word of
        // 0 divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE.
        String frequencyString = Integer.toString((int) (1000000 / (frequency * 0.241246)));
        list.add(0, frequencyString);
        // Every element, the last one included, is followed by a comma, so the result ends in ",";
        // transmitIrCode depends on String.split discarding that empty tail.
        String irPattern = "";
        for (String s : list) {
            irPattern += s + ",";
        }
        return irPattern;
    }


    /**
     * Called only below KitKat and only when the "irda" service exists. If the lookup fails,
     * irSendMethod stays null.
     */
    public void initIrdaService() {
        // The service object must be non-null here because getClass is called on it, which is why
        // onCreate checks getSystemService("irda") first.
        irService = getSystemService("irda");
        Class irClass = irService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // The method is looked up with a single String parameter; a NoSuchMethodException is
            // printed and leaves irSendMethod null, and onCreate then sets hasIrEmitter to false.
            irSendMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad in any enabled format. With both flags false it shows a toast and
     * returns before building anything. Each enabled format gets its own listener, video starts
     * muted, and load failures go to StbAdErrorListener. The request uses the same
     * non-personalized extras rule as the interstitials, and onCreate calls it with both formats
     * on.
     */
    public void loadNativeAd(final boolean useInstallAds, final boolean useContentAds) {

        if (!useInstallAds && !useContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (useInstallAds) {
            adLoaderBuilder.forAppInstallAd(new TelStarInstallAdListener(this));
        }
        if (useContentAds) {
            adLoaderBuilder.forContentAd(new TelStarContentAdListener(this));
        }
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoaderBuilder.withNativeAdOptions(adOptions);
        adLoaderBuilder.withAdListener(new StbAdErrorListener(this));
        AdLoader adLoader = adLoaderBuilder.build();
        AdRequest adRequest;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED) {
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
    }

    /**
     * Fetches the system ConsumerIrManager used by transmitIrCode; onCreate calls this only on
     * KitKat and later.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    /**
     * Entry point for a button press, keyed on the pressed View's id. Every press increments
     * irPressCount. On KitKat and later, after sending, the seventh press resets the count to 0
     * and logs one "join_group" event whose item_id is the local class name plus "_SRC", so
     * analytics gets one event per seven presses. Below KitKat the press goes to sendIrdaCode and
     * no event is logged.
     */
    public void irSend(View v) {
        irPressCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrCode(v);
            if(irPressCount==7) {
                irPressCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", this.getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", bundle);
            }
        }
        else {
            sendIrdaCode(v);
        }
    }

    /**
     * The interstitial, if loaded, is asked to show before super.onBackPressed and finish close
     * this activity.
     */
    @Override
    public void onBackPressed(){
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here. The theme is set before super.onCreate and setContentView so inflated
     * views use it. consentStatus is copied before any ad request reads it. irCodes and the
     * transmitter are set up at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        // The saved theme name defaults to "themeBlack"; a value outside the four handled names
        // leaves the activity's declared theme in place.
        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape; other sizes keep the default orientation.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        irPressCount=0;
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAd(true, true);
        loadBackPressAd();
        Button triggerAd = (Button) findViewById(R.id.trigger_ad);
        // triggerInterstitial gets its ad unit id before loadTriggerAd needs it; the close
        // listener and the trigger button's click listener are attached after the first request.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        triggerInterstitial.setAdListener(new AdClosedListener(this));
        triggerAd.setOnClickListener(new StbClickListener(this));

        viewFlipperButton= (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);
        // Both fade animations are attached to the flipper so that each page change fades out the
        // old page and fades in the new one.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new TelStarNextListener(this));

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when the key was never stored.
        noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);
        // Each button id gets its pattern built once here. buildIrPattern reads the API level,
        // release and manufacturer, so the stored durations are already scaled for this device.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 0024 0156 00AC 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 062A 0156 0055 0015 04DA"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 0024 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E53"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AD 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E54"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0629 0156 0055 0015 0E54"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AD 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E53"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E53"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E52"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0000 0024 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 062A 0156 0055 0015 04DA"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 0024 0157 00AD 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 062C 0157 0055 0015 04DB"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 062A 0157 0055 0015 04DA"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 062C 0157 0055 0015 0E57"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 062A 0156 0055 0015 0E53"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E53"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0156 0055 0015 0E54"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 0E54"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.blue, buildIrPattern("0000 006D 0000 0024 0157 00AC 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0629 0157 0055 0015 04DA"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 062A 0156 0055 0015 04DA"));

        // KitKat and later use ConsumerIrManager and keep the feature flag. Older devices with an
        // "irda" service use reflection, and hasIrEmitter is true only if write_irsend was found.
        // Older devices without that service keep the feature flag, but sendIrdaCode still sends
        // nothing because irSendMethod stays null.
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (currentApiVersion < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            initIrdaService();
            hasIrEmitter = irSendMethod != null;
        }
    }
}
