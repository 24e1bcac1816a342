/*
 * Runs a full TV remote screen. onCreate applies a theme from preferences, builds the layout,
 * starts loading native and interstitial ads under the stored consent status, and fills irCodes
 * with one comma-separated transmit string per button, which parseIrCode converts from Pronto hex.
 * A button press reaches irSend, which sends the stored string through ConsumerIrManager from SDK
 * 19 on, or below that through the write_irsend method of the "irda" service found by reflection.
 * parseIrCode scales durations for the running SDK level, so the strings fit only the device that
 * built them. A back press shows the back-press interstitial when it has loaded, and on SDK 19 and
 * later every seventh button press logs an analytics event.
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

public class BGH extends Activity {

    int flag = 0;
    SparseArray<String> irCodes; // map of button View IDs and IR codes
    Boolean hasIrEmitter; // Do we have IR hardware access?
    /**
     * Set by initConsumerIr, which onCreate calls only on SDK 19 and later.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Object returned by getSystemService("irda"), set by initIrda below SDK 19 and used as the
     * receiver when irSendMethod is invoked.
     */
    Object irdaService;
    /**
     * Public write_irsend(String) found by initIrda; it stays null on SDK 19 and later or when the
     * lookup fails, and then sendIrViaReflection does nothing.
     */
    Method irSendMethod;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Presses counted by irSend; on SDK 19 and later it goes back to 0 on the seventh press, when
     * the analytics event is logged.
     */
    int count;
    /**
     * Read in onCreate from the noAds_KEY preference, with 0 when the key is absent.
     */
    int noAdsFlag;
    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * mInterstitialAd is created in onCreate and loaded by loadTriggerAd; mbackPressInterstitialAd
     * is created and loaded by loadBackPressAd.
     */
    InterstitialAd mInterstitialAd, mbackPressInterstitialAd;

    /**
     * Copied from _LogoScreen.consentStatus in onCreate before any ad request; every load method
     * reads it to choose between a non-personalized and a plain request.
     */
    ConsentStatus consentStatus;

    /**
     * Pre-KitKat path. The whole comma string from parseIrCode is passed as the single argument to
     * the write_irsend method found by initIrda. Buttons without an entry in irCodes send nothing,
     * and so do devices without a reported IR feature or write_irsend method. Reflection errors
     * are only logged.
     */
    private void sendIrViaReflection(View view) {
        if (irCodes.get(view.getId()) != null && hasIrEmitter && irSendMethod != null) {
            try {
                // Any exception thrown inside write_irsend itself arrives wrapped in
                // InvocationTargetException, so it too is only printed.
                irSendMethod.invoke(irdaService, irCodes.get(view.getId()));
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Splits the stored comma string back into the carrier frequency, its first entry, and the
     * timing pattern, the rest, and passes both to ConsumerIrManager.transmit. A button without an
     * entry in irCodes sends nothing, and so does a press while hasIrEmitter is false.
     */
    @TargetApi(23)
    private void sendIrViaConsumerIr(View view) {
        if (irCodes.get(view.getId()) != null && hasIrEmitter) {
            String temp1 = irCodes.get(view.getId());
            // split drops the empty piece after the final comma that parseIrCode writes, so temp
            // holds the frequency followed by exactly the converted durations.
            String[] temp = temp1.split(",");
            // PATTERN skips temp[0], the frequency. For "37683,8814,4420," temp has three entries
            // and PATTERN gets two: {8814, 4420}.
            int[] PATTERN = new int[temp.length - 1];
            for (int i = 0; i < PATTERN.length; i++) {
                PATTERN[i] = Integer.parseInt(temp[i + 1]);
                Log.d("PATTERN", Integer.toString(PATTERN[i]));
            }
            try {
                // An IllegalArgumentException from transmit is only printed, so a rejected pattern
                // or frequency makes the press send nothing without telling the user.
                consumerIrManager.transmit(Integer.parseInt(temp[0]), PATTERN);
                Log.d("FREQ", temp[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Shows the back-press interstitial only when isLoaded() returns true; otherwise back proceeds with
     * no ad.
     */
    private void showBackPressAd() {

        if (mbackPressInterstitialAd.isLoaded()) {
            mbackPressInterstitialAd.show();
        }
    }

    /**
     * Shows the trigger interstitial only when isLoaded() returns true.
     */
    final void showTriggerAd() {

        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Builds a new InterstitialAd on each call and replaces any earlier one, then sets its unit ID
     * before the request, as loadAd needs. showBackPressAd depends on this having run first.
     */
    private void loadBackPressAd() {
        mbackPressInterstitialAd = new InterstitialAd(this);
        mbackPressInterstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        // For NON_PERSONALIZED consent the request carries an AdMob extras bundle with npa set to
        // "1", which asks for non-personalized ads. Any other status, null included, sends a plain
        // request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mbackPressInterstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mbackPressInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Unlike loadBackPressAd it reuses the existing mInterstitialAd, so onCreate must create that
     * object and set its unit ID before calling this. Consent is handled the same way as in
     * loadBackPressAd.
     */
    final void loadTriggerAd() {

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            mInterstitialAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }

    }

    /**
     * Turns a Pronto hex code into "frequency,d1,d2,...," text. It drops the header words except
     * the frequency word, converts each remaining hex word to decimal, scaled by 26 depending on
     * SDK level and manufacturer, and puts the computed frequency in front. A word that is not hex
     * throws NumberFormatException to the caller.
     */
    protected String parseIrCode(String irCode) {
        String test = irCode;
        // Words are split on single spaces, so a doubled space yields an empty word that fails
        // Integer.parseInt. At least four words are needed, or remove(0) on the emptied list
        // throws IndexOutOfBoundsException.
        List<String> data = new ArrayList<String>(Arrays.asList(test.split(" ")));
        // Pronto hex: format word, frequency word and two burst pair counts come first

        data.remove(0); // not needed

        // The second word is the frequency word, read as hex, so "006E" gives 110.
        int freqCode = Integer.parseInt(data.remove(0), 16);

        // Both burst pair counts are dropped unchecked, so every remaining word is taken as a
        // duration whatever those counts say.
        data.remove(0);
        data.remove(0);

        // conversions done here, fit to actual API level
        for (int i = 0; i < data.size(); i++) {
            int value = 0;
            // On SDK 19 before 4.4.3 each word becomes its decimal count, so "0015" becomes 21.
            // HTC devices on this level also take this branch.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(data.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // From 4.4.3 on, and on HTC devices below 19, the count is multiplied by 26.
                // For example, "0015" gives 21 × 26 = 546.
                value = Integer.parseInt(data.get(i), 16) * 26;
            } else {
                // other devices get the plain decimal count
                value = Integer.parseInt(data.get(i), 16);
            }
            // Every word is converted, so below SDK 19 on non-HTC devices the result is all
            // decimal too.
            data.set(i, Integer.toString(value));
        }

        // carrier frequency in Hz from the Pronto frequency word
        double rc = 1000000.0D / (freqCode * 0.241246D);
        // The frequency is added after the loop, so it is never scaled. With freqCode 110 it is
        // 1000000 / (110 × 0.241246) ≈ 37683.15, and the cast truncates that to 37683. A freqCode
        // of 0 gives infinity, which the cast turns into Integer.MAX_VALUE.
        data.add(0, Integer.toString((int) rc));

        // finally compose pattern as needed for API level
        String transmitData = "";
        for (String value : data) {
            // A comma follows every value, the last one too, giving text such as
            // "37683,8814,4420,...,"; sendIrViaConsumerIr relies on split dropping the empty piece
            // at the end.
            transmitData += value + ",";
        }
        return transmitData;
    }

    /**
     * Looks up the "irda" system service and a public write_irsend(String) method on its runtime
     * class. onCreate calls this only below KitKat and only when that service exists. If the
     * method is not found, the exception is logged and irSendMethod keeps its previous value.
     */
    public void initIrda() {
        // Get a handle to the service named "irda"
        // i.e. returns the service as a baseclass
        irdaService = getSystemService("irda");

        //now get the irsend method
        Class irda = null;
        // getClass returns the service's runtime class, so the method is looked up on the actual
        // implementation. A null service would throw NullPointerException here, and onCreate
        // prevents that by checking the service first.
        irda = irdaService.getClass();

        Class[] getArgs = new Class[1];
        getArgs[0] = String.class;

        try {
            // getMethod finds only public methods, inherited ones included, whose single parameter
            // is exactly String.
            irSendMethod = irda.getMethod("write_irsend", getArgs);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad in whichever formats the flags allow, with muted video and the stored
     * consent applied. The listeners passed in here receive the loaded ad or the load events.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {

        // Makes sure that the user has requested at least one ad type.
        if (!(requestAppInstallAds || requestContentAds)) {
            // With both flags false only this toast appears and no loader is built. The call in
            // onCreate passes true for both.
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // One builder gathers a listener for each requested format; the AdLoader built from it
        // hands the returned ad to the listener for its format.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));


        if (requestAppInstallAds) {
            builder.forAppInstallAd(new AppInstallAdListener2(this));
        }

        if (requestContentAds) {

            builder. forContentAd(new NativeContentAdListener7(this));
        }

            // Video assets in either format start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions.Builder adOptionsBuilder =
                    new NativeAdOptions.Builder().setVideoOptions(videoOptions);



        builder.withNativeAdOptions(adOptionsBuilder.build());

        // The AdListener set here receives the loader's general ad events, such as a failed load.
        builder.withAdListener(new SingerAdCallback(this));

        // Initiate a generic request to load it with an ad.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Same consent rule as the interstitial loaders: npa is "1" only for NON_PERSONALIZED.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            // Each branch builds a fresh AdLoader from the builder and asks it for a single ad.
            builder.build().loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            builder.build().loadAd(adRequest);
        }
    }

    /**
     * Binds an app-install ad to its view. It registers the asset views, fills the headline and
     * call to action, plays video when there is some, shows or hides the price, store and rating
     * views, and then hands the ad to the view.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {

            VideoController vc = nativeAppInstallAd.getVideoController();

        // The lifecycle callbacks are attached before play may be called below, so they see the
        // start of playback.
        vc.setVideoLifecycleCallbacks(new BannerAdListener(this));

        // Asset views are registered on the ad view before setNativeAd, which the ads SDK needs in
        // order to track clicks and impressions on them; the IDs point into the inflated ad
        // layout.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        // Some assets are guaranteed to be in every NativeAppInstallAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());

        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // vc.play() runs only when vc.hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // Price is optional: null hides the view with INVISIBLE, so it keeps its space in the
        // layout, while a value makes it visible again in case an earlier ad hid it.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // no store view is registered above, so it may be missing
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a Double or null; floatValue converts it for RatingBar.setRating,
        // and null hides the rating view but keeps its space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // setNativeAd comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Binds a content ad to its view. Body, call to action, image and logo views are registered
     * and filled, and the casts require the layout views behind these IDs to be TextView or
     * ImageView as used.
     */
    void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Some assets are guaranteed to be in every NativeContentAd.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        List<NativeAd.Image> images =
                nativeContentAd.getImages();
        // Only the first image is shown; with an empty list the image view keeps whatever the
        // layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image icon = nativeContentAd.getLogo();
        // A missing logo hides the logo view and keeps its space; a present one makes it visible
        // again.
        if (icon != null) {
            ((ImageView) adView.getLogoView()).setImageDrawable(icon.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        } else {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Fetches the ConsumerIrManager that sendIrViaConsumerIr transmits with. onCreate calls it on
     * SDK 19 and later, after irCodes is filled.
     */
    @TargetApi(23)
    public void initConsumerIr() {

        // Get a handle to the Consumer IR system service
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Handles a remote button press. It counts the press and sends the code mapped to the view's
     * ID by the path that fits the SDK level, so a view missing from irCodes only adds to count.
     */
    public void irSend(View v) {

        count++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendIrViaConsumerIr(v);

            // On SDK 19 and later the event fires on the seventh press and count starts again, so
            // 14 presses log it twice. item_id is the activity's local class name plus "_SRC".
            if (count == 7) {
                count = 0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", this.getLocalClassName()+"_SRC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }

        } else {
            sendIrViaReflection(v);
        }
    }

    /**
     * Shows the back-press interstitial if it has loaded, then lets Activity handle back and calls
     * finish, so the ad is asked to show before the screen closes.
     */
    @Override
    public void onBackPressed() {

        showBackPressAd();
        super.onBackPressed();
        finish();

    }

    /**
     * Order matters here: the theme is set before super.onCreate and setContentView so the views
     * inflate with it, consentStatus is read before any ad request, mInterstitialAd is created
     * before loadTriggerAd uses it, and irCodes is filled before the IR service is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences SP1 = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // A missing preference counts as themeBlack. Any other stored value matches no branch and
        // leaves the activity's default theme in place.
        if (SP1.getString("selected_theme", "themeBlack").equals("themeChoco")) {

            this.setTheme(R.style.ChocoTheme);

        } else if (SP1.getString("selected_theme", "themeBlack").equals("themeGray")) {

            this.setTheme(R.style.GrayTheme);

        } else if (SP1.getString("selected_theme", "themeBlack").equals("themePink")) {

            this.setTheme(R.style.PinkTheme);

        } else if (SP1.getString("selected_theme", "themeBlack").equals("themeBlack")) {

            this.setTheme(R.style.BlackTheme);

        }
        // Only the size bits of screenLayout are compared; extra-large screens are locked to
        // landscape, and other sizes keep their normal orientation handling.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);




        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        count = 0;

        // The static value is copied once per creation, so a later change there reaches this
        // activity only when it is created again.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);

        loadBackPressAd();

        Button show_trigger_ad = (Button) findViewById(R.id.trigger_ad);


        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);

        // The unit ID has to be set before loadTriggerAd sends the first request on this object.
        mInterstitialAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();

        // The listener is attached after loading has started; it receives this interstitial's ad
        // events from then on.
        mInterstitialAd.setAdListener(new AdCloseListener(this));



        show_trigger_ad.setOnClickListener(new BghActionClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Both directions use the platform fade animations: the outgoing child fades out and the
        // incoming one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new BghNextClickListener(this));


        // Must be set before any button can be pressed, because the send methods unbox this
        // Boolean and a null would throw. Here it reflects the platform consumer-IR feature flag.
        hasIrEmitter =
                getApplicationContext()
                        .getPackageManager()
                        .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences sh = getSharedPreferences(
                "noAds_KEY_SP", 0);
        noAdsFlag = sh.getInt("noAds_KEY", 0);


        // Keys are button view IDs and values are parseIrCode output, already scaled for this
        // device's SDK level and ready for either send path.
        irCodes = new SparseArray<String>();
        // IR codes of each remote button, in Pronto hex format

        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.mute, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.button1, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        irCodes.put(R.id.button2, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.button3, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.button4, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.button5, parseIrCode("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.button6, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4"));
        irCodes.put(R.id.button7, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.button8, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.button9, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05C4"));
        irCodes.put(R.id.button0, parseIrCode("0000 006E 0000 0022 0153 00A9 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        irCodes.put(R.id.index, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 05C4"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006E 0000 0022 0153 00AA 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 05C4"));
        irCodes.put(R.id.red, parseIrCode("0000 006E 0000 0022 0153 00A9 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05C4"));
        irCodes.put(R.id.green, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));
        irCodes.put(R.id.blue, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 003F 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 0014 0014 003F 0014 05C4"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006E 0000 0022 0153 00AA 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 003F 0014 0014 0014 003F 0014 003F 0014 003F 0014 0014 0014 0014 0014 0014 0014 0014 0014 003F 0014 0014 0014 0014 0014 0014 0014 003F 0014 003F 0014 003F 0014 003F 0014 05C4"));


        // SDK 19 and later always set up ConsumerIrManager, whatever hasIrEmitter says. Below 19
        // the reflection service is set up only when the "irda" service exists, and hasIrEmitter
        // then says whether write_irsend was found, which matches the check in sendIrViaReflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // initialise "reflection connection" for sending IR on older devices
            initIrda();
            hasIrEmitter = irSendMethod != null;
        }
    }
}
