/*
 * Activity that shows RCA TV remote models as six tabs over a view pager. onCreate applies a saved
 * colour theme and, on extra-large screens, forces landscape, both before super.onCreate. It then
 * records IR support and a no-ads flag, copies the consent status from _LogoScreen, and loads a
 * banner and a back-press interstitial; both requests carry an npa extra when consent is
 * non-personalized. Tabs and pager are linked both ways: swipes move the tab indicator, and tab
 * taps move the pager. A back press shows the interstitial if it has loaded, then closes the
 * activity.
 */
package renlevia.universal.tv.remote.control;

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

public class RCATV_Models extends AppCompatActivity {

    int selectedTab = 0;
    private TabLayout tabLayout;
    AdRequest adRequest;
    AdView adView;
    InterstitialAd interstitialAd;
    /**
     * Set in onCreate from whether the device reports a consumer IR transmitter feature.
     */
    Boolean hasConsumerIr;
    /**
     * Read in onCreate from the noAds_KEY preference; a key that was never stored reads as 0.
     */
    int noAdsFlag;
    private Boolean adsRemoved = false;
    RCATVPagerAdapter adapter;
    /**
     * Copied from _LogoScreen in onCreate; both ad loaders branch on it.
     */
    ConsentStatus consentStatus;

    /**
     * Builds and loads the banner request. For NON_PERSONALIZED consent, an AdMob extras bundle
     * with npa set to 1 is attached. Any other status, including null, gets a plain request,
     * because the == test is simply false.
     */
    private void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new
                    Bundle();
            extras.putString("npa",
                    "1");
            adRequest = new
                    AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        } else {
            adRequest = new
                    AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
    }

    /**
     * The ad is shown only if loading has already finished; otherwise the back press goes ahead
     * with no ad.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Creates a fresh interstitial for the back-press ad unit and starts loading it, using the
     * same npa rule as the banner. onCreate calls it once, so this activity instance holds one
     * interstitial.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new
                    Bundle();
            extras.putString("npa",
                    "1");
            interstitialRequest = new
                    AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        } else {
            interstitialRequest = new
                    AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    /**
     * The ad, if ready, is shown before the default back handling and finish end this activity.
     */
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, which is needed for it to
        // apply to the inflated views. A missing preference defaults to themeBlack. A stored name
        // that matches no branch leaves the manifest theme in place.
        SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);

        } else if (preferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (preferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        } else if (preferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);

        }
        // screenLayout is masked down to its size bits, so only the XLARGE size class locks the
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra-large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CONSUMER_IR);
        // A missing noAds_KEY reads as 0.
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = noAds.getInt("noAds_KEY", 0);
        // This must run before loadBannerAd and loadInterstitialAd, which read consentStatus.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Six tabs are added. Their count is passed to the adapter below, so adding or removing a
        // tab changes how many pages the pager shows.
        tabLayout.addTab(tabLayout.newTab().setText("RCA-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-TV"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-DTV"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-42PA30RQ"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-RLDED3258A-B"));
        tabLayout.addTab(tabLayout.newTab().setText("RCA-RLDED3258A-C"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        adapter = new
                RCATVPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Completes the two-way link: selecting a tab moves the pager to the page at the same
        // index, for example tab 2 opens page 2.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
