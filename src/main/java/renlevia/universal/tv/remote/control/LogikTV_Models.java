/*
 * Presents six Logik remote layouts as tabs over a ViewPager, with a banner ad at the bottom and
 * an interstitial tied to the back button. onCreate works in a fixed order: theme, optional
 * orientation lock, super.onCreate, layout, ad loading, then tab and pager setup. Both ad requests
 * depend on the consent status read from _LogoScreen's static field before loading starts. The tab
 * count set here also decides how many pages LogikTabAdapter reports.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class LogikTV_Models extends androidx.appcompat.app.AppCompatActivity {
    AdView bannerAd;
    Boolean hasConsumerIr;
    /**
     * Built in loadInterstitialAd; onBackPressed reaches it through showInterstitialAd, so
     * onCreate must have run first.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    LogikTabAdapter pagerAdapter;
    private TabLayout tabLayout;
    int tabIndex = 0;
    private Boolean adsLoaded = false;
    int noAdsKey;
    /**
     * Copied once in onCreate before either ad load; a null value behaves like any status other
     * than NON_PERSONALIZED.
     */
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;

    private void loadBannerAd() {
        /*banner*/
        bannerAd = (AdView) findViewById(R.id.adView2);
        // Only NON_PERSONALIZED consent adds the npa=1 network extra through AdMobAdapter,
        // requesting non-personalized ads; every other value builds a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder adRequestPersonal = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestPersonal.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = adRequestPersonal.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);
        /*banner*/
    }

    private void showInterstitialAd() {
        // When the ad is still loading or failed to load, the call does nothing and the back press
        // still proceeds.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd() {
        //for admob
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial)); //for admob
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder adRequestPersonal = new com.google.android.gms.ads.AdRequest.Builder();
            adRequestPersonal.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialAd.loadAd(adRequestPersonal.build());
        } else {
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
    }

    @Override
    public void onBackPressed() {
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settings1 = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Set before super.onCreate so the theme applies to the views inflated next. With no saved
        // key the default themeBlack gives BlackTheme. A saved themeGray gives GrayTheme, and an
        // unknown string keeps the default theme.
        if (settings1.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings1.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings1.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings1.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        if ((getResources().getConfiguration().screenLayout & 15) == 4) {//ACTIVITY FOR TABLETS IS LOCKED IN LANDSCAPE MODE
            setRequestedOrientation(0);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // True only when the package manager reports the consumer infrared hardware feature on
        // this device.
        hasConsumerIr = Boolean.valueOf(getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        // Reads 0 when the key has never been written to these preferences.
        noAdsKey = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        // Both loaders rely on consentStatus being assigned on the line before and on the layout
        // already being set.
        loadInterstitialAd();
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.tab_layout);
        this.tabLayout = tabLayout2;
        TabLayout tabLayout3 = this.tabLayout;
        tabLayout3.addTab(tabLayout3.newTab().setText("Logik-Generic"));
        TabLayout tabLayout4 = this.tabLayout;
        tabLayout4.addTab(tabLayout4.newTab().setText("Logik-1"));
        TabLayout tabLayout5 = this.tabLayout;
        tabLayout5.addTab(tabLayout5.newTab().setText("Logik-2"));
        TabLayout tabLayout6 = this.tabLayout;
        tabLayout6.addTab(tabLayout6.newTab().setText("Logik-3"));
        TabLayout tabLayout7 = this.tabLayout;
        tabLayout7.addTab(tabLayout7.newTab().setText("Logik-4"));
        TabLayout tabLayout8 = this.tabLayout;
        tabLayout8.addTab(tabLayout8.newTab().setText("Logik-5"));
        // The tabs are centred.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // getTabCount returns 6 after the tabs above, so the adapter reports six pages, matching
        // tab positions 0 to 5.
        LogikTabAdapter tabAdapterThree2 = new LogikTabAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.pagerAdapter = tabAdapterThree2;
        viewPager.setAdapter(tabAdapterThree2);
        // Page swipes update the highlighted tab, and tab selections go to TabPagerSyncListener2
        // along with the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabPagerSyncListener2(this, viewPager));
    }
}
