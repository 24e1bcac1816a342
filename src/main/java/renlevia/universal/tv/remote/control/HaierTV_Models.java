/*
 * Activity that shows Haier remote layouts as swipeable tabs, with a banner ad and a back-press
 * interstitial. onCreate applies the saved theme, locks extra-large screens to landscape and reads
 * the shared consent status. It then loads both ads, both shaped by that consent status, and links
 * eleven tabs to a ViewPager fed by TabPagerAdapter7. Pressing back shows the interstitial only if
 * it has finished loading, then closes the activity.
 */
package renlevia.universal.tv.remote.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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

public class HaierTV_Models extends AppCompatActivity
{
    private TabLayout tabLayout;
    private Boolean debugFlag = false;
    Boolean hasConsumerIr;
    int pageIndex = 0;
    int noAdsStatus;

    AdView adView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;
    ConsentStatus consentStatus;

    TabPagerAdapter7 pagerAdapter;

    /**
     * Reads consentStatus, so it must run after onCreate copies that value. With NON_PERSONALIZED
     * consent, the "npa" = "1" extra tells the AdMob adapter to serve non-personalized ads; any
     * other status, including null, sends a plain request.
     */
    private void loadBannerAd() {
        adView = findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(com.google.ads.mediation.admob.AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        adView.loadAd(adRequest);
    }

    /**
     * Depends on loadInterstitialAd having assigned interstitialAd during onCreate. An ad that is
     * still loading is skipped rather than waited for.
     */
    private void showInterstitialIfLoaded()
    {
        if(interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    /**
     * Builds a new InterstitialAd on each call, using the ad unit id from resources and the same
     * consent branching as the banner request.
     */
    private void loadInterstitialAd()
    {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new AdRequest.Builder().build();
        }
        interstitialAd.loadAd(interstitialRequest);
    }

    @Override
    public void onBackPressed()
    {
        showInterstitialIfLoaded();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        /*------------------------------------ Update Theme ------------------------------------*/
        SharedPreferences selectTheme = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // The theme has to be set before super.onCreate and setContentView so the views inflate
        // with it. A missing preference falls back to "themeBlack". A stored value matching none
        // of the four names leaves the activity's default theme in place.
        if (selectTheme.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if (selectTheme.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if(selectTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if(selectTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Masking keeps only the size bits of screenLayout. Only XLARGE forces landscape; smaller
        // screens keep their normal orientation.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            // on a large screen device ...
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Records whether the device reports a consumer infrared emitter.
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        SharedPreferences remove = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        // Defaults to 0 when the key was never written.
        noAdsStatus = remove.getInt("noAds_KEY", 0);

        // Copies the consent status held statically by _LogoScreen. It must be set before the two
        // ad loads below, because both read it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        //Creating tabs
        tabLayout = findViewById(R.id.tab_layout);
        // The order in which tabs are added is the order of the pager's pages.
        tabLayout.addTab(tabLayout.newTab().setText("Haier-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-5"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-6"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-7"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-8"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-L32b1120c"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-TN201AUV"));
        tabLayout.addTab(tabLayout.newTab().setText("Haier-TV131AUV"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        //Creating our pager adapter
        final ViewPager viewPager = findViewById(R.id.pager);
        // The adapter receives the tab count, 11 here, so the number of pages matches the number
        // of tabs.
        pagerAdapter = new TabPagerAdapter7(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // This listener moves the tab indicator when the user swipes. ViewPagerTabListener below
        // does the reverse, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        //Adding onTabSelectedListener to swipe views
        tabLayout.setOnTabSelectedListener(new ViewPagerTabListener(this, viewPager));
    }


}
