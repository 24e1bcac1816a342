/*
 * Activity that shows Sinotec remote models as two tabs over a ViewPager, with a banner ad and a
 * back-press interstitial. onCreate applies the stored theme before super.onCreate, reads the
 * consent status and loads both ads. It then adds the tabs and gives TabPagerAdapter9 the
 * resulting tab count. Swipes update the selected tab through TabLayoutOnPageChangeListener, and
 * tab selections go to TabViewPagerListener with the same pager.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class Sinotec_Models extends androidx.appcompat.app.AppCompatActivity
{
    int selectedTab = 0;
    AdView bannerAd;
    Boolean hasIrEmitter;
    ConsentStatus consentStatus;
    private TabLayout tabLayout;
    com.google.android.gms.ads.AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd backPressAd;
    int noAdsValue;
    TabPagerAdapter9 pagerAdapter;
    private Boolean adsLoaded = false;

    private void loadBannerAd() {
        // adView2 is looked up in the inflated layout, so this must run after setContentView.
        this.bannerAd = (AdView) this.findViewById(R.id.adView2);

        // A null status takes the else branch; only NON_PERSONALIZED adds the npa extra.
        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            // Kept in the adRequest field; loadBackInterstitial builds its own local request
            // instead.
            this.adRequest = requestBuilder.build();
        }

        else
        {
            this.adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        this.bannerAd.loadAd(this.adRequest);
    }

    private void showBackInterstitial() {
        // With no loaded ad, back navigation goes ahead with no interstitial.
        if (this.backPressAd.isLoaded()) {
            this.backPressAd.show();
        }
    }

    private void loadBackInterstitial()
    {
        this.backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.backPressAd.setAdUnitId(this.getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest adRequest;

        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED)
        {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder requestBuilder = new com.google.android.gms.ads.AdRequest.Builder();
            requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = requestBuilder.build();
        }

        else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        // Load ads into Interstitial Ads
        this.backPressAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed()
    {
        // show() is tried before the default back handling, then finish() closes the activity.
        this.showBackInterstitial();
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        SharedPreferences prefs = getSharedPreferences(
                "SelectThemePrefsFile", MODE_PRIVATE);

        // A missing theme name counts as themeBlack; an unknown name sets no theme here.
        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            this.setTheme(R.style.ChocoTheme);
        }

        else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
        {
            this.setTheme(R.style.GrayTheme);
        }

        else if (prefs.getString("selected_theme", "themeBlack").equals("themePink"))
        {
            this.setTheme(R.style.PinkTheme);
        }

        else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
        {
            this.setTheme(R.style.BlackTheme);
        }

        // 4 is Configuration.SCREENLAYOUT_SIZE_XLARGE, so only extra-large screens are locked to
        // landscape.
        if ((this.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                4)
        {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        this.hasIrEmitter = this.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        this.noAdsValue = this.getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE).getInt("noAds_KEY", 0);
        // Must be set before the two loaders below, which read it to build their requests.
        this.consentStatus = _LogoScreen.consentStatus;

        this.loadBannerAd();
        this.loadBackInterstitial();

        this.tabLayout = (TabLayout) this.findViewById(R.id.tab_layout);
        TabLayout.Tab genericTab = this.tabLayout.newTab();
        genericTab.setText("Sinotec Generic");
        this.tabLayout.addTab(genericTab);
        TabLayout.Tab firstTab = this.tabLayout.newTab();
        firstTab.setText("Sinotec 1");
        this.tabLayout.addTab(firstTab);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        final ViewPager viewPager = (ViewPager) this.findViewById(R.id.pager);

        //  Creating the tab pager adapter
        this.pagerAdapter = new TabPagerAdapter9(this.getSupportFragmentManager(), tabLayout.getTabCount());
        // The tab count was read after both addTab calls, so the adapter is given 2.
        viewPager.setAdapter(this.pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        this.tabLayout.setOnTabSelectedListener(new TabViewPagerListener(Sinotec_Models.this, viewPager));
    }
}
