/*
 * Lists a generic Magnavox remote and four model-specific remotes as five tabs over a ViewPager,
 * with ads around them. onCreate first applies the stored colour theme and possibly a landscape
 * lock, then inflates the layout. It loads a banner and an interstitial whose requests follow the
 * consent status taken from _LogoScreen. Tabs and pager are linked both ways, and
 * RemotePagerAdapterFive is told the page count from the tab count. A back press tries the
 * interstitial before finishing the activity.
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

public class MagnavoxTV_Models extends androidx.appcompat.app.AppCompatActivity {
    AdView bannerAd;
    Boolean hasConsumerIr;
    /**
     * Assigned in loadInterstitialAd during onCreate; showInterstitialAd reads it without a null
     * check, so onCreate has to run first.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    RemotePagerAdapterFive pagerAdapter;
    private TabLayout tabLayout;
    int tabIndex = 0;
    private Boolean adsLoaded = false;
    int noAdsKey;
    /**
     * Taken from _LogoScreen before the ads load; null selects the plain request branch in both
     * loaders.
     */
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;

    private void loadBannerAd() {
        /*banner*/
        bannerAd = (AdView) findViewById(R.id.adView2);
        // NON_PERSONALIZED consent puts npa=1 into AdMobAdapter extras to request non-personalized
        // ads, while any other status builds an ordinary request.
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
        // No ad is shown unless loading has completed, in which case the back press simply
        // continues.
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
        // Each branch rereads the same key, with themeBlack as the fallback when it is absent.
        // Running before super.onCreate lets the chosen theme style the layout. Example: a stored
        // themeChoco gives ChocoTheme, while an unlisted value changes nothing.
        if (settings1.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings1.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings1.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings1.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Only a configuration whose masked screenLayout value equals 4 is locked; every other
        // size keeps the default orientation.
        if ((getResources().getConfiguration().screenLayout & 15) == 4) {//ACTIVITY FOR TABLETS IS LOCKED IN LANDSCAPE MODE
            setRequestedOrientation(0);
        }
        super.onCreate(savedInstanceState);
        // The banner lookup in loadBannerAd needs this layout inflated first.
        setContentView(R.layout.activity_main);
        hasConsumerIr = Boolean.valueOf(getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir"));
        noAdsKey = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.tab_layout);
        this.tabLayout = tabLayout2;
        TabLayout tabLayout3 = this.tabLayout;
        tabLayout3.addTab(tabLayout3.newTab().setText("Generic"));
        TabLayout tabLayout4 = this.tabLayout;
        tabLayout4.addTab(tabLayout4.newTab().setText("15Mf050v17"));
        TabLayout tabLayout5 = this.tabLayout;
        tabLayout5.addTab(tabLayout5.newTab().setText("15MF605T"));
        TabLayout tabLayout6 = this.tabLayout;
        tabLayout6.addTab(tabLayout6.newTab().setText("42MF230A37"));
        TabLayout tabLayout7 = this.tabLayout;
        tabLayout7.addTab(tabLayout7.newTab().setText("37MF337B"));
        // The tabs are centred.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The five tabs above give a count of 5, so the adapter serves pages 0 to 4 in tab order.
        RemotePagerAdapterFive pagerAdapter2 = new RemotePagerAdapterFive(getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.pagerAdapter = pagerAdapter2;
        viewPager.setAdapter(pagerAdapter2);
        // Swipes update the tab strip, and tab selections are passed, with the pager, to
        // MagnavoxTabSelectedListener.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.setOnTabSelectedListener(new MagnavoxTabSelectedListener(this, viewPager));
    }
}
