/*
 * Activity that shows Hyundai remote models as three tabs backed by a pager. In onCreate it
 * applies the saved theme, forces extra-large screens to landscape, and reads the IR capability
 * and the no-ads flag. It then loads a banner and an interstitial, using the consent status taken
 * from the logo screen. Tabs and pager are linked both ways: swiping a page updates the selected
 * tab, and tapping a tab moves the pager. On back, the interstitial is shown if it has loaded, and
 * then the activity closes.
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
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class HyundaiTV_Models extends androidx.appcompat.app.AppCompatActivity {
    private TabLayout tabLayout;
    TabPagerAdapter5 pagerAdapter;
    AdView adView;
    AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Boolean hasConsumerIr;
    int noAds;
    ConsentStatus consentStatus;

    /**
     * Builds the request for the adView2 banner. With non-personalized consent it passes the npa=1
     * extra to the AdMob adapter; otherwise it uses a default request.
     */
    private void loadBannerAd() {

        adView = findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);
    }

    private void showInterstitialAd() {
        // Skipped when the ad hasn't loaded yet, so back navigation goes ahead without an ad;
        // interstitialAd is null until loadInterstitialAd has run.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd() {
        // Each call creates a new interstitial and requests it with the same consent rule as the
        // banner.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            request = builder.build();
        } else {
            request = new AdRequest.Builder().build();
        }

        interstitialAd.loadAd(request);
    }

    int tabIndex = 0;
    private Boolean enabled = false;

    @Override
    public void onBackPressed() {
        // The ad is shown before the activity finishes, and only if it has already loaded.
        showInterstitialAd();

        super.onBackPressed();

        finish();//close current activity
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences preferences = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The theme has to be set before super.onCreate and setContentView to take effect; a saved
        // value matching none of the four names keeps the default theme.
        if (preferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if ((preferences.getString("selected_theme", "themeBlack").equals("themeGray"))) {
            setTheme(R.style.GrayTheme);
        } else if ((preferences.getString("selected_theme", "themeBlack").equals("themePink"))) {
            setTheme(R.style.PinkTheme);
        } else if ((preferences.getString("selected_theme", "themeBlack").equals("themeBlack"))) {
            setTheme(R.style.BlackTheme);
        }

        //change orientation
        int screenLayout = getResources().getConfiguration().screenLayout;

        // The mask isolates the screen size bits, so only extra-large screens are locked to
        // landscape.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences settings = getSharedPreferences("noAds_KEY_SP", 0);
        noAds = settings.getInt("noAds_KEY", 0);

        // Consent has to be copied before the two ad loads below, because both branch on it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();

        tabLayout = findViewById(R.id.tab_layout);

        TabLayout.Tab genericTab = tabLayout.newTab();
        genericTab.setText("Hyundai-Generic");
        tabLayout.addTab(genericTab);
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Hyundai-1");
        tabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Hyundai-2");
        tabLayout.addTab(secondTab);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL); // fill

        final ViewPager viewPager = findViewById(R.id.pager);

        // The page count comes from the tab count, three here, so pages and tabs stay in step.
        pagerAdapter = new TabPagerAdapter5(getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);

        // Page swipes update the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab taps are passed through HyundaiTabPagerListener to move the pager.
        tabLayout.setOnTabSelectedListener(new HyundaiTabPagerListener(this, viewPager));
    }

}
