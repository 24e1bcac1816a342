/*
 * Hosts the Olevia remotes as two tabs over a ViewPager and shows AdMob banner and interstitial
 * ads around them. onCreate applies the saved colour theme before the layout is inflated and
 * copies the consent status from _LogoScreen. It then starts both ad loads, which depend on that
 * status, and builds the tabs. The tabs are linked to the pager through
 * TabLayoutOnPageChangeListener in one direction and TabPagerListener in the other. The
 * interstitial requested at creation is shown on back press only if it has finished loading by
 * then.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class OleviaTV_Models extends androidx.appcompat.app.AppCompatActivity {
    /**
     * The {@link RemotePagerAdapter14} that will provide
     * fragments for each of the tabs.
     */
    RemotePagerAdapter14 pagerAdapter;

    /**
     * Whether the device reports the consumer IR feature; set in onCreate.
     */
    Boolean hasConsumerIr;
    private TabLayout tabLayout;
    int tabPosition = 0;
    /**
     * Copied from _LogoScreen in onCreate before either ad load, and both loads compare it with
     * NON_PERSONALIZED.
     */
    ConsentStatus consentStatus;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView bannerAdView;
    com.google.android.gms.ads.AdRequest adRequest;
    private Boolean adsEnabled = false;
    /**
     * Read in onCreate from the noAds_KEY_SP preferences, 0 when the key is absent.
     */
    int noAdsState;

    /**
     * NON_PERSONALIZED gets the npa=1 extra through AdMobAdapter; any other status, null included,
     * gets a plain request. The built request is kept in the adRequest field.
     */
    private void loadBannerAd() {

        // Gets the layout meant to host the banner.
        bannerAdView = (AdView) findViewById(R.id.adView2);

// Create an ad request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder adB = new com.google.android.gms.ads.AdRequest.Builder();
            adB.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = adB.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        }

// Start loading the ad.
        bannerAdView.loadAd(adRequest);

    }

    ///////For Interstitial Adv///////////
    private void showInterstitialAd() {
        // If loading has not finished, back press leaves the activity without showing an ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Each call replaces interstitialAd with a new instance for the gto_backpress_interstitial
     * unit, using the same consent rule as the banner.
     */
    private void loadInterstitialAd() {

        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder adB = new com.google.android.gms.ads.AdRequest.Builder();
            adB.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialRequest = adB.build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        }

        interstitialAd.loadAd(interstitialRequest);

    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // setTheme has to run before super.onCreate and setContentView to affect the inflated
        // views. A missing preference counts as themeBlack, and an unknown value leaves the
        // manifest theme in place.
        SharedPreferences selectThemePrefs  = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if(selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }else if(selectThemePrefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }else if(selectThemePrefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }


         // Only extra-large screens are locked to landscape; other sizes keep their default
         // orientation.
         if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        noAdsState = getSharedPreferences("noAds_KEY_SP",0).getInt("noAds_KEY",0);
        // Must be assigned before the two ad loads below, because both read it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        // One tab per remote model
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // The number of tabs added here, two, is the page count handed to RemotePagerAdapter14
        // below, so adding a tab also changes that count.
        TabLayout.Tab genericTab = tabLayout.newTab();
        genericTab.setText("Olevia-Generic");
        tabLayout.addTab(genericTab);
        TabLayout.Tab modelTab = tabLayout.newTab();
        modelTab.setText("Olevia-1");
        tabLayout.addTab(modelTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Get the ViewPager and set its PagerAdapter so that it can display items
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new RemotePagerAdapter14(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes in the pager select the matching tab, while TabPagerListener receives tab
        // selections together with the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabPagerListener(this, viewPager));


    }

}
