/*
 * Activity that hosts a two-tab remote pager along with a banner ad and a back-press interstitial.
 * onCreate applies the stored theme, copies the consent status from _LogoScreen and loads both
 * ads, adding the npa extra when consent is non-personalized. It then adds the "SEG Generic" and
 * "SEG 1" tabs and builds RemotePagerAdapter11 with the tab count. Swipes update the selected tab
 * through TabLayoutOnPageChangeListener, and tab selections go to TabSyncListener along with the
 * ViewPager. A back press shows the interstitial only if it has loaded, then finishes.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class SEG_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    RemotePagerAdapter11 pagerAdapter;

    /**
     * Set in onCreate from the consumer IR feature flag.
     */
    Boolean hasIrEmitter;
    private Boolean flag = false;
    int tabIndex = 0;
    /**
     * Read from the noAds_KEY preference in onCreate, defaulting to 0.
     */
    int noAdCount;
    InterstitialAd backPressInterstitial;

    AdView bannerAdView;
    /**
     * Copied from _LogoScreen in onCreate; only NON_PERSONALIZED changes a request, and any other
     * value, including null, gets a default request.
     */
    ConsentStatus consentStatus;
    /**
     * Holds the last banner request built by loadBannerAd.
     */
    AdRequest bannerAdRequest;

    /**
     * Needs setContentView to have run, because adView2 is found in the inflated layout, and needs
     * consentStatus set, because it picks the kind of request.
     */
    private void loadBannerAd() {
        bannerAdView = findViewById(R.id.adView2);
        // Request non-personalized ads when the user has not consented to personalized ones.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            bannerAdRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            bannerAdView.loadAd(bannerAdRequest);
        } else {
            bannerAdRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(bannerAdRequest);
        }
    }

    /**
     * Shows the ad only once it has finished loading; otherwise the back press goes on without
     * one.
     */
    private void showBackPressInterstitial() {
        if (backPressInterstitial.isLoaded()) {
            backPressInterstitial.show();

        }
    }

    /**
     * Creates a new interstitial on each call and starts its load with the same consent rule as
     * the banner.
     */
    private void loadBackPressInterstitial() {
        // Prepare an interstitial ad.
        backPressInterstitial = new InterstitialAd(this);
        backPressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest ar = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
            backPressInterstitial.loadAd(ar);
        } else {
            backPressInterstitial.loadAd(new AdRequest.Builder().build());
        }


    }



    /**
     * The ad show only starts the ad; super.onBackPressed and finish run straight after.
     */
    @Override
    public void onBackPressed() {
        showBackPressInterstitial();

        super.onBackPressed();

        finish();
    }
    /**
     * The theme is applied before super.onCreate and setContentView so the layout inflates with
     * it; a stored value other than the four names leaves setTheme uncalled, and a missing one
     * defaults to themeBlack.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if(prefs.getString("selected_theme","themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        }
        else if(prefs.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        }
        else if(prefs.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        }
        else if(prefs.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape.
        if (((getResources().getConfiguration().screenLayout)& Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_XLARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAdsP = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdCount = noAdsP.getInt("noAds_KEY", 0);

        // Has to come before loadBannerAd and loadBackPressInterstitial, which both read it.
        consentStatus=_LogoScreen.consentStatus;


        loadBannerAd();
        loadBackPressInterstitial();
        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab genericTab = tabLayout.newTab();
        genericTab.setText("SEG Generic");
        tabLayout.addTab(genericTab);

        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("SEG 1");
        tabLayout.addTab(firstTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager  viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount is read after both tabs are added, so the adapter is given 2.
        pagerAdapter = new RemotePagerAdapter11(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabSyncListener(this,viewPager));

    }


}
