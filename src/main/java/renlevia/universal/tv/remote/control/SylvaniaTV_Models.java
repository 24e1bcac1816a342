/*
 * Builds a tabbed screen of three Sylvania remote pages that carries both an AdMob banner and a
 * Facebook Audience Network banner, and preloads an AdMob interstitial. onCreate applies the
 * stored theme, and landscape on extra-large screens, before super.onCreate. It then records IR
 * support, reads the no-ads preference, and copies the consent status that _LogoScreen keeps
 * statically, ahead of the ad setup that reads it. setupBannerAd loads both banners, and
 * adsDisabled decides which one stays visible. The tabs and the ViewPager are linked both ways.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import newuniversal.tv.lcd.remote.control.R;

public class SylvaniaTV_Models extends androidx.appcompat.app.AppCompatActivity {

    int noAds;
    int pendingCount = 0;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdView bannerAd;
    LinearLayout bannerContainer;
    com.google.android.gms.ads.AdRequest adRequest;
    com.facebook.ads.AdView facebookBannerAd;
    ConsentStatus consentStatus;
    /**
     * Chooses which banner is shown in setupBannerAd. It starts false, which selects the AdMob
     * banner.
     */
    Boolean adsDisabled = false;
    TabFragmentAdapter pagerAdapter;
    private TabLayout tabLayout;
    Boolean hasIrBlaster;

    /**
     * The AdMob banner is hidden first. A Facebook banner is then created inside banner_container
     * with SylvaniaTvAdListener attached and starts loading, whatever adsDisabled holds.
     */
    private void setupBannerAd() {
        bannerAd = (AdView) findViewById(R.id.adView2);
        bannerAd.setVisibility(View.GONE);

        bannerContainer = (LinearLayout) findViewById(R.id.banner_container);
        facebookBannerAd = new com.facebook.ads.AdView(SylvaniaTV_Models.this, "YOUR_FACEBOOK_PLACEMENT_ID", com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(facebookBannerAd);
        facebookBannerAd.setAdListener(new SylvaniaTvAdListener(this));

        facebookBannerAd.loadAd();

        // NON_PERSONALIZED consent adds the AdMob extra npa=1. Any other status, including null,
        // gets a default request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        // When adsDisabled is false, the Facebook container is hidden and the AdMob banner is
        // shown and loaded, so only one banner is visible. When it is true, the AdMob banner stays
        // hidden and the Facebook banner remains in view.
        if (!adsDisabled) {
            bannerContainer.setVisibility(View.GONE);
            bannerAd.setVisibility(View.VISIBLE);
            bannerAd.loadAd(adRequest);
        }
    }

    /**
     * Replaces interstitialAd with a new instance and starts an asynchronous load under the same
     * consent rule as the banner.
     */
    private void loadInterstitial() {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialRequest = builder.build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed() {
        // No interstitial is requested on back press here. Only the default handling runs,
        // followed by finish.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Shared Preferences for Theme
        SharedPreferences sharedPrefsTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Falls back to themeBlack when no theme is stored. An unmatched name calls no setTheme.
        if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //Now on Screen Orientation
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra-large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // The theme and orientation are set above because they must precede this call and
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // IR blaster availability
        PackageManager pm = getApplicationContext().getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) {
            hasIrBlaster = true;
        } else {
            hasIrBlaster = false;
        }

        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAds = sharedPreferences.getInt("noAds_KEY", 0);

        // Reuse consent status from _LogoScreen
        consentStatus = _LogoScreen.consentStatus;

        // Must run after consentStatus is copied, since both methods branch on it.
        setupBannerAd();
        loadInterstitial();

        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab;
        tab = tabLayout.newTab();
        tab.setText("Universal");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("TV-0150");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("STR-2127S");
        tabLayout.addTab(tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // Three tabs were added above, so the adapter receives a count of 3, matching tab i to
        // page i.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Page swipes update the tab strip. SylvaniaTabSelectListener is given the pager for tab
        // selections.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new SylvaniaTabSelectListener(this, viewPager));
    }


}
