/*
 * Shows a two-tab Jensen screen and sets up its ads according to a saved no-ads flag. onCreate
 * applies the theme and the tablet orientation before super.onCreate. It then always creates and
 * loads a secondary interstitial. With flag 0 it also creates the main interstitial and loads the
 * banner; with flag 1 it removes the banner view instead. The main interstitial can be null, which
 * is why the back-press path checks it before showing. Tabs and pager are linked both ways.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class JensenTV_Models extends androidx.appcompat.app.AppCompatActivity {

    // Tab Layout
    PagerAdapterE pagerAdapter;
    private TabLayout tabLayout;
    int pendingIndex = 0;
    private Boolean pagerReady = false;

    // Check if phone has ir blaster
    Boolean hasIrBlaster;

    // For admob
    int noAdsFlag;
    /**
     * Created only when noAdsFlag is 0 in onCreate; otherwise it stays null.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Created, loaded and given its own listener in onCreate, whatever value the flag holds.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAdSecondary;

    /**
     * Can run whatever noAdsFlag holds; show() is reached only when isLoaded() returns true.
     */
    private void showInterstitialIfLoaded() {
        // Not created when ads are disabled
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }

    /**
     * This needs interstitialAd to exist already; onCreate calls it only right after creating it
     * in the flag-0 branch. The request comes from _LogoScreen.buildAdRequest().
     */
    final void loadInterstitialAd() {
        this.interstitialAd.loadAd (_LogoScreen.buildAdRequest());
    }

    @Override
    public void onBackPressed() {
        // Runs before the activity closes; nothing is shown if the ad is absent or not yet loaded.
        showInterstitialIfLoaded();
        super.onBackPressed();
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences myPrefsSelectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key gives themeBlack. A name outside the four choices leaves the manifest
        // theme.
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
        // True only for an xlarge screen layout, so large-size devices are not locked.
        if (isTablet) {
            setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The theme and orientation must be set before this call and before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Check if device has IR emitter
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // For Admob
        SharedPreferences myPrefsAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Reads 0 when the key has never been saved, which takes the ad-showing branch below.
        noAdsFlag = myPrefsAds.getInt("noAds_KEY", 0);
        this.interstitialAdSecondary = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAdSecondary.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        this.interstitialAdSecondary.loadAd(_LogoScreen.buildAdRequest());
        this.interstitialAdSecondary.setAdListener(new InterstitialAdListener(this));

        // Values other than 0 and 1 match neither branch. In that case no main interstitial is
        // made, and the banner view stays in the layout without a request.
        if (this.noAdsFlag == 0) {
            this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            this.interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
            // This comes after setAdUnitId, because AdMob needs the unit id set before loading.
            loadInterstitialAd();
            this.interstitialAd.setAdListener(new JensenAdListener(this));
            // Load Banner AdMob
            ((AdView) findViewById(R.id.adView2)).loadAd(_LogoScreen.buildAdRequest());
        } else if (this.noAdsFlag == 1) {
            LinearLayout adContainer = findViewById(R.id.adsContainer);
            // With flag 1, the banner view is taken out of its container instead of being left
            // unloaded.
            adContainer.removeView(findViewById(R.id.adView2));
        }

        // Tab Layout
        tabLayout = findViewById(R.id.tab_layout);
        // Two tabs give the adapter a page count of 2, at positions 0 and 1.
        tabLayout.addTab(tabLayout.newTab().setText("Jensen-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Jensen-1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);
        // The count comes from the tabs, so any tab added above also needs a page in the adapter.
        pagerAdapter = new PagerAdapterE(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);

        // Swipes select the matching tab; the listener below moves the pager on taps.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Set TabLayout item OnClick listener
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only this callback acts, moving the pager to tab.getPosition(); the other two are empty.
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
