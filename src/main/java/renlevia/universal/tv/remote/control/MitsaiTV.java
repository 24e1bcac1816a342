/*
 * Activity for a TV remote screen that turns Pronto-style hex strings into IR transmissions and
 * surrounds the keypad with ads. onCreate applies the saved theme, starts the native, trigger and
 * back-press ad loads, and wires the view flipper. It then fills buttonCodes by running each key's
 * hex string through encodeIrCommand, and only after that picks the IR backend by API level.
 * irSend handles a key click: it looks the view id up in buttonCodes and sends through
 * ConsumerIrManager on API 19 and up, or through a write_irsend method found by reflection below
 * that. consentStatus is copied from _LogoScreen in onCreate and decides whether each ad request
 * carries the non-personalized extra.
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

public class MitsaiTV extends Activity {

    //ads
    InterstitialAd triggerAd;
    /**
     * Read in onCreate from the noAds_KEY_SP preferences, and 0 when the key is absent.
     */
    int noAdsState;
    InterstitialAd backPressAd;
    int unusedCount = 0;
    /**
     * Set in onCreate before any ad request is built; NON_PERSONALIZED adds the npa extra to every
     * request, and any other value, null included, sends a plain request.
     */
    ConsentStatus consentStatus;
    /**
     * Counts key presses; on API 19 and up it is reset after the seventh press, when one analytics
     * event is logged.
     */
    int clickCount;
    FirebaseAnalytics analytics;

    /**
     * Maps a key's view id to its pre-encoded IR string, frequency first and then the pattern
     * values, each followed by a comma, e.g. "38028,832,832,...," when the pattern was scaled by
     * 26. Keys with no entry send nothing.
     */
    SparseArray<String> buttonCodes;

    /**
     * Boxed flag, null until onCreate sets it from the consumer IR system feature; below API 19,
     * when the irda service exists, it is replaced by whether write_irsend was found.
     */
    Boolean hasIrSupport;
    //declare objects
    ConsumerIrManager consumerIrManager;
    Object irdaService;
    /**
     * Both reflection fields are set only below API 19, by initIrService; a failed lookup leaves
     * this null, and sendIrCode checks for that.
     */
    Method writeIrSendMethod;
    /**
     * Looked up in onCreate and given fade in and fade out animations; its button's listener
     * receives this activity.
     */
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr(){
        // Called from onCreate on API 19 and up even when hasIrSupport is false; sendIrPattern
        // uses the manager only when that flag is true.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);

    }

    /**
     * Used below API 19. Looks up write_irsend(String) by reflection on whatever object the "irda"
     * service returns; onCreate calls this only when that service exists.
     */
    public void initIrService() {
        irdaService = getSystemService("irda");
        // Get the object of irda class, so we have to get the actual class object
        // because the method is found in that particular class
        Class<?> irdaClass = irdaService.getClass();
        // Get the parameter types, in string format as this is the input format
        // to the particular method defined in the irsend class
        Class[] paramTypes = {String.class};
        // Get the actual method to execute
        try {
            // A NoSuchMethodException leaves writeIrSendMethod null, and onCreate then sets
            // hasIrSupport to false.
            writeIrSendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    //================================Onclick method=========================================================
    public void irSend(final View view) {
        // Incremented on every press, on either IR path.
        clickCount++;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //  This is the code for CONSUMER IR API if the API supports it
            sendIrPattern(view);


            // On this path every seventh press resets the counter and logs one JOIN_GROUP event
            // tagged with this activity's class name plus _SRC; e.g. presses 7, 14 and 21 each log
            // once.
            if(clickCount == 7){
                clickCount = 0;


                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }


        }
        else {
            // Use the code for IR Service (pre API 19)
            sendIrCode(view);
        }
    }

    /**
     * Reached only when SDK_INT >= Build.VERSION_CODES.KITKAT.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendIrPattern(final View view) {
        // Get the value corresponding to the buttonID, easy lookup Using Sparse Array
        String btnVal = buttonCodes.get(view.getId());
        // Unmapped keys give null and send nothing; the null test comes first, so hasIrSupport is
        // unboxed only for mapped keys.
        if (btnVal != null && hasIrSupport) {
            // Isolate the pattern values
            String[] btnItem = btnVal.split(",");
            // The first item is the frequency, the rest is the pattern
            int patternListLen = btnItem.length - 1;
            //  Initialize the list array
            int[] patternList = new int[patternListLen];
            // Pass the IR string in a for-loop and add the values to an array
            for (int i = 0; i < patternList.length; i++){
                // Item i+1 of the string becomes pattern slot i. The trailing comma from
                // encodeIrCommand adds no item because String.split drops trailing empty strings,
                // so "38028,832,832," gives frequency 38028 and pattern {832, 832}.
                patternList[i] = Integer.parseInt(btnItem[i+1]);
                Log.d("PATTERN", Integer.toString(patternList[i]));
            }
            try {
                // The first item is the carrier frequency in hertz, as ConsumerIrManager expects.
                // An IllegalArgumentException from transmit is only printed, so the press has no
                // visible effect.
                consumerIrManager.transmit(Integer.parseInt(btnItem[0]), patternList);
                Log.d("FREQ", btnItem[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 19 the whole encoded string, commas included, is handed to write_irsend on the
     * irda service object in one call.
     */
    private void sendIrCode(final View view) {
        // Get the value corresponding to the buttonID, easy lookup Using Sparse Array
        String btnVal = buttonCodes.get(view.getId());
        // Below API 19 hasIrSupport is true only when writeIrSendMethod was found; the null test
        // guards its use as well.
        if (btnVal != null && hasIrSupport && writeIrSendMethod != null) {
            try {
                // Each kind of reflection failure is printed and swallowed, so a failed send
                // leaves the screen unchanged.
                writeIrSendMethod.invoke(irdaService, btnVal);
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
     * Builds one AdLoader for the requested native formats and starts a single load; onCreate
     * calls it with both formats enabled.
     */
    public void requestNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {

        // With neither format requested there is nothing to build, so the user sees a toast and no
        // request is made.
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }


        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));


        if (requestAppInstallAds) {
            // Each format gets its own listener that holds this activity; a format not registered
            // here is not requested.
            builder.forAppInstallAd(new InstallAdLoadedListener(this));
        }

        if (requestContentAds) {
            builder.forContentAd(new MitsaiContentAdListener(this));
        }
        // Video creatives in either format start muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Loader-level ad events go to MitsaiAdListener2, which is attached before build.
        AdLoader adLoader = builder.withAdListener(new MitsaiAdListener2(this))
                .build();

        // Non-personalized consent adds the AdMob npa=1 network extra, which asks for
        // non-personalized ads; any other status, including null, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            adLoader.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Binds the install ad's assets to views of the given layout, fills in text, price and rating,
     * then registers the ad with the view. The view must contain the appinstall_*_lg ids, because
     * the casts below assume those view types.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();

        // Video lifecycle events go to AppInstallAdListener, which holds this activity.
        vc.setVideoLifecycleCallbacks(new AppInstallAdListener(this));
        NativeAppInstallAdView nativeAppInstallAdView = adView;
        nativeAppInstallAdView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        nativeAppInstallAdView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        nativeAppInstallAdView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        nativeAppInstallAdView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        nativeAppInstallAdView.setMediaView((MediaView) adView
                .findViewById(R.id.appinstall_media_lg));

        ((TextView) nativeAppInstallAdView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) nativeAppInstallAdView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Playback starts at once, and only when the ad carries video.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        // A missing optional asset hides its view with INVISIBLE, which keeps its space in the
        // layout; a present value makes the view visible again in case it was hidden earlier.
        if (nativeAppInstallAd.getPrice() == null) {
            nativeAppInstallAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            nativeAppInstallAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) nativeAppInstallAdView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so the null check on getStoreView keeps this
        // from failing when the layout supplies none.
        if (nativeAppInstallAd.getStore() == null && nativeAppInstallAdView.getStoreView() != null) {
            nativeAppInstallAdView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The rating is a Double; floatValue converts it for the RatingBar, e.g. 4.5 becomes 4.5f.
        if (nativeAppInstallAd.getStarRating() == null) {
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) nativeAppInstallAdView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            nativeAppInstallAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Registration comes after every asset view is set, so the ad is tied to the views
        // assigned above.
        nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);


    }

    /**
     * Binds a content ad to its layout: body and call to action as text, the first image if there
     * is one, and the logo when present. No headline view is set here.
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
        // An empty image list leaves the image view as it was; when there are several images, only
        // the first is shown.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = nativeContentAd.getLogo();

        // A missing logo hides its view but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(
                    logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Registered last, after all asset views are assigned.
        adView.setNativeAd(nativeContentAd);
    }

    /**
     * Needs triggerAd already created with its ad unit id, as onCreate does just before calling
     * this; the consent branch matches the one in requestNativeAds.
     */
    final void loadTriggerAd() {

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            triggerAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            triggerAd.loadAd(adRequest);
        }
    }

    final void showTriggerAd() {

        // Does nothing while the ad is still loading or after it failed, so a press never waits
        // for an ad.
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only if it has loaded; then the default back handling runs and
        // finish closes the screen.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * Creates a fresh InterstitialAd on each call and starts loading it; onCreate is the only
     * caller here, so one ad is loaded per activity instance.
     */
    private void loadBackPressAd() {
        this.backPressAd = new InterstitialAd(this);
        this.backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

            this.backPressAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            this.backPressAd.loadAd(adRequest);
        }
    }

    /**
     * Displays an interstitial ad. The ad will be displayed only if it has finished loading, of
     * course.
     */
    private void showBackPressAd() {

        if (this.backPressAd.isLoaded()) {
            this.backPressAd.show();
        }
    }

    /**
     * Converts one space-separated hex string into the comma-separated form kept in buttonCodes:
     * the frequency first, then the pattern words in decimal, each followed by a comma. The two
     * length words are dropped without being checked, so the pattern length comes only from how
     * many words follow. Fewer than four words make List.remove throw IndexOutOfBoundsException,
     * and a non-hex word throws NumberFormatException.
     */
    protected String encodeIrCommand(String irCommand) {
        String[] irCodeItems = irCommand.split(" ");
        List<String> irCodeList = new ArrayList<String>(Arrays.asList(irCodeItems));
        // Remove the first array item as it's not part of the IR pattern
        irCodeList.remove(0);
        // The next item is the HEX frequency word
        int freqDec = Integer.parseInt(irCodeList.remove(0), 16);
        // Drop the two sequence length words
        irCodeList.remove(0);
        irCodeList.remove(0);

        // Loop through the list of HEX IR pattern and run conversion to decimal.
        // On API 19 before 4.4.3 the values are used as they are, from 4.4.3 on (and on HTC
        // devices) they are multiplied by 26; otherwise they are only turned into decimal.
        for (int i = 0; i < irCodeList.size(); i++) {
            // Version and manufacturer are read for each word, but they do not change, so every
            // word takes the same branch.
            int sdkver = Build.VERSION.SDK_INT;
            int numDec;

            // RELEASE is compared as a string, so e.g. "4.4.2" sorts before "4.4.3" and, on API
            // 19, takes the unscaled else branch.
            if (!(sdkver == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0)) {
                // Below API 19 on other manufacturers each word becomes its plain decimal count,
                // unscaled.
                if (sdkver < 19 && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    irCodeList.set(i, Integer.toString(Integer.parseInt(irCodeList.get(i), 16)));
                    continue;
                }
                // Scaled path, taken on API 20 and up, on API 19 from 4.4.3, and below 19 on HTC:
                // e.g. word 0020 is 32 and gives 832, and 0CC8 is 3272 and gives 85072.
                numDec = Integer.parseInt(irCodeList.get(i), 16) * 26;
            } else {
                numDec = Integer.parseInt(irCodeList.get(i), 16);
            }

            irCodeList.set(i, Integer.toString(numDec));
        }

        // Add the converted frequency in front of the pattern
        double pulseTime = 0.241246;
        // Traced: word 006D is 109, 109 × 0.241246 = 26.2958, and 1000000 / 26.2958 truncates to
        // 38028. A frequency word of 0000 makes the double division give Infinity, which the int
        // cast clamps to Integer.MAX_VALUE.
        int finalFreq = (int) (1000000 / (freqDec * pulseTime));
        String freq = Integer.toString(finalFreq);
        // Inserted at index 0 only after the loop, so the conversion above touches pattern words
        // alone.
        irCodeList.add(0, freq);
        // Loop each item within the IR list and append it to the returned string
        String includeItem = "";
        for (String s : irCodeList) {
            // Every value, the last one included, is followed by a comma; the split in
            // sendIrPattern ignores the trailing one.
            includeItem += s + ",";
        }
        return includeItem;
    }

    //=========================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView to take effect. A
        // missing preference reads as themeBlack, and a value matching none of the four names
        // leaves the activity's declared theme in place.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }

        else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Extra-large screens are locked to landscape; other sizes keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);


        // Analytics and the press counter are ready before the layout's keys can be pressed.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;


        // Must be set before the three ad loads that follow, since each chooses its request by it.
        consentStatus = _LogoScreen.consentStatus;
        this.requestNativeAds(true, true);

        this.loadBackPressAd();

        Button buttonAd = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial is created and given its unit id before loadTriggerAd, which
        // only builds and sends the request; its ad listener and the trigger_ad button's listener
        // both receive this activity.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        this.loadTriggerAd();
        triggerAd.setAdListener(new MitsaiAdListener(this));
        buttonAd.setOnClickListener(new MitsaiClickListener(this));


        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        //fade animation
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Both animations apply to every flip the flipper performs.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new ViewFlipperButtonListener(this));


        // Check hardware support for IR Blaster
        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature
                (PackageManager.FEATURE_CONSUMER_IR);

        // Get INT value of noAds
        final SharedPreferences getNoAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = getNoAds.getInt("noAds_KEY", 0);

        // Map the button id's to the IR pattern string
        buttonCodes = new SparseArray<String>();

        // Pronto HEX codes
        buttonCodes.put(R.id.powerOnOff, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));

        // Every entry has the same two leading header words, so all keys transmit at the same
        // frequency and differ only in their pattern words.
        buttonCodes.put(R.id.mute, encodeIrCommand("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CA8"));

        buttonCodes.put(R.id.buttonAV, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));



        buttonCodes.put(R.id.button1, encodeIrCommand("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        buttonCodes.put(R.id.button2, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));

        buttonCodes.put(R.id.button3, encodeIrCommand("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));

        buttonCodes.put(R.id.button4, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));

        buttonCodes.put(R.id.button5, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));

        buttonCodes.put(R.id.button6, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));

        buttonCodes.put(R.id.button7, encodeIrCommand("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));

        buttonCodes.put(R.id.button8, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));

        buttonCodes.put(R.id.button9, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));

        buttonCodes.put(R.id.button0, encodeIrCommand("0000 006D 0000 000D 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        buttonCodes.put(R.id.index, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));

        buttonCodes.put(R.id.Ch_list, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0CC8"));

        buttonCodes.put(R.id.volume_UP, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));

        buttonCodes.put(R.id.volume_DOWN, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));

        buttonCodes.put(R.id.channel_UP, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));

        buttonCodes.put(R.id.channel_DOWN, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));

        buttonCodes.put(R.id.menu_full, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));

        buttonCodes.put(R.id.Ok, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0CC8"));

        buttonCodes.put(R.id.Ok_left, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0CC8"));

        buttonCodes.put(R.id.Ok_right, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA8"));

        buttonCodes.put(R.id.Ok_Up, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA8"));

        buttonCodes.put(R.id.OK_Down, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC8"));

        buttonCodes.put(R.id.red, encodeIrCommand("0000 006D 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));

        buttonCodes.put(R.id.green, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0CC8"));

        buttonCodes.put(R.id.blue, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC8"));

        buttonCodes.put(R.id.yellow, encodeIrCommand("0000 006D 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0CC8"));


        // Use the ConsumerIrManager from API 19, the irda service below that
        int sdkver = Build.VERSION.SDK_INT;
        // The table is filled before the IR backend is chosen. On API 19+ the manager is obtained
        // even without IR hardware; below 19 the reflected service is looked up only when the
        // "irda" service exists, and hasIrSupport then says whether write_irsend was found.
        if (sdkver >= 19) {
            this.initConsumerIr();

        } else if (sdkver < 19 && getSystemService("irda") != null) {
            this.initIrService();
            // Replaces the hardware feature flag read earlier, so below API 19 sending depends on
            // the reflected method alone.
            hasIrSupport = writeIrSendMethod != null;
        }
    }

}
