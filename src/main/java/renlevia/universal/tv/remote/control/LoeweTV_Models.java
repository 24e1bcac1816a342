/*
 * Shows a tabbed set of Loewe remote layouts with a banner ad and a back-press interstitial ad.
 * onCreate applies the saved colour theme and may lock the orientation. It then inflates the
 * layout and loads both ads, using the consent status copied from _LogoScreen. Finally it builds
 * two tabs wired to a ViewPager whose page count is taken from the tab count. Pressing back shows
 * the interstitial if it has finished loading, then closes the screen.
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

public class LoeweTV_Models extends androidx.appcompat.app.AppCompatActivity {
    AdView bannerAd;
    Boolean hasConsumerIr;
    /**
     * Created by loadInterstitialAd during onCreate; showInterstitialAd dereferences it, so it has
     * to be built before any back press is handled.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    RemotePagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    int tabIndex = 0;
    private Boolean adsLoaded = false;
    int noAdsKey;
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;

    private void loadBannerAd() {
        /*banner*/
        bannerAd = (AdView) findViewById(R.id.adView2);
        // With NON_PERSONALIZED consent, the request carries npa=1 in AdMobAdapter network extras,
        // which asks for non-personalized ads. Any other status, including null, gets a plain
        // request.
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
        // If the ad has not finished loading, nothing is shown and the back press carries on
        // normally.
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
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it. A missing key reads as themeBlack, and a stored themePink selects PinkTheme. An
        // unrecognised value matches no branch and leaves the default theme.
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
        // This has to come before loadBannerAd, which looks up the banner view inside this layout.
        setContentView(R.layout.activity_main);
        hasConsumerIr = Boolean.valueOf(getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        noAdsKey = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.tab_layout);
        this.tabLayout = tabLayout2;
        TabLayout tabLayout3 = this.tabLayout;
        tabLayout3.addTab(tabLayout3.newTab().setText("Loewe Generic"));
        TabLayout tabLayout4 = this.tabLayout;
        tabLayout4.addTab(tabLayout4.newTab().setText("Loewe 1"));
        // The tabs are centred.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Passing getTabCount, which is 2 here, makes the pager's page count equal the number of
        // tabs added above.
        RemotePagerAdapter pagerAdapter2 = new RemotePagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.pagerAdapter = pagerAdapter2;
        viewPager.setAdapter(pagerAdapter2);
        // Swiping pages moves the selected tab; the reverse direction is handed to the listener
        // below, which is given the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new LoeweTabSelectListener(this, viewPager));
    }
}
