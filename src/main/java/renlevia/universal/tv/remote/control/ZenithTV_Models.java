/*
 * Activity that shows five Zenith remote layouts as tabs, with a banner ad and a back-press
 * interstitial. onCreate applies the saved colour theme and forces landscape on extra-large
 * screens before calling super.onCreate. It then inflates the layout, records whether the device
 * has a consumer infrared emitter and reads the stored no-ads flag. It copies the consent status
 * from _LogoScreen, which must happen before both ad loaders run because they choose their request
 * type from it. The tab strip and ViewPager are linked both ways: swipes update the selected tab,
 * and tab taps go to ZenithTabListener with the pager.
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

public class ZenithTV_Models extends androidx.appcompat.app.AppCompatActivity {
    ConsentStatus consentStatus;
    int selectedTab = 0;
    int noAdsState;
    TabPagerAdapter3 pagerAdapter;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView bannerAdView;
    com.google.android.gms.ads.AdRequest adRequest;
    private TabLayout tabLayout;
    Boolean hasConsumerIr;
    private Boolean adsPending = false;

    /**
     * Builds one request from the current consent status, keeps it in adRequest and loads it into
     * the banner. Any status other than NON_PERSONALIZED, including null, gives a plain request.
     */
    private void loadBannerAd() {
        bannerAdView = findViewById(R.id.adView2);
        // "npa" = "1" asks for non-personalized ads
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only once its load has finished; otherwise nothing happens and no
     * retry is made here.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Creates a new interstitial on every call, replacing any earlier one. Its request follows the
     * same consent rule as the banner.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed() {
        // The interstitial, if ready, is shown before the default back handling closes the screen.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The stored theme name picks the style, and a missing key counts as themeBlack. An
        // unrecognised name skips every setTheme call and leaves the default theme. Both theme and
        // orientation are set before super.onCreate so the inflated views use them.
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String retrievedTheme = "themeBlack";
        if (settings.getString("selected_theme", retrievedTheme).equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", retrievedTheme).equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", retrievedTheme).equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", retrievedTheme).equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            //set screen orientation to landscape
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PackageManager packageManager = getApplicationContext().getPackageManager();
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when the key has never been stored.
        noAdsState = noAds.getInt("noAds_KEY", 0);
        // Must be assigned before the two load calls below, which read it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Zenith-5"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager pager = (ViewPager) findViewById(R.id.pager);

        // The adapter gets the tab count, here 5, so each tab has one page.
        pagerAdapter = new TabPagerAdapter3(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step when the user swipes between pages.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new ZenithTabListener(this, pager));
    }
}
