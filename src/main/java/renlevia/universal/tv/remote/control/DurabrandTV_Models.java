/*
 * Screen offering two Durabrand remote layouts as swipeable tabs, with a banner ad and a
 * back-press interstitial. onCreate applies the saved theme before super.onCreate, reads the IR
 * capability and a no-ads flag, and copies the consent status from _LogoScreen before loading both
 * ads. Both ad loaders read that consent field, so it must be set before they run. Pressing back
 * shows the interstitial only if its load has finished, then closes the screen.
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

public class DurabrandTV_Models extends androidx.appcompat.app.AppCompatActivity {

    RemotePagerAdapterTwo pagerAdapter;
    private TabLayout tabLayout;
    Boolean hasIrBlaster;

    AdView adView;

    com.google.android.gms.ads.AdRequest adRequest;

    int currentTab = 0;
    int noAdsFlag;

    private Boolean bannerShown = false;

    ConsentStatus consentStatus;
    /**
     * Builds the banner request from consentStatus: NON_PERSONALIZED adds the npa=1 extra for the
     * AdMob adapter, and any other status, including null, sends a plain request.
     */
    private void loadBannerAd() {
        adView = findViewById(R.id.adView2);
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
    }

    private void showInterstitialAd() {
            // interstitialAd is created in onCreate by loadInterstitialAd; if its load has not
            // finished yet, back simply closes the screen with no ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
    }

    com.google.android.gms.ads.InterstitialAd interstitialAd;


    /**
     * Each call creates a new InterstitialAd with the back-press ad unit id, and its request
     * follows the same consent rule as the banner.
     */
    private void loadInterstitialAd() {
        interstitialAd =new com.google.android.gms.ads.InterstitialAd (this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // Request non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed() {
        // Runs before the default back handling, so the ad is tried while this activity is still
        // running.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key counts as themeBlack, and an unknown stored value leaves the manifest
        // theme; setTheme must come before super.onCreate and setContentView to take effect.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
            setTheme(R.style.ChocoTheme);
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
            setTheme(R.style.GrayTheme);
        else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))
            setTheme(R.style.PinkTheme);
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
            setTheme(R.style.BlackTheme);
        // Extra-large screens are locked to landscape, and other sizes keep their default
        // orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences sp = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sp.getInt("noAds_KEY", 0);
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        this.tabLayout = findViewById(R.id.tab_layout);
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Durabrand Generic"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Durabrand 1"));
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter is given the tab count (2), so pages and tabs stay in step; swipes move the
        // tab strip and DurabrandTabSelectedListener handles taps.
        pagerAdapter = new RemotePagerAdapterTwo(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new DurabrandTabSelectedListener(this, viewPager));
    }


}
