/*
 * Builds the Aiwa model screen. onCreate applies the saved colour theme, locks landscape on
 * extra-large screens and inflates the layout. It then copies the consent status from _LogoScreen
 * before starting the banner and interstitial loads, because both loaders choose their request
 * type from it. Finally it adds the tabs and hands their count to the pager adapter. Pressing back
 * shows the interstitial if it has loaded, then closes the activity.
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

public class AiwaTV_Models extends androidx.appcompat.app.AppCompatActivity {

    private TabLayout tabLayout;
    TabPagerAdapter pagerAdapter;
    int currentTab = 0;
    ConsentStatus consentStatus;

    //Ads stuff
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    com.google.android.gms.ads.AdRequest adRequest;
    AdView bannerAd;
    int noAdsFlag;

    Boolean hasIrBlaster;

    private Boolean adsFlag = false;



    /**
     * Looks up the banner in the inflated layout, so it must run after setContentView.
     * NON_PERSONALIZED consent adds the AdMob npa=1 extra; any other status, null included, gets a
     * plain request.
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
        // If the ad is still loading or failed to load, nothing is shown and back just closes the
        // screen.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }


    }

    private void loadInterstitial() {
        // Creates a new InterstitialAd bound to this activity; it is loaded once here and is never
        // reloaded after showing.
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

        // The show request comes before super.onBackPressed, which finishes the activity; finish()
        // is then called again directly.
        showInterstitial();
        super.onBackPressed();
        this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // With no stored choice the key reads as themeBlack; a value matching none of the four
        // names leaves the manifest theme in force.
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
            // The mask keeps only the size bits, e.g. 0x14 & 0x0f = 0x04, which equals
            // SCREENLAYOUT_SIZE_XLARGE, so landscape is requested.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // setTheme has to run before super.onCreate and setContentView, or the views inflate with
        // the manifest theme.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Checks whether the device has an IR Blaster
        PackageManager packageManager = getApplicationContext()
                .getPackageManager();
        hasIrBlaster = packageManager
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Checking whether ads have been switched off
        SharedPreferences sharedPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Reads as 0 when the key has never been written.
        noAdsFlag = sharedPrefs.getInt("noAds_KEY", 0);

        consentStatus = _LogoScreen.consentStatus;

        //Loading Ads
        loadBanner();
        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        //Two Aiwa models: generic and LCT2060
        tabLayout.addTab(tabLayout
                .newTab().setText("Aiwa Generic"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Aiwa LCT2060"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Initiating View pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // getTabCount() is 2 here, so the adapter reports pages at positions 0 and 1 only.
        viewPager.setAdapter(pagerAdapter);

        // Keeping tabs and pages in sync
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swipes move the tab indicator through the page-change listener; tab taps go to
        // AiwaTabSelectListener, which is given this activity and the pager.
        tabLayout.setOnTabSelectedListener(new AiwaTabSelectListener(this,viewPager));



    }
}
