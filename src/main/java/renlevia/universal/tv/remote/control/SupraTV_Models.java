/*
 * Builds a tabbed screen of four Supra remote pages with an AdMob banner and an interstitial
 * requested on back press. onCreate applies the stored theme, and landscape on extra-large
 * screens, before super.onCreate. It then records IR support, reads the no-ads preference, and
 * copies the consent status that _LogoScreen holds statically. Both ad loaders read that status to
 * choose a non-personalized or default request, so it is set ahead of them. The tabs and the
 * ViewPager are then linked in both directions.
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

public class SupraTV_Models extends androidx.appcompat.app.AppCompatActivity {


    RemoteTabsAdapter pagerAdapter;
    int pendingCount = 0;
    int noAds;
    private Boolean adsShown = false;

    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView bannerAd;
    com.google.android.gms.ads.AdRequest adRequest;
    ConsentStatus consentStatus;
    private TabLayout tabLayout;
    Boolean hasIrBlaster;

    /**
     * Finds the banner in the inflated layout, so it must run after setContentView.
     * NON_PERSONALIZED consent sends npa=1 as an AdMob network extra. Any other value, null
     * included, sends a default request.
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
     * A no-op until the ad has finished loading. No fallback or retry happens here.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }

    /**
     * A new InterstitialAd replaces the field on each call. Its load is asynchronous and follows
     * the banner's consent rule.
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
        // The ad is requested first, while the activity is still active, and default back handling
        // follows.
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Shared Preferences for Theme
        SharedPreferences sharedPrefsTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The stored name defaults to themeBlack. Any other unmatched value leaves setTheme
        // uncalled.
        if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //Screen Orientation
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra-large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme and the orientation request above have to come before this call and before
        // setContentView to take effect on the inflated layout.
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

        // Assigned before setupBannerAd and loadInterstitial, which both branch on it.
        consentStatus = _LogoScreen.consentStatus;
        setupBannerAd();
        loadInterstitial();

        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab;
        tab = tabLayout.newTab();
        tab.setText("Supra-Generic");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Supra-1");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Supra-2");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Supra-3");
        tabLayout.addTab(tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Four tabs were added, so the adapter is created with a count of 4 and page index i
        // matches tab i.
        pagerAdapter = new RemoteTabsAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the tab strip. TabPagerSyncListener3 gets the pager for tab selections.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabPagerSyncListener3(this, viewPager));
    }

}
