/*
 * Activity that shows Funai remote layouts in two tabs backed by a view pager, with a banner ad
 * and a back-press interstitial. onCreate applies the saved theme before super.onCreate and locks
 * extra-large screens to landscape. It then reads the IR blaster feature and the stored no-ads
 * flag, copies the consent status from _LogoScreen, loads both ads and links tabs and pager to
 * each other. Both ad requests are built the same way, with non-personalized consent adding the
 * npa extra. The interstitial loaded in onCreate is shown only on back press, and only if it has
 * finished loading.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class FunaiTV_Models extends androidx.appcompat.app.AppCompatActivity {

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///                                          VARIABLES                                         ///
    //////////////////////////////////////////////////////////////////////////////////////////////////
    //Ads
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Holds the latest banner request and is replaced on each loadBannerAd call.
     */
    com.google.android.gms.ads.AdRequest adRequest;
    AdView bannerAd;
    /**
     * Stored no-ads flag from noAds_KEY, which is 0 when the key was never written.
     */
    int noAdsState;
    ConsentStatus consentStatus;

    /**
     * True when the device reports the consumer IR feature, and set in onCreate.
     */
    Boolean hasIrBlaster;

    private TabLayout tabLayout;
    RemotePagerAdapter13 pagerAdapter;

    int selectedTab = 0;

    private Boolean isReady = false;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///                                          METHODS                                           ///
    //////////////////////////////////////////////////////////////////////////////////////////////////


    private void loadBannerAd() {

        bannerAd = findViewById(R.id.adView2);
        // The consent status copied from _LogoScreen decides the request: NON_PERSONALIZED adds
        // the AdMob extra npa=1, and any other status, null included, builds a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        bannerAd.loadAd(adRequest);

    }

    private void showInterstitial(){

        // A still-loading or failed interstitial is skipped without error, and back navigation
        // goes ahead anyway.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }

    }

    private void loadInterstitial(){
        // Each call creates a new InterstitialAd and replaces any previous one, with the unit id
        // taken from the gto_backpress_interstitial string resource.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed(){
        // The interstitial is requested before the activity closes; super.onBackPressed and finish
        // then end the activity whether or not an ad showed.
        showInterstitial();

        super.onBackPressed();
        finish();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ///                                          ACTIVITY                                          ///
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Set theme
        SharedPreferences getPrefs;
        // The theme must be set before super.onCreate and setContentView. A missing selected_theme
        // defaults to themeBlack and gives BlackTheme, while an unrecognised value leaves the
        // theme unchanged.
        getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if(getPrefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if(getPrefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if(getPrefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if(getPrefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);

        // Masking screenLayout keeps only the size class, so only XLARGE screens are forced to
        // landscape.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PackageManager manager = getApplicationContext().getPackageManager();
        hasIrBlaster = manager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Retrieve no ads status
        SharedPreferences prefs;
        prefs = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = prefs.getInt("noAds_KEY", 0); //0 is the default value.

        // This must be read before loadBannerAd and loadInterstitial, because both build their
        // requests from it.
        consentStatus = _LogoScreen.consentStatus;

        // Load ads
        loadBannerAd();
        loadInterstitial();

        // Create the tab layout
        // Create a tab layout and add tabs to it from code
        tabLayout = findViewById(R.id.tab_layout);

        // Populate tabs
        tabLayout.addTab(tabLayout.newTab().setText("Funai Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Funai 1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Create a view pager and add the adapter and listener to it
        ViewPager viewPager = findViewById(R.id.pager);
        // The adapter gets the tab count, 2 here, so each tab index matches the pager position of
        // the same index.
        pagerAdapter = new RemotePagerAdapter13(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Listeners run in both directions: swiping pages moves the selected tab, and
        // FunaiTabSelectedListener gets the pager so tab selections can drive it.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new FunaiTabSelectedListener(this, viewPager));
    }
}
