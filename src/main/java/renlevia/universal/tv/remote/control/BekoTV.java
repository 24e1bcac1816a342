/*
 * Activity that shows a themed remote-control layout, turns each mapped button's stored IR code
 * into a comma-separated timing string at startup, and sends it through ConsumerIrManager on API
 * 19 and up or through a reflected irda service method below that. onCreate does all setup in a
 * fixed order: theme before the layout, consent status before any ad request, and the code table
 * and emitter objects before any send. irSend takes a view, picks the send path by SDK level and
 * counts sends for a periodic analytics event. Native, back-press and trigger ads are requested
 * with a non-personalized extra when consent says so, and the two populate methods fill the native
 * ad views.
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

public class BekoTV extends Activity {

    /**
     * Set on API 19 and up by initConsumerIr, even where no emitter exists; sendViaConsumerIr only
     * uses it after hasIrEmitter is true.
     */
    ConsumerIrManager mCIR;
    /**
     * Used only below API 19: initIrda stores the irda service object here and its
     * write_irsend(String) method below, which stays null when the lookup fails.
     */
    Object irdaService;
    Method writeIrsendMethod;
    /**
     * Boxed flag set in onCreate before any send; both send methods unbox it, so it must be
     * non-null by the time irSend runs.
     */
    Boolean hasIrEmitter;
    /**
     * Maps a button's view id to the string built by parseIrCode; an id with no entry makes both
     * send paths do nothing.
     */
    SparseArray<String> irCodes;

    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Read from the noAds_KEY_SP preferences in onCreate, 0 when the key is missing.
     */
    int noAdsCount;

    /**
     * Two separate interstitials: the back-press one is recreated by each call to
     * loadInterstitialbkpress, the trigger one is created once in onCreate and loaded through
     * loadtriggerInterstitialAd.
     */
    InterstitialAd InterstitialAdbkpress;
    InterstitialAd triggerInterstitialAd;
    Button viewFlipperButton;
    ViewFlipper vf;
    Animation fadeIn, fadeOut;
    ConsentStatus consentStatus;
    /**
     * Counts irSend calls; on API 19 and up it goes back to 0 each time it reaches 7, right after
     * an analytics event is logged.
     */
    int clickCount;
    int counter = 0;

    @Override
    public void onBackPressed() {
        // Shows the back-press interstitial only if it has already loaded; otherwise the activity
        // just closes through the super call and finish.
        showInterstitialbkpress();

        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme has to be applied before super.onCreate and setContentView so the inflated
        // layout picks it up. With no saved choice the default themeBlack selects BlackTheme; any
        // unrecognised value sets no theme here, leaving the activity's existing one.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Force landscape on extra-large screens
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The mask keeps only the size bits of screenLayout, so other layout flags in that field
        // cannot stop the XLARGE comparison from matching.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Starts the send counter at zero for every creation of this activity, so the seventh-send
        // event counts only sends made since then.
        clickCount = 0;

        // load your native ad
        consentStatus = _LogoScreen.consentStatus;

        // consentStatus must already be set above before this and the back-press load, because
        // every request builder reads it to decide whether to add the npa extra.
        loadNativeAds(true, true);

        loadInterstitialbkpress();

        // Create a trigger to show interstitial ad.
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad needs its unit id before loadtriggerInterstitialAd, which only builds a
        // request and loads it on this existing object; its listener and the button's click
        // handler are both given this activity.
        triggerInterstitialAd = new InterstitialAd(this);
        triggerInterstitialAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadtriggerInterstitialAd();
        triggerInterstitialAd.setAdListener(new BekoAdListener(this));
        triggerAdButton.setOnClickListener(new BekoClickListener(this));


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        vf = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        vf.setInAnimation(fadeIn);
        vf.setOutAnimation(fadeOut);
        viewFlipperButton.setOnClickListener(new BekoFlipClickListener(this));


        // Read before any send; it gates sendViaConsumerIr and sendViaIrda. Below 19 the irda
        // setup below replaces it.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // get the no ads count
        SharedPreferences settingsTimedNoAds = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsCount = settingsTimedNoAds.getInt("noAds_KEY", 0);

        // The table is filled before the IR service is set up, and every raw string goes through
        // parseIrCode here, so a malformed token throws during onCreate rather than at send time.
        irCodes = new SparseArray<>();

        //IR POWERON/OFF
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        //IR MUTE
        irCodes.put(R.id.mute, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        //IR buttonAV
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        //IR button1
        irCodes.put(R.id.button1, parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        //IR button2
        irCodes.put(R.id.button2, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        //IR button3
        irCodes.put(R.id.button3, parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        //IR button4
        irCodes.put(R.id.button4, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        //IR button5
        irCodes.put(R.id.button5, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        //IR button6
        irCodes.put(R.id.button6, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        //IR button7
        irCodes.put(R.id.button7, parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        //IR button8
        irCodes.put(R.id.button8, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        //IR button9
        irCodes.put(R.id.button9, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        //IR button0
        irCodes.put(R.id.button0, parseIrCode("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        //IR index
        irCodes.put(R.id.index, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        //IR VOL_UP
        irCodes.put(R.id.volume_UP, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        //IR VOL_DOWN
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        //IR ChUP
        irCodes.put(R.id.channel_UP, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        //IR ChDOWN
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        //IR MENU
        irCodes.put(R.id.menu_full, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        //IR Ok
        irCodes.put(R.id.Ok, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA4"));
        //IR Ok_Left
        irCodes.put(R.id.Ok_left, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        //IR Ok_right
        irCodes.put(R.id.Ok_right, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));
        //IR Ok_Up
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));
        //IR Ok_Down
        irCodes.put(R.id.OK_Down, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        //IR red
        irCodes.put(R.id.red, parseIrCode("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        //IR green
        irCodes.put(R.id.green, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC5"));
        //IR blue
        irCodes.put(R.id.blue, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        //IR yellow
        irCodes.put(R.id.yellow, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        int sdkVers = Build.VERSION.SDK_INT;
        // Matches the split in irSend: mCIR is set on SDK 19+ even without an emitter, the irda
        // fields only below 19 when the irda service exists.
        if (sdkVers >= 19) {
            initConsumerIr();
        } else if (sdkVers < 19 && getSystemService("irda") != null) {
            initIrda();
            // Below API 19 the feature check is overwritten: the emitter counts as present only
            // when initIrda found write_irsend.
            hasIrEmitter = writeIrsendMethod != null;
        }

    }

    /**
     * Looks up the parsed string for the view and sends it only when one exists and an emitter was
     * found. The first comma field goes to transmit as the frequency argument and the rest become
     * the pattern; transmit's IllegalArgumentException is caught and printed, so a rejected
     * pattern does not crash the activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendViaConsumerIr(View remoteItemBtn) {

        String irCodeStr = irCodes.get(remoteItemBtn.getId());

        if (irCodeStr != null && hasIrEmitter) {

            // String.split drops the trailing empty field left by parseIrCode's final comma, so
            // "P,32,64," gives [P, 32, 64] and a pattern of length 2; the loop reads index i + 1
            // to skip the frequency field.
            String[] irCodeAry = irCodeStr.split(",");
            int[] irCodeInt = new int[irCodeAry.length - 1];

            for (int i = 0; i < irCodeInt.length; i++) {
                irCodeInt[i] = Integer.parseInt(irCodeAry[i + 1]);
                Log.d("PATTERN", Integer.toString(irCodeInt[i]));
            }

            try {
                mCIR.transmit(Integer.parseInt(irCodeAry[0]), irCodeInt);
                Log.d("FREQ", irCodeAry[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter)
                ;
        }
    }

    /**
     * Passes the whole parsed string, leading frequency field and trailing comma included, to the
     * reflected write_irsend method. Nothing is sent unless the code exists, hasIrEmitter is true
     * and the method was found; reflection errors and exceptions thrown inside the method are only
     * printed.
     */
    private void sendViaIrda(View remoteItemBtn) {
        String irCodeStr = irCodes.get(remoteItemBtn.getId());
        if (irCodeStr != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, irCodeStr);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            if (!hasIrEmitter)
                ;
        }
    }


    /**
     * Does nothing when the back-press ad has not finished loading; it never starts a load itself.
     */
    private void showInterstitialbkpress() {
        // Show the ad if it's ready.
        if (InterstitialAdbkpress.isLoaded()) {
            InterstitialAdbkpress.show();
        }

    }

    /**
     * Same loaded check for the trigger ad, which onCreate creates before anything can reach this
     * method through the trigger button.
     */
    final void showtriggerInterstitialAd() {
        // Show the ad if it's ready.
        if (triggerInterstitialAd.isLoaded()) {
            triggerInterstitialAd.show();
        }
    }


    /**
     * Creates a fresh back-press interstitial on every call, replacing any earlier object, and
     * starts its load. Only ConsentStatus.NON_PERSONALIZED adds the npa=1 extras bundle for the
     * AdMob adapter; any other status, null included, sends a plain request.
     */
    private void loadInterstitialbkpress() {

        InterstitialAdbkpress = new InterstitialAd(this);
        InterstitialAdbkpress.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;

        // Request for Ads
        adRequest = new AdRequest.Builder().build();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        InterstitialAdbkpress.loadAd(adRequest);


    }

    /**
     * Unlike the back-press loader this reuses triggerInterstitialAd, so the object and its ad
     * unit id must already exist, as onCreate arranges before calling it.
     */
    final void loadtriggerInterstitialAd() {
        AdRequest adRequest;

        adRequest = new AdRequest.Builder().build();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        triggerInterstitialAd.loadAd(adRequest);

    }


    /**
     * Turns a space-separated hex code into the comma-separated form the senders read. The first
     * token is dropped, the second is read as hex into irFreq, the next two are dropped, and each
     * remaining token becomes a decimal duration scaled by the device rule below. Fewer than four
     * tokens throws IndexOutOfBoundsException and a non-hex token throws NumberFormatException.
     */
    protected String parseIrCode(String irCodeStr) {

        // Copied into an ArrayList because the fixed-size list from Arrays.asList would reject the
        // remove and add calls that follow.
        List<String> irCodeAry = new ArrayList<String>(Arrays.asList(irCodeStr.split(" ")));
        irCodeAry.remove(0);    //type of IR
        int irFreq = Integer.parseInt(irCodeAry.remove(0), 16);
        irCodeAry.remove(0);    //start seq 1
        irCodeAry.remove(0);    //start seq 2

        for (int i = 0; i < irCodeAry.size(); i++) {
            int irElement;
            // SDK 19 before 4.4.3 keeps the raw count ("0020" becomes 32). 4.4.3+ or HTC multiply
            // it by 26 ("0020" becomes 832). Any other device keeps the raw count too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                irElement = Integer.parseInt(irCodeAry.get(i), 16);
            } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                irElement = Integer.parseInt(irCodeAry.get(i), 16) * 26;
            } else {
                irElement = Integer.parseInt(irCodeAry.get(i), 16);
            }

            // Each token is replaced in place, so after the loop the list holds only converted
            // decimal durations.
            irCodeAry.set(i, Integer.toString(irElement));
        }

        // & the frequency to the ir string
        double period = 1000000 / (irFreq * .241246);
        irCodeAry.add(0, Integer.toString((int) (period)));
        String irFinalString = "";

        // Every element, the last one too, is followed by a comma, so a period P with durations 32
        // and 64 yields "P,32,64,".
        for (String s : irCodeAry) {
            irFinalString += s + ",";
        }

        return irFinalString;
    }

    /**
     * Looks up a public write_irsend(String) method on whatever object the irda service returns,
     * which must be non-null as onCreate checks first. When the method is missing the exception is
     * printed and writeIrsendMethod stays null, which onCreate then reads as no emitter.
     */
    public void initIrda() {
        irdaService = this.getSystemService("irda");
        Class irdaCls = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            writeIrsendMethod = irdaCls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} with data from a given
     * App Install ad.
     *
     * @param adFormats the App Install ad to show.
     * @param adView    the object to be populated.
     */
    void populateAppInstallAd(NativeAppInstallAd adFormats,
                                      NativeAppInstallAdView adView) {
        // The video controller gets lifecycle callbacks from a listener built with this activity,
        // and the video is played below only when the ad actually has video content.
        VideoController vc = adFormats.getVideoController();
        vc.setVideoLifecycleCallbacks(new BekoTvAdListener(this));


        // Each asset view has to be registered with the ad view before setNativeAd runs at the
        // end, so the ad view knows which child shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));

        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(adFormats.getHeadline());
        ((Button) adView.getCallToActionView()).setText(adFormats.getCallToAction());
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // A null price hides the price view with INVISIBLE, so it keeps its layout space; a later
        // ad with a price makes it visible again.
        if (adFormats.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(adFormats.getPrice());
        }

        // No store view is registered in this method, so getStoreView can be null; the second
        // check avoids calling setVisibility on null.
        if (adFormats.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the bar; otherwise the Double rating is converted to float for the
        // RatingBar and the bar is shown again.
        if (adFormats.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(adFormats.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);

        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(adFormats);
    }

    /**
     * Populates a {@link NativeContentAdView} with data from a given
     * Content ad.
     *
     * @param adFormatc the Content ad to show.
     * @param adView the object to be populated.
     */
    void populateContentAd(NativeContentAd adFormatc,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));

        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(adFormatc.getBody());
        ((TextView) adView.getCallToActionView()).setText(adFormatc.getCallToAction());

        List<NativeAd.Image> images = adFormatc.getImages();
        // With an empty image list the image view keeps whatever it showed before; when there are
        // several images only the first is used.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = adFormatc.getLogo();
        // A missing logo hides the logo view but keeps its space; a present one is drawn and made
        // visible again for reused views.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(adFormatc);
    }

    /**
     * Builds an AdLoader for the requested native formats, starting any video muted, and sends one
     * request using the same consent rule as the interstitials. With both flags false it shows a
     * toast and returns without requesting; onCreate passes true for both.
     */
    public void loadNativeAds(boolean adLoadApp, boolean adLoadContent) {
        // Check to  make it so that they know that at least one checkbox must be checked in order
        // to request an ad.
        if (!adLoadApp && !adLoadContent) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (adLoadApp) {
            // Register a callback for app install ads to be loaded.
            adLoaderBuilder.forAppInstallAd(new BekoNativeAdListener(this));
        }

        if (adLoadContent) {
            // Register a callback for content ads to be loaded
            adLoaderBuilder.forContentAd(new BekoContentListener(this));
        }


        // Configure ad options
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // Assign your options to your AdLoader builder
        adLoaderBuilder.withNativeAdOptions(adOptions);


        // General ad events for this loader go to a listener built with this activity, while the
        // per-format listeners registered above receive the loaded ads.
        adLoaderBuilder.withAdListener(new BekoAdListener2(this));

        AdLoader adLoader = adLoaderBuilder.build();


        // Initiate the ad request
        AdRequest adRequest;

        adRequest = new AdRequest.Builder().build();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }

        adLoader.loadAd(adRequest);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        mCIR = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends the view's code through ConsumerIrManager on API 19 and up, or through the irda method
     * below that. clickCount rises on both paths, but only the API 19+ path checks and resets it:
     * sends 1 to 6 log nothing, the seventh logs a join_group event tagged with this class's local
     * name plus _SRC, and counting starts over at 0.
     */
    public void irSend(View view) {
        // firebase event
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(view);

            // we'll only send a firebase event every x things sent out, (could be any available number of activities in the app)
            // this ensures we're sending out a not to-often request.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");

                mFirebaseAnalytics.logEvent("join_group", params);
            }
        } else {
            sendViaIrda(view);
        }
    }


}
