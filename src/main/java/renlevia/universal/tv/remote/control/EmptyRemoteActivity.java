/*
 * Stand-in base for the flipper screens that the brand lists open but that no file holds. No file holds their IR codes
 * either, so the code table stays empty: the screen opens and flips like its siblings, and its keys send nothing.
 * Each screen creates the helper classes typed to it through the hooks below.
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
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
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
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * The screen they share: the key pages of R.layout.full_remote_viewflipper, each key sending its IR code through
 * irSend, with an empty code table.
 */
abstract class EmptyRemoteActivity extends Activity {

    /**
     * Boxed flag set in onCreate from the consumer-IR system feature. On devices older than KitKat
     * that have an irda service, it is then replaced by whether write_irsend was found. Both send
     * paths skip the press when it is false.
     */
    Boolean hasConsumerIr;
    /**
     * Read once in onCreate from the noAds_KEY preference; 0 when nothing was ever stored.
     */
    int noAdsState;
    /**
     * Keys are view ids, values the patterns in the form "frequency,burst,burst,...". Empty: no codes.
     */
    SparseArray<String> irCodes;
    /**
     * The page container; each tap of the page button moves it on one page with a fade.
     */
    ViewFlipper viewFlipper;
    Button viewFlipperButton;
    Animation fadeInAnimation, fadeOutAnimation;
    /**
     * Two separate interstitials: one shown on back press, one shown from the trigger button. Each
     * shows at most once per load.
     */
    InterstitialAd backPressInterstitial, triggerInterstitial;
    /**
     * Used only on devices older than KitKat: the object behind the irda service and its
     * write_irsend method, found by reflection. irsendMethod stays null when the lookup fails.
     */
    Object irdaService;
    Method irsendMethod;
    /**
     * Used from KitKat on; set by initConsumerIr during onCreate.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
    /**
     * Counts key presses between analytics events; it goes back to 0 on the seventh press on
     * KitKat and later.
     */
    int pressCount;
    /**
     * Copied from _LogoScreen in onCreate; it decides whether every ad request asks for
     * non-personalized ads.
     */
    ConsentStatus consentStatus;

    /**
     * Called only from onCreate when SDK_INT is at least KitKat, the level at which this service
     * exists.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Looks up write_irsend(String) on the "irda" service of devices older than KitKat.
     */
    public void initIrda() {
        // Precondition: the caller has already seen a non-null irda service, because the getClass
        // call below needs it.
        irdaService = getSystemService("irda");
        try {
            irsendMethod = irdaService.getClass().getMethod("write_irsend", String.class);
        } catch (NoSuchMethodException e) {
            // A missing method is only logged; irsendMethod stays null, and onCreate then sets
            // hasConsumerIr to false.
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme comes from a stored name, themeBlack when none is stored, and must be set
        // before setContentView so the inflated views pick it up. An unknown name keeps the
        // activity's declared theme.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String skin = settings.getString("selected_theme", "themeBlack");
        if (skin.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (skin.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (skin.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (skin.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape; other sizes keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_remote_viewflipper);
        analytics = FirebaseAnalytics.getInstance(this);
        // Every new instance of the screen starts counting presses from zero.
        pressCount = 0;

        // Must be copied before the first request below, because buildAdRequest reads this field
        // for every load.
        consentStatus = _LogoScreen.consentStatus;
        // Asks for both native formats; which listeners are attached depends on the
        // forAppInstallAd and forContentAd hooks, which are empty in this base.
        requestNativeAd(true, true);
        // loadBackPressAd creates the interstitial, so its listener can only be attached
        // afterwards; a null hook result leaves the ad with no listener.
        loadBackPressAd();
        AdListener backPressAdListener = backPressAdListener();
        if (backPressAdListener != null) {
            backPressInterstitial.setAdListener(backPressAdListener);
        }

        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // The trigger interstitial must exist before loadTriggerAd, which uses it without a null
        // check.
        triggerInterstitial = new InterstitialAd(this);
        triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
        loadTriggerAd();
        // The screen's listener is attached after the first load starts and handles later events,
        // such as reloading once the ad closes.
        triggerInterstitial.setAdListener(triggerAdListener());
        triggerAdButton.setOnClickListener(triggerClickListener());

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        // Each showNext fades the current page out and the next one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(flipListener());

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        noAdsState = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

        // No IR codes of this brand exist in the project, so no key has an entry.
        irCodes = new SparseArray<String>();

        // From KitKat on, ConsumerIrManager is used. Older devices use the irda service only when
        // it exists; otherwise hasConsumerIr keeps the feature check, and both consumerIrManager
        // and irsendMethod stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (getSystemService("irda") != null) {
            initIrda();
            hasConsumerIr = irsendMethod != null;
        }
    }

    /**
     * Click handler of every key (android:onClick="irSend"). On KitKat and later an analytics event is logged
     * every seventh press.
     */
    public void irSend(View v) {
        // Counts every press on both paths, but only the KitKat branch checks and resets the
        // count.
        pressCount++;
        // Matches the choice made in onCreate: below KitKat only the irda objects are set, and
        // from KitKat only consumerIrManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        } else {
            sendConsumerIr(v);
            // Presses one to six log nothing. The seventh logs one JOIN_GROUP event, tagged with
            // the screen's class name plus _SRC, and the count starts again.
            if (pressCount == 7) {
                pressCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back-press ad is shown only if it has finished loading, and the screen is left
        // either way.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void sendConsumerIr(View v) {
        // A view with no entry gets null and nothing is sent; with the table left empty in
        // onCreate, that is every key.
        String patternString = irCodes.get(v.getId());
        if (patternString != null && hasConsumerIr) {
            // For example, "1000,10,20" splits into three fragments: the first, 1000, is the
            // carrier frequency, and the rest become the pattern {10, 20}. That is why the array
            // is one shorter than the fragment count.
            String[] fragments = patternString.split(",");
            int[] pattern = new int[fragments.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(fragments[i + 1]);
            }
            try {
                // NumberFormatException is a kind of IllegalArgumentException, so a bad frequency
                // fragment is caught here along with the transmitter's own argument errors.
                consumerIrManager.transmit(Integer.parseInt(fragments[0]), pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private void sendViaIrda(View v) {
        String patternString = irCodes.get(v.getId());
        // Unlike the KitKat path, this sends the whole string, frequency included, to write_irsend
        // without parsing it; it also needs the method that initIrda found.
        if (patternString != null && hasConsumerIr && irsendMethod != null) {
            try {
                irsendMethod.invoke(irdaService, patternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                // InvocationTargetException wraps whatever the service method itself threw; all
                // three failures are logged and the press is dropped.
                e.printStackTrace();
            }
        }
    }

    public void requestNativeAd(boolean installAd, boolean contentAd) {
        // Each call builds a new loader and a new request under the native_advanced_remote ad
        // unit.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));
        if (installAd) {
            forAppInstallAd(builder);
        }
        if (contentAd) {
            forContentAd(builder);
        }
        // Video in native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        // Comes from the hook, which returns null in this base unless a screen overrides it.
        builder.withAdListener(nativeAdListener());
        builder.build().loadAd(buildAdRequest());
    }

    void populateAppInstallAd(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        // The video callbacks are attached before the views are filled; a screen whose hook
        // returns null keeps the controller's defaults.
        VideoController vc = ad.getVideoController();
        VideoController.VideoLifecycleCallbacks videoCallbacks = videoCallbacks();
        if (videoCallbacks != null) {
            vc.setVideoLifecycleCallbacks(videoCallbacks);
        }
        // The asset views are registered first so the getters below return them; setNativeAd comes
        // last, once every asset is in place.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        // A missing asset hides its view with INVISIBLE, which keeps its space, so the layout does
        // not shift between ads.
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }
        // No store view is registered above, so the view is checked for null before it is used.
        if (ad.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        // The rating is read only when present and converted to a float for the RatingBar.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(ad);
    }

    void populateContentAd(NativeContentAd ad, NativeContentAdView adView) {
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((TextView) adView.getCallToActionView()).setText(ad.getCallToAction());
        List<NativeAd.Image> images = ad.getImages();
        // Only the first image is shown; an empty list leaves the image view unchanged.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        NativeAd.Image logoImage = ad.getLogo();
        // With no logo, the logo view is hidden but keeps its space.
        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Called after all assets are set, so the ad is tied to the filled view.
        adView.setNativeAd(ad);
    }

    /**
     * The name several screens' app-install ad listeners call.
     */
    void populateAppInstallAdView(NativeAppInstallAd ad, NativeAppInstallAdView adView) {
        populateAppInstallAd(ad, adView);
    }

    /**
     * The name several screens' content ad listeners call.
     */
    void populateContentAdView(NativeContentAd ad, NativeContentAdView adView) {
        populateContentAd(ad, adView);
    }

    /**
     * A plain request, or one with "npa" = "1" when the user chose non-personalized ads.
     */
    private AdRequest buildAdRequest() {
        // Compared with ==, so a null consentStatus also gets the plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        }
        return new AdRequest.Builder().build();
    }

    private void showBackPressAd() {
        // isLoaded is false while a load is running or after it failed; in those cases back press
        // just leaves the screen.
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();
        }
    }

    final void showTriggerAd() {
        if (triggerInterstitial.isLoaded()) {
            triggerInterstitial.show();
        }
    }

    final void loadBackPressAd() {
        // Created only on the first call; later calls reuse the same object and only request a new
        // ad.
        if (backPressInterstitial == null) {
            backPressInterstitial = new InterstitialAd(this);
            backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        }
        backPressInterstitial.loadAd(buildAdRequest());
    }

    final void loadTriggerAd() {
        // Needs triggerInterstitial to exist already, as onCreate ensures before its first call.
        triggerInterstitial.loadAd(buildAdRequest());
    }

    /**
     * The trigger interstitial's listener.
     */
    abstract AdListener triggerAdListener();

    /**
     * The trigger button's listener; screens that have a listener typed to them create it instead.
     */
    View.OnClickListener triggerClickListener() {
        // Default for screens that do not override the hook: a tap shows the trigger ad if it is
        // loaded.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTriggerAd();
            }
        };
    }

    /**
     * The page button's listener; screens that have a listener typed to them create it instead.
     */
    View.OnClickListener flipListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the last page it wraps round to the first, which is how
                // ViewFlipper.showNext works.
                viewFlipper.showNext();
            }
        };
    }

    /**
     * The back-press interstitial's listener, or null where the screen sets none.
     */
    AdListener backPressAdListener() {
        // With null, onCreate attaches no listener to the back-press ad.
        return null;
    }

    /**
     * Adds the screen's app-install ad listener to the native ad request.
     */
    void forAppInstallAd(AdLoader.Builder builder) {
    }

    /**
     * Adds the screen's content ad listener to the native ad request.
     */
    void forContentAd(AdLoader.Builder builder) {
    }

    /**
     * The native ad request's listener.
     */
    AdListener nativeAdListener() {
        return null;
    }

    /**
     * The video callbacks set on a shown app-install ad, or null where the screen sets none.
     */
    VideoController.VideoLifecycleCallbacks videoCallbacks() {
        // populateAppInstallAd checks this for null before setting it on the controller.
        return null;
    }
}
