/*
 * Builds a tabbed screen of four Soniq remote pages with an AdMob banner and a back-press
 * interstitial. onCreate first applies the saved theme, and landscape orientation on extra-large
 * screens, before super.onCreate. It then reads the IR feature flag, the no-ads preference and the
 * consent status that _LogoScreen holds statically. The consent status must be set before
 * setupBannerAd and loadInterstitial run, since both choose a personalized or non-personalized
 * request from it. The tabs and the ViewPager are linked both ways, and the page count comes from
 * the tabs just added.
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

public class SoniqTV_Models extends androidx.appcompat.app.AppCompatActivity {

    RemotePagerAdapter5 pagerAdapter; int pendingCount = 0; private Boolean adsShown = false; int noAds;
    /**
     * consentStatus is copied from _LogoScreen in onCreate. hasIrBlaster records whether the
     * device reports a consumer IR emitter.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd; AdView bannerAd; com.google.android.gms.ads.AdRequest adRequest; ConsentStatus consentStatus; private TabLayout tabLayout; Boolean hasIrBlaster;
    /**
     * Looks up the banner in the inflated layout, so it only works after setContentView. With
     * NON_PERSONALIZED consent, the request carries the AdMob network extra npa=1. Any other
     * status, including null, gets a default request.
     */
    private void setupBannerAd() {
        bannerAd = (AdView)findViewById(R.id.adView2);
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);}

    /**
     * Shows the interstitial only if it has finished loading. Otherwise the call does nothing and
     * nothing is retried.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()){
            interstitialAd.show();

        }
    }
    /**
     * Creates a new InterstitialAd on each call and starts loading it under the same consent rule
     * as the banner. The ad is ready only some time after onCreate returns.
     */
    private void loadInterstitial(){
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            interstitialRequest = builder.build();
        } else {            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();        }
        interstitialAd.loadAd(interstitialRequest);    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before the default back handling, while the activity is
        // still in front.
        showInterstitial();
        super.onBackPressed();
        finish();    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

                //Shared Preferences for Theme
        SharedPreferences sharedPrefsTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // The theme name defaults to themeBlack when the key is missing. A value matching none of
        // the four names skips setTheme here.
        if(sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        }
        else if(sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        }
        else if(sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        }
        else if(sharedPrefsTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
                //Screen Orientation
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // on an extra-large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        
        // setTheme has to come before super.onCreate and setContentView for the inflated views to
        // pick it up, which is why the theme block sits above.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PackageManager pm = getApplicationContext().getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR)) { hasIrBlaster=true; }
        else {hasIrBlaster=false; }
        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAds = sharedPreferences.getInt("noAds_KEY",0);
        // Must be set before the two ad setup calls below, which read this field.
        consentStatus = _LogoScreen.consentStatus;
        setupBannerAd();
        loadInterstitial();

        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab tab;
        tab = tabLayout.newTab();
        tab.setText("Soniq Generic");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Soniq 2142");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Soniq E");
        tabLayout.addTab(tab);
        tab = tabLayout.newTab();
        tab.setText("Soniq O");
        tabLayout.addTab(tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter receives the tab count, here 4, so pages and tabs match one-to-one. Adding a
        // tab above changes the count passed in.
        pagerAdapter = new RemotePagerAdapter5(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping a page updates the selected tab. The listener on the next line receives tab
        // selections together with the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new PagerTabSelectListener(this,viewPager));
    }
}
