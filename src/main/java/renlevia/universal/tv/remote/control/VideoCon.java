/*
 * Runs one full TV remote screen and sends infrared codes for its buttons. onCreate applies a
 * saved theme, sets up a flipping layout, starts three ad loads and fills irCodes, which maps each
 * button view id to a comma-joined string built by convertIrCode. irSend takes a pressed view. On
 * SDK 19 and later it splits that string into a carrier frequency and a pulse pattern for
 * ConsumerIrManager; below 19 it hands the whole string to a write_irsend method found by
 * reflection on the "irda" system service. hasIrEmitter, irsendMethod and consumerIrManager are
 * set at the end of onCreate, so sending depends on onCreate having run. The native, back-press
 * and trigger ad requests all add the npa extra when consent is non-personalized.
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class VideoCon extends Activity {

    /**
     * Keyed by button view id. Each value is convertIrCode output: the frequency first, then one
     * value per count, joined by commas with a trailing comma. An id not in the map makes both
     * send paths do nothing.
     */
    SparseArray<String> irCodes;
    /**
     * Set only by initIrdaService, and only on devices below SDK 19 that expose the "irda"
     * service.
     */
    Object irdaService;
    /**
     * Stays null if the irda service has no write_irsend(String). sendIrdaCommand checks for null
     * before invoking it.
     */
    Method irsendMethod;
    /**
     * Starts as the consumer IR feature flag. Below SDK 19 with an irda service, it is replaced by
     * whether write_irsend was found. Both send paths check it.
     */
    Boolean hasIrEmitter;
    int noAdsValue;
    /**
     * Counts irSend calls. Only the SDK 19+ branch resets it, on the seventh press.
     */
    int clickCount;
    /**
     * Replaced with a new instance on every loadBackPressAd call.
     */
    com.google.android.gms.ads.InterstitialAd backPressAd;
    /**
     * Created and given its unit id once, in onCreate, before loadTriggerAd uses it.
     */
    com.google.android.gms.ads.InterstitialAd triggerAd;
    FirebaseAnalytics analytics;
    /**
     * Copied from _LogoScreen in onCreate before any ad is loaded. Only NON_PERSONALIZED changes
     * the requests; any other value, including null, produces a plain request.
     */
    ConsentStatus  consentStatus;
    int spareCounter = 0;

    ConsumerIrManager consumerIrManager;

    ViewFlipper viewFlipper;
    Button flipperButton;
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Pre-19 send path. It looks up the string for the view id and passes it unparsed, trailing
     * comma included, to write_irsend on the irda service. A missing code, a false hasIrEmitter or
     * a null irsendMethod makes it do nothing. Reflection failures are printed and not rethrown.
     */
    private void sendIrdaCommand(View v) {
        String irCode = irCodes.get(v.getId());

        if ((irCode != null) && hasIrEmitter && (irsendMethod != null)) {
            try {
                irsendMethod.invoke(irdaService, irCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException ea) {
                ea.printStackTrace();
            } catch (InvocationTargetException eb) {
                eb.printStackTrace();
            }
        }
    }

    void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController vc = nativeAppInstallAd.getVideoController();

        // The lifecycle callbacks are set before play is called below, so they are in place when
        // playback starts.
        vc.setVideoLifecycleCallbacks(new VideoAdCallback(this));

        // Each asset view must be registered on the ad view before setNativeAd at the end. The
        // getters used afterwards return these same views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());
        // Only ads with video content are started. Other ads leave the media view to the SDK.
        if (vc.hasVideoContent()) {
            vc.play();
        }


        // Absent optional assets are hidden with INVISIBLE rather than GONE, so the layout keeps
        // their space.
        if(nativeAppInstallAd.getPrice()== null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView may return null. The second
        // condition avoids calling setVisibility on null.
        if(nativeAppInstallAd.getStore()==null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // getStarRating returns a boxed Double, so null means no rating. A present rating is
        // narrowed to float for the RatingBar.
        if (nativeAppInstallAd.getStarRating()==null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAppInstallAd);

    }

    /**
     * Follows the same pattern for content ads: register the image, body, call-to-action and logo
     * views, fill them from the ad, then hand the ad over with setNativeAd. No headline view is
     * set here.
     */
    void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

        // Some aren't guaranteed, however, and should be checked.
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = nativeContentAd.getImages();

        // Only the first image is shown. An empty list leaves the image view as the layout defines
        // it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        // Some aren't guaranteed, however, and should be checked.
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = nativeContentAd.getLogo();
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
     * SDK 19+ send path. Element 0 of the stored string is the carrier frequency in hertz, and the
     * remaining elements form the pattern. convertIrCode leaves a trailing comma, but String.split
     * drops trailing empty strings. So parts.length - 1 is exactly the number of counts.
     */
    @TargetApi(23)
    private void sendConsumerIrPattern(View v) {
        String irCode = irCodes.get(v.getId());

        if ((irCode != null) && hasIrEmitter) {
            String[] parts = irCode.split(",");

            // For a string holding only a frequency, the pattern would be empty and the loop below
            // would not run.
            int[] pattern = new int[parts.length - 1];
            int i = 0;
            while (i < pattern.length) {
                pattern[i] = Integer.parseInt(parts[i + 1]);
                Log.d("PATTERN", Integer.toString(pattern[i]));
                i++;
            }

            try {
                // The frequency is parsed inside the try. A NumberFormatException from it is
                // itself an IllegalArgumentException, so it is caught here along with any
                // rejection by transmit.
                consumerIrManager.transmit(Integer.parseInt(parts[0]), pattern);
                Log.d("FREQ", parts[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows only when isLoaded() reports true, so a back press before the ad has loaded just leaves the
     * screen.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Shows the trigger interstitial only when it has finished loading. Otherwise the call does
     * nothing.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();

        }
    }

    /**
     * Builds a fresh interstitial on each call, dropping any earlier instance. NON_PERSONALIZED
     * consent adds the AdMob extra "npa" = "1" through AdMobAdapter; any other status sends a
     * plain request.
     */
    private void loadBackPressAd() {
        backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder adBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            backPressAd.loadAd(adBuilder.build());
        } else {
            backPressAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }

    }

    /**
     * Reuses the existing triggerAd, so it must already be constructed with its unit id. onCreate
     * does that before the first call. Consent handling matches loadBackPressAd.
     */
    final void loadTriggerAd() {
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder adBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            triggerAd.loadAd(adBuilder.build());
        } else {
            triggerAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
    }

    /**
     * Turns a space-separated hex string into "frequency,count,count,...,". The first four words
     * are treated as a header. Every later word is one count, scaled or not depending on the
     * device.
     */
    protected String convertIrCode(String hex) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and remove on it would throw UnsupportedOperationException.
        List<String> ent = new ArrayList<>(Arrays.asList(hex.split(" ")));

        // The first word is discarded unread.
        ent.remove(0);

        // The second word is the frequency code, parsed as hex. For example "006D" gives 109.
        int freqInt = Integer.parseInt(ent.remove(0), 16);

        // The third and fourth words are dropped without being checked. So every word after them
        // is treated as a count, however many there are.
        ent.remove(0);
        ent.remove(0);

        int i = 0;
        while (i < ent.size()) {
            int tmp;
            // On SDK 19 before 4.4.3 the raw counts are kept. From 4.4.3, or on HTC, each count is
            // multiplied by 26. For example, "0015" (21) becomes 546.
            switch (Build.VERSION.SDK_INT) {
                case 19:
                    // compareTo compares the release strings lexicographically. "4.4.2", and "4.4"
                    // as a prefix, sort before "4.4.3" and keep raw counts; "4.4.3" and "4.4.4" do
                    // not.
                    if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                        tmp = Integer.parseInt(ent.get(i), 16);
                        break;
                    }
                    // From 4.4.3 on, SDK 19 falls through to the scaled branch.
                default:
                    // An SDK 19 release that falls through always passes the first test, so only
                    // non-HTC devices below SDK 19 reach the else.
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) || (Build.MANUFACTURER.equalsIgnoreCase("HTC"))) {
                        tmp = Integer.parseInt(ent.get(i), 16) * 26;
                        break;
                    } else {
                        // On other devices the raw count is kept too, only converted from hex,
                        // for the reflected irda path.
                        tmp = Integer.parseInt(ent.get(i), 16);
                        break;
                    }
            }

            // Each count is replaced in place, so the pattern keeps the order of the source words.
            ent.set(i, Integer.toString(tmp));
            i++;
        }

        // The frequency goes in front. For "006D": 109 * 0.241246 = 26.2958, and 1000000 / 26.2958
        // ≈ 38028.9, which the int cast truncates to 38028.
        ent.add(0, Integer.toString((int) (1000000.0D / (freqInt * 0.241246D))));

        // Every element, the last included, is followed by a comma, so the result always ends with
        // ",".
        String ret = "";

        for (String s : ent) {
            ret += s + ",";
        }

        return ret;
    }

    /**
     * Finds write_irsend(String) on the "irda" service object by reflection. getClass would fail
     * on a null service, so onCreate checks that the service exists before calling this. On
     * NoSuchMethodException, irsendMethod stays null and onCreate then sets hasIrEmitter to false.
     */
    public void initIrdaService() {
        irdaService = getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramsString = new Class[1];
        paramsString[0] = String.class;
        try {
            irsendMethod = irdaClass.getMethod("write_irsend", paramsString);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a native ad of the checked formats.
     *
     * @param requestAppInstall whether app install ads are requested
     * @param requestContent    whether content ads are requested
     */
    public void loadNativeAd(boolean requestAppInstall, boolean requestContent) {
        // With neither format requested, only a toast is shown and no loader is built.
        if (!requestAppInstall && !requestContent) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // One loader serves both formats. Each requested format gets its own listener, and a
        // single ad listener covers the whole load.
        com.google.android.gms.ads.AdLoader.Builder builder2 = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstall) {
            builder2.forAppInstallAd(new NativeAdInflater(this));
        }

        if (requestContent) {
            builder2.forContentAd(new NativeContentAdListener8(this));
        }

        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        // Video assets in native ads start muted.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);
        builder2.withNativeAdOptions(adOptionsBuilder.build());
        builder2.withAdListener(new VideoConAdListener2(this));

        com.google.android.gms.ads.AdLoader adLoader2 = builder2.build();

        // Uses the same consent rule as the interstitials: only NON_PERSONALIZED adds the "npa"
        // extra.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder adBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);

            adLoader2.loadAd(adBuilder.build());

        } else {
            adLoader2.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }

    }

    /**
     * Stores the manager for sendConsumerIrPattern, which touches it only while hasIrEmitter is
     * true.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Receives a pressed remote button and picks the send path by SDK level, in the same split
     * that onCreate uses to set up the matching service.
     */
    public void irSend(View v) {
        clickCount++;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendIrdaCommand(v);
        } else {
            sendConsumerIrPattern(v);
            // On SDK 19+, every seventh press logs one JOIN_GROUP event and restarts the count.
            // The event carries group "Remote_Button_Clicks" and item id equal to this activity's
            // local class name plus "_SRC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
    }

    /**
     * Shows the back-press interstitial only if it is loaded, then runs normal back handling and
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        showBackPressAd();
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stored theme name defaults to "themeBlack". A value matching none of the four names
        // leaves the manifest theme in place. setTheme and the orientation lock run before
        // super.onCreate and setContentView, so the inflated layout uses the chosen theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // The mask keeps only the screen size bits. Only XLARGE screens are locked to landscape;
        // other sizes keep the default orientation.
        int screenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on xlarge screen device
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        //for analytics(logging) and ads purpose
        analytics = FirebaseAnalytics.getInstance(this);
        // The count restarts at zero each time the activity is created, so seven-press runs do not
        // carry over between screens.
        clickCount = 0;

        //obtain consent status from the logo activity
        consentStatus = _LogoScreen.consentStatus;

        //for native ad
        loadNativeAd(true,true);

        //for backpress ad
        loadBackPressAd();

        //for trigger ad
        Button exit_ad_trigger = (Button) findViewById(R.id.trigger_ad);
        // The trigger ad must be constructed and given its unit id here, before loadTriggerAd,
        // which uses it without creating it.
        triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        triggerAd.setAdListener(new VideoConAdListener(this));
        exit_ad_trigger.setOnClickListener(new VideoConClickListener(this));

        flipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // The platform fade animations are shared by the flipper for entering and leaving views.
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        flipperButton.setOnClickListener(new VideoConNextClickListener(this));

        // Read before the codes are built. Below SDK 19 it may be replaced once the irda service
        // is inspected at the end of this method.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        noAdsValue = this.getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        irCodes = new SparseArray<>();

        // Each code is converted once here, so the SDK- and maker-dependent scaling in
        // convertIrCode is fixed for the life of the activity. Buttons missing from this map send
        // nothing.
        irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0016 05FB"));
        irCodes.put(R.id.mute, convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0040 0016 0040 0016 05FA 0157 0056 0015 05FA"));
        irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0016 0015 0041 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0016 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0041 0015 0016 0015 0689 0157 0056 0015 0E94"));
        irCodes.put(R.id.button1, convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0156 0055 0016 0E44"));
        irCodes.put(R.id.button2, convertIrCode("0000 006D 0022 0002 0155 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05F9 0155 0055 0016 0E43"));
        irCodes.put(R.id.button3, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0155 0055 0015 0E42"));
        irCodes.put(R.id.button4, convertIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 05F9 0155 0055 0015 0E43"));
        irCodes.put(R.id.button5, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        irCodes.put(R.id.button6, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        irCodes.put(R.id.button7, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0040 0015 0040 0015 05FB 0156 0055 0015 0E49"));
        irCodes.put(R.id.button8, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        irCodes.put(R.id.button9, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F7 0156 0055 0015 0E43"));
        irCodes.put(R.id.button0, convertIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 05F6 0155 0055 0016 0E43"));
        irCodes.put(R.id.index, convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0016 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0041 0015 0041 0015 0041 0015 0040 0015 0041 0015 0016 0016 0016 0016 0040 0016 0016 0015 0015 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0041 0015 0041 0015 0015 0016 0040 0016 05FB 0156 0056 0016 0E4C"));
        irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E49"));
        irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 05F8 0157 0055 0016 05F8"));
        irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0016 0015 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0016 0015 0041 0015 0040 0016 0040 0016 003F 0016 0040 0016 0015 0016 0016 0016 0040 0016 0040 0016 0040 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 0040 0016 0015 0015 0015 0016 0040 0016 0040 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
        irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 05F8 0156 0055 0016 0E45"));
        irCodes.put(R.id.menu_full, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 003F 0016 0015 0016 003F 0016 05F8 0157 0055 0015 05F8"));
        irCodes.put(R.id.Ok, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0040 0016 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0016 003F 0016 0040 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_left, convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0016 0015 0015 0015 0016 0015 0016 0016 0015 0041 0015 0041 0015 0016 0015 0040 0015 0040 0015 0040 0016 003F 0016 003F 0016 0016 0016 0016 0016 0040 0016 003F 0016 0016 0015 0016 0016 0040 0016 003F 0016 0016 0016 0040 0016 0015 0015 0015 0016 003F 0016 0040 0016 0016 0016 0015 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0016 0E4B"));
        irCodes.put(R.id.Ok_right, convertIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0040 0015 0015 0016 0016 0016 0015 0015 0041 0015 0040 0015 0015 0016 0040 0016 0015 0016 0040 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 0015 0016 003F 0016 05F9 0156 0055 0015 0E4B"));
        irCodes.put(R.id.Ok_Up, convertIrCode("0000 006D 0022 0002 0156 00AC 0016 0015 0015 0016 0015 0015 0016 0016 0016 0015 0015 0040 0015 0040 0015 0015 0016 0040 0016 0040 0016 003F 0016 003F 0016 0040 0016 0015 0016 0015 0015 0041 0015 0040 0015 0040 0015 0041 0015 0040 0015 0041 0015 0015 0016 0040 0016 0015 0016 0015 0015 0015 0016 0016 0016 0015 0015 0017 0015 0041 0015 0015 0016 0040 0016 05FA 0156 0056 0015 0E4D"));
        irCodes.put(R.id.OK_Down, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0015 0016 0015 0016 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 0016 0015 0041 0015 0040 0015 0041 0015 0041 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0016 0016 0015 0041 0015 0015 0016 0040 0016 0015 0016 003F 0016 0015 0015 0041 0015 0041 0015 0015 0016 003F 0016 0016 0016 003F 0016 0015 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
        irCodes.put(R.id.red, convertIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0040 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 05F9 0157 0055 0015 05F9"));
        irCodes.put(R.id.green, convertIrCode("0000 006D 0022 0002 0157 00AC 0015 0016 0015 0016 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0040 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0041 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0040 0016 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.blue, convertIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 05FA 0156 0055 0016 05FA"));
        irCodes.put(R.id.yellow, convertIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0016 003F 0016 05F7 0155 0055 0016 05F7"));

        // The same SDK split as irSend. ConsumerIrManager is used from SDK 19. The reflected irda
        // service is used below 19, and only when the "irda" service exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else {
            // Inside this else the SDK test is always true, so only the presence of the "irda"
            // service decides whether reflection is attempted.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && (getSystemService("irda") != null)) {
                initIrdaService();
                // Replaces the feature flag. Without an irda service the flag keeps its feature
                // value, but irsendMethod stays null, so sendIrdaCommand still sends nothing.
                hasIrEmitter = irsendMethod != null;
            }
        }
    }
}
