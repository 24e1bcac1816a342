/*
 * Runs the app's first screen: it applies a saved theme, loads a high-tier native ad and, unless a
 * saved flag is true, three interstitials. It then fills the static brand list and adapter, shows
 * favourites and attaches click listeners to the controls. Consent values copied from _LogoScreen
 * decide whether ad requests carry the npa extra. Interstitials, favourites views, databases and
 * the device list are static, so showInterstitial and showFavourites need an earlier onCreate, and
 * onPause clears the interstitials. onResume rebuilds the brand list and picks the rate-us or
 * email-us panel from saved preferences.
 */
package renlevia.universal.tv.remote.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.favourite.FavouriteAdapter;
import app.favourite.FavouriteDatabase;
import app.favourite.TvEntry;
import app.favourite.TvListDbHelper;
import newuniversal.tv.lcd.remote.control.R;

public class _FirstScreen extends Activity {
    private Boolean loading = false;
    /**
     * Read from preferences in onCreate with default false; false makes onCreate call
     * loadInterstitialAds and makes onResume show the rate-us panel.
     */
    Boolean interstitialLoaded;
    /**
     * Static and replaced in both onCreate and onResume with a new adapter over the shared devices
     * list, so any earlier holder of this reference keeps the old adapter.
     */
    public static CustomListAdapter deviceAdapter;
    Button helpButton;
    Button consentButton;
    /**
     * Set in onCreate from the consumer IR system feature query; it stays null if that query
     * throws, because the catch block assigns nothing.
     */
    Boolean hasIrBlaster;
    /**
     * False after every onCreate and set true by the first onResume that takes the email-us
     * branch; only after that can the IR-blaster part of the rate-us condition hold.
     */
    Boolean rateUsShown;

    /**
     * Copied from _LogoScreen in onCreate; when false the consent button is removed with GONE,
     * though its listener is still attached.
     */
    boolean consentRequired;

    /**
     * These four statics are assigned only in onCreate and point at the most recently created
     * screen's database helpers and views; showFavourites dereferences the last three without null
     * checks.
     */
    static TvListDbHelper database;
    static FavouriteDatabase favouritesDatabase;
    static ListView favouriteList;
    private static LinearLayout favouriteContainer;

    /**
     * Three interstitials on separate ad units, ranked high, then medium, then all prices by
     * showInterstitialAd; loadInterstitialAds recreates them and onPause sets them back to null.
     */
    static InterstitialAd interstitialMedium;
    static InterstitialAd interstitialHigh;
    static InterstitialAd interstitialAllPrices;
    java.util.Random random;
    /**
     * Built by loadInterstitialAds, one request per interstitial, each with or without the npa
     * extra according to consentStatus.
     */
    AdRequest mediumAdRequest;
    AdRequest highAdRequest;
    AdRequest allPricesAdRequest;
    boolean flag;
    FirebaseAnalytics analytics;

    /**
     * Copied from _LogoScreen in onCreate before any ad loads; NON_PERSONALIZED makes every
     * request in this class carry an npa=1 extras bundle for AdMobAdapter.
     */
    ConsentStatus consentStatus;

    /**
     * Static list that createBrandList only appends to, so each caller clears it first; it is the
     * backing list of deviceAdapter.
     */
    public static ArrayList<CheckableLabel> devices = new ArrayList<>();
    /**
     * sendFeedbackEmail picks one entry at random as the mail recipient.
     */
    String[] supportEmails = {"apps@mail.example", "support@mail.example"};
    /**
     * Each is read from its own preferences file in onResume with default 0; onResume compares
     * them with 1, 2, 3 and 4 respectively, so the default never triggers the rate-us panel.
     */
    int smartRateUsId;
    int androidRateUsId;
    int sonyRateUsId;
    int rokuRateUsId;

    /**
     * onCreate and each onResume branch leave exactly one of the rate-us and email-us panels
     * visible.
     */
    RelativeLayout rateUsLayout;
    RelativeLayout emailUsLayout;
    RelativeLayout shareLayout;

    RelativeLayout smartRemoteLayout;
    RelativeLayout irRemoteLayout;

    /**
     * Static entry point to showInterstitialAd; it does nothing until an onCreate has created all
     * three interstitials, and again after any onPause.
     */
    static void showInterstitial(){
        showInterstitialAd();
    }
    /**
     * Looks up favourites whose name matches text, then shows the container when at least one
     * matches and otherwise hides it with INVISIBLE, which keeps its layout space. A fresh
     * FavouriteAdapter and DashboardItemClickListener are built from the given context and
     * attached on every call.
     */
    public static void showFavourites(Context context, String text) {
        List<TvEntry> favourites = favouritesDatabase.searchByName(text);
        if (favourites.size()>0) {
            favouriteContainer.setVisibility(View.VISIBLE);
        } else {
            favouriteContainer.setVisibility(View.INVISIBLE);

        }
        favouriteList.setAdapter(new FavouriteAdapter(context, favourites, true));
        favouriteList.setOnItemClickListener(new DashboardItemClickListener(context));
    }
    void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView){
        // Registers the media, headline, body and call-to-action views inside adView, fills their
        // text, and only then attaches the ad; FirstScreenAdListener receives video callbacks when
        // the ad carries video.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // Body and call to action are optional and hidden when missing
        if (nativeAd.getBody() == null)
            adView.getBodyView().setVisibility(View.INVISIBLE);
        else {
            // The explicit VISIBLE undoes an earlier INVISIBLE on the same view when a later ad
            // does have a body.
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        // Same rule as the body: a missing call to action hides the button, and a present one
        // makes it visible and sets its text.
        if (nativeAd.getCallToAction() == null)
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        else{
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Attached only after every asset view is registered and filled, so the ad is bound to
        // populated views.
        adView.setNativeAd(nativeAd);

        VideoController videoController = nativeAd.getVideoController();

        // Callbacks are attached only when the ad has video content; image-only ads get none.
        if (videoController.hasVideoContent()){
            videoController.setVideoLifecycleCallbacks(new FirstScreenAdListener(this));
        }
    }

    // Shows the first ready interstitial: high, then medium, then all prices
    private static void showInterstitialAd() {
        // All three must be non-null; they are null before loadInterstitialAds runs, when onCreate
        // skipped it because the saved flag was true, and after any onPause, so in those cases
        // nothing is shown.
        if (interstitialHigh == null || interstitialMedium == null || interstitialAllPrices == null) {
            return;
        }
        if (interstitialHigh.isLoaded()) {
            interstitialHigh.show();
        } else if (interstitialMedium.isLoaded() && !interstitialHigh.isLoaded()) {
            // Reached only when the high ad is not loaded, so medium shows exactly when it is
            // loaded; likewise all prices shows only when neither higher tier is ready.
            interstitialMedium.show();
        } else if (interstitialAllPrices.isLoaded() && !interstitialMedium.isLoaded() && !interstitialHigh.isLoaded()){
            interstitialAllPrices.show();
        } else {
            // With nothing loaded, no ad is shown and no new load is started here.
            return;
        }
    }

    /**
     * Builds an AdLoader for the high native unit: loaded ads go to UnifiedAdLoadListener, ad
     * events go to ScreenAdListener, and videos start muted. The request carries npa=1 in an
     * AdMobAdapter extras bundle when consentStatus is NON_PERSONALIZED; otherwise it is a plain
     * request.
     */
    private void loadNativeHighAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_fs_high));

        builder.forUnifiedNativeAd(new UnifiedAdLoadListener(this));

        VideoOptions.Builder videOptionsBuilder = new VideoOptions.Builder();

        videOptionsBuilder.setStartMuted(true);

        VideoOptions videoOptions = videOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new ScreenAdListener(this));

        AdLoader adLoader = builder.build();

        try {
            // consentStatus must already be copied from _LogoScreen, which onCreate does before
            // calling here; any other status, null included, takes the personalized branch.
            if(consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                Log.d("log_npa_native_high", extras.toString());
                AdRequest.Builder request = new AdRequest.Builder();
                request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adLoader.loadAd(request.build());
                // The isLoading check only changes logging; the early return and the fall-through
                // both end the method.
                if (adLoader.isLoading()) {
                    Log.d("loading_native_high", "native_ads_high");
                } else {
                    return;
                }
            }else {
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_high", "pa_ad_high");
            }
        } catch (NullPointerException e){
            // A NullPointerException during the load is printed and swallowed, and the load is
            // abandoned without retry.
            e.printStackTrace();
        }
    }
    /**
     * Creates three new interstitials on the medium, high and all-prices units and starts loading
     * each, replacing whatever the static fields held. Each gets its own request, built by the
     * same consent rule as the native ads.
     */
    private void loadInterstitialAds() {
        interstitialMedium = new InterstitialAd(this);
        interstitialMedium.setAdUnitId(getString(R.string.interstitial_favourite_medium));
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder request = new AdRequest.Builder();
            request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            mediumAdRequest = request.build();
        }else {
            mediumAdRequest = new AdRequest.Builder().build();
        }
        // Loading starts at once and no ad listener is set; showInterstitialAd later relies on
        // isLoaded alone.
        interstitialMedium.loadAd(mediumAdRequest);
        interstitialHigh = new InterstitialAd(this);
        interstitialHigh.setAdUnitId(getString(R.string.interstitial_favourite_high));
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder request = new AdRequest.Builder();
            request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            highAdRequest = request.build();
        }else {
            highAdRequest = new AdRequest.Builder().build();
        }
        interstitialHigh.loadAd(highAdRequest);
        interstitialAllPrices = new InterstitialAd(this);
        interstitialAllPrices.setAdUnitId(getString(R.string.interstitial_favourite_all_prices));
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder request = new AdRequest.Builder();
            request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            allPricesAdRequest = request.build();
        }else {
            allPricesAdRequest = new AdRequest.Builder().build();
        }
        interstitialAllPrices.loadAd(allPricesAdRequest);
    }

    /**
     * Appends 134 brand labels to the static devices list in the order written, which is mostly
     * but not strictly alphabetical, and returns that same list. It never clears, so a second call
     * without devices.clear() would double the list to 268 entries; onCreate and onResume clear it
     * first.
     */
    public ArrayList<CheckableLabel> createBrandList() {
        devices.add(new CheckableLabel("Acer"));
        devices.add(new CheckableLabel("Admiral"));
        devices.add(new CheckableLabel("Aiwa"));
        devices.add(new CheckableLabel("Akai"));
        devices.add(new CheckableLabel("Alba"));
        devices.add(new CheckableLabel("AOC"));
        devices.add(new CheckableLabel("Apex"));
        devices.add(new CheckableLabel("ASUS"));
        devices.add(new CheckableLabel("Atec"));
        devices.add(new CheckableLabel("Atlanta DTH/STB"));
        devices.add(new CheckableLabel("AudioSonic"));
        devices.add(new CheckableLabel("AudioVox"));
        devices.add(new CheckableLabel("Bahun"));
        devices.add(new CheckableLabel("BBK"));
        devices.add(new CheckableLabel("Beko"));
        devices.add(new CheckableLabel("BGH"));
        devices.add(new CheckableLabel("Blaupunkt"));
        devices.add(new CheckableLabel("Broksonic"));
        devices.add(new CheckableLabel("Bush"));
        devices.add(new CheckableLabel("CCE"));
        devices.add(new CheckableLabel("Changhong"));
        devices.add(new CheckableLabel("Challenger STB"));
        devices.add(new CheckableLabel("Challenger TV"));
        devices.add(new CheckableLabel("Coby"));
        devices.add(new CheckableLabel("Colby"));
        devices.add(new CheckableLabel("Comcast STB"));
        devices.add(new CheckableLabel("Condor"));
        devices.add(new CheckableLabel("Continental"));
        devices.add(new CheckableLabel("Daewoo"));
        devices.add(new CheckableLabel("Dell"));
        devices.add(new CheckableLabel("Denon"));
        devices.add(new CheckableLabel("Dick Smith"));
        devices.add(new CheckableLabel("Durabrand"));
        devices.add(new CheckableLabel("Dynex"));
        devices.add(new CheckableLabel("Ecco"));
        devices.add(new CheckableLabel("EchoStar STB"));
        devices.add(new CheckableLabel("Elekta"));
        devices.add(new CheckableLabel("Element"));
        devices.add(new CheckableLabel("Emerson"));
        devices.add(new CheckableLabel("Fujitsu"));
        devices.add(new CheckableLabel("Funai"));
        devices.add(new CheckableLabel("GoldMaster STB"));
        devices.add(new CheckableLabel("GoldStar"));
        devices.add(new CheckableLabel("Grundig"));
        devices.add(new CheckableLabel("Haier"));
        devices.add(new CheckableLabel("Hisense"));
        devices.add(new CheckableLabel("Hitachi"));
        devices.add(new CheckableLabel("Horizon STB"));
        devices.add(new CheckableLabel("Humax"));
        devices.add(new CheckableLabel("Hyundai"));
        devices.add(new CheckableLabel("Ilo"));
        devices.add(new CheckableLabel("Insignia"));
        devices.add(new CheckableLabel("ISymphony"));
        devices.add(new CheckableLabel("Jensen"));
        devices.add(new CheckableLabel("JVC"));
        devices.add(new CheckableLabel("Kendo"));
        devices.add(new CheckableLabel("Kogan"));
        devices.add(new CheckableLabel("Kolin"));
        devices.add(new CheckableLabel("Konka"));
        devices.add(new CheckableLabel("LG"));
        devices.add(new CheckableLabel("Logik"));
        devices.add(new CheckableLabel("Loewe"));
        devices.add(new CheckableLabel("Magnavox"));
        devices.add(new CheckableLabel("Mascom"));
        devices.add(new CheckableLabel("Medion STB"));
        devices.add(new CheckableLabel("Medion TV"));
        devices.add(new CheckableLabel("Micromax"));
        devices.add(new CheckableLabel("Mitsai"));
        devices.add(new CheckableLabel("Mitsubishi"));
        devices.add(new CheckableLabel("Mystery"));
        devices.add(new CheckableLabel("NEC"));
        devices.add(new CheckableLabel("Next STB"));
        devices.add(new CheckableLabel("Nexus"));
        devices.add(new CheckableLabel("NFusion STB"));
        devices.add(new CheckableLabel("Nikai"));
        devices.add(new CheckableLabel("Niko"));
        devices.add(new CheckableLabel("Noblex"));
        devices.add(new CheckableLabel("OKI"));
        devices.add(new CheckableLabel("Olevia"));
        devices.add(new CheckableLabel("Onida"));
        devices.add(new CheckableLabel("Orange STB"));
        devices.add(new CheckableLabel("Orion"));
        devices.add(new CheckableLabel("Palsonic"));
        devices.add(new CheckableLabel("Panasonic"));
        devices.add(new CheckableLabel("Philco"));
        devices.add(new CheckableLabel("PHILIPS"));
        devices.add(new CheckableLabel("Pioneer"));
        devices.add(new CheckableLabel("Polaroid"));
        devices.add(new CheckableLabel("Polytron"));
        devices.add(new CheckableLabel("Prima"));
        devices.add(new CheckableLabel("Promac"));
        devices.add(new CheckableLabel("Proscan"));
        devices.add(new CheckableLabel("RCA"));
        devices.add(new CheckableLabel("Reliance STB"));
        devices.add(new CheckableLabel("Rubin"));
        devices.add(new CheckableLabel("Saba"));
        devices.add(new CheckableLabel("SAMSUNG"));
        devices.add(new CheckableLabel("Sansui"));
        devices.add(new CheckableLabel("Sanyo"));
        devices.add(new CheckableLabel("Scott"));
        devices.add(new CheckableLabel("SEG"));
        devices.add(new CheckableLabel("Seiki"));
        devices.add(new CheckableLabel("SHARP"));
        devices.add(new CheckableLabel("Shivaki"));
        devices.add(new CheckableLabel("Singer"));
        devices.add(new CheckableLabel("Sinotec"));
        devices.add(new CheckableLabel("Skyworth"));
        devices.add(new CheckableLabel("Soniq"));
        devices.add(new CheckableLabel("SONY"));
        devices.add(new CheckableLabel("Supra"));
        devices.add(new CheckableLabel("Sylvania"));
        devices.add(new CheckableLabel("Symphonic"));
        devices.add(new CheckableLabel("TataSKY STB"));
        devices.add(new CheckableLabel("TelStar STB"));
        devices.add(new CheckableLabel("TCL"));
        devices.add(new CheckableLabel("Teac"));
        devices.add(new CheckableLabel("Technika"));
        devices.add(new CheckableLabel("Telefunken"));
        devices.add(new CheckableLabel("Thomson"));
        devices.add(new CheckableLabel("Toshiba"));
        devices.add(new CheckableLabel("Venturer"));
        devices.add(new CheckableLabel("Veon"));
        devices.add(new CheckableLabel("Vestel"));
        devices.add(new CheckableLabel("Videocon"));
        devices.add(new CheckableLabel("Videocon STB"));
        devices.add(new CheckableLabel("Viore"));
        devices.add(new CheckableLabel("Vivax"));
        devices.add(new CheckableLabel("Vizio"));
        devices.add(new CheckableLabel("VU"));
        devices.add(new CheckableLabel("UMC"));
        devices.add(new CheckableLabel("Wansa"));
        devices.add(new CheckableLabel("Westinghouse"));
        devices.add(new CheckableLabel("Wharfedale"));
        devices.add(new CheckableLabel("Zenith"));
        return devices;
    }

    /**
     * Same loader setup as loadNativeHighAd but for the all-prices native unit, with
     * UnifiedNativeAdLoadedListener taking loaded ads and FirstScreenAdListener3, which ignores
     * load failures, taking ad events.
     */
    public void loadNativeAllPricesAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_fs_all_prices));

        builder.forUnifiedNativeAd(new UnifiedNativeAdLoadedListener(this));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();

        videoOptionsBuilder.setStartMuted(true);

        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new FirstScreenAdListener3(this));

        AdLoader adLoader = builder.build();

        try {
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                Log.d("log_npa_native_all", extras.toString());
                AdRequest.Builder request = new AdRequest.Builder();
                request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adLoader.loadAd(request.build());
                // Only the log differs between these branches; the method ends either way.
                if (adLoader.isLoading()) {
                    Log.d("loading_native_all", "native_all");
                } else {
                    return;
                }
            } else{
                    adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_all", "pa_ad_all");
            }
        } catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    /**
     * Same loader setup for the medium native unit, with UnifiedNativeAdListener taking loaded ads
     * and FirstScreenAdListener2 taking ad events; NullPointerExceptions are printed and swallowed
     * as in the other two loaders.
     */
    public void loadNativeMediumAd(){
        AdLoader.Builder builder = new AdLoader.Builder(this,
                getString(R.string.native_advanced_fs_medium));

        builder.forUnifiedNativeAd(new UnifiedNativeAdListener(this));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();

        videoOptionsBuilder.setStartMuted(true);

        VideoOptions videoOptions = videoOptionsBuilder.build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new FirstScreenAdListener2(this));

        AdLoader adLoader = builder.build();

        try {
            if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                Log.d("npa_native_ads_medium", extras.toString());
                AdRequest.Builder request = new AdRequest.Builder();
                request.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adLoader.loadAd(request.build());
                if (adLoader.isLoading()) {
                    Log.d("native_ads_medium", "native_medium");
                } else {
                    return;
                }
            } else{
                adLoader.loadAd(new AdRequest.Builder().build());
                Log.d("log_pa_native_medium", "pa_ad_medium");
            }
        }  catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    /**
     * Opens a mailto intent to one randomly chosen support address with an empty subject and body,
     * or shows a toast when no app handles it. random is created in onCreate, so this must not run
     * before onCreate.
     */
    protected void sendFeedbackEmail(){
        // With the two addresses this is nextInt(2), which yields index 0 or 1 with equal chance.
        int index = random.nextInt(supportEmails.length);
        String text = supportEmails[index];
        String to = text;
        String subject = "";
        String message = "";

        // Subject and body go through Uri.encode so that reserved characters in them cannot break
        // the query string.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to+"?subject="+ Uri.encode(subject)+"&body="+Uri.encode(message)));

        try {
            startActivity(email);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the default back behaviour with a dialog offering Email us, Quit and No Ads;
     * super.onBackPressed() is never called, so the screen stays open unless a dialog listener
     * closes it.
     */
    @Override
    public void onBackPressed() {
            AlertDialog.Builder alertExitDialog = new AlertDialog.Builder(this, R.style.DialogStyle);

            alertExitDialog.setTitle("Share your experience by:");

            // The message joins three string resources, with a blank line between each.
            alertExitDialog.setMessage(getString(R.string.request) + "\n" + "\n" + getString(R.string.requestTV) + "\n" + "\n" + getString(R.string.feedback))
                    .setPositiveButton("Email us", new ExitDialogClickListener2(this))
                    .setNeutralButton("Quit", new ExitDialogClickListener(this))
                    .setNegativeButton("No Ads", new MarketDialogClickListener(this));

            AlertDialog exitDialog= alertExitDialog.create();

            exitDialog.show();


    }

    /**
     * Theme and orientation are set before super.onCreate and setContentView, which is where a
     * theme must be applied to affect the inflated views. Consent values are copied before
     * loadNativeHighAd reads them, and the favourites views and database are assigned before
     * showFavourites uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String themeName;
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing preference defaults to themeBlack, and any unrecognised stored name also falls
        // through to BlackTheme.
        themeName = sharedPreferences.getString("selected_theme", "themeBlack");
        if(themeName.equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if(themeName.equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if(themeName.equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else{
            setTheme(R.style.BlackTheme);
        }
        // Masking screenLayout keeps only the size bits; only extra-large screens compare equal
        // and are locked to landscape, while all smaller size classes keep the default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Reset on each creation, so the first onResume afterwards can reach the rate-us panel
        // only through the other conditions.
        rateUsShown = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);

        consentRequired = _LogoScreen.consentRequired;
        consentStatus = _LogoScreen.consentStatus;
        analytics = FirebaseAnalytics.getInstance(this);

        loadNativeHighAd();

        // The default of false means interstitials are loaded unless this preference already holds
        // true.
        SharedPreferences spLoaded = getSharedPreferences("interstitial_onAppStart_loaded", MODE_PRIVATE);
        interstitialLoaded = spLoaded.getBoolean("Interstitial_onAppStart_loaded", false);
        Log.d("onAppStart_adloaded", interstitialLoaded.toString());

        if (!interstitialLoaded) {
            loadInterstitialAds();
        }

        // Needed by sendFeedbackEmail; random is null until this line runs.
        random = new Random();

        // Cleared before createBrandList appends, because the static list survives from any
        // earlier instance; without this the adapter would show each brand twice.
        devices.clear();
        deviceAdapter = new CustomListAdapter(this, createBrandList());

        try {
            // Wrapped in a catch-all; on failure hasIrBlaster keeps its earlier value, which is
            // null for a new instance, and the exception is logged.
            hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(
                    "android.hardware.consumerir");
        } catch (Exception e){
            e.printStackTrace();
            Log.d("fs_hasIR_exception", String.valueOf(e));
        }
        rateUsLayout = (RelativeLayout)findViewById(R.id.rl_rate_us_fs);
        rateUsLayout.setOnClickListener(new RateUsClickListener(this));
        emailUsLayout = (RelativeLayout)findViewById(R.id.rl_email_us_fs);
        emailUsLayout.setOnClickListener(new EmailSupportClickListener(this));
        helpButton = (Button) findViewById(R.id.info_help);
        helpButton.setOnClickListener(new InfoButtonListener(this));
        consentButton = (Button) findViewById(R.id.info_consent);
        // Hidden with GONE so that it takes no space; the click listener below is attached
        // regardless.
        if(!consentRequired){
            consentButton.setVisibility(View.GONE);
        }
        consentButton.setOnClickListener(new FirstScreenClickListener(this));
        shareLayout = (RelativeLayout)findViewById(R.id.rl_share_fs);
        shareLayout.setOnClickListener(new ShareClickListener(this));
        favouriteList = (ListView) findViewById(R.id.listview_favourite_devices);
        favouriteContainer = (LinearLayout) findViewById(R.id.ll_listview_fs);
        // Both databases are created before showFavourites, which reads favouritesDatabase.
        database = new TvListDbHelper(this);
        favouritesDatabase = new FavouriteDatabase(this);
        showFavourites(this, "");
        ((Button) findViewById(R.id.my_favourites)).setOnClickListener(new FirstScreenFavouritesListener(this));
        // The initial state shows email-us; onResume, which runs after onCreate, decides the final
        // panel.
        rateUsLayout.setVisibility(View.GONE);
        emailUsLayout.setVisibility(View.VISIBLE);

        irRemoteLayout = (RelativeLayout)findViewById(R.id.rl_select_ir_remote);
        irRemoteLayout.setOnClickListener(new FirstScreenIrClickListener(this));
        smartRemoteLayout = (RelativeLayout)findViewById(R.id.rl_select_smart_remote);
        smartRemoteLayout.setOnClickListener(new FirstScreenWifiListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Clears all three static interstitials, so showInterstitial does nothing until a new onCreate
     * runs loadInterstitialAds again; onResume does not reload them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        interstitialMedium = null;
        interstitialHigh = null;
        interstitialAllPrices = null;
    }

    /**
     * Refreshes favourites and rebuilds the brand list and adapter each time the screen returns,
     * then reads four rate-us preference values and chooses which panel to show and animate.
     */
    @Override
    public void onResume() {
        super.onResume();

        showFavourites(this, "");
        devices.clear();
        deviceAdapter = new CustomListAdapter(this, createBrandList());
        deviceAdapter.notifyDataSetChanged();
        SharedPreferences spSmart = getSharedPreferences("smart_rate_us", MODE_PRIVATE);
        smartRateUsId = spSmart.getInt("smart_rate_us_id", 0);
        SharedPreferences spAndroid = getSharedPreferences("android_rate_us", MODE_PRIVATE);
        androidRateUsId = spAndroid.getInt("android_rate_us_id", 0);
        SharedPreferences spRoku = getSharedPreferences("roku_rate_us", MODE_PRIVATE);
        rokuRateUsId = spRoku.getInt("roku_rate_us_id", 0);
        SharedPreferences spSony = getSharedPreferences("sony_rate_us", MODE_PRIVATE);
        sonyRateUsId = spSony.getInt("sony_rate_us_id", 0);
        Log.d("rate",String.valueOf(sonyRateUsId));
        // Java's && binds tighter than ||, so this is (rateUsShown && hasIrBlaster) or any of the
        // other terms. For example, right after onCreate with the loaded flag false,
        // !interstitialLoaded is true and rate-us shows. With the flag true and all ids 0, the
        // first resume takes the else branch and sets rateUsShown; a later resume on a device with
        // an IR blaster then shows rate-us.
        if(rateUsShown && hasIrBlaster || !interstitialLoaded || smartRateUsId == 1 || androidRateUsId == 2 || rokuRateUsId== 3 ||   sonyRateUsId == 4){
            emailUsLayout.setVisibility(View.GONE);
            rateUsLayout.setVisibility(View.VISIBLE);
            Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            rateUsLayout.startAnimation(myAnimation);
            // The share panel shakes only in this branch.
            Animation myAnimation2 = AnimationUtils.loadAnimation(this, R.anim.shake_share_button);
            shareLayout.startAnimation(myAnimation2);
        }else{
            rateUsLayout.setVisibility(View.GONE);
            emailUsLayout.setVisibility(View.VISIBLE);
            Animation myAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
            rateUsLayout.startAnimation(myAnimation);
            // Set only here; from the next resume on, a device with an IR blaster gets the rate-us
            // panel.
            rateUsShown = true;
        }
    }
}
