/*
 * Runs one full-screen IR remote. onCreate applies a saved theme, builds a table from button view
 * ids to comma-separated IR strings via buildIrCode, starts native and interstitial ad loads, and
 * picks an IR back end by API level. irSend takes a pressed view: on API 19 and up, transmitIr
 * splits its string and sends it through ConsumerIrManager; below that, sendIrData passes the
 * whole string to a write_irsend method found by reflection on the "irda" system service.
 * consentStatus is copied from _LogoScreen before any ad request, and every request reads it to
 * decide whether to be non-personalized. A ViewFlipper page button and a trigger-ad button
 * complete the screen.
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

public class Continental extends Activity {

    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Read in onCreate from the noAds_KEY_SP preferences file, defaulting to 0 when no value is
     * stored.
     */
    int noAdsCount;

    int adRequestCount = 0;


    InterstitialAd backPressInterstitial;
    InterstitialAd triggerInterstitial;
    ConsentStatus consentStatus;



    /**
     * Counts irSend calls; on API 19 and up it goes back to 0 each time it reaches 7 and an
     * analytics event is logged.
     */
    int irSendCount;

    //Initialize Firebase Analytics
    FirebaseAnalytics analytics;


    /**
     * Maps a button's view id to the comma-separated string buildIrCode made for it; a view id
     * with no entry sends nothing.
     */
    SparseArray<String> irCommands;
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the device's consumer-IR feature flag; below API 19 with an irda service present
     * it is replaced by whether write_irsend was found.
     */
    Boolean hasConsumerIr;
    /**
     * Set only by initIrda on the pre-API-19 path; together with writeIrsendMethod it stays null
     * otherwise, and sendIrData then skips sending.
     */
    Object irdaService;
    Method writeIrsendMethod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //set theme for each remote
        SharedPreferences themes = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        // A missing preference counts as themeBlack; any other unknown value sets no theme here.
        if (themes.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (themes.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (themes.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (themes.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //handle screen rotation
        boolean isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        // Only the extra-large size class counts as a tablet; smaller screens keep their default
        // orientation.
        if (isTablet) {
            // force landscape
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        irSendCount = 0;
        // Copied before any ad request below, because loadInterstitial, loadTriggerInterstitial
        // and requestNativeAds all read it.
        consentStatus = _LogoScreen.consentStatus;

        final String gto_trigger_ad_unit = getString(R.string.trigger_ad_unit_id);

        // Both formats are asked for, so the app-install and the content listener are each
        // registered.
        requestNativeAds(true, true);
        loadInterstitial();
        Button trigger_ad = (Button) findViewById(R.id.trigger_ad);

        // Built and given its unit id here because loadTriggerInterstitial only loads into an
        // object that already exists.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(gto_trigger_ad_unit);
        loadTriggerInterstitial();

        triggerInterstitial.setAdListener(new ContinentalAdCallback(this));


        trigger_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerInterstitial();

            }
        });


        //make connection with viewflipper button to be able to modify it's functionality
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        //Intialize animation fade_in and fade_out
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        //set animation to viewflipper
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        //set viewflipper to the button click listener
        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Inside onClick() you tell the ViewFlipper which view to flip to.
                viewFlipper.showNext();
            }
        });

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        // Mode 0 is Context.MODE_PRIVATE.
        noAdsCount = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);


        irCommands = new SparseArray<String>();

        // Each raw string is converted once at startup; the stored text depends on API level,
        // release and maker, as buildIrCode decides.
        irCommands.put(R.id.powerOnOff, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        irCommands.put(R.id.mute, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        irCommands.put(R.id.buttonAV, buildIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.button1, buildIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCommands.put(R.id.button2, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        irCommands.put(R.id.button3, buildIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        irCommands.put(R.id.button4, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        irCommands.put(R.id.button5, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        irCommands.put(R.id.button6, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        irCommands.put(R.id.button7, buildIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.button8, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.button9, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        irCommands.put(R.id.button0, buildIrCode("0000 006D 000D 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.index, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0A40"));
        irCommands.put(R.id.Ch_list, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0A40"));
        irCommands.put(R.id.volume_UP, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.volume_DOWN, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCommands.put(R.id.channel_UP, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.channel_DOWN, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        irCommands.put(R.id.menu_full, buildIrCode("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0A40"));
        irCommands.put(R.id.Ok, buildIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.Ok_left, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0A40"));
        irCommands.put(R.id.Ok_right, buildIrCode("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0A40"));
        irCommands.put(R.id.Ok_Up, buildIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        irCommands.put(R.id.OK_Down, buildIrCode("0000 006D 000B 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        irCommands.put(R.id.red, buildIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0022 0A40"));
        irCommands.put(R.id.green, buildIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0022 0022 0A40"));
        irCommands.put(R.id.blue, buildIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0022 0022 0044 0A40"));
        irCommands.put(R.id.yellow, buildIrCode("0000 006D 000A 0000 0044 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0044 0044 0022 0022 0044 0044 0022 0A40"));


        int apiVersion = android.os.Build.VERSION.SDK_INT;

        // API 19 and up gets consumerIrManager. Below that the irda service is set up only when
        // it exists; otherwise irdaService stays null.
        if (apiVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (apiVersion < android.os.Build.VERSION_CODES.KITKAT) {
            // Without an irda service nothing is set up, writeIrsendMethod stays null and
            // sendIrData never sends.
            if (getSystemService("irda") != null) {

                initIrda();
                // No write_irsend method means no way to send, so the flag is cleared even when
                // the feature check said yes.
                hasConsumerIr = writeIrsendMethod != null;
            }
        }
    }


    /**
     * Pre-API-19 path: looks up the pressed view's code and hands the whole comma string,
     * frequency field first, to write_irsend on the irda service.
     */
    private void sendIrData(View v) {
        String irCode = irCommands.get(v.getId());

        // All three must hold; an unmapped view or a device without the method sends nothing.
        if (irCode != null && hasConsumerIr && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, irCode);

            } catch (IllegalArgumentException e) {
                // Reflection failures are printed and the press is dropped.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (hasConsumerIr) {
            // no IR code mapped to this view
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given
     * {@link NativeAppInstallAd}.
     *
     * @param nativeAppInstallAd the object containing the ad's assets
     * @param adView             the view to be populated
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // Video lifecycle callbacks are attached before the asset views are wired up; the video is
        // only played further down if the ad has video content.
        VideoController vc = nativeAppInstallAd.getVideoController();


        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        vc.setVideoLifecycleCallbacks(new ContinentalAdListener(this));


        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        // The layout must contain every id used here, since the headline and call-to-action views
        // are cast and written without null checks.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));

        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());


        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        if (vc.hasVideoContent()) {
            vc.play();
        }


        // These assets aren't guaranteed to be in every NativeAppInstallAd, so it's important to
        // check before trying to display them.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price's space in the layout.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }


        // No store view is registered in this method, so getStoreView is checked for null before
        // it is hidden.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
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

        // Set other ad assets.


        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        // Unlike the app-install path, no headline view is registered; only the image, body, call
        // to action and logo are filled.
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));


        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        List<NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides the view but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }


        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * API 19+ path: splits the string from buildIrCode and passes the first field to
     * ConsumerIrManager.transmit as the carrier frequency and the rest as the alternating on/off
     * pattern.
     */
    @TargetApi(23)
    private void transmitIr(View v) {
        String irCode = irCommands.get(v.getId());
        if (irCode != null && hasConsumerIr) {
            // buildIrCode ends every string with a comma and String.split drops the trailing empty
            // piece, so "41451,884,884," gives three pieces and a pattern of length 2.
            String splitted[] = irCode.split(",");
            int pattern[] = new int[splitted.length - 1];

            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(splitted[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
            }

            try {
                // An IllegalArgumentException from transmit is printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(splitted[0]), pattern);
                Log.d("FREQ", splitted[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else if (hasConsumerIr) {
            // no IR code mapped to this view
        }
    }

    @Override
    public void onBackPressed() {
        // The back-press ad, if loaded, is shown before the activity closes; otherwise back just
        // closes it.
        showInterstitial();
        super.onBackPressed();
        finish();

    }


    /**
     * Does nothing until the ad has loaded; backPressInterstitial is created from onCreate, so
     * this needs onCreate to have run.
     */
    private void showInterstitial() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    final void showTriggerInterstitial() {
        // As with the back-press ad, a tap before the load completes shows nothing.
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Creates a new back-press ad object on every call and starts loading it with the
     * consent-dependent request.
     */
    private void loadInterstitial() {
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;

        // Only NON_PERSONALIZED adds the npa extra; any other status, null included, gets a plain
        // request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

            // Non-Personalized Ad Request.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {

            // Personalized Ad Request
            adRequest = new AdRequest.Builder().build();

        }
        backPressInterstitial.loadAd(adRequest);

    }

    /**
     * Reuses triggerInterstitial, which must already exist with its unit id set, as onCreate
     * arranges before the first call.
     */
    final void loadTriggerInterstitial() {


        AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

            // Non-Personalized Ad Request.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {

            // Personalized Ad Request
            adRequest = new AdRequest.Builder().build();

        }
        triggerInterstitial.loadAd(adRequest);

    }

    /**
     * Turns a space-separated hex string into "frequency,pulse,pulse,...," text. The first word is
     * dropped, the second is read as hex and becomes the frequency field, two more are dropped,
     * and each remaining word becomes a decimal number whose scale depends on API level, release
     * and maker. The input needs at least four words separated by single spaces; fewer make remove
     * throw, and a doubled space yields an empty word that parseInt rejects.
     */
    protected String buildIrCode(String raw_ir) {
        String frequency_s;
        int frequency;

        String data_s[];

        data_s = raw_ir.split(" ");

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw on it.
        List<String> data = new ArrayList<String>(Arrays.asList(data_s));

        data.remove(0); // first header word is unused

        // Removing index 0 again takes what was the second word.
        frequency_s = data.remove(0);

        frequency = Integer.parseInt(frequency_s, 16);

        // drop the two remaining header words before the pulse data
        data.remove(0);
        data.remove(0);


        // Each remaining word is rewritten in place as a decimal string.
        for (int i = 0; i < data.size(); i++) {
            int value;
            int apiVersion = android.os.Build.VERSION.SDK_INT;

            // On API 19 before 4.4.3 the pulse words become plain decimal counts, so "0022" becomes
            // 34.
            if (apiVersion == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as text, so "4.4" and "4.4.2" sort before "4.4.3" and take
                // this branch.
                value = Integer.parseInt(data.get(i), 16);
            } else {
                // older non-HTC devices get plain decimal counts too
                if (apiVersion < android.os.Build.VERSION_CODES.KITKAT && !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    data.set(i, Integer.toString(Integer.parseInt(data.get(i), 16)));
                    // continue is required because value is never assigned on this branch, and it
                    // skips the shared set below.
                    continue;
                }
                // Every other case scales the count by 26: "0022" is 34, which gives 884.
                value = Integer.parseInt(data.get(i), 16) * 26;
            }

            data.set(i, Integer.toString(value));
        }

        // The frequency field goes in front. For a frequency word "0064" (100): 100 × 0.241246 =
        // 24.1246, and 1000000 / 24.1246 is about 41451.46, truncated to 41451. A word of 0000
        // divides by zero in double arithmetic, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        data.add(0, Integer.toString(((int) (1000000 / (((double) frequency * 0.241246))))));

        String ir = "";

        // Every part, the last one included, is followed by a comma; transmitIr relies on split
        // discarding that trailing empty piece.
        for (String part : data) {
            ir += part + ",";
        }

        return ir;
    }

    /**
     * Called only after getSystemService("irda") returned non-null, since getClass is called on
     * the result. A missing public write_irsend(String) leaves writeIrsendMethod null, which
     * onCreate turns into hasConsumerIr = false.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<?> irdaServiceClass = irdaService.getClass();

        Class<?> classArr2[] = new Class[1];
        classArr2[0] = String.class;

        try {
            writeIrsendMethod = irdaServiceClass.getMethod("write_irsend", classArr2);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the chosen native formats with video starting muted, then sends a
     * single consent-dependent request; passing false for both shows a toast and requests nothing.
     */
    public void requestNativeAds(boolean requestAppInstall, boolean requestContent) {
        if (!requestAppInstall && !requestContent) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstall) {
            builder.forAppInstallAd(new ContinentalNativeAdListener(this));

        }

        if (requestContent) {
            builder.forContentAd(new ContentAdLoadedListener(this));
        }

        // Build an ad loader with video options and the ad listener.
        AdLoader adLoader = builder
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(new VideoOptions.Builder()
                                .setStartMuted(true)
                                .build())
                        .build())
                .withAdListener(new ContinentalAdListener2(this))
                .build();


        AdRequest adRequest;

        //NON PERSONALIZED ADS
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {

            // Non-Personalized Ad Request.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {

            // Personalized Ad Request
            adRequest = new AdRequest.Builder().build();

        }

        // One request serves both registered formats; the loaded ad goes to the listener for its
        // format.
        adLoader.loadAd(adRequest);
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called from onCreate only on API 19 and up; transmitIr uses the stored manager.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Takes the pressed view, whose id selects the IR code. API 19 and up transmit through
     * ConsumerIrManager; older versions go through sendIrData.
     */
    public void irSend(View v) {
        // Counted before either path, so presses that send nothing still count.
        irSendCount++;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            transmitIr(v);

            // Every seventh press on this path logs one join_group event and restarts the count:
            // presses 1 to 6 log nothing, the 7th logs and resets to 0. On the older path the
            // count is never reset.
            if (irSendCount == 7) {
                irSendCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent("join_group", params);

            }

        } else {
            sendIrData(v);

        }
    }
}
