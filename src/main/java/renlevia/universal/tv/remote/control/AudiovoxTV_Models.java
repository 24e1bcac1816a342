/*
 * Shows AudioVox remote layouts as three swipeable tabs, with a banner ad and an interstitial
 * shown on back press. onCreate applies the saved theme, reads preferences and the consent status
 * from _LogoScreen, loads both ads, then builds the tabs and ties them to a ViewPager. Both ad
 * loaders read the consentStatus field, so it must be assigned before they run. onBackPressed
 * relies on onCreate having created interstitialAd.
 */
package renlevia.universal.tv.remote.control;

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

public class AudiovoxTV_Models extends androidx.appcompat.app.AppCompatActivity {

    RemotePagerAdapter9 pagerAdapter;
    AdView adView;
    ConsentStatus consentStatus;
    com.google.android.gms.ads.AdRequest adRequest;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Boolean hasConsumerIr;
    int tabIndex = 0;
    private Boolean pendingFlag = false;
    private TabLayout tabLayout;
    int noAdsFlag;

    /**
     * Builds one AdRequest for the banner in adView2 and keeps it in adRequest.
     */
    private void loadBannerAd() {
        adView = findViewById(R.id.adView2);
        final Bundle npabundle = new Bundle();
        // The "npa" extra set to "1" asks AdMob for non-personalized ads.
        npabundle.putString("npa", "1");

        // Only NON_PERSONALIZED adds that extra; any other status, including null, gets a plain
        // request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, npabundle);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Shows the ad first, since the activity finishes on the following lines.
        showInterstitialAd();
        super.onBackPressed();
        AudiovoxTV_Models.this.finish();
    }

    private void showInterstitialAd() {
        // If the ad has not finished loading, or failed, the back press proceeds with no ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * Uses the same consent rule as loadBannerAd, with the ad unit id taken from a string
     * resource.
     */
    private void loadInterstitialAd() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        final Bundle npabundle = new Bundle();
        npabundle.putString("npa", "1");
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, npabundle);
            interstitialAd.loadAd(builder.build());
        } else {
            interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it.
        SharedPreferences selectedthemesp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The default "themeBlack" applies when nothing is saved; a stored value matching none of
        // the four names leaves the manifest theme in place.
        if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themeChoco")) setTheme(R.style.ChocoTheme);
        else if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themeGray")) setTheme(R.style.GrayTheme);
        else if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themePink")) setTheme(R.style.PinkTheme);
        else if(selectedthemesp.getString("selected_theme", "themeBlack").equals("themeBlack")) setTheme(R.style.BlackTheme);

        // Masks out the screen-size bits, so only extra-large screens are forced to landscape.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Records whether the device has an infrared transmitter.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Reads 0 when the preference has never been written.
        noAdsFlag = noAds.getInt("noAds_KEY", 0);
        // Must run before the two ad loaders, which branch on this field.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        this.tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab firstTab = this.tabLayout.newTab();
        firstTab.setText("AudioVox-Generic");
        this.tabLayout.addTab(firstTab);
        // create your additional tabs
        TabLayout.Tab secondTab = this.tabLayout.newTab();
        secondTab.setText("AudioVox-1");
        this.tabLayout.addTab(secondTab);
        TabLayout.Tab thirdTab = this.tabLayout.newTab();
        thirdTab.setText("AudioVox-2");
        this.tabLayout.addTab(thirdTab);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter receives getTabCount(), so all three tabs must be added before this line to
        // be counted.
        this.pagerAdapter = new RemotePagerAdapter9(getSupportFragmentManager(), this.tabLayout.getTabCount());
        viewPager.setAdapter(this.pagerAdapter);
        // Selects the matching tab when the user swipes the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // The listener receives this activity and the pager.
        this.tabLayout.setOnTabSelectedListener(new TabSelectedPagerListener(this, viewPager));
    }
}
