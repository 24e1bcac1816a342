/*
 * Runs a set-top-box remote screen. On creation it applies a saved theme, loads native and
 * interstitial ads using the stored consent choice, and builds a table from button view ids to IR
 * pattern strings parsed from space-separated hex codes. A button press goes through irSend, which
 * looks up the pattern by the pressed view's id. It sends the pattern through ConsumerIrManager on
 * API 19 and later, or below that through a write_irsend method found by reflection on an "irda"
 * system service. The irAvailable flag, set in onCreate, gates both send paths. Of the two
 * interstitial fields, one is shown on back press if loaded and the other is loaded in onCreate
 * and shown by showTriggerAd.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Comcast_STB extends Activity {

    /**
     * Maps a button view id to its parsed pattern string "<freq>,<duration>,<duration>,...,". It
     * is filled once in onCreate and read by both send methods.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by initIrda below API 19, together with writeIrSendMethod. The method field stays
     * null when the lookup fails, and onCreate then clears irAvailable.
     */
    Object irdaService;
    Method writeIrSendMethod;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Counts irSend calls. It is reset to zero only on API 19 and later, each time it reaches
     * seven.
     */
    int clickCount;
    /**
     * Copied in onCreate before any ad is loaded. Every ad request method reads it to decide
     * whether to add the non-personalized extra.
     */
    ConsentStatus consentStatus;
    int noAdsValue;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Recreated by each loadBackPressInterstitial call. triggerAdInterstitial is created once in
     * onCreate and only reloaded by loadTriggerAd.
     */
    InterstitialAd backPressInterstitial;
    InterstitialAd triggerAdInterstitial;

    /**
     * Set only on API 19 and later by initConsumerIr, and used only by transmitIrPattern.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Boxed flag that is null until onCreate. It starts as the consumer IR feature check, and
     * below API 19 it is replaced by whether the reflected method was found. Both send methods
     * unbox it, so they must not run before onCreate.
     */
    Boolean irAvailable;
    int counter = 0;

    // Sends the code through the IRDA service found by reflection (before API 19)
    private void sendIrViaReflection(View v) {
        // A view with no entry in the table yields null, and then nothing is sent.
        String irPattern = irCodes.get(v.getId());
        // The flag is checked before the reflected method is used. Below API 19 onCreate sets it
        // only when initIrda found the method.
        if (irPattern != null && irAvailable) {
            try {
                // The stored string is passed unchanged, including its leading frequency and
                // trailing comma. A reflection failure is only printed, so the press has no
                // effect.
                writeIrSendMethod.invoke(irdaService, irPattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

        } else {

            if (!irAvailable) {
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
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        // The controller is fetched first so its lifecycle callback is in place before play may be
        // called below.
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Listens for events in the video lifecycle.
        vc.setVideoLifecycleCallbacks(new ComcastAdListener2(this));

        // Each asset view is looked up inside adView and registered with it, so the layout must
        // contain these ids. The getters used below return what is registered here.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Only ads with video content are started. With the options set in loadNativeAds, that
        // video starts muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // Optional assets are only shown when present.
        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price view's space in the layout.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null. The second
        // check guards the call on it.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar, so 4.5 is
        // shown as 4.5.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled, so the ad is bound to the
        // finished view.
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
        // No headline view is registered here. Only the image, body, call to action and logo views
        // are bound.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));

        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        // Image and logo are optional.
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is used. With an empty list, the image view keeps whatever drawable
        // it already had.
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

        // As in populateAppInstallAd, the binding comes after all assets are set.
        adView.setNativeAd(nativeContentAd);
    }


    @TargetApi(23)
    private void transmitIrPattern(View v) {
        // Stored strings come from parseIrCode, so they end in a comma. split drops the trailing
        // empty part, so "41451,100,200," gives the three elements 41451, 100 and 200.
        String irPattern = irCodes.get(v.getId());
        if (irPattern != null && irAvailable) {

            String[] removeElement = irPattern.split(",");

            // One slot fewer than the element count, because element zero is the frequency. For
            // the example above the pattern is [100,200].
            int[] pattern = new int[removeElement.length-1];

            for (int i=0;i<pattern.length;i++){

                // The i+1 offset skips the frequency element. A non-numeric element throws
                // NumberFormatException here, outside the try below.
                pattern[i] = Integer.parseInt(removeElement[i+1]);
                Log.d("PATTERN",Integer.toString(pattern[i]));
            }

            // The first value is the carrier frequency, the rest is the on/off pattern.
            try {
                // The frequency is parsed separately and passed as the first argument. A transmit
                // failure is only printed and the press is dropped.
                consumerIrManager.transmit(Integer.parseInt(removeElement[0]), pattern);
                Log.d("FREQ",removeElement[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {

            if (!irAvailable) {

            }
        }
    }

    /**
     * Shows only if a load has already completed. Otherwise the back press goes ahead with no ad.
     */
    private void showBackPressInterstitial() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Same rule for the trigger interstitial. Nothing is reloaded here.
     */
    final void showTriggerAd() {
        if (triggerAdInterstitial.isLoaded()) {
            triggerAdInterstitial.show();
        }
    }

    private void loadBackPressInterstitial() {
        // A new InterstitialAd is made on every call, so its unit id must be set again before
        // loadAd.
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;

        // For non-personalized consent the request carries the "npa"="1" network extra for the
        // AdMob adapter. Any other status, including null, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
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
     * Reuses the instance created in onCreate, which must already have its unit id. Calling this
     * before onCreate creates it throws NullPointerException.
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

            adRequest = new AdRequest.Builder()
                    .build();
        }

        triggerAdInterstitial.loadAd(adRequest);

    }

    /**
     * Turns a space-separated hex code into the comma-separated decimal string stored in irCodes.
     * The input needs at least four tokens, or a remove call throws. The second token becomes the
     * frequency and every token after the fourth becomes a duration.
     */
    protected String parseIrCode(String irCode) {
        // A mutable copy is needed because the list from Arrays.asList is fixed-size, and
        // remove(0) on it would throw.
        List<String> irCodes = new ArrayList<String>( Arrays.asList( irCode.split(" ") ) );
        irCodes.remove(0); // Remove <type> from head of the list
        int constant = Integer.parseInt(irCodes.remove(0),16); // Extract frequency constant from head of the list
        irCodes.remove(0); // Drop the first header count
        irCodes.remove(0); // Drop the second header count
        for ( int i = 0; i < irCodes.size(); i++ ) { // Convert every remaining value to decimal
            String newCode = "";
            int code;
            // Branch order matters. On API 19 before 4.4.3 the hex value is only converted to
            // decimal, so 0022 becomes 34, and this wins even on HTC devices. On 4.4.3 and later,
            // or on HTC below 19, the value is multiplied by 26, so 0022 becomes 884.
            if (Build.VERSION.SDK_INT== Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) code = Integer.parseInt(irCodes.get(i),16);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) code = 26 * Integer.parseInt(irCodes.get(i),16);
            else code = Integer.parseInt(irCodes.get(i),16);
            // On other devices below API 19 the entry is only converted to decimal, so 0022
            // becomes 34.
            newCode = Integer.toString(code);
            // Each token is replaced in place, so after the loop the list holds only decimal
            // durations.
            irCodes.set(i,newCode);
        }
        // Carrier frequency derived from the frequency constant
        double multiplier = 1000000/(constant*0.241246);
        // The cast truncates, so 41451.46 becomes 41451. That value is then inserted at the head
        // of the list.
        constant = (int) multiplier;
        irCodes.add(0,Integer.toString(constant));
        Iterator<String> iterator = irCodes.iterator();
        String pattern = "";
        // Every value, the last one included, is followed by a comma. transmitIrPattern relies on
        // split to drop the empty part after it.
        while (iterator.hasNext()) {
            pattern += iterator.next()+",";
        }
        //Return pattern in below format:
        //<freq>,<on/off>,<on/off>,<on/off>....
        //with a trailing comma.
        return pattern;
    }

    /**
     * This looks up a write_irsend(String) method by reflection on the "irda" service object. In
     * this class it is called only below API 19 when the "irda" service exists.
     */
    public void initIrda() {

        // "irda" is not a platform constant. Where no such service exists the result is null, and
        // IR is marked unavailable.
        irdaService = getSystemService("irda");
        if (irdaService == null) {
            irAvailable = false;
            return;
        }

        Class classRemote = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            // getMethod finds only a public method named write_irsend that takes one String. On
            // failure the field stays null and the flag is cleared.
            writeIrSendMethod = classRemote.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            irAvailable = false;
        }
    }

    /**
     * Both formats can be requested from one loader. Passing false for both only shows a toast and
     * sends no request.
     */
    public void loadNativeAds(boolean isAppInstallAdRequested, boolean isContentAdRequested) {

        if (!isAppInstallAdRequested && !isContentAdRequested) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder =
                new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (isAppInstallAdRequested) {
            builder.forAppInstallAd(new ComcastNativeAdListener(this));
        }

        if (isContentAdRequested) {
            builder.forContentAd(new ComcastContentAdListener(this));
        }
        // Video in native ads starts muted, which is why populateAppInstallAd can call play
        // directly.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // The failure listener is attached to the same loader, so it receives failures for
        // whichever formats were requested.
        builder.withAdListener(new ComcastAdFailListener(this));
        AdLoader adLoader = builder.build();

        AdRequest adRequest;

        // Same consent rule as in the interstitial loaders. consentStatus must already be set.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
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

    @TargetApi(23)
    public void initConsumerIr() {

        // Called only on API 19 and later, from onCreate.
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Entry point for a pressed remote button; the view's id selects the pattern. clickCount rises
     * on every call, whatever the API level.
     */
    public void irSend(View v) {
        clickCount++;
        // On API 19 and later the platform IR manager sends the code, and only this branch logs
        // analytics. Below 19 the reflected send runs and clickCount is never reset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            transmitIrPattern(v);
            // Every seventh press on this branch logs one "join_group" event. Its item_id is the
            // local class name plus "_SRC".
            if(clickCount==7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                params.putString("item_id", getLocalClassName()+"_"+"SRC");
                firebaseAnalytics.logEvent("join_group", params);
            }
        }
        else {
            sendIrViaReflection(v);
        }

    }

    /** Called when leaving the activity */
    @Override
    public void onBackPressed() {
        // The ad is shown first, if loaded, and then the default back handling runs.
        showBackPressInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        int selectedTheme = 0;
        SharedPreferences theme = getSharedPreferences("SelectThemePrefsFile",Context.MODE_PRIVATE);
        // A missing key falls back to "themeBlack". A stored value matching none of the four names
        // leaves the manifest theme in place.
        if(theme.getString("selected_theme","themeBlack").equals("themeChoco"))
        {
            selectedTheme = R.style.ChocoTheme;
            setTheme(selectedTheme);
        }

        else if(theme.getString("selected_theme","themeBlack").equals("themeGray"))
        {
            selectedTheme = R.style.GrayTheme;
            setTheme(selectedTheme);
        }
        else if(theme.getString("selected_theme","themeBlack").equals("themePink"))
        {
            selectedTheme = R.style.PinkTheme;
            setTheme(selectedTheme);
        }

        else if(theme.getString("selected_theme","themeBlack").equals("themeBlack"))
        {
            selectedTheme = R.style.BlackTheme;
            setTheme(selectedTheme);
        }

        // Only the size bits of screenLayout are compared. Smaller screens keep the orientation
        // set elsewhere.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);
        // The ad, flipper and button lookups below need their ids in this layout.
        setContentView(R.layout.full_remote_viewflipper);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Must be set before the ad loads that follow, since every request method reads it.
        consentStatus = _LogoScreen.consentStatus;

        // Loading Ads

        loadNativeAds(true, true);

        loadBackPressInterstitial();

        Button buttonTriggerAd= (Button) this.findViewById(R.id.trigger_ad);
        // The trigger interstitial is created and given its unit id here, before loadTriggerAd,
        // which only builds and sends the request.
        triggerAdInterstitial = new InterstitialAd(this);
        triggerAdInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        // The listener receives this activity and is attached after loading has begun.
        triggerAdInterstitial.setAdListener(new ComcastAdListener(this));

        buttonTriggerAd.setOnClickListener(new SetTopBoxClickListener(this));


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,android.R.anim.fade_out);

        // The fade animations are set once. The flip listener then receives this activity.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new ComcastFlipListener(this));

        // First value of irAvailable. Below API 19 it is replaced further down when the "irda"
        // service exists.
        irAvailable= this.getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");
        noAdsValue =  getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY",0);

        // Each code is parsed once here. The result depends on the API level and manufacturer
        // checks in parseIrCode, so the stored strings can differ between devices.
        irCodes = new SparseArray<String>();
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 001D 0008 001D 0008 001D 0008 006A 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 0046 0008 001D 0008 001D 0008 006A 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 002C 0008 001D 0008 001D 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0056 0008 0046 0008 001D 0008 001D 0008 005B 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 001D 0008 001D 0008 0046 0008 0027 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 0046 0008 001D 0008 0046 0008 0027 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0000 0024 0008 0022 0008 0041 0008 001D 0008 006B 0008 0032 0008 0031 0008 002D 0008 0066 0008 01EF 0008 0022 0008 003C 0008 0046 0008 001D 0008 001D 0008 0022 0008 001D 0008 001D 0008 0C1B 0008 0022 0008 0041 0008 001D 0008 006B 0008 0031 0008 0032 0008 002C 0008 0065 0008 01F0 0008 0022 0008 003C 0008 0047 0008 001D 0008 001D 0008 0022 0008 001D 0008 001D 0008 0C19"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 001D 0008 001D 0008 001D 0008 0027 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 0046 0008 001D 0008 001D 0008 0027 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 005B 0008 001D 0008 001D 0008 001D 0008 002C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0032 0008 0046 0008 001D 0008 001D 0008 002C 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0056 0008 001D 0008 001D 0008 001D 0008 0032 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 002C 0008 0046 0008 001D 0008 001D 0008 0032 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0051 0008 001D 0008 001D 0008 001D 0008 0037 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0027 0008 0046 0008 001D 0008 001D 0008 0037 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 001D 0008 001D 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 0046 0008 001D 0008 001D 0008 003C 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 001D 0008 001D 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 0046 0008 001D 0008 001D 0008 0041 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 001D 0008 001D 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 0046 0008 001D 0008 001D 0008 0046 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 003C 0008 001D 0008 001D 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0065 0008 0046 0008 001D 0008 001D 0008 004B 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 0046 0008 001D 0008 001D 0008 001D 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0041 0008 001D 0008 001D 0008 0027 0008 003C 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 006A 0008 0046 0008 001D 0008 0027 0008 003C 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 001D 0008 001D 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 0046 0008 001D 0008 0037 0008 0022 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0037 0008 001D 0008 001D 0008 001D 0008 0051 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0060 0008 0046 0008 001D 0008 001D 0008 0051 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0032 0008 001D 0008 001D 0008 001D 0008 0056 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 005B 0008 0046 0008 001D 0008 001D 0008 0056 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0027 0008 001D 0008 001D 0008 001D 0008 0060 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0051 0008 0046 0008 001D 0008 001D 0008 0060 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0022 0008 001D 0008 001D 0008 001D 0008 0065 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 004B 0008 0046 0008 001D 0008 001D 0008 0065 0008 001D 0008 001D 0008 0BF2"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0012 0012 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 0046 0008 001D 0008 001D 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BF2 0008 0022 0008 0041 0008 001D 0008 006A 0008 0032 0008 0032 0008 002C 0008 0065 0008 020D 0008 0022 0008 001D 0008 0046 0008 001D 0008 0027 0008 0037 0008 001D 0008 001D 0008 0BF2"));

        // Below API 19 without the "irda" service, neither service is set up. Sends are then
        // skipped by the irAvailable checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Only the platform manager is set up here; irAvailable keeps the feature-check value.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){

            // initIrda is reached only when the "irda" service exists, so it runs its method
            // lookup.
            initIrda();
            // The flag is overwritten with whether the method was found, so on this path it no
            // longer reflects the feature check.
            irAvailable = writeIrSendMethod != null;
        }
    }

}
