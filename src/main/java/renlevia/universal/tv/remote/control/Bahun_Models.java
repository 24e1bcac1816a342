/*
 * Shows Bahun remote layouts as two swipeable tabs, with a banner ad and an interstitial shown on
 * back press. onCreate applies the saved theme, reads preferences and the consent status from
 * _LogoScreen, loads both ads, then builds the tabs and ties them to a ViewPager. Both ad loaders
 * read consentStatus, so it must be set before they run. onBackPressed relies on interstitialAd
 * having been created in onCreate.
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

public class Bahun_Models extends androidx.appcompat.app.AppCompatActivity {

    int tabIndex = 0;
    private Boolean pendingFlag = false;
    TwoPagePagerAdapter pagerAdapter;
    AdView adView;
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    int noAdsFlag;
    private TabLayout tabLayout;
    Boolean hasConsumerIr;

    /**
     * Builds the banner request for adView2 and stores it in adRequest.
     */
    private void loadBannerAd() {
        adView = findViewById(R.id.adView2);
        final Bundle npabundle = new Bundle();
        // With "npa" set to "1", AdMob serves non-personalized ads.
        npabundle.putString("npa", "1");

        // Any status other than NON_PERSONALIZED, null included, takes the plain-request branch.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, npabundle);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // An ad that is still loading or failed to load is skipped silently.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Applies the same consent branching as the banner, using the back-press ad unit from
     * resources.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        final Bundle npabundle = new Bundle();
        npabundle.putString("npa", "1");
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, npabundle);
            interstitialAd.loadAd(builder.build());
        } else {
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
    }
    @Override
    public void onBackPressed() {
        // Runs before the finishing calls below, while the activity is still open.
        showInterstitialAd();
        super.onBackPressed();
        Bahun_Models.this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Reading and applying the theme before super.onCreate lets the layout inflate with it.
        SharedPreferences selectedthemesp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Falls back to "themeBlack" when unset; an unknown stored name sets no theme at all.
        if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themeChoco")) setTheme(R.style.ChocoTheme);
        else if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themeGray")) setTheme(R.style.GrayTheme);
        else if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themePink")) setTheme(R.style.PinkTheme);
        else if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themeBlack")) setTheme(R.style.BlackTheme);

        // Only extra-large screens are locked to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when the key is absent.
        noAdsFlag = noAds.getInt("noAds_KEY", 0);
        // Assigned before loadBannerAd and loadInterstitialAd, which read it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab firstTab = this.tabLayout.newTab();
        firstTab.setText("Bahun Generic");
        this.tabLayout.addTab(firstTab);
        // create your additional tabs
        TabLayout.Tab secondTab = this.tabLayout.newTab();
        secondTab.setText("Bahun 0");
        this.tabLayout.addTab(secondTab);
        // Centers the two tabs rather than stretching them across the width.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count passed in comes from the tabs added above, two here.
        this.pagerAdapter = new TwoPagePagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        // Moves the tab highlight as the pager is swiped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // The listener receives this activity and the pager.
        this.tabLayout.setOnTabSelectedListener(new BahunTabSelectListener(this, viewPager));
    }
}
