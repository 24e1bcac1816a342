/*
 * Shows a three-tab Insignia screen and runs its AdMob ads. onCreate applies the saved theme and
 * locks landscape on extra-large screens, both before super.onCreate. It then reads the IR
 * capability, the no-ads flag and the consent status, and loads a banner and a back-press
 * interstitial. The pager and tab bar are linked both ways: a swipe selects the matching tab, and
 * a tap moves the pager. A back press shows the interstitial if it is ready, then closes the
 * screen.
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

public class InsigniaTV_Models extends androidx.appcompat.app.AppCompatActivity {

    // Tab Layout
    TabPagerAdapter8 pagerAdapter;
    private TabLayout tabLayout;
    int pendingIndex = 0;
    private Boolean pagerReady = false;

    // Check if phone has ir blaster
    Boolean hasIrBlaster;

    // For admob
    int noAdsFlag;
    /**
     * This field is replaced by each loadInterstitialAd() call. onCreate fills it before any back
     * press can read it.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView adView;
    ConsentStatus consentStatus;
    /**
     * Holds only the banner's request; the interstitial builds its own local request.
     */
    com.google.android.gms.ads.AdRequest adRequest;

    /**
     * This reads consentStatus, so onCreate must assign it first. With NON_PERSONALIZED, the
     * request carries the AdMob extra npa=1, which asks for non-personalized ads. Any other
     * status, including null, gets a plain request.
     */
    private void loadBannerAd() {
        adView = findViewById(R.id.adView2);
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        adView.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // show() is reached only when isLoaded() returns true; otherwise the back press goes on without it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Builds a new Fragment on every call, so calling it again replaces the previous instance.
     */
    private void loadInterstitialAd() {
        // Each call makes a new InterstitialAd bound to this activity and drops the one held
        // before.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(InsigniaTV_Models.this);
        // This is the same string resource the JVC and Jensen screens use for their interstitial.
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            request = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        // Loading starts in onCreate, which gives the ad time to be ready by the first back press;
        // showInterstitialAd() skips it if it isn't.
        interstitialAd.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        // Called first, so a loaded ad is shown before super.onBackPressed() and finish() close
        // the activity.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences myPrefsSelectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Defaults to themeBlack when nothing is saved. A stored name matching none of the four
        // branches leaves the manifest theme in place.
        String selectedTheme = myPrefsSelectedTheme.getString("selected_theme", "themeBlack");

        if (selectedTheme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Set landscape orientation for only tablet
        boolean isTablet = (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
        // Only SCREENLAYOUT_SIZE_XLARGE counts: a device whose masked size is
        // SCREENLAYOUT_SIZE_LARGE fails the test and keeps free rotation.
        if (isTablet) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme must come before super.onCreate and setContentView, or the inflated views would
        // not use the chosen theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Check if device has IR emitter
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // For Admob
        SharedPreferences myPrefsAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = myPrefsAds.getInt("noAds_KEY", 0);
        // Copied from the static field on _LogoScreen before both load calls, because each one
        // branches on it. If that field is still null, both ads get plain requests.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();

        // Tab Layout
        tabLayout = findViewById(R.id.tab_layout);
        // Tab order fixes the positions 0 to 2 that the pager pages follow.
        tabLayout.addTab(tabLayout.newTab().setText("Insignia"));
        tabLayout.addTab(tabLayout.newTab().setText("Insignia_NS-Series"));
        tabLayout.addTab(tabLayout.newTab().setText("Insignia_IS-Series"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The page count comes from the tab count, here 3, so each added tab also asks the adapter
        // for one more page.
        pagerAdapter = new TabPagerAdapter8(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Swiping updates the selected tab; the tab listener set below handles the other
        // direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Set TabLayout item OnClick listener
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Only this callback acts, moving the pager to tab.getPosition(); the other two are empty.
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
