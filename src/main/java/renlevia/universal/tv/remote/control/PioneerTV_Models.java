/*
 * Presents seven Pioneer model tabs backed by a TabPagerAdapter4, with a banner ad and an
 * interstitial that may show on back press. onCreate first applies the saved theme and inflates
 * the layout. It then records infrared support and the purchase flag, and copies the consent
 * status that both ad loaders depend on. It finishes by adding the tabs, creating the adapter from
 * their count and linking tabs and pager both ways.
 */
package renlevia.universal.tv.remote.control;

import android.content.SharedPreferences;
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

public class PioneerTV_Models extends AppCompatActivity
{
    /**
     * Set in onCreate from the package manager's android.hardware.consumerir feature check.
     */
    Boolean hasIrBlaster;
    int tabIndex;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    AdView adView;
    TabPagerAdapter4 pagerAdapter;
    /**
     * The stored noAds_KEY value, 0 if it was never saved.
     */
    int noAdsPurchased;
    ConsentStatus consentStatus;
    private TabLayout tabLayout;
    private Boolean adsReady;
    
    public PioneerTV_Models() {
        this.tabIndex = 0;
        this.adsReady = false;
    }
    
    /**
     * Relies on consentStatus already being set. NON_PERSONALIZED leads to a request with the npa
     * extra; any other value, null included, leads to a request without extras.
     */
    private void loadBannerAd() {
        this.adView = (AdView)this.findViewById(R.id.adView2);
        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            // "npa" = "1" asks for non-personalized ads
            final Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            this.adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        }
        else {
            this.adRequest = new AdRequest.Builder().build();
        }
        this.adView.loadAd(this.adRequest);
    }
    
    /**
     * The ad must have been created by loadInterstitialAd. If it is not yet loaded, or failed to
     * load, nothing is shown and the back press is not delayed.
     */
    private void showInterstitialAd() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        }
    }
    
    /**
     * Every call swaps in a new InterstitialAd, so an ad loaded by an earlier call is no longer
     * reachable. The consent rule for the npa extra matches the banner's.
     */
    private void loadInterstitialAd() {
        (this.interstitialAd = new InterstitialAd(this)).setAdUnitId(this.getString(R.string.gto_backpress_interstitial));
        final AdRequest request;
        if (this.consentStatus == ConsentStatus.NON_PERSONALIZED) {
            final Bundle bundle = new Bundle();
            bundle.putString("npa", "1");
            request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        }
        else {
            request = new AdRequest.Builder().build();
        }
        this.interstitialAd.loadAd(request);
    }
    
    @Override
    public void onBackPressed() {
        this.showInterstitialAd();
        super.onBackPressed();
        this.finish();
    }
    
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Reading with default themeBlack makes a missing key select BlackTheme. A value that
        // matches none of the four names applies no theme here and keeps the manifest's. All of
        // this happens before setContentView, so the chosen theme styles the inflated layout.
        final SharedPreferences sharedPreferences = this.getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            this.setTheme(R.style.ChocoTheme);
        }
        else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeGray")) {
            this.setTheme(R.style.GrayTheme);
        }
        else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themePink")) {
            this.setTheme(R.style.PinkTheme);
        }
        else if (sharedPreferences.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            this.setTheme(R.style.BlackTheme);
        }
        // Landscape on extra-large screens
        if ((this.getResources().getConfiguration().screenLayout & 0xF) == 0x4) {
            // Runs only for size value 4. For example, screenLayout 0x14 masks to 0x4 and locks
            // the orientation, while 0x13 masks to 0x3 and leaves it free.
            this.setRequestedOrientation(0);
        }
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.hasIrBlaster = this.getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        // Mode 0 is MODE_PRIVATE; the lookup returns 0 when the key is absent.
        this.noAdsPurchased = this.getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);
        // Has to precede the banner and interstitial loads below, since both read this field.
        this.consentStatus = _LogoScreen.consentStatus;
        this.loadBannerAd();
        this.loadInterstitialAd();
        this.tabLayout = (TabLayout)this.findViewById(R.id.tab_layout);
        final TabLayout tabLayout = this.tabLayout;
        final TabLayout.Tab tab = tabLayout.newTab();
        // Tab positions follow insertion order, from Elite-Pro107 at 0 to Elite-Pro1000 at 6.
        tab.setText("Elite-Pro107");
        tabLayout.addTab(tab);
        final TabLayout tabLayout2 = this.tabLayout;
        final TabLayout.Tab tab2 = tabLayout2.newTab();
        tab2.setText("Elite-Pro117");
        tabLayout2.addTab(tab2);
        final TabLayout tabLayout3 = this.tabLayout;
        final TabLayout.Tab tab3 = tabLayout3.newTab();
        tab3.setText("Elite-Pro119");
        tabLayout3.addTab(tab3);
        final TabLayout tabLayout4 = this.tabLayout;
        final TabLayout.Tab tab4 = tabLayout4.newTab();
        tab4.setText("Elite-Pro510");
        tabLayout4.addTab(tab4);
        final TabLayout tabLayout5 = this.tabLayout;
        final TabLayout.Tab tab5 = tabLayout5.newTab();
        tab5.setText("Elite-Pro610");
        tabLayout5.addTab(tab5);
        final TabLayout tabLayout6 = this.tabLayout;
        final TabLayout.Tab tab6 = tabLayout6.newTab();
        tab6.setText("Elite-Pro620");
        tabLayout6.addTab(tab6);
        final TabLayout tabLayout7 = this.tabLayout;
        final TabLayout.Tab tab7 = tabLayout7.newTab();
        tab7.setText("Elite-Pro1000");
        tabLayout7.addTab(tab7);
        // GRAVITY_FILL stretches the seven tabs across the available width.
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager)this.findViewById(R.id.pager);
        // getTabCount is 7 here, one for each tab added above, so any new tab must be added before
        // this line.
        this.pagerAdapter = new TabPagerAdapter4(this.getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        // Lets page swipes move the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // Tab selections are handled by PagerTabSelectionListener, created with this activity and
        // the pager.
        this.tabLayout.setOnTabSelectedListener(new PagerTabSelectionListener(this, viewPager));
    }
}
