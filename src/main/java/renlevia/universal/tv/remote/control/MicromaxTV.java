/*
 * Runs a single remote-control screen: it applies a saved theme, lays out a view flipper of
 * buttons, loads native and interstitial ads, and builds a table from button view id to an IR
 * pattern string. onCreate runs its steps in an order that matters: consent is read before any ad
 * request, the code table is built before any press can use it, and the IR back end is chosen by
 * SDK level last. A button press goes through irSend, which on SDK 19+ parses the stored pattern
 * and sends it through ConsumerIrManager. Below SDK 19 it passes the same string to a method found
 * by reflection on the "irda" system service. Every ad request adds the non-personalized extra
 * when consent is NON_PERSONALIZED.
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

public class MicromaxTV extends Activity {

    FirebaseAnalytics analytics;
    ConsentStatus consentStatus;
    /**
     * Service object from getSystemService("irda"), set only below SDK 19 by initIrdaService; it
     * is the receiver for irsendMethod.
     */
    Object irdaService;
    /**
     * Starts as the platform's consumer IR feature flag, and below SDK 19 onCreate may overwrite
     * it with whether write_irsend was found. Both send paths check it before sending.
     */
    Boolean hasConsumerIr;
    Method irsendMethod;
    /**
     * Maps a button's view id to the output of toIrPattern: a carrier frequency, then pulse
     * durations, comma separated with a trailing comma. Ids without an entry send nothing.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only on SDK 19+ by initConsumerIr, and read only by transmitIrCode.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Read from the noAds_KEY preference in onCreate; it is 0 when the key is absent.
     */
    int noAdsFlag;
    /**
     * Both interstitials must be constructed in onCreate before their load or show methods run.
     */
    InterstitialAd triggerAd, backPressAd;
    int counter = 0;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button viewFlipperButton;

    /**
     * Counts irSend calls; only the SDK 19+ path checks it and resets it to 0 on reaching 7.
     */
    int clickCount;

    /**
     * Send path for devices below SDK 19. It looks up the pattern for the pressed view and invokes
     * write_irsend on the irda service with it. The string passed is the comma pattern from
     * toIrPattern, not the raw hex. Reflection failures are printed and the press is dropped.
     */
    private void sendIrdaCode(View target) {
        String irCode = buttonCodes.get(target.getId());
        if (irCode != null) {
            // irsendMethod is null when the service lacked write_irsend, and then nothing is sent.
            if (hasConsumerIr && irsendMethod != null) {
                try {
                    irsendMethod.invoke(irdaService, irCode);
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
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        // Video lifecycle callbacks are registered before playback is started further down.
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MicromaxAdListener(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        // Views are bound to the ad view before their text is set, since the getters below return
        // what these setters stored.
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Plays only when the ad carries video; image-only ads skip this.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the price slot's space in the layout.
        if (nativeAppInstallAd.getPrice() == null) {
            (adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            (adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is bound in this method, so getStoreView may return null; the check keeps
        // setVisibility from being called on null.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            (adView.getStoreView()).setVisibility(View.INVISIBLE);
        }

        // A missing rating hides the bar; otherwise the Double is narrowed to float for RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is bound and filled.
        adView.setNativeAd(nativeAppInstallAd);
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
        // Only the image, body, call-to-action and logo views are bound; this method shows no
        // headline or advertiser.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));

        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with no images the image view keeps whatever it had
        // before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logo = nativeContentAd.getLogo();
        // A null logo hides the logo view. A present logo sets the drawable and makes the view
        // visible again, which matters if it was hidden for an earlier ad.
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIrCode(View target) {
        // Send path for SDK 19+. For a stored pattern such as "41451,104,208," the split yields
        // three tokens, because String.split drops the trailing empty string: frequency 41451 and
        // pattern {104, 208}.
        String irCode = buttonCodes.get(target.getId());
        if (irCode != null) {
            if (hasConsumerIr) {
                String[] irCodeSplit = irCode.split(",");
                // Token 0 is the frequency, so the pattern array is one shorter than the token
                // list.
                int[] pattern = new int[irCodeSplit.length - 1];
                for (int pcnt = 0; pcnt < pattern.length; pcnt++) {
                    pattern[pcnt] = Integer.parseInt(irCodeSplit[pcnt + 1]);
                    Log.d("PATTERN", Integer.toString(pattern[pcnt]));
                }
                // Only the frequency parse and transmit are inside the try; NumberFormatException
                // is an IllegalArgumentException, so a bad frequency token is printed too.
                try {
                    // Carrier frequency in hertz and alternating on/off durations in microseconds,
                    // as ConsumerIrManager.transmit expects.
                    consumerIrManager.transmit(Integer.parseInt(irCodeSplit[0]), pattern);
                    Log.d("FREQ", irCodeSplit[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void showBackPressAd() {
        // Shows the ad only if the load started in onCreate has finished; otherwise the back press
        // goes on without an ad.
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    final void showTriggerAd() {
        // Does nothing while the trigger ad is still loading or after it failed to load.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Builds a fresh interstitial on each call, replacing any previous backPressAd, then requests
     * it with the consent-dependent request.
     */
    private void loadBackPressAd() {
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;
        // NON_PERSONALIZED consent adds npa=1 through the AdMob adapter extras; any other status
        // sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        backPressAd.loadAd(adRequest);
    }

    /**
     * Reuses the existing triggerAd, so onCreate must create it and set its unit id first; a later
     * call requests a new ad into the same object.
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
            adRequest = new AdRequest.Builder().build();
        }

        triggerAd.loadAd(adRequest);
    }

    /**
     * Converts the IRDA codes from HEX to Consumer IR readable patterns.
     *
     * @param irdaCode space separated hex code
     * @return comma separated frequency followed by the pattern
     */
    protected String toIrPattern(String irdaCode) {
        // Input is space-separated hex words. Word 0 is dropped, word 1 is the frequency code,
        // words 2 and 3 are dropped, and every remaining word becomes a duration. Example: "0000
        // 0064 0000 0001 0004 0008" gives freqCode 100 and durations 4 and 8, which become 104 and
        // 208 on SDK 20.
        List<String> codeList = new ArrayList<String>(Arrays.asList(irdaCode.split(" ")));
        // Each removal at index 0 shifts the list, so these four calls consume the first four
        // words in order; fewer than four words makes remove throw.
        codeList.remove(0);
        int freqCode = Integer.parseInt(codeList.remove(0), 16);
        codeList.remove(0);
        codeList.remove(0);
        for (int idx = 0; idx < codeList.size(); idx++) {
            int value;
            // SDK 19 before 4.4.3 keeps the parsed value as is. 4.4.3+ or HTC multiply it by 26,
            // e.g. "0010" gives 16 on 4.4.2 and 416 on SDK 20.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(codeList.get(idx), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.parseInt(codeList.get(idx), 16) * 26;
            } else {
                // Older non-HTC devices keep the parsed value as is
                value = Integer.parseInt(codeList.get(idx), 16);
            }

            // Each word is replaced in place, so indexes stay aligned and the loop covers every
            // duration.
            codeList.set(idx, Integer.toString(value));
        }
        // The frequency goes to the front. With freqCode 100, 1000000 / (0.241246 * 100) =
        // 41451.46, which the cast truncates to 41451.
        codeList.add(0, Integer.toString((int) (1000000 / (0.241246 * freqCode))));
        String irPattern = "";
        for (String code : codeList) {
            // Every entry, the last included, gets a trailing comma, and transmitIrCode's split
            // discards the empty final token. An input of only the four header words yields just
            // the frequency and a comma.
            irPattern += code + ",";
        }
        return irPattern;
    }

    /**
     * This method creates an {@code Object} instance of {@code irdaService} and
     * a {@code Method} instance of {@code irsendMethod}.
     */
    public void initIrdaService() {
        // Returns null when the service is absent; onCreate calls this only after checking for
        // that, because getClass on null would throw.
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramString = new Class[1];
        paramString[0] = String.class;
        try {
            // Looks up a public write_irsend(String). If it is absent, irsendMethod stays null and
            // the exception is only printed.
            irsendMethod = irdaClass.getMethod("write_irsend", paramString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the requested native formats, with video starting muted, and loads
     * it once. With both flags false it shows a toast and requests nothing; onCreate passes true
     * for both.
     */
    public void loadNativeAd(boolean requestAppInstallAds, final boolean requestContentAds) {
        AdLoader.Builder builder;
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        // Each format gets its own listener, which receives the loaded ad; the loader's general ad
        // listener is added further down.
        if (requestAppInstallAds) {
            // AppInstall ad listener
            builder.forAppInstallAd(new AppInstallAdListener3(MicromaxTV.this));
        }

        if (requestContentAds) {
            // Content ad listener
            builder.forContentAd(new MicromaxContentAdListener(this));
        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        // TV ad listener
        builder.withAdListener(new TvAdListener(MicromaxTV.this));

        AdLoader adLoader = builder.build();

        AdRequest adRequest;
        // Uses the same consent rule as the interstitial requests.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        adLoader.loadAd(adRequest);

    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // On devices without the IR feature hasConsumerIr stays false, so transmitIrCode never
        // reaches this manager.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends the IR code bound to the pressed button.
     *
     * @param view the pressed button
     */
    public void irSend(View view) {
        // The count goes up on every press, before the SDK check.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitIrCode(view);
            // Every seventh press on SDK 19+ logs one join_group event tagged with this activity's
            // class name, then restarts the count. For example, presses 1 to 6 log nothing, and
            // press 7 logs and resets the count to 0.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle TV_params = new Bundle();
                TV_params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                TV_params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", TV_params);
            }
        } else {
            // Below SDK 19 no analytics event is logged.
            sendIrdaCode(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Shows the back-press interstitial, if it has loaded, before the activity closes.
        showBackPressAd();
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Retrieve persisted theme preference
        SharedPreferences theme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        int theme_val = R.style.ChocoTheme;

        // The preference defaults to themeBlack. A stored value matching none of the four names
        // skips setTheme, so the manifest theme applies. Every theme choice happens before
        // super.onCreate and setContentView, so the layout inflates with it.
        if (theme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            theme_val = R.style.ChocoTheme;
            setTheme(theme_val);
        } else if (theme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            theme_val = R.style.GrayTheme;
            setTheme(theme_val);
        } else if (theme.getString("selected_theme", "themeBlack").equals("themePink")) {
            theme_val = R.style.PinkTheme;
            setTheme(theme_val);
        } else if (theme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            theme_val = R.style.BlackTheme;
            setTheme(theme_val);
        }

        // Only extra-large screens are locked to landscape; other sizes keep the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Consent must be copied before the ad loads below, since every request reads this field.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAd(true, true);
        loadBackPressAd();

        // The trigger ad is created and given its unit id before loadTriggerAd, which uses the
        // field directly; its listener is attached after the request starts.
        final Button triggerBtn = (Button) findViewById(R.id.trigger_ad);
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new InterstitialAdLoadListener2(this));

        triggerBtn.setOnClickListener(new TvClickListener(this));

        /*Below code is to initialize Button and ViewFlipper and set Animation*/
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new MicromaxFlipperClickListener(this));

        // Set before the code table and the IR init below; both send paths read it, and the IR
        // init resets it below SDK 19.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //load shared preference
        SharedPreferences loadPrefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = loadPrefs.getInt("noAds_KEY", 0);

        /*holds ir hex codes for buttons*/
        buttonCodes = new SparseArray<String>();

        // Each entry is converted by toIrPattern once, here, so presses send the stored result
        // without parsing hex again; the conversion uses the SDK level at startup.
        buttonCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA"));

        buttonCodes.put(R.id.mute, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 064A"));

        buttonCodes.put(R.id.buttonAV, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 06AA"));

        buttonCodes.put(R.id.button1, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 07CB"));

        buttonCodes.put(R.id.button2, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 07CB"));

        buttonCodes.put(R.id.button3, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 07CB"));

        buttonCodes.put(R.id.button4, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 076A"));

        buttonCodes.put(R.id.button5, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 076A"));

        buttonCodes.put(R.id.button6, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 07CB"));

        buttonCodes.put(R.id.button7, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 076A"));

        buttonCodes.put(R.id.button8, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 076A"));

        buttonCodes.put(R.id.button9, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 070A"));

        buttonCodes.put(R.id.button0, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 076A"));

        buttonCodes.put(R.id.index, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 064A"));

        buttonCodes.put(R.id.Ch_list, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 076A"));

        buttonCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A"));

        buttonCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A"));

        buttonCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A"));

        buttonCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA"));

        buttonCodes.put(R.id.menu_full, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 070A"));

        buttonCodes.put(R.id.Ok, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 070A"));

        buttonCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 00BB 0006 076A"));

        buttonCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 064A"));

        buttonCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 070A"));

        buttonCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 06AA"));

        buttonCodes.put(R.id.red, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 011B 0006 06AA"));

        buttonCodes.put(R.id.green, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 00BB 0006 011B 0006 070A"));

        buttonCodes.put(R.id.blue, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 011B 0006 00BB 0006 06AA"));

        buttonCodes.put(R.id.yellow, toIrPattern("0000 006D 0000 000C 0006 011B 0006 00BB 0006 011B 0006 011B 0006 011B 0006 00BB 0006 011B 0006 011B 0006 00BB 0006 011B 0006 00BB 0006 070A"));

        // SDK 19+ uses ConsumerIrManager. Older devices get the reflective service only when the
        // "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Chooses the send back end. irSend splits on the same SDK 19 boundary, so the fields
            // set here match the path it takes.
            initConsumerIr();
        } else {
            // Below SDK 19 hasConsumerIr becomes whether write_irsend was found. Without an irda
            // service it keeps the feature-flag value and irsendMethod stays null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
                initIrdaService();
                hasConsumerIr = irsendMethod != null;
            }
        }
    }

}
