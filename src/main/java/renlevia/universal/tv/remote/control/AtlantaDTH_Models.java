/*
 * Shows a four-tab screen whose pages come from FourPageAdapter in a ViewPager, with a banner ad
 * and an interstitial shown on back press. onCreate applies the saved theme and reads the consent
 * status from _LogoScreen. Only then does it load both ads, because loadBannerAd and
 * loadInterstitial both branch on consentStatus. Swipes move the selected tab through
 * TabLayoutOnPageChangeListener. Tab taps go to AtlantaDthTabSelectedListener, which is handed
 * this activity and the same ViewPager.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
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

public class AtlantaDTH_Models extends androidx.appcompat.app.AppCompatActivity {
    private TabLayout tabLayout;
    FourPageAdapter pagerAdapter;

    Boolean hasIrEmitter;
    ConsentStatus consentStatus;

    AdView adView;
    com.google.android.gms.ads.InterstitialAd interstitialAd; // backpress interstitial.
    com.google.android.gms.ads.AdRequest adRequest;
    int currentTab = 0, noAdsFlag;
    private Boolean flag = false;

    /**
     * Finds the banner in the layout and loads it. When consent is NON_PERSONALIZED, the request
     * carries the npa=1 extra for the AdMob adapter; otherwise a plain request is sent. The built
     * request is kept in adRequest.
     */
    private void loadBannerAd() {
        adView = (AdView) findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);
    }
    /**
     * Shows only an ad that has finished loading. If the load is still pending or has failed,
     * nothing is shown and back navigation goes on as usual.
     */
    private void showInterstitialIfLoaded(){
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    /**
     * Creates a new InterstitialAd on every call. It must run before showInterstitialIfLoaded is
     * reached, or interstitialAd is still null there. onCreate calls it once.
     */
    private void loadInterstitial(){
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            request = builder.build();
        } else {
            request = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        interstitialAd.loadAd(request);
    }
    @Override
    public void onBackPressed() {
        // The ad is shown first if ready, and the activity is then finished either way.
        showInterstitialIfLoaded();
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences settings = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The theme is set before super.onCreate and setContentView so that the inflated views use
        // it. The default is themeBlack. A stored value matching none of the four names calls no
        // setTheme, so the activity's default theme stays.
        if (settings.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (settings.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Extra-large screens are locked to landscape before the layout is set.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences prefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = prefs.getInt("noAds_KEY", 0);
        // Read before the two ad loads below, which choose personalized or non-personalized
        // requests from it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        TabLayout.Tab genericTab = tabLayout.newTab();
        genericTab.setText("Atlanta-Generic");
        tabLayout.addTab(genericTab);
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Atlanta-1");
        tabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Atlanta-2");
        tabLayout.addTab(secondTab);
        TabLayout.Tab thirdTab = tabLayout.newTab();
        thirdTab.setText("Atlanta-3");
        tabLayout.addTab(thirdTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is given the tab count, four here, so pages and tabs line up by index: page
        // 0 is Atlanta-Generic and page 3 is Atlanta-3.
        pagerAdapter = new FourPageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());


        viewPager.setAdapter(pagerAdapter);
        // Keeps the tab indicator in step with swipes. Taps on tabs are handled separately by the
        // listener set next.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new AtlantaDthTabSelectedListener(this, viewPager));

    }
}
