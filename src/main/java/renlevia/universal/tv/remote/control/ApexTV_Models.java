/*
 * Sets up a remote-model screen: it applies the saved colour theme, forces landscape on
 * extra-large screens, loads a banner ad and a back-press interstitial ad, and builds three tabs
 * bound to a ViewPager. Theme and orientation are set before super.onCreate, and consentStatus is
 * copied from _LogoScreen before either ad load, because both ad requests branch on it. The tab
 * count decides how many pages ScreenPagerAdapter serves, and listeners on the pager and the tabs
 * keep the two in step.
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

public class ApexTV_Models extends androidx.appcompat.app.AppCompatActivity  {


    private TabLayout tabLayout;
    private Boolean pendingFlag=false;
    ScreenPagerAdapter pagerAdapter;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.AdRequest adRequest;
    Boolean hasConsumerIr;
    int noAdsFlag;
    ConsentStatus consentStatus;
    AdView bannerAd;
    int selectedTab=0;
    /**
     * Builds the banner request, adding the "npa"="1" extras through AdMobAdapter when consent is
     * non-personalized, and keeps the request in the adRequest field.
     */
    private void  loadBannerAd(){


        bannerAd = findViewById(R.id.adView2);


        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            com.google.android.gms.ads.AdRequest adRequest = builder.build();
            this.adRequest = adRequest;
        } else {
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();

            this.adRequest = adRequest;
        }

        // The locals declared inside each branch are out of scope here, so this loads the field
        // set in whichever branch ran.
        bannerAd.loadAd(adRequest);
    }

    /**
     * An ad that has not finished loading is skipped silently, so the back press still goes ahead
     * with no ad.
     */
    private void showInterstitial() {
        // Show the ad if it's ready

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }


    }

    private void loadInterstitialAd() {
        // A new interstitial is created on each call, so onCreate gives every activity instance
        // its own ad object.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(ApexTV_Models.this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        // Unlike the banner, this request stays local and never replaces the adRequest field.
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        interstitialAd.loadAd(adRequest);


    }


    @Override
    public void onBackPressed() {
        // The ad is shown first, then the default back handling closes the activity.
        showInterstitial();
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);

        // The theme comes from "selected_theme", which defaults to "themeBlack"; a value that
        // matches none of the four names calls no setTheme, so the manifest theme stays.
        if (sharedPreferences.getString("selected_theme","themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);

        } else if (sharedPreferences.getString("selected_theme","themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (sharedPreferences.getString("selected_theme","themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);


        } else if (sharedPreferences.getString("selected_theme","themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }
        // Masking screenLayout keeps only the size bits, so only XLARGE screens lock to landscape.
        if (((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // setTheme and setRequestedOrientation run before this call so they are in place before
        // the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        SharedPreferences sharedPrefsGetNoAds = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        noAdsFlag = sharedPrefsGetNoAds.getInt("noAds_KEY", 0);
        // This must be set before the two load calls below, which choose between personalized and
        // non-personalized requests from it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        // The tabs are added in this order, so tab 0 is the generic model.
        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab genericTab = tabLayout.newTab();
        genericTab.setText("Apex-Generic");
        tabLayout.addTab(genericTab);
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Apex-1");
        tabLayout.addTab(firstTab);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTab.setText("Apex-2");
        tabLayout.addTab(secondTab);


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        final ViewPager viewPager = findViewById(R.id.pager);


        // The adapter receives the tab count, 3 here, so the pager has one page per tab.
        pagerAdapter = new ScreenPagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the tab indicator; the listener set below gets the activity and
        // the pager for selections made on the tabs.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener
                (tabLayout));

        tabLayout.setOnTabSelectedListener(new TabPagerSelectionListener2
                (this, viewPager));

    }


}
