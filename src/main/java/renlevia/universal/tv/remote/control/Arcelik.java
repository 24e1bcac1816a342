/*
 * Runs a full-screen TV remote. onCreate applies the saved theme, loads native and interstitial
 * ads, wires the page flipper, and fills irCodes with one comma-separated pattern per button id,
 * each built by buildIrPattern from a space-separated hex code. irSend is the shared button
 * handler. On API 19+ it looks up the pattern and transmits it through ConsumerIrManager; below
 * that it hands the whole string to a reflected write_irsend method on the "irda" service. The
 * consent status read in onCreate decides whether each ad request carries the npa=1 extra, so it
 * must be set before any ad loads.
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

public class Arcelik extends Activity {

    /**
     * Set once in onCreate from the system feature check; sendConsumerIr refuses to transmit while
     * it is false.
     */
    Boolean hasConsumerIr;
    /**
     * Filled only by initConsumerIr on API 19+, and null on older devices.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Maps a button's view id to a pattern of the form "frequency,count,count,...,". A view id
     * that is not a key makes both send paths do nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Read from preferences in onCreate, and 0 when the key has never been written.
     */
    int noAdsFlag;

    /**
     * Shown on back press if loaded; created and loaded once per activity by loadBackPressAd.
     */
    InterstitialAd backPressAd;
    /**
     * Shown from the trigger button and reloaded after every close, so one ad is normally waiting
     * for the next tap.
     */
    InterstitialAd triggerAd;

    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Counts irSend calls. On API 19+ it is reset to 0 at the seventh call, when an analytics
     * event is logged.
     */
    int clickCount;

    FirebaseAnalytics analytics;
    int counter = 0;
    /**
     * Copied from _LogoScreen in onCreate. NON_PERSONALIZED makes every ad request add the npa=1
     * extra.
     */
    ConsentStatus consentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Mode 0 is private mode. With nothing saved the default is themeBlack. A stored value
        // matching none of the four branches leaves the manifest theme in place. setTheme must run
        // before super.onCreate and setContentView so the inflated views pick the theme up.
        SharedPreferences selectThemeSP = getSharedPreferences("SelectThemePrefsFile",0);
        String selectedTheme = selectThemeSP.getString("selected_theme", "themeBlack");
        if(selectedTheme.equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);
        }
        else if(selectedTheme.equals("themeGray"))
        {
            setTheme(R.style.GrayTheme);
        }
        else if(selectedTheme.equals("themePink"))
        {
            setTheme(R.style.PinkTheme);
        }
        else if(selectedTheme.equals("themeBlack"))
        {
            setTheme(R.style.BlackTheme);
        }

        // Masking keeps only the size bits. Only extra-large screens are forced to landscape; all
        // others keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Must come before requestNativeAd and loadBackPressAd, because both read consentStatus to
        // choose the request type.
        consentStatus = _LogoScreen.consentStatus;

        requestNativeAd(true, true);

        loadBackPressAd();

        Button myAd = (Button) findViewById(R.id.trigger_ad);
        // The unit id has to be set before the first loadTriggerAd. A tap before loading finishes
        // shows nothing, because showTriggerAd checks isLoaded.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadTriggerAd();
            }
        });
        myAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        });



        flipperButton = (Button)findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper)findViewById(R.id.viewflipper);
        // Each showNext fades the old page out and the new one in. ViewFlipper wraps from the last
        // child back to the first.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        flipperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                viewFlipper.showNext();
            }
        });



        // The ConsumerIrManager path checks this before every send; the irda path checks for its
        // reflected method instead.
        PackageManager packageManager = getApplicationContext().getPackageManager();
        // Measured once per activity creation, not per button press.
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefsNoAds = getSharedPreferences("noAds_KEY_SP",0);
        noAdsFlag = prefsNoAds.getInt("noAds_KEY",0);

        // Every code is converted once here, so the version-dependent scaling inside
        // buildIrPattern is fixed at creation rather than per press.
        irCodes = new SparseArray<String>();

        irCodes.put(R.id.powerOnOff, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        irCodes.put(R.id.mute, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        irCodes.put(R.id.buttonAV, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.button1, buildIrPattern ("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.button2, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        irCodes.put(R.id.button3, buildIrPattern ("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.button4, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.button5, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA4"));
        irCodes.put(R.id.button6, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.button7, buildIrPattern ("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        irCodes.put(R.id.button8, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.button9, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.button0, buildIrPattern ("0000 0073 0000 000D 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));

        irCodes.put(R.id.index, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.volume_UP, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.channel_UP, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));

        irCodes.put(R.id.menu_full, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.Ok, buildIrPattern ("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0040 0020 0CA4"));
        irCodes.put(R.id.Ok_left, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.Ok_right, buildIrPattern ("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC5"));
        irCodes.put(R.id.Ok_Up, buildIrPattern ("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.OK_Down, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));

        irCodes.put(R.id.red, buildIrPattern ("0000 0073 0000 000C 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irCodes.put(R.id.green, buildIrPattern ("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.blue, buildIrPattern ("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.yellow, buildIrPattern ("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC5"));

        // API 19+ always gets ConsumerIrManager. Below that, the reflected service is set up only
        // when the "irda" service exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        }
        else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
        {
            if(getSystemService("irda") != null)
            {
                initIrda();
            }
        }
    }

    public void requestNativeAd(boolean mAppInstallCheckBox, boolean mContentCheckBox) {

        // onCreate passes true for both formats, so this toast is only reachable from other
        // callers.
        if (!(mAppInstallCheckBox || mContentCheckBox)) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A new AdLoader is built on each call, with a listener registered only for each requested
        // format.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (mAppInstallCheckBox) {
            builder.forAppInstallAd(new AppInstallAdLoadedListener(this));
        }

        if (mContentCheckBox) {
            builder.forContentAd(new ContentAdLoadedListener5(this));
        }

        // Video in native ads starts muted; populateAppInstallAdView later starts playback.
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

        NativeAdOptions adOptions =
                new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();
        builder.withNativeAdOptions(adOptions);
        builder.withAdListener(new ArcelikAdListener(this));

        AdLoader adLoader = builder.build();

        // The npa=1 extra marks the request as non-personalized for the AdMob adapter; any other
        // consent value sends a plain request.
        if(consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adLoader.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        else
        {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // Lifecycle callbacks are attached before play() may be called below.
        VideoController videoController = nativeAppInstallAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new AdListenerAdapter(this));

        // Asset views are registered first, so the getters used below return these views and
        // setNativeAd sees them.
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

        // INVISIBLE rather than GONE keeps the layout space when the ad has no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // no store view is registered above, so it may be absent
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double; floatValue converts it for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last so the SDK binds the ad to every asset view registered above.
        adView.setNativeAd(nativeAppInstallAd);
    }

    void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Only the first image is shown. An empty list leaves the image view as inflated.
        List<NativeAd.Image> images = nativeContentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();
        // A missing logo hides the view but keeps its space; a present one is shown again in case
        // the view was hidden earlier.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }


    @TargetApi(23)
    public void initConsumerIr() {
        // The manager fetched here is what sendConsumerIr transmits through.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * irdaService and writeIrsendMethod are set only by initIrda, so both stay null on API 19+.
     */
    Object irdaService;
    Method writeIrsendMethod;

    public void initIrda() {
        irdaService = this.getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?>[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            // Looks up a public method taking one String. If it is absent, the stack trace is
            // printed and the field stays null, which makes sendViaIrda skip every press.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    private void sendViaIrda (View v)
    {
        // The whole pattern string is passed unchanged, leading frequency and trailing comma
        // included.
        String irPattern = irCodes.get(v.getId());
        if(irPattern != null && writeIrsendMethod != null)
        {
            try {
                // An exception thrown inside write_irsend arrives wrapped in
                // InvocationTargetException and is only logged.
                writeIrsendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        else if(hasConsumerIr != true)
        {
            // no IR emitter: nothing is sent
        }

    }

    @TargetApi(23)
    private void sendConsumerIr (View v)
    {
        String irPattern = irCodes.get(v.getId());
        if(irPattern != null && hasConsumerIr)
        {
            int carrierFreq;
            // split drops trailing empty strings, so the final comma adds no element. For example,
            // "41451,832,1664," gives three parts: pat becomes {832, 1664} and the carrier is
            // 41451.
            String[] pattern = irPattern.split(",");

            int [] pat = new int[pattern.length - 1];

            for (int i=0; i<pat.length; i++) {
                pat[i] = Integer.parseInt(pattern[i+1]);
                String temp = Integer.toString(pat[i]);
                Log.d("PATTERN", temp);
            }

            try {
                carrierFreq = Integer.parseInt(pattern[0]);
                // If the manager rejects the pattern, its IllegalArgumentException is caught and
                // logged, and that press sends nothing.
                consumerIrManager.transmit(carrierFreq, pat);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        else if(hasConsumerIr != true)
        {
            // no IR emitter: nothing is sent
        }
    }


    protected String buildIrPattern (String irCode)
    {
        //Parsing HEX format

        String [] rawPattern = irCode.split(" ");
        List<String> tmp = new ArrayList<String>(Arrays.asList(rawPattern));
        tmp.remove(0); // First is 0000

        // The carrier is 1000000 / (word × 0.241246), truncated. For example, 0x0064 = 100 gives
        // 1000000 / 24.1246 ≈ 41451.
        int freq = Integer.parseInt(tmp.remove(0), 16); // Second is frequency
        int freq1 = (int) (1000000 / ((double) freq * 0.241246));
        // After these removals only the timing words remain for the loop.
        tmp.remove(0); // Next two values are skipped
        tmp.remove(0);

        // API 19 before 4.4.3 keeps the raw count in decimal (0x0020 → 32). 4.4.3 and later
        // multiply by 26 (0x0020 → 832). Below 19 other makers also get the decimal count. The HTC
        // test only matters below 19, because 19 and up are caught first.
        for(int i = 0; i < tmp.size(); i++) {

            // RELEASE is compared as a string, character by character, so "4.4.2" sorts before
            // "4.4.3" and takes the decimal branch.
            if(android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
            {
                tmp.set(i, Integer.toString(Integer.parseInt(tmp.get(i), 16)));
            }

            else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
            {
                // On 4.4.3+ and HTC devices each value is scaled by 26
                tmp.set(i, Integer.toString(26 * Integer.parseInt(tmp.get(i), 16)));

            }

            else
            {
                tmp.set(i, Integer.toString(Integer.parseInt(tmp.get(i), 16)));
            }
        }

        // The carrier goes first, which is where sendConsumerIr reads it from pattern[0].
        tmp.add(0, Integer.toString(freq1));

        Iterator<String> it = tmp.iterator();
        String irPattern = "";
        // Every value, the last included, is followed by a comma. Timing words 0x0020 0x0040 on
        // 4.4.3+ with carrier word 0x0064 give "41451,832,1664,".
        while (it.hasNext()) {
            irPattern = irPattern + it.next() + ",";
        }

        return irPattern;
    }

    public void irSend(View v) {


        // Incremented before the version branch, on every press.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIr(v);
            // The seventh press logs one JOIN_GROUP event tagged with this activity's class name
            // and resets the count, so events come once per seven presses.
            if(clickCount == 7)
        {
            clickCount = 0;
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
            params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
            analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
        }
        }
        else {
            // Below API 19 only the reflected irda path is tried, and no analytics event is
            // logged.
            sendViaIrda(v);
        }


    }

    @Override
    public void onBackPressed() {
        // The ad is shown only if it already loaded; otherwise the activity just closes.
        showBackPressAd();
        super.onBackPressed();
        this.finish();
    }

    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    private void loadBackPressAd() {
        // Creates a fresh interstitial on each call; onCreate calls it once, so each activity
        // instance loads one back-press ad.
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Same consent rule as the native and trigger requests: npa=1 only for NON_PERSONALIZED.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            backPressAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        else {
            backPressAd.loadAd(new AdRequest.Builder().build());
        }

    }

    final void showTriggerAd() {
        // A tap while the ad is still loading or failed to load does nothing.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    final void loadTriggerAd() {
        // triggerAd must already exist with its unit id set; onCreate does that before the first
        // call.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            triggerAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        }
        else {
            triggerAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
