/*
 * Builds the Alba model screen. onCreate applies the saved theme, locks landscape on extra-large
 * screens, inflates the layout and copies the consent status from _LogoScreen. Copying it first
 * matters because loadBanner and loadInterstitial both pick a personalized or npa=1 request from
 * it. Two tabs are then added, and their count sizes a FixedCountPagerAdapter. Back shows the
 * interstitial only if it has finished loading, then the activity closes.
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

public class AlbaTV_Models extends androidx.appcompat.app.AppCompatActivity {

    private TabLayout tabLayout;
    FixedCountPagerAdapter pagerAdapter;
    int currentTab = 0;
    Boolean hasIrBlaster;
    ConsentStatus consentStatus;

    //Ads stuff
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.AdRequest adRequest;
    AdView bannerAd;
    int noAdsFlag;

    private Boolean adsFlag = false;



    /**
     * Must follow setContentView because it looks up the banner view. NON_PERSONALIZED consent
     * adds npa=1 for the AdMob adapter; other statuses, including null, build a plain request.
     */
    private void loadBanner() {

        bannerAd = (AdView) findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class,extras)
                    .build();
        }
        else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        bannerAd.loadAd(adRequest);

    }


    private void showInterstitial() {
        // When the ad has not finished loading, or failed, the press falls straight through to
        // closing the screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }


    }

    private void loadInterstitial() {
        // Replaces the field with a new instance tied to this activity; it is loaded once here and
        // not again after showing.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(this.getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class,extras)
                    .build();
        }
        else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }

        interstitialAd.loadAd(interstitialRequest);

    }

    @Override
    public void onBackPressed() {

        // The show request is issued before super.onBackPressed finishes the activity; finish() is
        // then invoked directly as well.
        showInterstitial();
        super.onBackPressed();
        this.finish();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // Defaults to themeBlack when unset; an unrecognised stored value sets no theme, so the
        // manifest one applies.
        String checkSelection = getPrefs.getString("selected_theme", "themeBlack");

        if (checkSelection.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (checkSelection.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (checkSelection.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (checkSelection.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        //Landscape on extra-large screens
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // e.g. screenLayout 0x14 masked with 0x0f leaves 0x04, equal to
            // SCREENLAYOUT_SIZE_XLARGE, so landscape is requested.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme must come before this and setContentView, or the inflated views ignore it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //Checks whether the device has an IR Blaster
        PackageManager packageManager = getApplicationContext()
                .getPackageManager();
        hasIrBlaster = packageManager
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Checking whether ads have been switched off
        SharedPreferences sharedPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Falls back to 0 when the key was never stored.
        noAdsFlag = sharedPrefs.getInt("noAds_KEY", 0);

        consentStatus = _LogoScreen.consentStatus;

        //Loading Ads
        loadBanner();
        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout
                .newTab().setText("Alba Generic"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Alba 1"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Initiating View pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new FixedCountPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // Two tabs were added, so the adapter is created for positions 0 and 1.
        viewPager.setAdapter(pagerAdapter);

        // Keeping tabs and pages in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Page swipes move the tab indicator through the page-change listener; tab taps are
        // handled by AlbaTabPagerListener, which is given this activity and the pager.
        tabLayout.setOnTabSelectedListener(new AlbaTabPagerListener(this,viewPager));


    }





}
