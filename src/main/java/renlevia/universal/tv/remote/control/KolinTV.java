/*
 * Runs a TV remote screen. onCreate applies a saved theme and starts ad requests. It also fills
 * buttonCodes, which maps each button's view id to an IR frame that buildIrFrame converts once
 * from space-separated hex into a comma-separated decimal string. Taps go through irSend. On API
 * 19 and up, it splits that string into a frequency and a pattern for ConsumerIrManager. Below
 * that, it hands the whole string by reflection to the write_irsend method of an "irda" system
 * service. hasIrEmitter, buttonCodes and the IR handles are all set in onCreate, before any tap
 * can send. The activity also requests one native ad and two interstitials, and shows one
 * interstitial on back press.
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
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

@SuppressWarnings("deprecation")
public class KolinTV extends Activity {
    /**
     * Created in onCreate, given its ad unit id there and then loaded. loadTriggerAd and
     * showTriggerAd both dereference it, so neither may run before onCreate has reached that
     * point.
     */
    InterstitialAd triggerInterstitial;
    /**
     * Boxed flag that starts as the result of the consumer-IR system feature check. On pre-19
     * devices with an irda service, it is replaced by whether write_irsend was found. Both send
     * paths unbox it, so it must be set before the first tap.
     */
    Boolean hasIrEmitter;
    /**
     * Counts taps in irSend. On API 19 and up, it goes back to 0 on every seventh tap, right after
     * an analytics event is logged.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Copied from _LogoScreen.consentStatus in onCreate. Each ad request in this class compares it
     * only against NON_PERSONALIZED.
     */
    ConsentStatus consentStatus;
    /**
     * Reflective handle to write_irsend(String), used with irdaService as its receiver. Both stay
     * null on API 19 and up, where initIrda is never called. The handle also stays null when the
     * lookup fails.
     */
    Method writeIrsendMethod;
    Object irdaService;
    InterstitialAd backPressInterstitial;
    int noAdsState;
    /**
     * Maps a button's view id to the comma-separated frame produced by buildIrFrame. A view with
     * no entry sends nothing on either path.
     */
    SparseArray<String> buttonCodes;
    /**
     * Set only by initConsumerIr on API 19 and up. That is also the only case in which irSend
     * reaches transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    ViewFlipper viewFlipper;
    Animation in, out;
    Button viewFlipperButton;
    int sessionFlag=0;

    /**
     * Pre-19 send path. It looks up the tapped view's frame and passes the whole string to
     * write_irsend, frequency first and trailing comma included. It does nothing when the view has
     * no code, the device has no emitter, or reflection found no method. Invocation failures are
     * only printed, so a failed tap gives no feedback.
     */
    private void sendViaIrda(View v){
        String irCode = buttonCodes.get(v.getId());
        if (irCode != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                writeIrsendMethod.invoke(irdaService, irCode);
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
     * Binds an app install ad into its view. The asset views are registered and filled first, and
     * setNativeAd is called last, once they are all in place. Price and rating views for absent
     * values are made INVISIBLE rather than GONE, so the layout keeps their space.
     */
    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        VideoController videoController = nativeAppInstallAd.getVideoController();
        // Video lifecycle events go to a TvAdListener3 that receives this activity.
        videoController.setVideoLifecycleCallbacks(new TvAdListener3(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // An ad that carries video starts playing as soon as it is bound. loadNativeAds asked for
        // such video to start muted.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }
        // no store view is assigned above, so it may be absent
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // A missing rating hides the bar. Otherwise the Double rating is narrowed to float for
        // RatingBar and the bar is shown again, since a recycled view may have been hidden before.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // Called after every asset view above is registered, so the ad is tied to the views that
        // display its assets.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Same binding pattern for content ads: image, body, call-to-action and logo views are
     * registered and filled, then setNativeAd is called last. Only the first image is used. With
     * an empty image list, the image view keeps whatever its layout gave it. A missing logo hides
     * the logo view but keeps its space.
     */
    void populateContentAd(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());
        List<NativeAd.Image> images = nativeContentAd.getImages();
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
        adView.setNativeAd(nativeContentAd);
    }

    @Override
    public void onBackPressed(){
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    /**
     * API 19+ send path. It splits the view's frame at commas, takes entry 0 as the frequency and
     * the rest as the pattern for ConsumerIrManager.transmit. String.split drops trailing empty
     * strings, so the trailing comma from buildIrFrame adds no element. For example,
     * "38028,546,546," gives frequency 38028 and pattern [546, 546]. Unmapped views, or a device
     * without an emitter, send nothing.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View v) {
        String irCode = buttonCodes.get(v.getId());
        if (irCode != null && hasIrEmitter) {
            String[] irCodeArray = irCode.split(",");
            // The pattern is one shorter than the entry list because entry 0 is the frequency. A
            // frame holding only a frequency gives an empty pattern.
            int[] irPattern = new int[irCodeArray.length - 1];
            for (int i = 0; i < irPattern.length; i++) {
                irPattern[i] = Integer.parseInt(irCodeArray[i + 1]);
                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }
            // Only the frequency parse and the transmit call sit inside the try. An
            // IllegalArgumentException there, including NumberFormatException, is printed and the
            // tap is dropped.
            try {
                int freq = Integer.parseInt(irCodeArray[0]);
                consumerIrManager.transmit(freq, irPattern);
                Log.d("FREQ", irCodeArray[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing while the interstitial is still loading or after a failed load. It relies on
     * loadBackPressAd having created the object, which onCreate does.
     */
    private void showBackPressAd() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    /**
     * Package-visible, so other classes in the package can show the trigger interstitial. It does
     * nothing until that ad has loaded.
     */
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    /**
     * Creates a fresh interstitial on each call, replacing any earlier one, then requests an ad.
     * With NON_PERSONALIZED consent, the request carries the AdMob network extra "npa" set to "1".
     * Any other status, including null, sends a plain request.
     */
    private void loadBackPressAd() {
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            backPressInterstitial.loadAd(builder.build());
        } else {
            backPressInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Unlike loadBackPressAd, this reuses the existing triggerInterstitial. It therefore needs the
     * object and its ad unit id from onCreate first. Its consent handling matches the other
     * requests.
     */
    final void loadTriggerAd() {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            triggerInterstitial.loadAd(builder.build());
        } else {
            triggerInterstitial.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Converts a space-separated hex frame into the comma-separated decimal string both send paths
     * read. The first four words are removed. The second is kept and later turned into the leading
     * frequency entry. Each remaining word is parsed as hex and scaled by a factor chosen from the
     * OS version and maker. Fewer than four words makes a remove call throw, and a non-hex word
     * throws NumberFormatException. The result always ends with a comma.
     */
    protected String buildIrFrame(String frameString) {
        List<String> finalCodeListHex = new ArrayList<String>(Arrays.asList(frameString.split(" ")));
        finalCodeListHex.remove(0);  // 0000 - Pronto protocol
        int freqHex = Integer.parseInt(finalCodeListHex.remove(0), 16);
        finalCodeListHex.remove(0);  // Frame length - not used
        finalCodeListHex.remove(0);  // Repeat length - not used
        // Each remaining word is overwritten in place, so the list keeps its length and order.
        for (int i = 0; i < finalCodeListHex.size(); i++) {
            int newValue = Integer.parseInt(finalCodeListHex.get(i), 16);

            // API 19 and 20 multiply by 1.881 and truncate, so 0x0015 = 21 becomes int(39.501) =
            // 39. The .0 in 1000.0 keeps the division in floating point; with integer division the
            // factor would be 1.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT || Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH) {
                newValue = (int) (newValue * (1881 / 1000.0));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                newValue = newValue * 26;
            } else {
                // Below API 19 on other makers, the entry becomes its plain decimal count,
                // unscaled. irSend only hands frames to sendViaIrda on those versions.
            }
            finalCodeListHex.set(i, Integer.toString(newValue));
        }
        // The frequency entry is computed after the loop and inserted at index 0, so
        // transmitConsumerIr reads it as irCodeArray[0]. It is truncated to int.
        int value = (int) (1000000.0D / (((double) freqHex) * 0.241246D));
        finalCodeListHex.add(0, Integer.toString(value));
        // Concatenation builds a string such as "38028,546,546,...,". The trailing comma is left
        // in, and String.split later ignores it.
        String finalCode = "";
        for (String s : finalCodeListHex) {
            finalCode += s+",";
        }
        return finalCode;
    }

    /**
     * Fetches the "irda" system service and looks up its public write_irsend(String) method by
     * reflection. The service must exist, because getClass on null throws; onCreate checks this
     * before calling. If the method is missing, the exception is printed and writeIrsendMethod
     * stays null, which onCreate then turns into hasIrEmitter being false.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");
        Class<?> c = irdaService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;
        try {
            writeIrsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for app install and/or content native ads. Each format is handled by a
     * listener that receives this activity, and video is set to start muted. Passing false for
     * both shows a toast and requests nothing. onCreate passes true for both.
     */
    public void loadNativeAds(boolean appInstall, boolean content) {
        if (!appInstall && !content) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (appInstall) {
            builder.forAppInstallAd(new KolinNativeAppInstallAdLoader(this));
        }

        if (content) {
            builder.forContentAd(new ContentAdLoadListener(this));
        }

        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder =
                new com.google.android.gms.ads.VideoOptions.Builder();

        // Muted start applies to any video in either format, including the one
        // populateAppInstallAd plays right after binding.
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions adOptions =
                videoOptionsBuilder.build();
        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder =
                new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(adOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        // Set an AdListener.
        builder.withAdListener(new KolinAdListener2(this));

        AdLoader adLoader = builder.build();
        // Same consent rule as the interstitials: NON_PERSONALIZED adds "npa" = "1", and
        // everything else sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder1 = new AdRequest.Builder();
            builder1.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adLoader.loadAd(builder1.build());
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Called from onCreate only on API 19 and up. Even when this succeeds, a send still requires
     * hasIrEmitter.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
    }

    /**
     * Counts every tap, then sends through ConsumerIrManager on API 19 and up, or through the irda
     * path below that. On the newer path, the seventh tap logs a Firebase "join_group" event whose
     * item id is the local class name plus "_SRC", then the count starts again. Taps 1 to 6 log
     * nothing, tap 7 logs once, and tap 14 logs again.
     */
    public void irSend(View v) {
        ++clickCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            if (clickCount==7) {
                clickCount=0;
                Bundle param = new Bundle();
                param.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                param.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
                analytics.logEvent("join_group", param);
            }
        } else {
            sendViaIrda(v);
        }
    }

    /**
     * Order matters here. setTheme and the orientation request run before super.onCreate and
     * setContentView, so the chosen theme applies to the inflated layout. Ad requests, view
     * wiring, IR capability detection and the buttonCodes table follow. The platform IR handle is
     * set up last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //check preferences for selected theme
        SharedPreferences preferences=getSharedPreferences("SelectThemePrefsFile",MODE_PRIVATE);
        // A missing preference defaults to themeBlack. A stored value matching none of the four
        // leaves the activity's own theme in place.
        if (preferences.getString("selected_theme","themeBlack").equals("themeChoco")) {

            this.setTheme(R.style.ChocoTheme);

        }else if(preferences.getString("selected_theme","themeBlack").equals("themeGray")){

            this.setTheme(R.style.GrayTheme);

        }else if(preferences.getString("selected_theme","themeBlack").equals("themePink")){

            this.setTheme(R.style.PinkTheme);

        }else if (preferences.getString("selected_theme","themeBlack").equals("themeBlack")){
            this.setTheme(R.style.BlackTheme);
        }
        // Screens in the XLARGE size class are locked to landscape. Other sizes keep the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // The consent status is copied at creation. Every ad request this instance makes later
        // uses this copy.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);
        loadBackPressAd();

        //trigger ad
        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        // The interstitial is created and given its unit id before loadTriggerAd, because that
        // method only loads it. Its ad listener and the trigger button's click listener both
        // receive this activity.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerInterstitial.setAdListener(new KolinAdListener(this));
        triggerButton.setOnClickListener(new KolinTvClickListener(this));

        //viewflipper & animations
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        // The flipper fades between its child views. The flip button's listener receives this
        // activity.
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        out = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(in);
        viewFlipper.setOutAnimation(out);
        viewFlipperButton.setOnClickListener(new KolinTvFlipNextListener(this));

        //init
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsState = sharedPreferences.getInt("noAds_KEY", 0);
        // Every frame is converted once here, so the version- and maker-dependent scaling in
        // buildIrFrame is fixed for the life of this activity. Each string below must keep at
        // least four leading words.
        buttonCodes = new SparseArray<String>();

        //tv special remote
        buttonCodes.put(R.id.powerOnOff, buildIrFrame("0000 006E 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F3 0155 0055 0015 0E3C"));
        buttonCodes.put(R.id.mute, buildIrFrame("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        buttonCodes.put(R.id.buttonAV, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 05F7"));
        buttonCodes.put(R.id.button1, buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 05F6"));
        buttonCodes.put(R.id.button2, buildIrFrame("0000 006E 0022 0002 0155 00AA 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0040 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F0 0155 0055 0015 05F0"));
        buttonCodes.put(R.id.button3, buildIrFrame("0000 006E 0022 0002 0155 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F2 0155 0054 0016 05F2"));
        buttonCodes.put(R.id.button4, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 0E44"));
        buttonCodes.put(R.id.button5, buildIrFrame("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 05F7"));
        buttonCodes.put(R.id.button6, buildIrFrame("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F5 0156 0055 0016 05F5"));
        buttonCodes.put(R.id.button7, buildIrFrame("0000 006E 0022 0002 0154 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F3 0154 0055 0016 05F3"));
        buttonCodes.put(R.id.button8, buildIrFrame("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F6 0155 0055 0016 05F6"));
        buttonCodes.put(R.id.button9, buildIrFrame("0000 006E 0022 0002 0155 00AA 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F2 0154 0055 0016 05F2"));
        buttonCodes.put(R.id.button0, buildIrFrame("0000 006E 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F3 0156 0055 0015 05F3"));
        buttonCodes.put(R.id.index, buildIrFrame("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        buttonCodes.put(R.id.Ch_list, buildIrFrame("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));
        buttonCodes.put(R.id.volume_UP, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 05F7"));
        buttonCodes.put(R.id.volume_DOWN, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        buttonCodes.put(R.id.channel_UP, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0015 0E48"));
        buttonCodes.put(R.id.channel_DOWN, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        buttonCodes.put(R.id.menu_full, buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E45"));
        buttonCodes.put(R.id.Ok, buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 05F9"));
        buttonCodes.put(R.id.Ok_left, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 003F 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 05F9"));
        buttonCodes.put(R.id.Ok_right, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0157 0055 0016 05F8"));
        buttonCodes.put(R.id.Ok_Up, buildIrFrame("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0016 05F7"));
        buttonCodes.put(R.id.OK_Down, buildIrFrame("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        buttonCodes.put(R.id.red, buildIrFrame("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0016 05F7"));
        buttonCodes.put(R.id.green, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        buttonCodes.put(R.id.blue, buildIrFrame("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 05F6 0156 0055 0015 05F6"));
        buttonCodes.put(R.id.yellow, buildIrFrame("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 003F 0016 05F7 0156 0055 0015 0E46"));

        // ConsumerIrManager is set up on API 19 and up. The irda service is only looked up on
        // older devices that have it, and the flag sendViaIrda checks then says whether
        // write_irsend was found.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getSystemService("irda") != null){
            initIrda();
            // On these older devices, this replaces the feature-check result from earlier in
            // onCreate.
            hasIrEmitter = writeIrsendMethod != null;
        }

    }
}
