/*
 * Runs one remote-control screen that sends fixed infrared codes and shows ads around it. onCreate
 * applies the saved theme, starts the native and interstitial ad loads, and fills irCodes by
 * passing each hex code string through parseIrCode. It then sets up exactly one transmit path for
 * the SDK level: ConsumerIrManager on KitKat and later, or a method found by reflection on the
 * "irda" system service below that. A button press reaches irSend, which looks up the pressed
 * view's id in irCodes and hands the result to the matching sender. consentStatus must be set
 * before any ad request is built, and hasIrEmitter must be set before the first send.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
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

public class DenonTV extends Activity {

    /**
     * Created, loaded and given its own listener in onCreate. loadSecondInterstitialAd reloads
     * this same instance, so it needs onCreate to have run first.
     */
    InterstitialAd secondInterstitialAd;
    FirebaseAnalytics analytics;
    /**
     * Copied in onCreate from a static field of another class before the first ad request.
     * loadInterstitialAd and loadNativeAds both read it to decide whether to add the "npa" extras.
     */
    ConsentStatus consentStatus;
    /**
     * Replaced by a new instance on every loadInterstitialAd call, so showBackPressAd always
     * checks whichever instance was created last.
     */
    InterstitialAd interstitialAd;
    /**
     * Counts irSend calls. Only the KitKat-and-later branch compares it with 7 and resets it.
     */
    int clickCount;
    int flag = 0;
    /**
     * Maps a button's view id to the comma-separated "frequency,value,value,...," string built by
     * parseIrCode. Both senders read it, and a view id with no entry makes them send nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Read in onCreate from the "noAds_KEY" preference, with 0 when the key is missing.
     */
    int noAdsState;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipperButton;
    /**
     * irdaService and writeIrsendMethod are set only by initIrdaService, and consumerIrManager
     * only by initConsumerIr. onCreate calls at most one of those two methods.
     */
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    Method writeIrsendMethod;
    /**
     * A boxed Boolean that stays null until onCreate asks the package manager. Both senders unbox
     * it, so a send before that point throws NullPointerException.
     */
    Boolean hasIrEmitter;

    /**
     * Sends through the reflected irda method and passes the whole parseIrCode string, trailing
     * comma included, as its single argument. Any reflection failure is printed and that press
     * sends nothing.
     */
    private void sendIrdaCommand(View view) {
        String irCode = irCodes.get(view.getId());
        // The null check on irCode comes first. A button missing from irCodes is therefore skipped
        // before hasIrEmitter is unboxed or the method is invoked.
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null)
            try {
                writeIrsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        else {
            if (!hasIrEmitter) {
            }
        }
    }

    /**
     * Binds a loaded app-install ad to its layout. Each asset view is registered, text and rating
     * are filled in, optional assets are hidden, and the ad is attached last.
     */
    void populateAppInstallAdView(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        VideoController videoController = appInstallAd.getVideoController();
        DenonTVAdListenerTwo denonTVAdListenerTwo = new DenonTVAdListenerTwo(this);
        // Lifecycle callbacks are registered before play() is called below, so the listener built
        // from this activity sees playback start.
        videoController.setVideoLifecycleCallbacks(denonTVAdListenerTwo);
        // Registering each asset view is what makes the getters further down return these views.
        // The casts that follow need the layout ids to be a TextView, a Button and a RatingBar,
        // otherwise they throw ClassCastException.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());
        // Playback starts only when the ad carries video. An image-only ad leaves the media view
        // as the SDK sets it.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }
        // INVISIBLE hides the price view but keeps its space in the layout, so the other views do
        // not shift when the price is missing.
        if (appInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }
        // No store view is registered in this method, so getStoreView can return null. The extra
        // null check stops hiding from throwing in that case.
        if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        if (appInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view is registered and filled in.
        adView.setNativeAd(appInstallAd);
    }

    /**
     * Binds a loaded content ad to its layout in the same way as the app-install case: register
     * the views, fill the body and call-to-action text, show the first image and optional logo,
     * then attach the ad.
     */
    void populateContentAdView(NativeContentAd contentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        List<NativeAd.Image> images = contentAd.getImages();
        // Only the first image is shown. With an empty list the image view keeps whatever it
        // showed before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logo = contentAd.getLogo();
        // A missing logo hides its view with INVISIBLE, which keeps the layout space. A present
        // logo is drawn and made visible again, in case an earlier ad hid it.
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(contentAd);
    }

    /**
     * Sends a stored code through ConsumerIrManager. The first field of the string is the carrier
     * frequency and the remaining fields form the on/off pattern.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrCommand(View view) {
        String irCode = irCodes.get(view.getId());
        // Returns quietly when the view has no code or the device reported no IR emitter.
        if (irCode == null || !hasIrEmitter) {
            if (!hasIrEmitter) {
            }
            return;
        }
        // String.split drops trailing empty strings, so the trailing comma from parseIrCode adds
        // no element. For example, "41451,260,780," gives ["41451","260","780"].
        String[] ary = irCode.split(",");
        // The array is one element shorter because element 0 is the frequency. In the example
        // above the pattern becomes [260, 780] and the frequency 41451.
        int ary2[] = new int[ary.length - 1];
        for (int i = 0; i < ary2.length; i++) {
            ary2[i] = Integer.parseInt(ary[i + 1]);
            Log.d("PATTERN", Integer.toString(ary2[i]));
        }
        try {
            // Besides a pattern that transmit rejects, this catch also covers a
            // NumberFormatException from parsing the frequency, because that class extends
            // IllegalArgumentException.
            consumerIrManager.transmit(Integer.parseInt(ary[0]), ary2);
            Log.d("FREQ", ary[0]);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the current interstitial only if it has finished loading. Otherwise it does nothing,
     * and the caller carries on either way.
     */
    private void showBackPressAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Creates a fresh interstitial on every call. A listener set on the previous instance does not
     * carry over, so callers must set it again after this returns.
     */
    final void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        // For NON_PERSONALIZED consent the request carries "npa" = "1" in the AdMob adapter
        // extras. Every other status, including null, produces a plain request.
        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Reloads the existing second interstitial with a plain request that has no "npa" extras,
     * whatever consentStatus holds.
     */
    final void loadSecondInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        secondInterstitialAd.loadAd(adRequest);
    }

    /**
     * Converts a hex IR code into a comma-separated string: the carrier frequency
     * followed by the pattern values.
     */
    protected String parseIrCode(String hex) {
        // The list is copied into an ArrayList because the list from Arrays.asList has a fixed
        // size, and the remove calls below would throw UnsupportedOperationException on it. The
        // tokens must be separated by single spaces: a double space yields an empty token, and
        // parseInt then throws.
        List<String> codes = new ArrayList<>(Arrays.asList(hex.split(" ")));
        codes.remove(0); // "0000"
        int carrier = Integer.parseInt(codes.remove(0), 16); // Carrier number
        // At least four header tokens are needed. A shorter string makes remove(0) throw
        // IndexOutOfBoundsException. After these four removals only burst values remain.
        codes.remove(0); // Number of sequence 1 elements
        codes.remove(0); // Number of sequence 2 elements
        for (int i = 0; i < codes.size(); i++) {

            // The multiplier depends only on the device, so every iteration computes the same
            // value.
            int sdk = Build.VERSION.SDK_INT;
            double multi;
            // The multiplier applies to every burst value. On KitKat before 4.4.3 values keep
            // their hex count, on 4.4.3 and later, or on any HTC device, they are scaled by 26,
            // e.g. "001e" = 30 becomes 780. On any other device the value keeps its count too.
            if (sdk == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                multi = 1;

            } else if (sdk >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                multi = 26;
            } else multi = 1;
            // Each token is read as hex, multiplied, and truncated to an int before it is written
            // back as a decimal string in the same slot.
            codes.set(i, Integer.toString((int) (Integer.parseInt(codes.get(i), 16) * multi)));
        }
        // Add Carrier
        double temp = carrier;
        // A worked example: a carrier token of 100 gives 100 × 0.241246 = 24.1246, then 1E06 /
        // 24.1246 ≈ 41451.46, which is truncated to 41451.
        temp = temp * 0.241246;
        temp = 1E06 / temp;
        // The frequency goes in at index 0 because sendConsumerIrCommand reads the first field as
        // the frequency and the rest as the pattern.
        codes.add(0, Integer.toString((int) temp));
        // Build the csv string
        String irCode = "";
        // Every value, the last one included, is followed by a comma. The consumer-IR path drops
        // that trailing comma through split, while the irda path receives the string unchanged.
        for (String code : codes)
            irCode = irCode + code + ",";
        return irCode;
    }

    public void initIrdaService() {
        // Only called below KitKat when the "irda" service exists.
        irdaService = getSystemService("irda");
        // The lookup runs on the runtime class of whatever object the service returns. Only a
        // public method named write_irsend that takes a single String matches.
        Class irdaClass = irdaService.getClass();
        Class[] parameter = new Class[1];
        parameter[0] = String.class;
        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", parameter);
        } catch (NoSuchMethodException e) {
            // When the method is missing the trace is printed and writeIrsendMethod stays null.
            // onCreate then sets hasIrEmitter to false, and sendIrdaCommand skips every send.
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader that accepts whichever native formats are requested, then starts one
     * load. onCreate requests both formats.
     */
    public void loadNativeAds(boolean installAds, boolean contentAds) {

        // With neither format requested there is nothing to build, so a toast is shown and no
        // request goes out.
        if (!installAds && !contentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        // Each requested format gets its own load listener, built with this activity, and the
        // loader delivers an ad to the listener that matches its format.
        if (installAds) {
            builder.forAppInstallAd(new DenonAppInstallAdLoadListener(this));
        }
        if (contentAds) {
            builder.forContentAd(new ContentAdLoadedListener2(this));
        }
        VideoOptions.Builder videoBuilder = new VideoOptions.Builder();
        // Video in native ads starts muted. This option is applied to the loader through
        // NativeAdOptions.
        videoBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoBuilder.build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(optionsBuilder.build());
        builder.withAdListener(new DenonAdListener(this));
        AdLoader adLoader = builder.build();
        AdRequest adRequest;
        // This chooses personalisation the same way loadInterstitialAd does, so both kinds of ad
        // follow the single consentStatus read in onCreate.
        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builderD = new AdRequest.Builder();
            builderD.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builderD.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adLoader.loadAd(adRequest);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // Called only on KitKat and later. The result is held for sendConsumerIrCommand.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * The public void method with a single View parameter is the shape Android's XML onClick
     * attribute requires. The pressed view's id is the lookup key for irCodes.
     */
    public void irSend(View view) {
        clickCount += 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrCommand(view);
            // The count goes up before this check and is reset to 0 here, so on KitKat and later
            // an event is logged on presses 7, 14, 21 and so on. Each event carries the group
            // "Remote_Button_Clicks" and an item id made of the activity's local class name plus
            // "_SRC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        } else {
            sendIrdaCommand(view);
        }
    }

    @Override
    public void onBackPressed() {

        // show() does not wait for the ad to close. The activity goes on to finish in the same
        // call, whether or not an ad appeared.
        showBackPressAd();

        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is chosen from the "selected_theme" preference before super.onCreate and
        // setContentView, because a theme set after the views are inflated does not style them. A
        // missing key counts as "themeBlack", and an unknown value leaves the manifest theme in
        // place.
        SharedPreferences themeSharedPref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themeSharedPref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (themeSharedPref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (themeSharedPref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (themeSharedPref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // The value 4 equals Configuration.SCREENLAYOUT_SIZE_XLARGE, so only extra-large screens
        // are locked to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.poweronoff_seperate);
        // consentStatus must be set before the two ad loads that follow, because both read it to
        // build their requests.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true, true);
        loadInterstitialAd();
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        flipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new ShowNextClickListener5(this));
        // hasIrEmitter must be set before any button can send. Below KitKat it may be overwritten
        // once the reflection lookup has run.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsState = noAds.getInt("noAds_KEY", 0);
        this.secondInterstitialAd = new InterstitialAd(this);
        this.secondInterstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        this.secondInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has been called on this instance.
        this.secondInterstitialAd.setAdListener(new DenonAdListener2(this));
        // loadInterstitialAd on the next line creates yet another instance, so the listener on the
        // line after it ends up on that newest instance, not on the one built here.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        loadInterstitialAd();
        interstitialAd.setAdListener(new DenonTVAdListener(this));
        // Every code string is converted once, here, into the frequency-and-pattern form. The
        // senders therefore do no parsing of hex at press time.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOn, parseIrCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.powerOff, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.mute, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006d 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0682"));
        irCodes.put(R.id.button1, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
        irCodes.put(R.id.button2, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.button3, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.button4, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.button5, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.button6, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.button7, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
        irCodes.put(R.id.button8, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06fa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06fa"));
        irCodes.put(R.id.button9, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.button0, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
        irCodes.put(R.id.index, parseIrCode("0000 006c 0000 0020 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 001e 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 0047 000b 0047 000b 001e 000b 001e 000b 066b 000b 001e 000b 001e 000b 0047 000b 0047 000b 001e 000b 0047 000b 0047 000b 0047 000b 001e 000b 001e 000b 0047 000b 001e 000b 001e 000b 0047 000b 0047 000b 066b"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06aa"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0632 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0632"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06fa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06fa"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006c 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006d 0000 0020 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 001e 000a 06aa 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 0046 000a 06aa"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06d2"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0682 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0682"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006c 0000 0020 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 001e 000a 001e 000a 0046 000a 001e 000a 0046 000a 001e 000a 001e 000a 06d2 000a 001e 000a 001e 000a 0046 000a 0046 000a 001e 000a 001e 000a 0046 000a 0046 000a 0046 000a 0046 000a 001e 000a 0046 000a 001e 000a 0046 000a 0046 000a 06d2"));

        // Only one sender is initialised. Below KitKat without the "irda" service neither is, and
        // sends are skipped by the hasIrEmitter checks.
        int sdk = Build.VERSION.SDK_INT;
        // On KitKat and later only the consumer-IR manager is set up, and hasIrEmitter keeps the
        // result of the feature check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();

        } else if ((sdk < Build.VERSION_CODES.KITKAT) && (getSystemService("irda") != null)) {
            initIrdaService();
            // Below KitKat, hasIrEmitter is replaced by whether the reflected method was found, so
            // sends run exactly when writeIrsendMethod is usable.
            hasIrEmitter = writeIrsendMethod != null;
        }
    }


}
