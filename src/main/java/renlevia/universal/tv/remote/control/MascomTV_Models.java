/*
 * Displays five Mascom remote layouts in tabs that fill the screen width, backed by a ViewPager
 * and framed by a banner ad and a back-press interstitial. onCreate sets the saved theme and may
 * lock the orientation before calling super.onCreate. It then inflates the layout and loads both
 * ads with the consent status copied from _LogoScreen. Pager and tabs are linked in both
 * directions, and FiveTabPagerAdapter receives the tab count as its page count. Leaving with back
 * shows the interstitial only when it is ready.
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

public class MascomTV_Models extends androidx.appcompat.app.AppCompatActivity {
    AdView bannerAd;
    Boolean hasConsumerIr;
    /**
     * Created in loadInterstitialAd; onBackPressed uses it through showInterstitialAd, which needs
     * onCreate to have finished.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    FiveTabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    int tabIndex = 0;
    private Boolean adsLoaded = false;
    int noAdsKey;
    /**
     * Copied from _LogoScreen in onCreate ahead of both ad requests; null leads to the plain
     * request path.
     */
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;

    private void loadBannerAd() {
        /*banner*/
        bannerAd = (AdView) findViewById(R.id.adView2);
        // With NON_PERSONALIZED consent, npa=1 is sent through AdMobAdapter network extras to ask
        // for non-personalized ads; all other values get a default request.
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
        // An ad that is not yet loaded is skipped, and the activity still closes on back.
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
        // A missing preference falls back to themeBlack, giving BlackTheme. A stored value outside
        // the four names leaves the default theme. The theme is applied before super.onCreate so
        // the inflated views pick it up.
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
        // Set to true only when the device reports the consumer infrared hardware feature.
        hasConsumerIr = Boolean.valueOf(getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        // Defaults to 0 if the preference was never saved.
        noAdsKey = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        // The consent status must already be assigned and the layout set, since both loaders read
        // them.
        loadInterstitialAd();
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.tab_layout);
        this.tabLayout = tabLayout2;
        TabLayout tabLayout3 = this.tabLayout;
        tabLayout3.addTab(tabLayout3.newTab().setText("Mascom-Generic"));
        TabLayout tabLayout4 = this.tabLayout;
        tabLayout4.addTab(tabLayout4.newTab().setText("Mascom-1"));
        TabLayout tabLayout5 = this.tabLayout;
        tabLayout5.addTab(tabLayout5.newTab().setText("Mascom-2"));
        TabLayout tabLayout6 = this.tabLayout;
        tabLayout6.addTab(tabLayout6.newTab().setText("Mascom-3"));
        TabLayout tabLayout7 = this.tabLayout;
        tabLayout7.addTab(tabLayout7.newTab().setText("Mascom-4"));
        // The tabs fill the width, unlike the centred tabs of the other model screens.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // After five addTab calls getTabCount is 5, so the adapter exposes pages 0 to 4, one per
        // tab.
        FiveTabPagerAdapter tabAdapterThree2 = new FiveTabPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.pagerAdapter = tabAdapterThree2;
        viewPager.setAdapter(tabAdapterThree2);
        // Swiping changes the selected tab; tab taps go to MascomTabSelectListener, which holds
        // the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new MascomTabSelectListener(this, viewPager));
    }
}
