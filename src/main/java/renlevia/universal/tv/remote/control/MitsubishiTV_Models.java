/*
 * Activity that applies the saved theme, loads a banner and a back-press interstitial according to
 * the stored consent, and hosts two tabs whose pages come from RemotePagerAdapter10. onCreate adds
 * the tabs before building the adapter, so the adapter is sized to their count. Page changes in
 * the pager update the selected tab, and tab selections are passed to MitsubishiTabListener, which
 * is given the pager. Pressing back shows the interstitial only if it has loaded, then closes the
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

public class MitsubishiTV_Models extends AppCompatActivity {
    private TabLayout tabLayout;
    /**
     * Created in onCreate with the tab count, which is 2 at that point.
     */
    RemotePagerAdapter10 tabAdapter;
    // ads stuff
    AdView bannerAd;
    /**
     * Kept after loadBanner builds it; the back-press ad builds its own local request.
     */
    AdRequest adRequest;
    InterstitialAd backPressAd;
    // rest
    ConsentStatus consentStatus;
    /**
     * Read in onCreate from noAds_KEY_SP, and 0 when absent.
     */
    int noAdsState;
    int unusedCount = 0;
    private Boolean unusedFlag = false;
    /**
     * Boxed; null until onCreate reads the consumer IR feature.
     */
    Boolean hasIrSupport;

    /**
     * Must run after setContentView, because the banner is looked up by id in the inflated layout.
     * consentStatus must already be set; a null status falls to the plain request.
     */
    private void loadBanner() {
        bannerAd = (AdView) findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when it has loaded; otherwise back proceeds with no ad.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Makes a new interstitial on each call; onCreate is the only caller, once per activity
     * instance.
     */
    private void loadBackPressAd() {
        backPressAd = new InterstitialAd(this);

        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest adRequest;

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        backPressAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // The ad is shown first, then the default back handling and finish close this screen.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it applies. A missing preference means
        // themeBlack, and an unknown value keeps the declared theme.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrSupport = getApplicationContext().getPackageManager().hasSystemFeature
                (PackageManager.FEATURE_CONSUMER_IR);

        final SharedPreferences getNoAds = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsState = getNoAds.getInt("noAds_KEY", 0);

        // Consent is copied before both ad loads, which read it.
        consentStatus = _LogoScreen.consentStatus;
        loadBanner();
        loadBackPressAd();

        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Both tabs are added before the adapter is built, so getTabCount below gives 2.
        TabLayout.Tab tab1 = tabLayout.newTab();
        tab1.setText("Mitsubishi_E");
        tabLayout.addTab(tab1);

        TabLayout.Tab tab2 = tabLayout.newTab();
        tab2.setText("Mitsubishi_O");
        tabLayout.addTab(tab2);

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        tabAdapter = new RemotePagerAdapter10(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(tabAdapter);
        // Swiping between pages updates the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab selections go to MitsubishiTabListener, which receives this activity and the pager.
        tabLayout.setOnTabSelectedListener(new MitsubishiTabListener(this, viewPager));
    }
}
