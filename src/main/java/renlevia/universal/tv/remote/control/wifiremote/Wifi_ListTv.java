/*
 * Shows a searchable list of Wi-Fi TV entries from a local database, with ads around it. onCreate
 * applies the saved theme and reads the ad consent status. It then starts loading three
 * interstitial ads and one native ad, wires up the search box and fills the list through
 * filterDevices. Every ad request checks the consent status read in onCreate and adds the
 * non-personalized flag when that status calls for it. The native ad loaders hand loaded ads and
 * failures to listener classes that are built with this activity. onBackPressed reads flags from
 * shared preferences, one of which DeviceEventListener sets, to choose its toast text.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.favourite.FavouriteAdapter;
import app.favourite.FavouriteDatabase;
import app.favourite.TvEntry;
import app.favourite.TvListDbHelper;

import renlevia.universal.tv.remote.control.CheckableLabel;
import renlevia.universal.tv.remote.control.SearchTextWatcher;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Wifi_ListTv extends Activity {

    /**
     * Six display labels for TV families, kept in a static array shared by every instance.
     */
    static final String[] tvTypes = {"Android TVs", "SONY Bravia-Android", "Apple", "Chromecast", "LG", "Roku"};

    /**
     * Static and public, so one list is shared across activity instances and any class in the app
     * can change it.
     */
    public static ArrayList<CheckableLabel> tvList = new ArrayList<CheckableLabel>();
    FirebaseAnalytics analytics;

    /**
     * Three interstitial ads with separate ad unit ids. All are created and loaded in onCreate and
     * set to null in onPause.
     */
    InterstitialAd interstitialAd;
    InterstitialAd interstitialHighAd;
    InterstitialAd interstitialAllPricesAd;

    // ads etc //
    ConsentInformation consentInfo;
    /**
     * Read once in onCreate. Every ad request in this class checks it against NON_PERSONALIZED to
     * decide whether to add the npa extras.
     */
    ConsentStatus consentStatus;

    // wifi remote //
    TvListDbHelper deviceRepository;
    /**
     * Both repositories are created in onCreate before the first filterDevices call, which queries
     * deviceRepository.
     */
    FavouriteDatabase sourceRepository;
    ListView listView;
    EditText searchInput;

    /**
     * The four rate-us flags are set only in onBackPressed, each from its own preferences file,
     * and read as 0 when the key was never written.
     */
    int smartRateUsId;
    int androidRateUsId;
    int sonyRateUsId;
    int rokuRateUsId;


    /**
     * Binds a loaded native ad into its layout. It registers each asset view by id, fills in the
     * text, and shows or hides views according to which assets the ad has. A missing body or
     * call-to-action becomes INVISIBLE and keeps its layout space, whereas a missing icon uses
     * GONE.
     */
    final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                    UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Without an icon, the media view is shown in its place. With an icon, the media view is
        // set to GONE. So exactly one of the two is visible.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            adView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            adView.getMediaView().setVisibility(View.GONE);
        }

        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        // Video lifecycle callbacks are attached only when the ad has video content; image-only
        // ads get none.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new AdListenerStub(this));
        }
    }

    /**
     * Builds an AdLoader for the high-tier native unit with video set to start muted. Loaded ads
     * go to NativeAdLoadedListener and load failures to AdFailedLoadNextListener. It then sends
     * one request whose form depends on consentStatus.
     */
    private void loadNativeAdHigh() {
        final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_adv_smart_tv_list_high));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        final VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        final VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        builder.withAdListener(new AdFailedLoadNextListener(this));
        final AdLoader adLoader = builder.build();
        // A NullPointerException thrown while requesting is caught and printed, so it does not
        // abort onCreate or onResume, which call this method.
        try {

            // NON_PERSONALIZED consent adds an extras bundle with npa set to "1" to the AdMob
            // request, which asks for non-personalized ads. Any other status sends a plain
            // request.
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                Log.d("log_npa_native_high", extras.toString());
                adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                // isLoading only decides whether the log line is written; the method ends either
                // way.
                if (!adLoader.isLoading()) {
                    return;
                } else {
                    Log.d("loading_native_high", "native_ads_high");
                }
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_high", "pa_ad_high");
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Follows the same request flow as loadNativeAdHigh, but for the all-prices unit. Loaded ads
     * go to NativeAdLoadedThirdListener and failures to AdFailedNoOpListener.
     */
    public void loadNativeAdAllPrices() {
        final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_adv_smart_tv_list_all_prices));
        builder.forUnifiedNativeAd(new NativeAdLoadedThirdListener(this));
        final VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        final VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        builder.withAdListener(new AdFailedNoOpListener(this));
        final AdLoader adLoader = builder.build();
        try {
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                Log.d("log_npa_native_all", extras.toString());
                adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                if (!adLoader.isLoading()) {
                    return;
                } else {
                    Log.d("loading_native_all", "native_all");
                }
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_all", "pa_ad_all");
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Replaces the list contents with the database rows that match terms. Each call builds a new
     * FavouriteAdapter over the search result and attaches a fresh BrandItemClickListener. It
     * needs deviceRepository and listView, which onCreate sets before its first call.
     */
    public void filterDevices(String terms) {
        List<TvEntry> selectedSource  = deviceRepository.searchWifiDevices(terms);
        FavouriteAdapter keyboardAdapter = new FavouriteAdapter(this, selectedSource, false);
        listView.setAdapter(keyboardAdapter);
        listView.setOnItemClickListener(new BrandItemClickListener(this));
    }


    /**
     * Follows the same request flow as loadNativeAdHigh for the medium unit. Loaded ads go to
     * NativeAdLoadedSecondListener and failures to AdFailedRetryListener.
     */
    public void loadNativeAdMedium() {
        final AdLoader.Builder builder = new AdLoader.Builder(this, this.getString(R.string.native_adv_smart_tv_list_medium));
        builder.forUnifiedNativeAd(new NativeAdLoadedSecondListener(this));
        final VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        final VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        builder.withAdListener(new AdFailedRetryListener(this));
        final AdLoader adLoader = builder.build();
        try {

            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                Log.d("npa_native_ads_medium", extras.toString());
                adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
                if (!adLoader.isLoading()) {
                    return;
                } else {
                    Log.d("native_ads_medium", "native_medium");
                }
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_medium", "pa_ad_medium");
            }
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, so the activity is already finishing when the
        // toast is picked. The toast therefore uses the application context rather than this
        // activity.
        super.onBackPressed();
        // Each flag lives in its own preferences file and defaults to 0. If no file was written,
        // all four read 0, nothing matches and the non-IR string is shown. A mismatched value also
        // fails; for example, android flag 1 does not count, because that flag must be exactly 2.
        SharedPreferences sharedPref = getSharedPreferences("smart_rate_us", Context.MODE_PRIVATE);
        smartRateUsId = sharedPref.getInt("smart_rate_us_id", 0);

        SharedPreferences sharedPreferences = getSharedPreferences("android_rate_us", Context.MODE_PRIVATE);
        androidRateUsId = sharedPreferences.getInt("android_rate_us_id", 0);

        SharedPreferences preferences1 = getSharedPreferences("roku_rate_us", Context.MODE_PRIVATE);
        rokuRateUsId = preferences1.getInt("roku_rate_us_id", 0);

        SharedPreferences preferences = getSharedPreferences("sony_rate_us", Context.MODE_PRIVATE);
        sonyRateUsId = preferences.getInt("sony_rate_us_id", 0);

        // Each flag is compared with a different value: smart 1, android 2, roku 3, sony 4.
        // WifiTv writes 1 to the smart flag when a device is ready.
        if (smartRateUsId == 1 || androidRateUsId == 2 || rokuRateUsId == 3 || sonyRateUsId == 4) {
            Toast.makeText(getApplicationContext(), getString(R.string.gto_back_press_toast), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.gto_back_press_toast_non_ir), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so the layout inflates
        // with it. The stored name defaults to themeBlack, and any unrecognised name also gets
        // BlackTheme.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        String selectedTheme = sharedPreferences.getString("selected_theme", "themeBlack");
        if (selectedTheme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else {
            setTheme(R.style.BlackTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_list_tv);

        // Consent status is read before any ad request below, because each request branches on it.
        this.analytics = FirebaseAnalytics.getInstance((Context) this);
        consentInfo = ConsentInformation.getInstance(this);
        consentStatus = consentInfo.getConsentStatus();

        // Each interstitial is created with the application context, given its own unit id and
        // loaded right away, using the same consent rule as the native ads.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_wifi));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

        interstitialHighAd = new InterstitialAd(getApplicationContext());
        interstitialHighAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_wifi_high));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialHighAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        } else {
            interstitialHighAd.loadAd(new AdRequest.Builder().build());
        }

        interstitialAllPricesAd = new InterstitialAd(getApplicationContext());
        interstitialAllPricesAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id_wifi_all_prices));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialAllPricesAd.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
        } else {
            interstitialAllPricesAd.loadAd(new AdRequest.Builder().build());
        }

        // This is the first native ad request. onResume sends another, and on a fresh start
        // onResume runs after onCreate, so two high-tier requests go out.
        loadNativeAdHigh();

        // set up data
        listView = (ListView) findViewById(R.id.wifitv_list_view);
        searchInput = (EditText) findViewById(R.id.inputSearch_wifi);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        // Repositories are created before filterDevices, which queries deviceRepository.
        // filterDevices also needs the listView looked up above.
        deviceRepository = new TvListDbHelper(this);
        sourceRepository = new FavouriteDatabase(this);
        filterDevices("");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the three interstitial references. onResume does not recreate them; only onCreate
        // does.
        interstitialAllPricesAd = null;
        interstitialAd = null;
        interstitialHighAd = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a new high-tier native ad every time the activity returns to the foreground.
        loadNativeAdHigh();
    }
}
