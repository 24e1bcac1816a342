/*
 * Activity listing IR TV remotes with a search box, while loading interstitial and native ads
 * around the list. onCreate applies the saved theme, copies the consent status from _LogoScreen,
 * starts the three interstitial loads and then the high native ad, then builds the search index
 * and fills the list with an empty query. The search input gets a SearchTextWatcher bound to this
 * activity, and filterRemotes rebuilds the list adapter for a query. Every ad request built here
 * adds the "npa"="1" extra when consent is non-personalized and is plain otherwise.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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

import java.util.List;

import app.favourite.FavouriteAdapter;
import app.favourite.FavouriteDatabase;
import app.favourite.TvEntry;
import app.favourite.TvListDbHelper;
import newuniversal.tv.lcd.remote.control.R;

public class _GoToRemote extends Activity {

    //other vars
    FavouriteDatabase remoteIndex;
    int retryCount = 0;
    /**
     * Filled in onCreate from the consumer-IR system feature and read by onBackPressed to choose
     * the toast text.
     */
    Boolean hasIrBlaster;
    ListView remotesList;
    EditText searchInput;
    /**
     * Source of every list filterRemotes shows; it is created in onCreate before the first
     * filterRemotes call.
     */
    TvListDbHelper searchIndex;


    //consent configrations
    ConsentStatus consentStatus;
    Boolean adsDisabled = false;
    String adNetworkTag = "FAN";

    //ads
    InterstitialAd interstitialAd,interstitialAdHigh,interstitialAdAllPrices;
    /**
     * Built in loadInterstitialAds, one per interstitial, each following the consent rule on its
     * own.
     */
    AdRequest interstitialAdRequest,interstitialAdHighRequest,interstitialAdAllPricesRequest;

    //logging
    FirebaseAnalytics analytics;

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    final void populateNativeAdView(UnifiedNativeAd nativeAd,
                                    UnifiedNativeAdView adView) {

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // The getters used below return these registered views, so every asset view must be set
        // before any text or visibility is applied to it.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // INVISIBLE rather than GONE keeps the body's space in the layout, so the card keeps its
        // shape when getBody() is null.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        // Same rule as the body: a missing call-to-action hides the button but keeps its space.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Without an icon the media view is shown instead
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            adView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            adView.getMediaView().setVisibility(View.GONE);

        }

        // Binds the ad to the view only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Only ads with video content get lifecycle callbacks; image-only ads skip the listener.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new GoToRemoteAdListener(this));
        }
    }

    /**
     * True only when an active network exists and reports itself connected; with no active network
     * getActiveNetworkInfo gives null, and the result is false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Requests one unified native ad from the high unit with video starting muted;
     * GoToRemoteUnifiedAdListener receives a loaded ad and GoToRemoteAdFailListener receives the
     * loader's ad events. Called from onCreate and again from every onResume.
     */
    private void loadNativeHighAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_adv_ir_tv_list_high));
        builder.forUnifiedNativeAd(new GoToRemoteUnifiedAdListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new GoToRemoteAdFailListener(this));
        AdLoader adLoader = builder.build();
        try{
            // Non-personalized consent adds the AdMob "npa"="1" extra; any other status, null
            // included, sends a plain request.
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                Log.d("log_npa_native_high",extras.toString());
                AdRequest.Builder adRequestBuilderB = new AdRequest.Builder();
                adRequestBuilderB.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                adLoader.loadAd(adRequestBuilderB.build());

                if (adLoader.isLoading()) {
                    Log.d("loading_native_high","native_ads_high");
                    return;
                }
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_high","pa_ad_high");
            }
        }catch (NullPointerException e){
            // A NullPointerException during the load is printed and not rethrown, so the screen
            // carries on without this ad.
            e.printStackTrace();
        }


    }


    /**
     * Creates the default, high and all-prices interstitials and starts loading each one, each
     * with its own request built by the same consent rule; nothing here shows them. Each call
     * replaces the earlier instances and requests.
     */
    private void loadInterstitialAds() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fs_interstitial_ad_unit_id_new));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialAdRequest = new AdRequest.Builder().build();
        }

        interstitialAd.loadAd(interstitialAdRequest);


        interstitialAdHigh = new InterstitialAd(this);
        interstitialAdHigh.setAdUnitId(getString(R.string.fs_interstitial_ad_unit_id_new_high));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialAdHighRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialAdHighRequest = new AdRequest.Builder().build();
        }

        interstitialAdHigh.loadAd(interstitialAdHighRequest);



        interstitialAdAllPrices = new InterstitialAd(this);
        interstitialAdAllPrices.setAdUnitId(getString(R.string.fs_interstitial_ad_unit_id_new_all_prices));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialAdAllPricesRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialAdAllPricesRequest = new AdRequest.Builder().build();
        }

        interstitialAdAllPrices.loadAd(interstitialAdAllPricesRequest);
    }

    /**
     * Same flow as loadNativeHighAd but on the all-prices unit, with GoToRemoteUnifiedListener
     * taking a loaded ad and GoToRemoteAdListener3 taking the loader's ad events.
     */
    public void loadNativeAllPricesAd(){

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_adv_ir_tv_list_all_prices));
        builder.forUnifiedNativeAd(new GoToRemoteUnifiedListener(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new GoToRemoteAdListener3(this));
        AdLoader adLoader = builder.build();
        try{
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                Log.d("log_npa_native_all",extras.toString());
                AdRequest.Builder adRequestBuilderB = new AdRequest.Builder();
                adRequestBuilderB.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                adLoader.loadAd(adRequestBuilderB.build());

                if (adLoader.isLoading()) {
                    Log.d("loading_native_all","native_all");
                    return;
                }
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_all","pa_ad_all");
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    /**
     * Queries searchIndex for searchFor and replaces both the adapter and the item click listener
     * on every call, so the list always shows the latest query's results; onCreate calls it with
     * an empty string to fill the first list.
     */
    public void filterRemotes(String searchFor) {
        List<TvEntry> remotes = searchIndex.searchIrDevices(searchFor);
        remotesList.setAdapter(new FavouriteAdapter(this, remotes,false));
        remotesList.setOnItemClickListener(new BrandItemClickListener(this));
    }

    /**
     * Same flow as loadNativeHighAd but on the medium unit, with GoToRemoteUnifiedAdListener2
     * taking a loaded ad and GoToRemoteAdListener2 taking the loader's ad events.
     */
    public void loadNativeMediumAd(){

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_adv_ir_tv_list_medium));
        builder.forUnifiedNativeAd(new GoToRemoteUnifiedAdListener2(this));

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptions.build());
        builder.withAdListener(new GoToRemoteAdListener2(this));
        AdLoader adLoader = builder.build();

        try{
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");

                Log.d("npa_native_ads_medium",extras.toString());
                AdRequest.Builder adRequestBuilderB = new AdRequest.Builder();
                adRequestBuilderB.addNetworkExtrasBundle(AdMobAdapter.class, extras);

                adLoader.loadAd(adRequestBuilderB.build());

                if (adLoader.isLoading()) {
                    Log.d("native_ads_medium","native_medium");
                    return;
                }
            } else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_medium","pa_ad_medium");
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the toast is made; the toast
        // is tied to the application context rather than to this activity.
        super.onBackPressed();

        // Unboxes hasIrBlaster, which is set in onCreate; devices without a consumer IR emitter
        // get their own message.
        if(!hasIrBlaster) {
            Toast.makeText(getApplicationContext(), getString(R.string.gto_back_press_toast_non_ir), Toast.LENGTH_LONG).show();
        }
        else {
            Toast.makeText(getApplicationContext(), getString(R.string.gto_back_press_toast), Toast.LENGTH_LONG).show();

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPrefGlobalSelectTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        int currentTheme = R.style.BlackTheme;

        // Any missing or unknown value keeps BlackTheme; for example "themeGray" picks GrayTheme,
        // while "themeBlue" stays on BlackTheme.
        if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themeChoco")){
            currentTheme = R.style.ChocoTheme;
        }else  if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themeGray")){
            currentTheme = R.style.GrayTheme;
        }else  if(sharedPrefGlobalSelectTheme.getString("selected_theme","themeBlack").equals("themePink")){
            currentTheme = R.style.PinkTheme;
        }



        // The theme has to be set before super.onCreate and setContentView, or the views are
        // inflated with the manifest theme.
        setTheme(currentTheme);

        // The mask isolates the size bits of screenLayout, so only extra-large screens are locked
        // to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_to_remote);

        //logging
        analytics = FirebaseAnalytics.getInstance(this);

        //consent config
        consentStatus =  _LogoScreen.consentStatus;


        //Initialize ads
        // Create the InterstitialAd and set it up.
        loadInterstitialAds();


        LinearLayout cl = (LinearLayout) findViewById(R.id.adsContainer);

        // With no connected network the ad container is hidden; nothing in this class makes it
        // visible again if a network appears later.
        if(!isNetworkAvailable()) {
            cl.setVisibility(View.GONE);
        }
        loadNativeHighAd();




        // Asked once per creation; the answer does not change while the activity lives.
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        remotesList = (ListView) findViewById(R.id.list_view);
        searchInput = (EditText) findViewById(R.id.inputSearch);

        searchInput.addTextChangedListener(new SearchTextWatcher(this));


        // Both helpers must exist before filterRemotes runs, because it reads searchIndex straight
        // away.
        searchIndex = new TvListDbHelper(this);
        remoteIndex = new FavouriteDatabase(this);
        filterRemotes("");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Drops all three interstitial references on pause; onResume does not recreate them, so they
     * stay null until loadInterstitialAds runs again.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //ads
        interstitialAd = null;
        interstitialAdHigh = null;
        interstitialAdAllPrices = null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also follows the first onCreate, so a fresh start issues two high native loads,
        // one from each method.
        loadNativeHighAd();

    }




}
