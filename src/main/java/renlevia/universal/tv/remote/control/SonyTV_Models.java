/*
 * Builds a tabbed screen of seven Sony remote pages with an AdMob banner and an interstitial shown
 * on back press. onCreate sets the saved theme, and landscape on extra-large screens, before
 * super.onCreate. It then checks for a consumer IR emitter, reads the no-ads preference, and takes
 * the consent status kept statically by _LogoScreen. That status drives the request built by both
 * setupBannerAd and loadInterstitial, so it is assigned just before them. The tab strip and the
 * ViewPager are wired to follow each other.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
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

public class SonyTV_Models extends androidx.appcompat.app.AppCompatActivity {


    SevenPageAdapter pagerAdapter;
    int pendingCount = 0;
    private Boolean adsShown = false;
    int noAds;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView bannerAd;
    com.google.android.gms.ads.AdRequest adRequest;
    ConsentStatus consentStatus;
    private TabLayout tabLayout;
    /**
     * Set in onCreate from the package manager's consumer IR feature check.
     */
    Boolean hasIrBlaster;

    /**
     * Needs the content view already set, since it finds the banner by id. NON_PERSONALIZED
     * consent adds the AdMob extra npa=1. Every other status, including null, uses a plain
     * request.
     */
    private void setupBannerAd() {
        bannerAd = (AdView) findViewById(R.id.adView2);
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {

            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        bannerAd.loadAd(adRequest);
    }

    /**
     * If the interstitial has not finished loading yet, nothing is shown and the back press goes
     * ahead without an ad.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }

    /**
     * Each call replaces interstitialAd with a new instance and starts an asynchronous load, using
     * the same consent choice as the banner.
     */
    private void loadInterstitial() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialRequest = builder.build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }


    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed and finish, so any loaded ad is requested while this
        // activity is still showing.
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Shared Preferences for Theme
        SharedPreferences sharedPrefsTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // getString falls back to themeBlack when nothing is stored. An unrecognised name applies
        // no theme in this chain.
        if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Runs before super.onCreate, together with setTheme, so the activity is configured before
        // its layout is inflated.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra-large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PackageManager pm = getApplicationContext().getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
            hasIrBlaster = true;
        } else {
            hasIrBlaster = false;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);

        noAds = sharedPreferences.getInt("noAds_KEY", 0);

        // The ad setup calls below read this field, so it must be assigned first.
        consentStatus = _LogoScreen.consentStatus;

        setupBannerAd();
        loadInterstitial();

        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab;
        tab = tabLayout.newTab();
        tab.setText("Universal");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("RM-Y118");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("RM-921");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("RM-724");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("RM-Y128A");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("RM-Y128B");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("RM-Y114A");
        tabLayout.addTab(tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Seven tabs are added above, so the adapter is built with a count of 7. The tab order
        // fixes which label sits at each page index.
        pagerAdapter = new SevenPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Page changes move the tab indicator. SonyTabSelectedListener is handed the pager to
        // receive tab selections.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new SonyTabSelectedListener(this, viewPager));
    }
}
