/*
 * Shows a two-tab model picker. onCreate applies the saved theme, reads the IR feature flag and
 * the no-ads preference, and copies the consent status. It then loads a banner and a back-press
 * interstitial and links a TabLayout to a ViewPager backed by PagerAdapterA. Swipes update the
 * selected tab through TabLayoutOnPageChangeListener, and tab selections go to a
 * TabPagerSelectListener that holds the pager. Back presses show the interstitial if it has
 * loaded, then close the activity.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

public class ElementTV_Models extends AppCompatActivity {

    AdView bannerAdView;
    private TabLayout tabLayout;
    InterstitialAd interstitialAd;
    Boolean consumerIrAvailable;
    PagerAdapterA pagerAdapter;
    private Boolean ready = false;
    AdRequest adRequest;
    ConsentStatus consentStatus;
    int noAdsFlag;
    int counter = 0;

    /**
     * Builds a request from consentStatus, adding the non-personalized extras only for
     * NON_PERSONALIZED, keeps it in the adRequest field and loads the banner with it.
     */
    private void loadBannerAd() {
        bannerAdView = (AdView) findViewById(R.id.adView2);
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use an extras bundle to pass the NPA parameter.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        this.adRequest = adRequest;
        bannerAdView.loadAd(this.adRequest);
    }

    private void showInterstitial() {
        // An interstitial that has not loaded yet is skipped, so back never waits for an ad.
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }
    }

    /**
     * Creates a new InterstitialAd each call and sets its unit id before loadAd.
     */
    private void loadInterstitial() {
        // Create the interstitial.
        this.interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Create ad request.
        AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Use an extras bundle to pass the NPA parameter.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView; an unrecognised stored
        // value sets no theme here.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        // Only xlarge screens are locked to landscape; the mask keeps just the size bits of
        // screenLayout.
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        consumerIrAvailable = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sp.getInt("noAds_KEY", 0);

        // Must be set before loadBannerAd and loadInterstitial, which both read it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();

        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Element_FLX_O"));
        tabLayout.addTab(tabLayout.newTab().setText("Element_FLX_E"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count is read after both tabs are added, so the adapter is given 2.
        pagerAdapter = new PagerAdapterA(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabPagerSelectListener(this, viewPager));
    }
}
