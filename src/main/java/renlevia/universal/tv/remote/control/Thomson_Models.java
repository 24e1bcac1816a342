/*
 * Activity that lists Thomson remote layouts as swipeable tabs, with a banner ad and a back-press
 * interstitial. onCreate applies the saved theme, forces landscape on extra-large screens, and
 * records IR support and the stored no-ads value. It copies the consent status from _LogoScreen
 * before loading both ads. Then it adds two tabs, sizes a TwoPageAltPagerAdapter to the tab count,
 * and connects the pager and the tabs. A back press tries the interstitial before the screen
 * closes.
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

public class Thomson_Models extends androidx.appcompat.app.AppCompatActivity
{
    private TabLayout tabLayout;
    private Boolean loaded;
    /**
     * True when the device reports the android.hardware.consumerir system feature.
     */
    Boolean hasConsumerIr;
    /**
     * Stored no-ads value from noAds_KEY_SP; it falls back to 0 when the key has never been
     * written.
     */
    int noAdsState;
    int tabIndex;
    com.google.android.gms.ads.AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView bannerAd;
    /**
     * Taken from _LogoScreen in onCreate. Both ad loaders compare it with NON_PERSONALIZED to pick
     * the request type.
     */
    ConsentStatus consentStatus;
    TwoPageAltPagerAdapter pagerAdapter;
    
    public Thomson_Models() {
        this.tabIndex = 0;
        this.loaded = false;
    }
    
    private void loadBannerAd() {
        bannerAd = (AdView) findViewById(R.id.adView2);
        com.google.android.gms.ads.AdRequest build;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // "npa" = "1" requests non-personalized ads
            final Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            final com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            build = builder.build();
        }
        else {
            build = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        adRequest = build;
        bannerAd.loadAd(adRequest);
    }
    
    private void showInterstitial() {
        // Shows the interstitial only once it has loaded. Otherwise the back press goes straight
        // on with no ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    
    /**
     * Creates a new interstitial on each call and starts loading it right away, so it can be ready
     * before the user leaves the screen.
     */
    private void loadInterstitial() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest build;
        // Mirrors loadBannerAd: NON_PERSONALIZED consent adds the npa extra, and every other
        // status builds a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            final com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
            build = builder.build();
        }
        else {
            build = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(build);
    }
    
    @Override
    public void onBackPressed() {
		showInterstitial();
        // The default back handling runs after the interstitial attempt, followed by an explicit
        // finish.
        super.onBackPressed();
        this.finish();
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        // The preference defaults to themeBlack when missing. An unrecognised value sets no theme
        // at all. All of this precedes super.onCreate and setContentView so the layout inflates
        // with the chosen theme.
        if (this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE).getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.ChocoTheme);
        }
        else if (this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE).getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.GrayTheme);
        }
        else if (this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE).getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.PinkTheme);
        }
        else if (this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE).getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.BlackTheme);
        }
        // landscape on extra-large screens
        if ((this.getResources().getConfiguration().screenLayout & 0xF) == 0x4) {
            this.setRequestedOrientation(0);
        }
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        noAdsState = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        // Has to come before loadBannerAd and loadInterstitial, since both read consentStatus.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitial();
        tabLayout = (TabLayout)this.findViewById(R.id.tab_layout);
        final TabLayout tabLayout = this.tabLayout;
        final TabLayout.Tab genericTab = this.tabLayout.newTab();
        genericTab.setText("Thomson-Generic");
        tabLayout.addTab(genericTab);
        final TabLayout tabLayout2 = this.tabLayout;
        final TabLayout.Tab firstTab = this.tabLayout.newTab();
        firstTab.setText("Thomson-1");
        tabLayout2.addTab(firstTab);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager)this.findViewById(R.id.pager);
        // Built after the two tabs exist, so getTabCount gives the adapter a page count of 2.
        pagerAdapter = new TwoPageAltPagerAdapter(this.getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Page swipes update the selected tab in tabLayout.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // The listener gets this activity and the same pager that now holds the adapter.
        this.tabLayout.setOnTabSelectedListener(new TabSelectedListener(this, viewPager));
    }
}
