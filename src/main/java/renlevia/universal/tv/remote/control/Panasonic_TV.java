/*
 * Runs a TV remote screen that turns button presses into infrared signals and shows AdMob native,
 * back-press and trigger interstitial ads. onCreate applies the saved theme, loads every ad with
 * the consent status read from _LogoScreen, wires the view flipper and trigger button, and
 * converts each key's hex code once into a "frequency,duration,..." string held in irPatterns by
 * view id. On SDK 19 and up, irSend hands that string to ConsumerIrManager; below 19 it passes the
 * string unchanged to a reflectively found write_irsend method on the "irda" system service.
 * hasIrEmitter, set in onCreate, gates both send paths.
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

public class Panasonic_TV extends Activity {
    /**
     * Counter of ad loads; no method in this class reads or changes it.
     */
    int adLoadCount = 0;
    /**
     * The "irda" system service object, set only by initIrda on devices below SDK 19; it is the
     * target of every reflective write_irsend call.
     */
    Object irdaService;
    /**
     * Reflective handle to write_irsend(String), looked up by initIrda; it stays null when the
     * lookup fails or when initIrda never runs.
     */
    Method writeIrsendMethod;

    /**
     * Keyed by button view id; each value is a parseIrPattern result such as "41451,260,520,",
     * built once in onCreate.
     */
    SparseArray<String> irPatterns;
    /**
     * Set by initConsumerIr on SDK 19 and up; sendConsumerIrPattern transmits through it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the consumer IR system feature flag; below SDK 19 onCreate overwrites it with
     * whether write_irsend was found. Both send methods do nothing while it is false.
     */
    Boolean hasIrEmitter;

    /**
     * Counts irSend calls; on SDK 19 and up it goes back to 0 after every seventh press, once the
     * analytics event is logged.
     */
    int clickCount;
    com.google.firebase.analytics.FirebaseAnalytics analytics;

    /**
     * Read from the "noAds_KEY_SP" preferences in onCreate, defaulting to 0 when the key has never
     * been stored.
     */
    int noAdsFlag;

    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    InterstitialAd interstitialAd;

    InterstitialAd triggerAd;

    /**
     * Splits the stored string for the pressed view's id on commas: element 0 is the carrier
     * frequency and the rest are burst durations. For "41451,260,520," String.split drops the
     * trailing empty token, so arr is ["41451","260","520"], irSignal is [260,520] and transmit
     * gets 41451. A view with no stored pattern, or a false hasIrEmitter, sends nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void sendConsumerIrPattern(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            String[] arr = pattern.split(",");

            int[] irSignal = new int[arr.length - 1];

            // Shifts by one because arr[0] holds the frequency, not a duration; each duration is
            // also logged under "PATTERN".
            for (int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(arr[i + 1]);
                Log.d("PATTERN", Integer.toString(irSignal[i]));
            }

            // An IllegalArgumentException from transmit is printed and the press is dropped, so a
            // rejected pattern never crashes the screen.
            try {
                consumerIrManager.transmit(Integer.parseInt(arr[0]), irSignal);
                Log.d("FREQ", arr[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reflective send path used below SDK 19: it looks up the pressed view's pattern the same
     * way as sendConsumerIrPattern but passes the whole string in one call. It relies on initIrda
     * having set irdaService and writeIrsendMethod.
     */
    private void sendIrdaPattern(View view) {
        String pattern = irPatterns.get(view.getId());
        if (pattern != null && hasIrEmitter) {
            try {
                // The parseIrPattern output is sent unchanged. Below SDK 19 the carrier and the
                // durations in it are already decimal.
                writeIrsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                // Each reflective failure is printed and swallowed, so a press with a broken
                // service simply sends nothing.
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds an app-install native ad to its layout: first it registers which child views hold the
     * headline, button, price, stars and media, then it fills them, and only after that does it
     * attach the ad with setNativeAd. A video lifecycle listener that receives this activity is
     * installed before any playback starts.
     */
    void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
        VideoController vc = nativeAppInstallAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new PanasonicVideoListener(this));

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

        // Playback starts only when the ad carries video; loadAds requests video muted from the
        // start.
        if (vc.hasVideoContent()) {
            vc.play();

        }

        // INVISIBLE rather than GONE keeps the price's space in the layout, so the other views do
        // not shift when an ad has no price.
        if (nativeAppInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
        }

        // This method never registers a store view, so getStoreView can return null; the null
        // check keeps the hide step from throwing in that case.
        if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // The RatingBar takes a float, so the Double rating is narrowed before it is set; a
        // missing rating hides the stars but keeps their space.
        if (nativeAppInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAppInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Attached last, after every asset view is registered and filled, so the ad is tied to
        // views that already show its content.
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Fills a content native ad's image, body, call-to-action and logo views, then attaches the
     * ad. No headline view is registered here.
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
        // Only the first image is shown; with an empty list the image view keeps whatever it
        // already displays.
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

    /**
     * Shows the back-press interstitial only if it has finished loading; otherwise the back press
     * goes on with no ad. The ad is created and loaded only in onCreate.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
    }

    /**
     * Same loaded check for the trigger-button interstitial; package-visible so the listener
     * classes can reach it.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded())
            triggerAd.show();
    }

    /**
     * Creates a fresh back-press interstitial and starts loading it; consentStatus must already be
     * set, since it picks the request type.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // With non-personalized consent the AdMob request carries the network extra "npa" = "1";
        // any other status, null included, sends a plain request.
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Reloads the existing triggerAd with the same consent branching as the other loaders;
     * triggerAd must already exist with its unit id set, as onCreate does before the first call.
     */
    final void loadTriggerAd() {
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            triggerAd.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        } else {
            triggerAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Copied from _LogoScreen in onCreate before any ad is requested; all three ad loaders branch
     * on it.
     */
    ConsentStatus consentStatus;

    /**
     * Order matters here: the theme and orientation are set before super.onCreate and
     * setContentView so the layout inflates with them. Then consent is copied, ads are requested,
     * views are wired, and the IR patterns and IR backend are prepared.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Each branch reads "selected_theme" with default "themeBlack", so with no stored value
        // the black theme is used; a stored value matching none of the four names sets no theme
        // here.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else {
            if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
                setTheme(R.style.GrayTheme);
            } else {
                if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
                    setTheme(R.style.PinkTheme);
                } else {
                    if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
                        setTheme(R.style.BlackTheme);
                    }
                }
            }
        }
        // Extra-large screens are locked to landscape; other sizes keep whatever orientation the
        // manifest gives them.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        analytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Must come before the load calls below, since each one chooses a personalized or
        // non-personalized request from it.
        consentStatus = _LogoScreen.consentStatus;

        // Requests both native formats; with both flags true the toast branch in loadAds is never
        // reached from here.
        loadAds(true, true);

        loadInterstitialAd();

        Button triggerButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial is built and given its unit id before loadTriggerAd, which
        // loads into this same object.
        triggerAd = new InterstitialAd(this);
        triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The listener is attached after the first load starts; a PanasonicAdClosedListener gets
        // this activity so it can call back into it.
        triggerAd.setAdListener(new PanasonicAdClosedListener(this));
        triggerButton.setOnClickListener(new PanasonicClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

        // Platform fade animations make each flip of the ViewFlipper cross-fade between panels.
        fadeInAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this,
                android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new PanasonicFlipperClickListener(this));

        // Only a first guess: below SDK 19 it is replaced further down once the reflective lookup
        // is done.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences store = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = store.getInt("noAds_KEY", 0);

        // Every key string is parsed right here, so the Build checks inside parseIrPattern are
        // applied once per screen launch, not on each press.
        irPatterns = new SparseArray<>();
        irPatterns.put(R.id.powerOnOff, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0031 0010 0031 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0031 0010 0031 0010 0031 0010 0010 0010 0031 0010 0A9E"));
        irPatterns.put(R.id.mute, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0011 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0031 0010 0A9E"));
        irPatterns.put(R.id.buttonAV, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0AB2"));
        irPatterns.put(R.id.button1, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9F"));
        irPatterns.put(R.id.button2, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0031 0010 0A9E"));
        irPatterns.put(R.id.button3, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9C"));
        irPatterns.put(R.id.button4, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0030 0010 0031 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0A9F"));
        irPatterns.put(R.id.button5, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0A9E"));
        irPatterns.put(R.id.button6, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0A9B"));
        irPatterns.put(R.id.button7, parseIrPattern("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AAA"));
        irPatterns.put(R.id.button8, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB0"));
        irPatterns.put(R.id.button9, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB2"));
        irPatterns.put(R.id.button0, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0AB2"));
        irPatterns.put(R.id.volume_UP, parseIrPattern("0000 0070 0000 0032 0080 0040 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0031 0010 0010 0010 0010 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0031 0010 0010 0010 0031 0010 0AA1"));
        irPatterns.put(R.id.Ok_Up, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB4"));
        irPatterns.put(R.id.channel_UP, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0AB6"));
        irPatterns.put(R.id.Ok_left, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB4"));
        irPatterns.put(R.id.Ok, parseIrPattern("0000 0070 0000 0032 0080 0041 0010 0010 0010 0031 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0011 0010 0010 0010 0011 0010 0010 0010 0031 0010 0010 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0011 0010 0031 0010 0011 0010 0010 0010 0011 0010 0010 0010 0010 0010 0011 0010 0010 0010 0010 0010 0031 0010 0011 0010 0010 0010 0031 0010 0010 0010 0010 0010 0031 0010 0011 0010 0031 0010 0011 0010 0010 0010 0031 0010 0011 0010 0010 0010 0031 0010 0031 0010 0AA7"));
        irPatterns.put(R.id.Ok_right, parseIrPattern("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AAD"));
        irPatterns.put(R.id.volume_DOWN, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0A9D"));
        irPatterns.put(R.id.OK_Down, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0AB5"));
        irPatterns.put(R.id.channel_DOWN, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0031 0010 0011 0010 0031 0010 0031 0010 0011 0010 0031 0010 0AB4"));
        irPatterns.put(R.id.menu_full, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0031 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0030 0010 0010 0010 0030 0010 0030 0010 0A9E"));

        irPatterns.put(R.id.red, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AB3"));
        irPatterns.put(R.id.green, parseIrPattern("0000 0070 0000 0032 0080 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AAE"));
        irPatterns.put(R.id.blue, parseIrPattern("0000 0071 0000 0032 0080 0040 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0030 0010 0030 0010 0010 0010 0010 0010 0030 0010 0030 0010 0030 0010 0010 0010 0030 0010 0030 0010 0010 0010 0010 0010 0030 0010 0030 0010 0030 0010 0030 0010 0A9D"));
        irPatterns.put(R.id.yellow, parseIrPattern("0000 0070 0000 0032 0081 0041 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0011 0010 0011 0010 0031 0010 0011 0010 0011 0010 0031 0010 0031 0010 0031 0010 0031 0010 0AB9"));

        // On SDK 19 and up the ConsumerIrManager is fetched whether or not an emitter was
        // reported. Below 19 the reflective path is set up only when the "irda" service exists,
        // and the flag then says whether write_irsend was found. The inner SDK check always holds
        // in this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else {
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) && getSystemService("irda") != null) {
                initIrda();
                hasIrEmitter = writeIrsendMethod != null;
            }
        }
    }

    /**
     * Builds a native ad loader for the formats whose flags are set: v1 for app-install ads, v2
     * for content ads. With both false it shows a toast and requests nothing. Video in either
     * format starts muted, load failures go to a FailedAdListener, and the request follows the
     * same consent rule as the interstitials.
     */
    public void loadAds(boolean v1, boolean v2) {

        if (!v1 && !v2) {
            Toast.makeText(this,
                    "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));
        if (v1) {
            builder.forAppInstallAd(new InstallAdLoadedHandler(this));
        }
        if (v2) {
            builder.forContentAd(new PanasonicAdListener(this));
        }

        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(true).build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions);
        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new FailedAdListener(this));
        AdLoader adLoader = builder.build();

        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adLoader.loadAd(new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build());
        } else {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Resolves write_irsend(String) on the runtime class of the "irda" service by reflection. The
     * caller must first check that getSystemService("irda") is not null, since getClass on null
     * would throw. If the method is missing, hasIrEmitter is cleared and writeIrsendMethod stays
     * null.
     */
    public void initIrda() {
        irdaService = getSystemService("irda");

        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            hasIrEmitter = false;
        }
    }

    /**
     * Send entry point for a remote key; the id of the view passed in selects the pattern. The
     * press is counted before the SDK split, but the count is reset and reported only on the SDK
     * 19 and up path.
     */
    public void irSend(View view) {
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendConsumerIrPattern(view);
            // Every seventh counted press logs one JOIN_GROUP event with group
            // "Remote_Button_Clicks" and an item id of this activity's local class name plus
            // "_SRC".
            if (clickCount == 7) {
                clickCount = 0;
                Bundle joinGroup = new Bundle();
                joinGroup.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                joinGroup.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, joinGroup);
            }
        } else {
            sendIrdaPattern(view);
        }
    }

    /**
     * The interstitial show request comes first so a loaded ad can appear as the activity closes.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    // Converts a space-separated hex IR code into "frequency,duration,duration,..." form.
    protected String parseIrPattern(String source) {
        // Copied into an ArrayList because the list that Arrays.asList returns cannot be resized,
        // and the removes and the add at index 0 below need that.
        List<String> pattern = new ArrayList<String>(Arrays.asList(source.split(" ")));
        pattern.remove(0);
        // remove(0) returns the token it removes, so this reads the carrier and takes it out of
        // the list in one step.
        int carrierFrequency = Integer.parseInt(pattern.remove(0), 16);

        // After these two removes, index 0 is the first duration token, so the loop converts
        // durations only.
        pattern.remove(0);
        pattern.remove(0);

        for (int i = 0; i < pattern.size(); i++) {
            int sdk = Build.VERSION.SDK_INT;
            int value;
            // On SDK 19 before 4.4.3 each hex token is written back as its plain decimal value, so
            // "000A" becomes "10".
            if (sdk == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                value = Integer.parseInt(pattern.get(i), 16);
            } else if (sdk >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                value = Integer.parseInt(pattern.get(i), 16) * 26;
            } else {
                // Below SDK 19 on other makers the token becomes its plain decimal value too.
                value = Integer.parseInt(pattern.get(i), 16);
            }
            pattern.set(i, Integer.toString(value));
        }

        // The integer cast truncates; a carrier token of 0 would divide by 0.0, giving Infinity,
        // which the cast turns into Integer.MAX_VALUE.
        carrierFrequency = (int) (1000000 / (carrierFrequency * 0.241246));
        pattern.add(0, Integer.toString(carrierFrequency));

        String irHexString = "";
        // Each value is followed by a comma; sendConsumerIrPattern's split discards the empty last
        // piece this leaves.
        for (String irHexShort : pattern) {
            irHexString += irHexShort + ",";
        }
        return irHexString;
    }
}
