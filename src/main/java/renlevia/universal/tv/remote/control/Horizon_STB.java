/*
 * Runs a set-top-box remote screen that turns button taps into infrared signals and shows ads
 * around it. On creation it picks a theme, reads the stored consent status, starts native and
 * interstitial ad loads, and builds a table from button view ids to comma-separated IR strings
 * produced by toIrPattern. Each tap goes through irSend, which sends with ConsumerIrManager on
 * KitKat and later or calls a vendor irda service through reflection on older versions. The send
 * methods read hasConsumerIr, irCodes and the IR handles set up in onCreate, so that setup must
 * finish before the first tap. Every seventh send on the KitKat path logs one analytics event, and
 * the back-press interstitial is shown as the screen closes.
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

/**
 * IR state and ad objects are all filled in onCreate. irSend is public and takes a single View,
 * which is the signature Android needs for a layout onClick handler.
 */
public class Horizon_STB extends Activity
{
    /**
     * Keyed by button view id. Each value is a toIrPattern result: the frequency first, then
     * durations, each followed by a comma. A view id with no entry makes both send paths do
     * nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Assigned only on KitKat and later, by initConsumerIr. transmitIrPattern uses it whenever
     * hasConsumerIr is true.
     */
    ConsumerIrManager consumerIrManager;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Read from the noAds_KEY_SP preferences in onCreate, and 0 when nothing has been stored.
     */
    int noAdsPurchased;
    /**
     * Copied from _LogoScreen in onCreate before any ad request. NON_PERSONALIZED adds the npa
     * extra to every request; any other value gets a plain request.
     */
    ConsentStatus consentStatus;
    int counter = 0;
    /**
     * Rises on each tap. On the KitKat path it returns to 0 when it reaches 7, at the moment one
     * analytics event is logged.
     */
    int irSendCount;
    /**
     * Replaced by a new instance on each loadBackPressAd call. onBackPressed shows it only after
     * it has finished loading.
     */
    com.google.android.gms.ads.InterstitialAd backPressAd;
    /**
     * Created once in onCreate with its unit id. This must happen before loadTriggerAd, which only
     * calls loadAd on the existing object.
     */
    com.google.android.gms.ads.InterstitialAd triggerAd;
    /**
     * Service object returned for the name "irda", used only below KitKat. It is null on devices
     * without that service.
     */
    Object irdaService;
    /**
     * The service's write_irsend(String), found by reflection in initIrda. It stays null when the
     * service or the method is missing, and sendIrdaCode then skips sending.
     */
    Method writeIrsendMethod;
    /**
     * Boxed flag taken from the consumerir system feature. Below KitKat, when the irda service
     * exists, it is replaced by whether write_irsend was found. Both send methods unbox it, so it
     * must be set before the first tap.
     */
    Boolean hasConsumerIr;

    /**
     * Passes the whole stored string to write_irsend, frequency first and trailing comma included.
     * It sends nothing when the view has no code, when hasConsumerIr is false, or when the method
     * was not found.
     */
    private void                 sendIrdaCode(View view) {
        String s = irCodes.get(view.getId());
        if (s != null) {
            if (hasConsumerIr && writeIrsendMethod != null) {
                try {
                    // Reflective call on the service instance. The three reflection failures below
                    // are printed and swallowed, so they do not end the tap handler.
                    writeIrsendMethod.invoke(irdaService, s);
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
     * Binds a loaded app-install ad to its layout. It registers each asset view on adView, fills
     * in the headline and button text, and hides the price, store and rating views whose asset is
     * null. setNativeAd comes last, so the ad is attached only after every asset view is
     * registered.
     */
    void 															populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        // StbAdListener2 receives this activity and gets the video lifecycle events. It is set
        // before play() is called further down.
        vc.setVideoLifecycleCallbacks(new StbAdListener2 (this));
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        // The cast requires the layout element for this id to be a MediaView, since video content
        // plays there.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Only ads with video content are started. Others pass this step untouched.
        if (vc.hasVideoContent()) {
            vc.play();
        }
        // A null price hides the view but keeps its space, because INVISIBLE is used rather than
        // GONE.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // This method registers no store view, so getStoreView can be null. The null check keeps
        // that case from throwing.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // The rating arrives as a Double. Its float value feeds the RatingBar, and a null rating
        // hides the bar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Attaching the ad after all views are registered links those views to it for clicks and
        // impressions.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Does for content ads what populateAppInstallAd does for app-install ads: it registers the
     * image, body, call-to-action and logo views, fills them in, and then attaches the ad with
     * setNativeAd. No video controller is involved here.
     */
    void 															populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is used. With an empty list, the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo hides the logo view but keeps its space. A present one is drawn and made
        // visible.
        if (logoImage == null)
        {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        }
        else
        {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);

        }
        // Called last, so every view registered above is tied to this ad.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Splits the stored string on commas. Element 0 is the carrier frequency, and the rest are
     * durations passed to ConsumerIrManager.transmit. String.split drops the trailing empty part
     * left by toIrPattern's final comma. So for "38000,10,20," display is [38000, 10, 20], IR is
     * [10, 20], and transmit gets 38000 and that array. Nothing happens when the view has no code
     * or hasConsumerIr is false.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void                                                transmitIrPattern(View view)
    {
        String irPattern = irCodes.get(view.getId());
        if (irPattern != null)
        {
            if (hasConsumerIr) {
                String[] display = irPattern.split(",");
                int[] IR = new int[display.length-1];
                // Reading starts at index 1 so the frequency is skipped; lenght always equals i +
                // 1 inside the loop.
                int lenght = 1;
                for (int i = 0; i < IR.length; i++) {
                    IR[i] = Integer.parseInt(display[lenght++]);
                    // Each duration is logged under the PATTERN tag before the send.
                    Log.d("PATTERN", Integer.toString(IR[i]));
                }
                try {
                    // An IllegalArgumentException from transmit is printed, and the tap ends
                    // without a signal. FREQ is logged only after a send that did not throw.
                    consumerIrManager.transmit(Integer.parseInt(display[0]), IR);
                    Log.d("FREQ", display[0]);
                } catch (IllegalArgumentException excep) {
                    excep.printStackTrace();
                }
            }
        }
    }

    /**
     * Calls show() only when isLoaded() returns true. Otherwise the back press goes straight through with no
     * ad.
     */
    private void                                                showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Shows the trigger interstitial only when isLoaded is true. A call made earlier does nothing
     * and queues no later show.
     */
    final void                                                  showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Builds a fresh interstitial on every call, dropping any earlier one, and then starts its
     * load. This must run before onBackPressed can rely on backPressAd.
     */
    private void                                                loadBackPressAd()
    {
        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;
        // Setting the npa extra to 1 in the AdMob adapter bundle asks for non-personalized ads.
        // Any other consent status, unknown included, gets a default request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()

                    .build();
        }
        // Loading is asynchronous. isLoaded stays false until it completes, so an early back press
        // shows no ad.
        backPressAd.loadAd(adRequest);

    }

    /**
     * Builds the same consent-dependent request as loadBackPressAd, but reuses the existing
     * triggerAd. onCreate must therefore create that object and set its unit id first.
     */
    final void                                                  loadTriggerAd()
    {
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()

                    .build();
        }

        // Only starts the load; showTriggerAd checks isLoaded before showing.
        triggerAd.loadAd(adRequest);
    }

    /**
     * Turns a space-separated list of hex words into "frequency,count,...," text. The first word
     * is dropped, the second is parsed as a hex frequency word, and the third and fourth are
     * dropped. Each remaining word is parsed as hex and written back in decimal, scaled by 26 on
     * the branch below. Input with fewer than four words throws from remove, and any word that is
     * not hex throws NumberFormatException.
     */
    protected String                                            toIrPattern(String pattern) {
        // The ArrayList copy is needed because the list from Arrays.asList has a fixed size, and
        // remove on it would throw.
        List<String> out = new ArrayList<>(Arrays.asList(pattern.split(" ")));
        out.remove(0);
        // Each remove(0) shifts the list left, so these four calls take words one to four in
        // order.
        int freq2 = Integer.parseInt(out.remove(0), 16);
        out.remove(0);
        out.remove(0);

        // Each word is replaced in place, so the list keeps its length and order. The version
        // checks run again for every word but give the same branch each time.
        for (int i = 0; i < out.size(); i++) {

            // KitKat before 4.4.3 takes the raw counts; 4.4.3 and later, and HTC devices, scale them by 26; others take the raw counts too
            if (Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // KitKat before 4.4.3 hands the hex counts on as decimal text. For example, "0010"
                // becomes "16".
                out.set(i, Integer.toString((Integer.parseInt(out.get(i), 16))));
            }
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 4.4.3 and later, and HTC on older versions, multiply by 26. For example,
                // "0010" becomes 16 * 26 = 416. Below KitKat on other makers, the words become
                // decimal counts, which is what sendIrdaCode sends.
                int finvalue = Integer.parseInt(out.get(i), 16) * 26;
                out.set(i, Integer.toString(finvalue));
            }
            else {
                out.set(i, Integer.toString((Integer.parseInt(out.get(i), 16))));
            }
        }
        // Carrier frequency is 1000000 / (freq2 * 0.241246), cut to an int. For freq2 = 100 that
        // is 1000000 / 24.1246 ≈ 41451.46, which gives "41451". A freq2 of 0 divides to infinity,
        // and the int cast turns that into Integer.MAX_VALUE.
        String freq = Integer.toString((int)((double)1000000/((double)freq2*0.241246)));

        // The frequency goes in front so that transmitIrPattern and sendIrdaCode both find it at
        // index 0.
        out.add(0,freq);
        // Every entry, the last one included, is followed by a comma. For out = [41451, 416] the
        // result is "41451,416,", and transmitIrPattern relies on split dropping the empty part
        // after the last comma.
        String s = "";
        for (String code : out) {
            s += code+",";
        }
        return s;
    }

    /**
     * Looks up the service named "irda" and its write_irsend(String) method by reflection. A
     * missing service returns early, and a missing method leaves writeIrsendMethod null. Either
     * way sendIrdaCode then sends nothing.
     */
    public void 															initIrda() {
        irdaService = getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        Class irdaClass = irdaService.getClass();
        Class[] argsWriteIrsend = new Class[1];
        argsWriteIrsend[0] = String.class;
        try {
            // getMethod finds only public methods, matched here by name and a single String
            // parameter.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", argsWriteIrsend);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests native ads through one AdLoader for the formats that are asked for. With both flags
     * false it shows a toast and makes no request. onCreate calls it with both flags true.
     */
    public void 															loadNativeAds(boolean appInstall, boolean content) {
        if (!appInstall && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            // HorizonAdLoadedListener receives this activity and handles app-install ads from this
            // loader.
            builder.forAppInstallAd(new HorizonAdLoadedListener(this));
        }
        if (content) {
            // HorizonNativeAdListener receives this activity and handles content ads from this
            // loader.
            builder.forContentAd(new HorizonNativeAdListener(this));
        }
        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        // Video in native ads from this loader starts muted.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = adOptionsBuilder.build();
        builder.withNativeAdOptions(adOptions);

        // HorizonAdListener2 receives this activity and gets the loader's general ad events.
        builder.withAdListener(new HorizonAdListener2 (this));
        com.google.android.gms.ads.AdLoader adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest;

        // Same consent split as the interstitial loads: NON_PERSONALIZED adds the npa extra, and
        // every other status sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adLoader.loadAd(adRequest);
    }

    /**
     * Only fetches the system ConsumerIrManager. Whether it is used is decided by hasConsumerIr at
     * send time.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void 															initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles remote button taps. KitKat and later send through transmitIrPattern, and older
     * versions through sendIrdaCode. On the KitKat path the seventh tap resets the count and logs
     * one join_group event, so taps 7, 14 and 21 each log once.
     */
    public void                                                 irSend(View v)
    {
        irSendCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIrPattern(v);
            if (irSendCount == 7) {
                irSendCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // ITEM_ID is the activity's class name relative to the package plus "_SRC", so
                // each remote screen reports under its own name.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);
            }
        }
        else {
            sendIrdaCode(v);
        }
    }

    /**
     * The interstitial is asked to show before the default back handling and finish() close this
     * screen.
     */
    @Override
    public void                                                 onBackPressed() {
        showBackPressAd();
        super.onBackPressed();

        finish();
    }

    @Override
    protected void                                              onCreate(Bundle savedInstanceState)
    {
        // The theme must be applied before super.onCreate and setContentView so the inflated views
        // use it. A missing key counts as themeBlack, and an unknown stored value matches no
        // branch and leaves the manifest theme in place.
        SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco")){
            this.setTheme(R.style.ChocoTheme);
        }
        else if (preferences.getString("selected_theme", "themeBlack").equals("themeGray")){
            this.setTheme(R.style.GrayTheme);
        }
        else if (preferences.getString("selected_theme", "themeBlack").equals("themePink")){
            this.setTheme(R.style.PinkTheme);
        }
        else if (preferences.getString("selected_theme", "themeBlack").equals("themeBlack")){
            this.setTheme(R.style.BlackTheme);
        }

        // Extra-large screens are locked to landscape; other sizes keep the orientation set
        // elsewhere.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        // Analytics must exist before the first irSend, which logs through it on the seventh tap.
        analytics = FirebaseAnalytics.getInstance(this);
        irSendCount = 0;
        // Read before the three ad loads below, because each of them branches on consentStatus.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadBackPressAd();
        // triggerAdbtn is found here but only receives its click listener after triggerAd exists.
        Button triggerAdbtn = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        // Runs only after triggerAd has been created and given its unit id on the lines above.
        loadTriggerAd();

        // HorizonAdListener receives this activity and is attached after the load has already
        // started.
        triggerAd.setAdListener(new HorizonAdListener (this));

        // HorizonClickListener receives this activity and handles taps on the trigger_ad button.
        triggerAdbtn.setOnClickListener(new HorizonClickListener (this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) this.findViewById(R.id.viewflipper);

        // Platform fade animations, used as the flipper's in and out transitions.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // viewFlipper and its animations are set up before this listener, which receives the
        // activity, is attached.
        viewFlipperButton.setOnClickListener(new HorizonFlipperClickListener (this));

        // Determine if the device contains an IR Blaster
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Preference file opened in private mode (0).
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsPurchased = noAds.getInt("noAds_KEY", 0);

        // Every entry is converted once here, so the version- and maker-dependent scaling is fixed
        // for the life of the activity. irSend only looks the strings up.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.mute, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 088F"));
        irCodes.put(R.id.button1, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button2, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button3, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button4, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button5, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button6, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button7, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button8, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button9, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.button0, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.index, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.Ch_list, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 088F"));
        irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.menu_full, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.Ok, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.red, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.green, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 088F"));
        irCodes.put(R.id.blue, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 088F"));
        irCodes.put(R.id.yellow, toIrPattern("0000 006D 0000 0027 00AB 00AB 0012 0012 0012 0012 0012 0012 0012 0012 0012 0039 0012 0039 0012 0012 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 00AB 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0039 0012 0012 0012 0012 0012 0039 0012 0039 0012 0039 0012 0039 0012 0012 0012 0039 0012 0039 0012 088F"));

        // KitKat and later always set up ConsumerIrManager, and transmitIrPattern checks
        // hasConsumerIr at send time. Older versions set up the irda service only when it
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Fetches ConsumerIrManager without checking hasConsumerIr. On devices without the
            // feature, transmitIrPattern simply skips sending.
            initConsumerIr();
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (getSystemService("irda") != null) {
                initIrda();
                // Below KitKat, sending is enabled only when reflection found write_irsend. If the
                // service is missing, hasConsumerIr keeps the feature value while
                // writeIrsendMethod stays null, so sendIrdaCode still sends nothing.
                hasConsumerIr = writeIrsendMethod != null;
            }
        }
    }
}
