/*
 * Activity that lists Westinghouse remote models as three swipeable tabs, with a banner ad and an
 * interstitial offered on back press. onCreate applies the saved theme, may lock landscape,
 * inflates the layout, reads the IR feature flag, the no-ads flag and the consent status, then
 * loads both ads and wires the tab strip and pager together. The consent status read there decides
 * whether both ad requests ask for non-personalized ads.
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

public class WestingHouseTV_Models extends AppCompatActivity {
    /**
     * Copied from _LogoScreen in onCreate; it must be assigned before either ad load runs, since
     * both branch on it.
     */
    ConsentStatus consentStatus;
    RemotePagerAdapter8 adapter;
    AdRequest adRequest;
    Boolean hasConsumerIr;
    AdView bannerAdView;
    /**
     * Rebuilt and reloaded on each onCreate; back press shows it only if its load has already
     * finished.
     */
    InterstitialAd interstitialAd;
    int noAdsFlag;
    private TabLayout tabLayout;
    int currentTab = 0;
    private Boolean adLoadPending = false;

    /**
     * Needs setContentView to have run, because the banner view is looked up in the inflated
     * layout.
     */
    private void loadBannerAd() {
            bannerAdView = (AdView)findViewById(R.id.adView2);

        // Any other status, including an unset null, gives a default request; an "npa" extra of
        // "1" is AdMob's flag for non-personalized ads.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        bannerAdView.loadAd(adRequest);
    }

    private void showInterstitialIfLoaded() {
            // Loading is asynchronous, so a back press soon after opening can find no ad ready and
            // skip showing one.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            request = new AdRequest.Builder().build();
        }

        interstitialAd.loadAd(request);

    }

    @Override
    public void onBackPressed() {
        showInterstitialIfLoaded();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Switch Theme
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A stored value that matches no branch leaves the manifest theme in place; the theme is
        // applied before super.onCreate so the views inflated afterwards use it.
        String theme = prefs.getString("selected_theme", "themeBlack");
        if (theme.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (theme.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (theme.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (theme.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Check screen layout size, if screen size is extra large, lock landscape orientation
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Only XLARGE screens are locked: a LARGE screen's masked size bits fail this equality
            // test and keep free rotation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // Check for IR Blaster
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        // Check for NO ADS flag
        final SharedPreferences noAdsData = getSharedPreferences("noAds_KEY_SP", 0);
        noAdsFlag = noAdsData.getInt("noAds_KEY", 0);

        // Consent Status
        consentStatus = _LogoScreen.consentStatus;

        // Both loads come after consentStatus is set and after the layout exists.
        loadBannerAd();
        loadInterstitialAd();

        // Element Initializes
        tabLayout = findViewById(R.id.tab_layout);
        // The three tabs are added before the adapter is built, so getTabCount passes 3 to it.
        tabLayout.addTab(tabLayout.newTab().setText("Westinghouse-L32W1"));
        tabLayout.addTab(tabLayout.newTab().setText("Westinghouse-RMT15"));
        tabLayout.addTab(tabLayout.newTab().setText("Westinghouse-Generic"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = findViewById(R.id.pager);
        adapter = new RemotePagerAdapter8(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(adapter);
        // Swiping the pager updates the selected tab to match.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new WestingHouseTabListener(this, viewPager));
    }



}
