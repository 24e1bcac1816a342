/*
 * Runs a TV remote screen: onCreate applies a saved theme, starts the ad requests, wires the
 * flipper and trigger buttons, and fills a table that maps button view ids to IR patterns
 * converted from Pronto hex text. irSend takes the pressed view and sends its pattern through
 * ConsumerIrManager on API 19 and up, or through a reflectively found "irda" write method below
 * that. hasIrEmitter gates both send paths. Every ad request adds the "npa" extra when
 * consentStatus is NON_PERSONALIZED, so onCreate copies consentStatus before it starts any load.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class ChallengerTV extends Activity {
    /**
     * Read in onCreate from the "noAds_KEY_SP" preferences, defaulting to 0 when the key is
     * absent.
     */
    int noAdsState;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation,fadeOutAnimation;
    /**
     * Keyed by button view id. Each value is a comma-joined string with the carrier frequency
     * first, then the burst counts, and a trailing comma, as built by convertProntoCode.
     */
    SparseArray<String> buttonCodes ;
    /**
     * The object returned by getSystemService("irda"), used only as the receiver of
     * irWriteMethod.invoke on the pre-API-19 path.
     */
    Object irdaService;
    ConsumerIrManager consumerIrManager;
    /**
     * A boxed Boolean that is unboxed in both send checks, so it must be assigned in onCreate
     * before any press reaches irSend.
     */
    Boolean hasIrEmitter;
    /**
     * Stays null when the "irda" service lacks a write_irsend(String) method; onCreate then sets
     * hasIrEmitter to false on that path.
     */
    Method irWriteMethod;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * A second interstitial that onCreate creates and loads; its listener and the trigger button's
     * click listener are separate classes that receive this activity.
     */
    com.google.android.gms.ads.InterstitialAd triggerAd;
    FirebaseAnalytics analytics;
    /**
     * Counts presses handled by irSend; on API 19 and up it resets to 0 each time it reaches 7.
     */
    int clickCount;
    ConsentStatus consentStatus;
    int counter = 0;

    /**
     * Expects single-space-separated hex words: an ignored first word, a frequency word, two
     * length words, then burst words. It returns "frequency,count,count,...," with a trailing
     * comma. Example on API 19 below 4.4.3: "0000 0064 0002 0000 0015 0015" gives "41451,21,21,".
     * Input with fewer than four words makes list.remove(0) throw, and a non-hex word makes
     * parseInt throw.
     */
    protected String convertProntoCode(String code) {
        String[] arr = code.split(" ");
        List<String> list = new ArrayList<String>(Arrays.asList(arr));

        // skip the first word, read the second hex word as the carrier frequency
        list.remove(0);
        // The hex word is parsed, multiplied by 0.241246, divided into 1000000 and truncated. For
        // 0064 (100), 1000000 / 24.1246 = 41451.46, which becomes 41451.
        int frequency = (int) (1000000 / (Integer.parseInt(list.remove(0), 16) * 0.241246));

        // remove the two sequence length words
        list.remove(0);
        // After this second removal, the list holds only the burst words, and the loop below
        // rewrites each one in place.
        list.remove(0);

        // convert the hex words to integer strings
        for (int i = 0; i < list.size(); i++) {
            // On API 19 before 4.4.3 each word becomes its decimal count, so 0015 gives "21". On
            // 4.4.3+ or on HTC it is multiplied by 26, so 0015 gives "546". Below API 19 on other
            // makers the words also become decimal counts, and only the IrDA path sees them.
            final int sdkInt = Build.VERSION.SDK_INT;

            // RELEASE is compared as a string, lexicographically, so "4.4.2" sorts before "4.4.3"
            // and takes this branch. SDK_INT is read again for every word, but it is the same
            // value each time.
            if (sdkInt == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0){
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            } else if(sdkInt >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // scaled by 26 on 4.4.3+ and on HTC devices
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)*26));
            } else {
                list.set(i, Integer.toString(Integer.parseInt(list.get(i), 16)));
            }
        }

        // put frequency in front ... done
        list.add(0, Integer.toString(frequency));
        // Each word is appended with a comma after it, so the result always ends in ",".
        // sendConsumerIrCode depends on String.split dropping that trailing empty piece.
        String converted = "";
        Iterator<String> itr = list.iterator();
        while ( itr.hasNext() ) converted += itr.next() + ",";
        return converted;
    }

    /**
     * Runs only below API 19 and only when the "irda" service exists. The send method is
     * looked up by name with a single String parameter.
     */
    public void initIrda() {
        // A null result means the device has no such service; irdaService and irWriteMethod are
        // then left as they were.
        irdaService = getSystemService("irda");
        if (irdaService == null) {
            return;
        }
        // getMethod finds only public methods, here by the exact name write_irsend with a single
        // String parameter.
        Class<? extends Object> irdaClass = irdaService.getClass();

        Class<?>[] paramTypes = new Class<?>[1];
        paramTypes[0] = String.class;

        try{
            irWriteMethod = irdaClass.getMethod("write_irsend", paramTypes);
        }catch(NoSuchMethodException e){
            // When the lookup fails, the exception is printed and irWriteMethod remains null.
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Called for every API 19+ device in onCreate, whether or not an IR emitter is present.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    private void sendIrdaCode(View view) {

        // Views whose id has no entry in buttonCodes get null here, and nothing is sent.
        String pattern = buttonCodes.get(view.getId());
        // On this path, hasIrEmitter was set from irWriteMethod, so both checks guard the same
        // reflective method.
        if(pattern == null || !hasIrEmitter || irWriteMethod == null) {
            return;
        }else{
            try {
                // The whole converted string is passed, including the leading frequency and the
                // trailing comma.
                irWriteMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // Exceptions thrown inside write_irsend arrive wrapped as
                // InvocationTargetException and are printed, not rethrown, so a failed send is
                // silent to the user.
                e.printStackTrace();
            }
        }
    }

    @TargetApi(23)
    private void sendConsumerIrCode(View view) {
        String pattern = buttonCodes.get(view.getId());
        if(pattern == null || !hasIrEmitter) {
            return;
        } else {
            // For "41451,21,21," this yields three elements, because String.split drops the
            // trailing empty string.
            String[] stringIntArray = pattern.split(",");

            // One slot fewer than the split result, because element 0 is the frequency and not
            // part of the pattern.
            int[] intArray = new int[stringIntArray.length-1];
            for(int i = 0; i < intArray.length; i++) {
                // Element i+1 is read so the pattern starts after the frequency; each value is
                // also logged under the "PATTERN" tag.
                intArray[i] = Integer.parseInt(stringIntArray[i+1]);
                Log.d("PATTERN", Integer.toString(intArray[i]));

            }


            try {
                // The frequency comes from element 0. Only IllegalArgumentException thrown by
                // transmit is caught; any other exception propagates to irSend.
                consumerIrManager.transmit(Integer.parseInt(stringIntArray[0]), intArray);
                Log.d("FREQ", stringIntArray[0]);
            }catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    //Interstitial ad..
    private void loadInterstitial (){
        // Creates a new InterstitialAd on every call, replacing any earlier one held in the field.
        interstitialAd =new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

// Create ad request.

        com.google.android.gms.ads.AdRequest adRequest =null;
        // For non-personalized consent, the AdMob adapter gets a network extras bundle with "npa"
        // set to "1". Any other status, including null, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()


                    .build();
        }
        // Begin loading your interstitial.
        interstitialAd.loadAd(adRequest);
    }
    private void showInterstitial (){
       // Does nothing when the ad has not finished loading, and it dereferences interstitialAd, so
       // loadInterstitial must run first.
       if (interstitialAd.isLoaded()) {
           interstitialAd.show();
       }
    }
    //triggerAd..
    final void loadTriggerAd (){

// Create ad request.
        com.google.android.gms.ads.AdRequest adRequest =null;
        // Builds the same consent-dependent request as loadInterstitial, but loads it into the
        // existing triggerAd, which onCreate must create and give an ad unit id first.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()


                    .build();
        }


        // Begin loading your interstitial.
        triggerAd.loadAd(adRequest);
    }
    final void showTriggerAd (){
        // Shows the trigger interstitial only when it has loaded; otherwise the call has no
        // effect.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    /**
     * Populates a {@link NativeAppInstallAdView} object with data from a given native app install ad.
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,
            NativeAppInstallAdView adView) {
        // Add a video lifecycle event callback.
        com.google.android.gms.ads.VideoController videoController = nativeAppInstallAd.getVideoController();
        // The video callback object receives this activity; it is registered before the views are
        // bound.
        videoController.setVideoLifecycleCallbacks(new ChallengerAdListener3(this));

        // Locate the view that will hold the headline, set its text, and use the
        // NativeAppInstallAdView's headlineView property to register it.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));

        // Locate the view that will hold the call to action button, set its text, and use the
        // NativeAppInstallAdView's callToActionView property to register it.
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));

        // Set the price text
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));



        // Set the star rating, hide it if null
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        // Locate the view that will hold the video MediaView and set it as the media view for the
        // advert.
        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media_lg);
        // The MediaView must be registered before setNativeAd so the ad can put its video or main
        // image into it.
        adView.setMediaView(mediaView);

        // Set the text in the native ad views based on their id.
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // If there is a video asset, start it playing.
        if (videoController.hasVideoContent()) {
            // Only started when the ad actually has video content; loadNativeAds asks for video to
            // start muted.
            videoController.play();
        }

        // Hide or show various views as appropriate

        if (nativeAppInstallAd.getPrice() == null) {
            // INVISIBLE keeps the price view's layout space, so the other views do not shift when
            // an ad has no price.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // The store view is never set in this method, so the null check on getStoreView keeps this
        // line from throwing.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }


        // A null rating hides the stars; otherwise the Double is converted to float for the
        // RatingBar.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar)adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Set the native ad object on the NativeAppInstallAdView
        // to register it and handle clicks on it.
        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Populates a {@link NativeContentAdView} object with data from a given native content ad.
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        // Locate the views that will hold the image, the body text and the call to action button.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();
        // Only the first image is shown. An empty list leaves the ImageView with whatever it held
        // before.
        if(images.size() > 0 ) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Set the secondary image (logo), hide it if null.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
        // The logo is optional in content ads, so a null logo hides the view rather than leaving a
        // stale drawable.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Assign native ad object to the native view.
        adView.setNativeAd(nativeContentAd);
    }

    public void loadNativeAds(boolean appInstallAds,boolean contentAds) {

        // When both flags are false, a toast explains why and no request is made. onCreate always
        // passes true for both.
        if (!appInstallAds && !contentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));

        if (appInstallAds) {
            // Registers a handler for app-install ads; the listener object receives this activity.
            builder.forAppInstallAd(new AppInstallAdLoadedListener5(this));
        }

        if (contentAds) {
            // Registers a handler for content ads on the same loader, so one request can return
            // either format.
            builder.forContentAd(new ChallengerNativeAdListener3(this));
        }

        // Set the video and native ad options.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build();
        // Native video starts muted because of the VideoOptions passed into these options.
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                .setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        // Set an AdListener to handle ad load events.
        builder.withAdListener(new ChallengerAdListener4(this));

        // The loader is built only after both format handlers, the options and the ad listener are
        // set on the builder.
        com.google.android.gms.ads.AdLoader ad = builder.build();

        com.google.android.gms.ads.AdRequest adRequest = null;
        // Uses the same consent rule as the interstitial requests: NON_PERSONALIZED adds the "npa"
        // extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Load the ad.
        ad.loadAd(adRequest);
    }

    public void irSend(View view) {
        // Incremented on every press, even for views that have no code in buttonCodes.
        clickCount++;
        int sdkInt = Build.VERSION.SDK_INT;
        // The send path is chosen by SDK level here, matching onCreate, which set up
        // ConsumerIrManager on API 19+ and the "irda" method below it.
        if (sdkInt >= 19) {
            sendConsumerIrCode(view);
            // On API 19+, every seventh press logs one JOIN_GROUP event and restarts the count.
            // For example, presses 7 and 14 each log once.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id is the activity's local class name with "_SRC" appended.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
        else {
            // Below API 19, clickCount is still incremented above, but it is not checked or reset
            // here.
            sendIrdaCode(view);
        }
    }

    @Override
    public void onBackPressed() {
        // showInterstitial is called first, so a loaded ad is shown before the activity closes.
        showInterstitial();
        super.onBackPressed();
        // Calls finish explicitly after the default back handling.
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Mode 0 is MODE_PRIVATE. The stored theme name is read again in each branch below,
        // defaulting to "themeBlack" when the key is absent.
        SharedPreferences thePrefsWriter = getSharedPreferences ("SelectThemePrefsFile", 0);

        // An unrecognised stored value matches no branch, so no setTheme call is made and the
        // manifest theme applies.
        if (thePrefsWriter.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else  if (thePrefsWriter.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else  if (thePrefsWriter.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else  if (thePrefsWriter.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Applies only when the screen-size bits equal XLARGE; every other size keeps its default
        // orientation.
        if ((getResources().getConfiguration().screenLayout &

                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra large screen device ...
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // setTheme and the orientation request are both done before super.onCreate and
        // setContentView, so the chosen theme applies when the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;
        // Copied from a static field of _LogoScreen. It must be set before the ad loads below,
        // because each request checks it.
        consentStatus = _LogoScreen.consentStatus;
        //Native ads..
        loadNativeAds(true,true);

        //Interstitial ad..
        loadInterstitial();

        //Trigger Ad..
        final Button ad_trigger = (Button) findViewById(R.id.trigger_ad);
        // triggerAd must exist before loadTriggerAd runs, because that method calls loadAd on this
        // field.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The listener is attached after loadAd has been called. Both listener objects receive
        // this activity.
        triggerAd.setAdListener(new ChallengerAdListener2(this));
        ad_trigger.setOnClickListener(new ChallengerTvClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Both animations are the platform's fade resources, so pages of the flipper cross-fade
        // when it changes.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button's click handling lives in a separate listener class that receives
        // this activity.
        viewFlipperButton.setOnClickListener(new ChallengerClickListener(this));



        // Reports the consumer IR feature. Below API 19 this value is later overwritten, unless
        // onCreate returns early first.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Read into noAdsState, which onCreate does not use again after this line.
        noAdsState = noAdsSP.getInt("noAds_KEY", 0);

        // All entries are converted once, here, using the device's SDK level, release string and
        // maker. Re-running convertProntoCode later on the same device gives the same strings.
        buttonCodes = new SparseArray<String>();

        // Each entry maps a layout button id to its converted pattern. Only ids listed here can
        // send; all other views return early in the send methods.
        buttonCodes.put(R.id.powerOnOff, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.mute, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.buttonAV, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button1, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button2, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FE 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button3, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button4, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button5, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button6, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button7, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button8, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button9, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.button0, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.index, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.Ch_list, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.volume_UP, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.volume_DOWN, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.channel_UP, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.channel_DOWN, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.menu_full, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.Ok, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.Ok_left, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.Ok_right, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.Ok_Up, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.OK_Down, convertProntoCode("0000 006D 0022 0002 0156 00AB 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.red, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.green, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FF 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.blue, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0600 0156 0055 0015 0E52"));
        buttonCodes.put(R.id.yellow, convertProntoCode("0000 006D 0022 0002 0156 00AC 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FF 0156 0055 0015 0E52"));
        // API 19+ always gets a ConsumerIrManager, even without an emitter, and sending is still
        // blocked by hasIrEmitter. Below API 19 without the "irda" service this returns early,
        // leaving irdaService and irWriteMethod null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else {
            // Checked here in addition to inside initIrda. A return at this point skips the
            // hasIrEmitter override below, so the feature-based value from earlier stays in place.
            if (getSystemService("irda") == null)
                return;
            initIrda();
            // On this path, sending is possible only when the reflective write method was found.
            hasIrEmitter = irWriteMethod != null;
        }
    }
}
