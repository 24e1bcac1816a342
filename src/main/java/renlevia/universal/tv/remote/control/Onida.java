/*
 * Runs a remote-control screen that transmits infrared patterns and shows ads. onCreate applies a
 * saved theme, requests native, back-press and on-demand interstitial ads, and fills irCodes with
 * one pattern per button id, each built by buildIrPattern as a comma-separated string of a
 * frequency followed by durations. A button press reaches irSend, which uses ConsumerIrManager on
 * KitKat and above and the reflected write_irsend method of the "irda" service below it;
 * hasIrEmitter gates both paths. consentStatus, copied from _LogoScreen before any ad request,
 * decides whether each ad request carries the non-personalized extra.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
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

public class Onida extends Activity {

    /**
     * write_irsend(String), found by reflection on the "irda" service in initIrda; it stays null
     * on KitKat and above and whenever that lookup fails.
     */
    Method writeIrsendMethod;

    /**
     * Object returned for the "irda" system service; it is the target that writeIrsendMethod is
     * invoked on.
     */
    Object irService;

    /**
     * Maps a button's view id to its pattern from buildIrPattern; a pressed view whose id has no
     * entry sends nothing.
     */
    SparseArray<String> irCodes;

    /**
     * Boxed, so it must be assigned in onCreate before any press is handled. On KitKat and above
     * it holds the consumer IR feature flag; below KitKat, when the irda service exists, it is
     * replaced by whether write_irsend was found.
     */
    Boolean hasIrEmitter;

    /**
     * Set only on KitKat and above by initConsumerIr; irSend reaches sendViaConsumerIr only on
     * those versions, so it is never read while null from there.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * Counts presses handled by irSend; on KitKat and above it goes back to 0 after every seventh
     * press, when an analytics event is logged.
     */
    int clickCount;
    /**
     * Read in onCreate from the noAds_KEY_SP preferences file, 0 when nothing is stored.
     */
    int noAdsValue;

    /**
     * Back-press interstitial; loadInterstitial replaces it with a fresh instance each time it
     * runs, which onCreate does once.
     */
    InterstitialAd interstitial;
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Shows the next child page, with the fade animations below, each time viewFlipperButton is
     * clicked.
     */
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    /**
     * Loaded from the platform's fade_in and fade_out resources and set as the flipper's in and
     * out animations.
     */
    Animation fadeInAnimation, fadeOutAnimation;

    /**
     * Created once in onCreate with its own ad unit id and reloaded by loadTriggerAd on every
     * trigger-button click.
     */
    InterstitialAd triggerInterstitial;
    /**
     * 1 means the user asked for the trigger ad and it should show as soon as a load finishes; 0
     * means loads only prefetch.
     */
    int flag = 0;

    /**
     * Copied from _LogoScreen in onCreate; NON_PERSONALIZED adds the npa extra to every ad request
     * this class builds.
     */
    ConsentStatus consentStatus;


    // For ir emitters available before api19
    private void sendViaIrda(View view) {
        // Used only below KitKat. The whole pattern string, trailing comma included, goes to
        // write_irsend as one argument. Below KitKat hasIrEmitter is true only when initIrda found
        // the method, and the null check keeps invoke from running when it was not.
        String pattern = irCodes.get(view.getId());
        if (pattern != null) {
            if (hasIrEmitter && writeIrsendMethod != null) {
                try {
                    // Reflection failures, including an exception thrown inside write_irsend
                    // itself and wrapped in InvocationTargetException, are printed and the press
                    // is dropped.
                    writeIrsendMethod.invoke(irService, pattern);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Registers the layout's headline, call-to-action, price, rating and media views with the ad
     * view, fills them from the ad, and hides price and rating when the ad has none. setNativeAd
     * comes last, after the asset views are registered and filled. The views are cast to TextView,
     * Button, RatingBar and MediaView, so the inflated layout must use those types under these
     * ids.
     */
    void populateAppInstallAd(NativeAppInstallAd appInstallAd, NativeAppInstallAdView adView) {
        VideoController vc = appInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
        });

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());

        // Plays only when the ad carries video; the options set in loadNativeAds make it start
        // muted.
        if (vc.hasVideoContent()) {
            vc.play();
        }

        if (appInstallAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price view's space in the layout, so the other
            // assets do not shift.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }

        // getStoreView is checked for null because this method never registers a store view
        // itself.
        if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (appInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(appInstallAd);
    }

    /**
     * Same steps as populateAppInstallAd for a content ad: image, body, call-to-action and logo
     * views are registered, then filled, and setNativeAd is called last. Only the first of the
     * ad's images is shown; with an empty list the image view keeps whatever the layout gave it. A
     * missing logo hides the logo view but keeps its space.
     */
    void populateContentAd(NativeContentAd contentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());

        List<NativeAd.Image> images = contentAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = contentAd.getLogo();
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(contentAd);
    }

    // For ir emitters available on api19 and above
    @TargetApi(Build.VERSION_CODES.M)
    private void sendViaConsumerIr(View view) {
        // split drops the trailing empty token left by buildIrPattern's final comma, so parts is
        // the frequency followed by the durations. Example: "38000,494,1560," gives parts of
        // length 3, frequency 38000 and the pattern {494, 1560}.
        String pattern = irCodes.get(view.getId());


        if (pattern != null) {
            if (hasIrEmitter) {
                String[] parts = pattern.split(",");//frequency followed by pattern
                // One slot per duration, parts.length - 1 in all; a stored string holding only the
                // frequency yields an empty pattern.
                int[] intPattern = new int[parts.length - 1];
                for (int i = 0; i < intPattern.length; i++) {
                    intPattern[i] = Integer.parseInt(parts[i + 1]);
                    // Each parsed duration is logged under the PATTERN tag before sending, and the
                    // frequency under FREQ once transmit returns.
                    Log.d("PATTERN", Integer.toString(intPattern[i]));
                }
                try {
                    // parts[0] is parsed inside the try, so a non-numeric frequency throws
                    // NumberFormatException, a subclass of IllegalArgumentException, and is caught
                    // and printed along with any IllegalArgumentException from transmit; the press
                    // is then dropped.
                    consumerIrManager.transmit(Integer.parseInt(parts[0]), intPattern);
                    Log.d("FREQ", parts[0]);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shows the back-press ad only if it has finished loading; otherwise the call does nothing and
     * no new load is started.
     */
    private void showInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    /**
     * Called from the trigger ad's onAdLoaded while flag is 1; like showInterstitial it does
     * nothing when no ad is ready.
     */
    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    private void loadInterstitial() { // Request new Interstitial Pop Up Ad
        // A new InterstitialAd is built and loaded on each call; consentStatus must already be
        // set, since it picks the kind of request.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest arequest;

        // NON_PERSONALIZED sends the AdMob adapter an extras bundle with npa set to "1"; any other
        // status, null included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            arequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            arequest = new AdRequest.Builder()
                    .build();
        }

        interstitial.loadAd(arequest);
    }

    final void loadTriggerAd() {  // Request new Interstitial Pop Up Ad
        // Reuses triggerInterstitial, so onCreate must create it and set its ad unit id before the
        // first call; the request is shaped by consentStatus as in loadInterstitial.
        AdRequest arequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            arequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras)
                    .build();
        } else {
            arequest = new AdRequest.Builder()
                    .build();
        }

        // Whether this load ends with the ad on screen depends on flag, which the listener set in
        // onCreate checks in onAdLoaded.
        triggerInterstitial.loadAd(arequest);
    }


    // Converts a hex IR code into "frequency,duration,duration,..." form
    protected String buildIrPattern(String rawPattern) {
        // Expects at least four space-separated hex tokens: the first, third and fourth are
        // dropped, the second is the frequency, and the rest become durations. Fewer tokens make
        // remove throw IndexOutOfBoundsException, a non-hex token makes parseInt throw
        // NumberFormatException, and two spaces in a row yield an empty token that fails parsing.
        int frequency;
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and remove on
        // it would throw.
        List<String> pattern = new ArrayList<>(Arrays.asList(rawPattern.split(" ")));
        String irPattern = "";

        pattern.remove(0);
        frequency = Integer.parseInt(pattern.remove(0), 16);
        pattern.remove(0);
        pattern.remove(0);

        for (int i = 0; i < pattern.size(); i++) {
            // API 19 before 4.4.3 gets each duration as its decimal count. 4.4.3 and later, or any
            // HTC device, get it multiplied by 26, which is close to the period in microseconds at
            // about 38 kHz (1000000 / 38028 = 26.3). Example: "0013" becomes 19 on 4.4.2 and 494
            // on Lollipop. In every other case the token becomes its decimal count too.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16) * (26)));
            } else {
                pattern.set(i, Integer.toString(Integer.parseInt(pattern.get(i), 16)));
            }
        }
        // The frequency becomes 1000000 / (frequency * 0.241246), truncated toward zero by the int
        // cast. Example: a frequency token of 0064 (100) gives 1000000 / 24.1246 = 41451.46,
        // stored as "41451". A token of 0000 divides by zero in floating point, giving infinity,
        // which the cast turns into Integer.MAX_VALUE.
        String x = Integer.toString((int) (1000000 / (((double) frequency) * 0.241246)));//for intial frequency
        // Inserted at index 0 so the frequency leads the converted durations.
        pattern.add(0, x);

        // Every token, the last one included, is followed by a comma, so the result ends in a
        // comma. Example: tokens 41451, 19 and 494 give "41451,19,494,".
        Iterator it = pattern.iterator();
        while (it.hasNext()) {
            irPattern = irPattern + it.next() + ",";
        }

        return irPattern;
    }


    /**
     * Looks up a public write_irsend(String) method on the irda service object by reflection. The
     * service must exist, since irService.getClass() would otherwise throw; onCreate checks
     * getSystemService before calling this. When the method is missing the stack trace is printed
     * and writeIrsendMethod keeps its earlier value, null unless it was set before.
     */
    public void initIrda() {
        irService = getSystemService("irda");
        Class c = irService.getClass();
        Class[] cArg = new Class[1];
        cArg[0] = String.class;

        try {
            writeIrsendMethod = c.getMethod("write_irsend", cArg);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one AdLoader for the requested native formats, with video set to start muted, and
     * loads it with a request shaped by consentStatus. Each loaded ad, of either format, is
     * inflated into a fresh view that replaces the contents of the fl_adplaceholder_lg frame, so
     * whichever ad arrives last stays shown. With both flags false it shows a toast and requests
     * nothing.
     */
    public void loadNativeAds(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            Toast.makeText(this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (requestAppInstallAds) {
            builder.forAppInstallAd(
                    new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                        @Override
                        public void onAppInstallAdLoaded(
                                NativeAppInstallAd appInstallAd) {
                            // Inflated with a null parent, so each loaded ad gets its own fresh
                            // view, which replaces whatever the placeholder held.
                            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                            NativeAppInstallAdView adView = (NativeAppInstallAdView) LayoutInflater.from(Onida.this)
                                    .inflate(R.layout.ad_app_install_lg, null);
                            populateAppInstallAd(appInstallAd, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }
                    });
        }
        if (requestContentAds) {
            builder.forContentAd(
                    new NativeContentAd.OnContentAdLoadedListener() {
                        @Override
                        public void onContentAdLoaded(NativeContentAd contentAd) {
                            FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                            NativeContentAdView adView = (NativeContentAdView) LayoutInflater.from(Onida.this)
                                    .inflate(R.layout.ad_content_lg, null);
                            populateContentAd(contentAd, adView);
                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                        }
                    });
        }

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true).build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        // A failed load only reaches the superclass handler; nothing here touches the placeholder,
        // so it keeps its current contents.
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        AdLoader adLoader = builder.build();
        AdRequest arequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            arequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras)
                    .build();
        } else {
            arequest = new AdRequest.Builder()
                    .build();
        }
        adLoader.loadAd(arequest);
    }


    /**
     * Called from onCreate only on KitKat and above, where sendViaConsumerIr later transmits
     * through the stored manager.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Entry point for a remote button press: the view's id picks the pattern from irCodes. On
     * KitKat and above it transmits through ConsumerIrManager and logs an analytics event on every
     * seventh press; presses one to six only count, the seventh logs and resets clickCount to 0.
     * Below KitKat it sends through the reflected irda method, and the counter keeps rising
     * without being checked.
     */
    public void irSend(View view) {

        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendViaConsumerIr(view);
            //observe user interaction with remote buttons
            if (clickCount == 7) {
                clickCount = 0;
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to the package, so
                // the item id tells which activity the presses came from.
                params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else {
            sendViaIrda(view);
        }
    }

    /**
     * Shows the back-press interstitial only if it has finished loading, then closes the activity
     * either way.
     */
    @Override
    public void onBackPressed() {

        showInterstitial();
        super.onBackPressed();
        finish();
    }

    /**
     * Setup order matters: theme and orientation are set before super.onCreate and setContentView
     * so the inflated layout uses them, consentStatus is copied before any ad request,
     * triggerInterstitial gets its unit id before its first load, and irCodes and the IR service
     * are prepared here before any press can reach irSend.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // An absent preference counts as themeBlack; a stored value matching none of the four
        // names leaves the activity's default theme in place.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Extra-large screens are locked to landscape; other sizes keep the default orientation
        // behavior.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        clickCount = 0;

        // Must come before loadNativeAds, loadInterstitial and loadTriggerAd, which read it to
        // choose between personalized and non-personalized requests.
        consentStatus = _LogoScreen.consentStatus;

        loadNativeAds(true, true);
        loadInterstitial();
        final Button triggerAd = (Button) findViewById(R.id.trigger_ad);
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The listener is attached once and serves every later load; flag is still 0 for the load
        // started just above, so that ad is only prefetched.
        triggerInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad only when a click asked for it, then clears the request so later
                // loads only prefetch. If a requested load fails, flag stays 1 and the next
                // successful load shows its ad.
                if (flag == 1) {
                    showTriggerAd();
                    flag = 0;
                }
            }

            @Override
            public void onAdClosed() {
                // Once the ad has been shown and dismissed the trigger button is removed from the
                // layout; this class never makes it visible again.
                triggerAd.setVisibility(View.GONE);
            }
        });

        triggerAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before loadTriggerAd so the coming onAdLoaded shows the ad; each click
                // starts a new load even when an ad is already loaded.
                flag = 1;
                loadTriggerAd();
            }
        });
        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        viewFlipperButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewFlipper.showNext();
            }
        });
        // On KitKat and above this feature flag alone gates sendViaConsumerIr; below KitKat it may
        // be replaced further down.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        SharedPreferences noAdsPreferences = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsValue = noAdsPreferences.getInt("noAds_KEY", 0);

        // Each pattern is converted once here under the device rules in buildIrPattern; a second
        // put for the same id would replace the first. Keys are view ids, so a button sends a code
        // only if its id is listed here.
        irCodes = new SparseArray<String>();
        //Build IR pattern.....May vary between devices
        irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0341 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0341"));
        irCodes.put(R.id.mute, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 036C"));
        irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0014 0013 0013 0013 0013 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0013 0013 0369"));
        irCodes.put(R.id.button1, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0393"));
        irCodes.put(R.id.button2, buildIrPattern("0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0014 0397 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0397"));
        irCodes.put(R.id.button3, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 003D 0013 0013 0013 0013 0013 036B"));
        irCodes.put(R.id.button4, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0393 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 0014 0013 0014 0013 0393"));
        irCodes.put(R.id.button5, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0014 0013 0013 003D 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C 0012 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 036C"));
        irCodes.put(R.id.button6, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 0369 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 036B"));
        irCodes.put(R.id.button7, buildIrPattern("0000 006D 0012 0011 0141 00A1 0013 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0014 003D 0014 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344 0012 003E 0013 003E 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 0014 0013 003E 0013 003E 0013 003E 0013 0014 0013 0014 0013 003E 0013 0014 0013 0014 0013 0344"));
        irCodes.put(R.id.button8, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0015 0013 0013 0013 003E 0013 0013 0013 003D 0013 0013 0013 0013 0013 0395 0012 003E 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0014 0013 003D 0013 0013 0013 0013 0013 0395"));
        irCodes.put(R.id.button9, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003E 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003E 0013 0013 0013 003D 0013 0014 0013 0013 0013 036A 0013 003E 0013 003E 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 003E 0013 0013 0013 0013 0013 003E 0013 0013 0013 003E 0013 0013 0013 0014 0013 036A"));
        irCodes.put(R.id.button0, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 03BE"));
        irCodes.put(R.id.index, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 03BE 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 03BE"));
        irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 003D 0013 003D 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 0013 0013 0013 0013 003D 0013 0316 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 0014 0013 0014 0013 003D 0013 0316"));
        irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0014 0013 0013 0013 0013 033E 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 033E"));
        irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006E 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314 0012 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0314"));
        irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0369 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0369"));
        irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0394 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0394"));
        irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0316"));
        irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0012 0011 013F 00A0 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 003C 0014 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 033D 0012 003D 0013 003D 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0014 0013 0014 0013 033D"));
        irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0012 0011 0140 00A0 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 0316 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0316"));
        irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0014 003C 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 0013 0013 033E 0012 003D 0013 003D 0013 0014 0013 0014 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 0014 0013 0340"));
        irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0014 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0316"));
        irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 0013 003D 0013 003D 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE 0013 003D 0013 003D 0013 0014 0013 0013 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 02EE"));
        irCodes.put(R.id.red, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0014 0013 0013 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316 0014 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 0316"));
        irCodes.put(R.id.green, buildIrPattern("0000 006D 0012 0011 0140 00A0 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0014 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3 0013 003D 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 0013 0013 0013 0013 003D 0014 003D 0014 003D 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0013 02C3"));
        irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0012 0011 0140 00A1 0013 003D 0013 003E 0013 0013 0013 0013 0014 0013 0013 003D 0013 0013 0013 0013 0013 0013 0013 003D 0013 003E 0013 003D 0013 003D 0013 003D 0013 0013 0013 0013 0014 02EC 0013 003D 0013 003D 0013 0013 0013 0013 0013 0014 0014 003D 0014 0013 0013 0013 0013 0013 0013 003E 0013 003D 0013 003E 0013 003D 0013 003D 0013 0013 0013 0013 0013 02EE"));

        // Below KitKat the reflective service is set up only when the "irda" service exists, and
        // hasIrEmitter, checked in sendViaIrda, then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // initConsumerIr only stores the manager; hasIrEmitter keeps the feature-flag value
            // assigned above.
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            if (getSystemService("irda") != null) {
                initIrda();
                hasIrEmitter = writeIrsendMethod != null;
            }
        }
    }

}
