/*
 * An infrared TV remote screen that maps each button's view id to a transmit-ready code string,
 * built from hex Pronto strings in onCreate, and sends it when irSend is called. On KitKat and
 * later, sendIrNative splits that string into a frequency and a pattern for ConsumerIrManager.
 * Below KitKat, sendIrByReflection passes the string to a vendor "irda" service method found by
 * reflection. Alongside the remote, the activity loads native, back-press interstitial and
 * button-triggered interstitial ads, each honouring the consent status copied in onCreate. Themes,
 * orientation, ad loaders, the view flipper and the IR backend are all set up in onCreate.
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

public class Wansa extends Activity {

    /**
     * Keyed by button view id, each value is the output of convertProntoCode. A pressed view whose
     * id has no entry sends nothing on either IR path.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by initIrda, which onCreate calls below KitKat when the "irda" system service
     * exists.
     */
    Object irdaService;
    /**
     * Stays null when the service class has no public write_irsend(String) method, and onCreate
     * then turns hasIrSupport false.
     */
    Method irsendMethod;
    /**
     * Boxed Boolean that both send paths unbox on every press, so it must be assigned in onCreate
     * before any button can be pressed.
     */
    Boolean hasIrSupport;
    FirebaseAnalytics analytics;
    InterstitialAd interstitialAd;
    /**
     * Counts irSend calls; the KitKat path resets it to 0 each time it reaches 7.
     */
    int clickCount;
    int counter = 0;

    /**
     * Below-KitKat send path: looks up the pressed view's code and invokes the reflected vendor
     * method, only when support was detected and the method was found. Invocation failures are
     * printed and swallowed, so a press that fails has no visible effect.
     */
    private void sendIrByReflection(View v)
    {
        String irCode = irCodes.get(v.getId());
        if(irCode != null)
        {
            if(hasIrSupport && irsendMethod != null)
            {
                try
                {
                    // The whole comma-separated string from convertProntoCode, including the
                    // leading frequency and the trailing comma, goes across as one String
                    // argument.
                    irsendMethod.invoke(irdaService, irCode);
                }
                catch (IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Binds an app-install native ad to its layout: each asset view is registered with adView,
     * then filled from the ad, and optional assets are hidden when absent. The view ids are fixed
     * layout ids, so the inflated layout must contain every one of them.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView)
    {
        VideoController vc = nativeAppInstallAd.getVideoController();
        // Callbacks are attached before play() below, so they are in place when playback starts.
        vc.setVideoLifecycleCallbacks(new WansaAdListener2(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Video ads start playing at once; loading was asked to start them muted in requestAds.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // INVISIBLE rather than GONE keeps the empty price slot's space, so the layout does not
        // shift between ads with and without a price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is never registered in this method, so the null check on the view guards
        // against a layout with no store view.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A null rating hides the bar; otherwise the Double rating is narrowed to float for the
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Called last, once every asset view is registered and filled, so the ad is attached to
        // views that already show its content.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Content-ad counterpart of populateAppInstallAd: registers image, body, call-to-action and
     * logo views, fills them, and hides the logo when the ad has none.
     */
    void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));

        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown; an empty list leaves the image view with whatever it
        // held.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides its view, and a present one makes it visible again, so a reused
        // view does not keep a hidden or stale state.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeContentAd);
    }

    /**
     * KitKat-and-later send path, chosen by irSend. It relies on consumerIrManager having been set
     * by initConsumerIr in onCreate.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrNative(View v)
    {
        String irCode = irCodes.get(v.getId());
        if(irCode != null)
        {
            if(hasIrSupport)
            {
                // First entry is the carrier frequency, the rest is the on/off pattern.
                String[] tab_str = irCode.split(",");
                // convertProntoCode ends its string with a comma, but String.split drops trailing
                // empty strings, so the array holds the frequency plus the values, and the pattern
                // gets one slot fewer. For "38000,22,21," the array is three long and the pattern
                // two.
                int[] pattern = new int[tab_str.length-1];
                for(int j=0; j<pattern.length; j++)
                {
                    // Values are parsed as decimal, since convertProntoCode already turned the hex
                    // words into decimal text.
                    pattern[j] = Integer.parseInt(tab_str[j+1]);
                    Log.d("PATTERN", Integer.toString(pattern[j]));
                }
                try {
                    // Only IllegalArgumentException is caught, which ConsumerIrManager throws for
                    // a pattern it rejects; the press is then just logged and dropped.
                    consumerIrManager.transmit(Integer.parseInt(tab_str[0]), pattern);
                    Log.d("FREQ", tab_str[0]);
                }
                catch(IllegalArgumentException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Shows the interstitial made by loadInterstitial; onBackPressed calls this just before the
     * activity finishes.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // Shows the trigger ad when it is ready.
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Created and given its ad unit id in onCreate before loadTriggerAd runs, because
     * loadTriggerAd dereferences it.
     */
    InterstitialAd triggerAd;
    /**
     * Makes a fresh back-press interstitial and starts loading it, choosing the request by
     * consentStatus, which onCreate must set before this call.
     */
    private void loadInterstitial() {

        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest adRequest;

        // For non-personalized consent the request carries the "npa" = "1" extra for the AdMob
        // adapter; any other status, including null, gets a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            interstitialAd.loadAd(adRequest);
        } else {
            adRequest = new AdRequest.Builder()
                    .build();

            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Loads the trigger interstitial with the same consent rule as loadInterstitial, but reuses
     * the existing triggerAd instead of creating one.
     */
    final void loadTriggerAd(){
        AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            this.triggerAd.loadAd(adRequest);
        } else {
            adRequest = new AdRequest.Builder()
                    .build();

            this.triggerAd.loadAd(adRequest);
        }
    }

    // Turns a Pronto hex code into "frequency,value,value,..." form.
    protected String convertProntoCode(String s_irCode)
    {
        // Built by string concatenation, one value and one comma at a time, so the result always
        // ends in a comma.
        String rep ="";
        // Copied into an ArrayList because the Arrays.asList view is fixed-size and the remove and
        // add calls below would fail on it.
        List<String> irTab = new ArrayList<>(Arrays.asList(s_irCode.split(" ")));
        // Drops the leading word, so the frequency word is at index 0.
        irTab.remove(0);
        // The second word is hex; remove(0) returns it while shifting the remaining words left.
        int mFreq = Integer.parseInt(irTab.remove(0), 16);
        // Frequency in Hz from the word, truncated to int. For a word of 0064, that is 100 *
        // 0.241246 = 24.1246, and 1000000 / 24.1246 ≈ 41451.8, giving 41451.
        mFreq = (int)(1000000/(mFreq*0.241246));
        // These two removes drop the next two header words, leaving only the timing words in the
        // list.
        irTab.remove(0);
        irTab.remove(0);
        // Each remaining hex word is rewritten in place as decimal text, scaled or not depending
        // on the device.
        for(int i=0; i<irTab.size(); i++)
        {
            // Only KitKat before 4.4.3, and non-HTC devices below KitKat, keep the raw counts, so
            // 0016 becomes "22".
            if((Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT) && (Build.VERSION.RELEASE.compareTo("4.4.3")<0))
            {
                int value = Integer.parseInt(irTab.get(i), 16);
                irTab.set(i, Integer.toString(value));
            }
            else if((Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC")))
            {
                // On KitKat 4.4.3 and later, and on HTC devices below KitKat, each count is
                // multiplied by 26, so 0016 becomes 22 * 26 = 572.
                int value = Integer.parseInt(irTab.get(i), 16);
                irTab.set(i, Integer.toString(value*26));
            }
            else
            {
                irTab.set(i, Integer.toString(Integer.parseInt(irTab.get(i), 16)));
            }
        }

        // The frequency goes back in front, so the output reads "frequency,value,...", the form
        // sendIrNative splits on commas.
        irTab.add(0, Integer.toString(mFreq));

        for(String str : irTab)
        {
            rep+=str+",";
        }
        return rep;
    }

    /**
     * Assigned only by initConsumerIr, which onCreate calls on KitKat and later.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Looks up the vendor "irda" system service and, by reflection, its public
     * write_irsend(String) method. A missing service returns early and leaves both fields null; a
     * missing method leaves irsendMethod null.
     */
    public void initIrda()
    {
        irdaService = this.getSystemService("irda");
        if(irdaService == null)
        {
            return;
        }
        Class c = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;
        try {
            irsendMethod = c.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a native ad loader for app-install and/or content formats and starts one load with
     * the consent-dependent request. The chosen listeners receive the loaded ads.
     */
    public void requestAds(boolean requestAppInstallAds, boolean requestContentAds) {
        // With both formats off there is nothing to request, so a toast is shown and no loader is
        // built.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(new AppInstallAdLoadedListener3(this));
        }

        if (requestContentAds) {
            builder.forContentAd(new WansaContentAdListener(this));
        }

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video in native ads starts muted; populateAppInstallAd later calls play() on it.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder nativeAdOptionsBuilder =
                new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        builder.withAdListener(new WansaAdListener3(this));

        AdLoader adLoader = builder.build();

        // Same consent rule as the interstitials: "npa" = "1" only for NON_PERSONALIZED.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            adLoader.loadAd(request);

        } else {
            AdRequest request = new AdRequest.Builder()
                    .build();

            adLoader.loadAd(request);
        }
    }

    /**
     * Must run before the first press on KitKat and later, since sendIrNative uses the manager
     * without a null check.
     */
    @TargetApi(23)
    public void initConsumerIr()
    {
        consumerIrManager = (ConsumerIrManager) getSystemService(this.CONSUMER_IR_SERVICE);
    }

    /**
     * Click handler for the remote buttons, taking the pressed view so its id selects the code in
     * irCodes. It chooses the send path by API level, the same split onCreate uses to set up the
     * IR backend.
     */
    public void irSend(View v)
    {
        // Counted on both paths, but only the KitKat path below checks and resets it.
        clickCount += 1;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            sendIrNative(v);

            // Every seventh press on this path logs one analytics event, so 14 presses log two
            // events.
            if(clickCount == 7){
                clickCount = 0;

                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        }
        else
        {
            sendIrByReflection(v);
        }
    }

    Animation outPut,inPut;
    ViewFlipper vf_lg;
    Button flipperNextBtn_lg;

    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences under "noAds_KEY", defaulting to 0.
     */
    int noAdsState;

    /**
     * The interstitial is shown if loaded, then super.onBackPressed and finish close the activity.
     */
    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    /**
     * Order matters here: the theme and orientation are set before super.onCreate and
     * setContentView, consentStatus before any ad request, and irCodes plus the IR backend before
     * the user can press a button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The stored theme key picks one of four styles; a missing key counts as "themeBlack", and
        // any other stored value keeps the theme the activity already has.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);

        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }

        // Extra-large screens are locked to landscape before the layout is inflated.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme has to come before this call and setContentView, or the chosen style would not
        // apply to the inflated views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(Wansa.this);
        clickCount = 0;

        // Copied from the static field on _LogoScreen; the three ad loads below read this field,
        // so it has to be set first.
        consentStatus = _LogoScreen.consentStatus;

        requestAds(true, true);

        loadInterstitial();
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial is constructed and given its unit id before loadTriggerAd,
        // which uses it directly.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();

        // The listener is attached after loading has started.
        triggerAd.setAdListener(new WansaAdListener(this));
        triggerButton.setOnClickListener(new WansaClickListener(this));

        flipperNextBtn_lg = (Button) findViewById(R.id.view_flipper_button);
        vf_lg = (ViewFlipper) findViewById(R.id.viewflipper);

        // Built-in fade animations, used by the view flipper when the next button switches pages.
        inPut = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        outPut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        vf_lg.setInAnimation(inPut);
        vf_lg.setOutAnimation(outPut);
        flipperNextBtn_lg.setOnClickListener(new FlipperNextClickListener22(this));

        // This is computed before the IR setup at the end, which below KitKat replaces it after
        // initIrda, and it is read again on every press.
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences mPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = mPrefs.getInt("noAds_KEY", 0);

        // Filled with one converted code per button id before any press can look codes up.
        irCodes = new SparseArray<>();

        // Each Pronto string is converted once here, for the running device, and the result is
        // stored in irCodes under its button id.
        irCodes.put(R.id.powerOnOff,convertProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E47"));
        irCodes.put(R.id.mute,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        irCodes.put(R.id.buttonAV,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
        irCodes.put(R.id.button1,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        irCodes.put(R.id.button2,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F7 0156 0055 0016 0E44"));
        irCodes.put(R.id.button3,convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
        irCodes.put(R.id.button4,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E42"));
        irCodes.put(R.id.button5,convertProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0015 0E46"));
        irCodes.put(R.id.button6,convertProntoCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E45"));
        irCodes.put(R.id.button7,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
        irCodes.put(R.id.button8,convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
        irCodes.put(R.id.button9,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));
        irCodes.put(R.id.button0,convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E43"));
        irCodes.put(R.id.index,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 05F7 0156 0055 0016 0E44"));
        irCodes.put(R.id.Ch_list,convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0016 0E42"));
        irCodes.put(R.id.volume_UP,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        irCodes.put(R.id.volume_DOWN,convertProntoCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0015 0E44"));
        irCodes.put(R.id.channel_UP,convertProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 05FA 0156 0055 0015 0E45"));
        irCodes.put(R.id.channel_DOWN,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E41"));
        irCodes.put(R.id.menu_full,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0015 0E43"));
        irCodes.put(R.id.Ok,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 05F7 0156 0055 0016 0E44"));
        irCodes.put(R.id.Ok_left,convertProntoCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0015 05FA 0156 0055 0015 0E45"));
        irCodes.put(R.id.Ok_right,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0156 0055 0016 0E42"));
        irCodes.put(R.id.Ok_Up,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 05F7 0156 0055 0016 0E43"));
        irCodes.put(R.id.OK_Down,convertProntoCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 05F8 0156 0055 0015 0E42"));
        irCodes.put(R.id.red,convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 05F9 0156 0055 0015 0E42"));
        irCodes.put(R.id.green,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0016 0E43"));
        irCodes.put(R.id.blue,convertProntoCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 05F9 0156 0055 0015 0E44"));
        irCodes.put(R.id.yellow,convertProntoCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E43"));

        // On KitKat and later, hasIrSupport keeps the feature-flag value computed above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            initConsumerIr();
        }
        else if((Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) && (getSystemService("irda") != null))
        {
            initIrda();
            // Below KitKat, support depends only on whether reflection found the send method,
            // overriding the feature flag.
            hasIrSupport = irsendMethod != null;
        }
    }
    /**
     * Set from _LogoScreen in onCreate; the ad-request methods treat any value other than
     * NON_PERSONALIZED, null included, as allowing personalized ads.
     */
    ConsentStatus consentStatus;
}
