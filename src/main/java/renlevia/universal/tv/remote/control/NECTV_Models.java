/*
 * Sets up a themed screen with five NEC tabs over a ViewPager, plus a banner ad and an
 * interstitial shown when back is pressed. onCreate keeps a strict sequence: theme and landscape
 * lock ahead of super.onCreate, then the layout, the IR feature flag, the stored no-ads value and
 * the consent status, then both ad loads, then the tabs, adapter and listeners. consentStatus must
 * be copied before either loader reads it, and onBackPressed assumes onCreate has created
 * interstitialAd.
 */
package renlevia.universal.tv.remote.control;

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

public class NECTV_Models extends androidx.appcompat.app.AppCompatActivity {
    int selectedTab = 0;

    TabPagerAdapter2 adapter;
    /**
     * Created and loaded once in onCreate; this class shows it on back but never loads it again.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    Boolean hasConsumerIr;
    private TabLayout tabLayout;
    // ******* Banner Ad********//
    AdView adView;

    com.google.android.gms.ads.AdRequest adRequest;
    private Boolean isPaid = false;
    int noAdsFlag;
    /**
     * NON_PERSONALIZED makes both loaders attach the npa extra; any other value, null included,
     * gives a plain request.
     */
    ConsentStatus consentStatus;
    /**
     * Must follow setContentView, since the banner view is looked up in the inflated layout.
     */
    private void loadBannerAd() {

        // *******  Banner Ad********//
        adView = findViewById(R.id.adView2);

        // Request non-personalized ads when the user has not consented to personalization
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);

    }
    // ******* Banner Ad********//



    // ******* Interstitial Ad********//
    private void showInterstitialIfLoaded() {
        // show() is reached only when isLoaded() is true, so a back press never waits on the ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }


    /**
     * A fresh InterstitialAd tied to this activity gets its unit ID from the
     * gto_backpress_interstitial string, then loads under the banner's consent rule.
     */
    private void loadInterstitialAd() {
        // ******* Instantiate an Interstitial Ad object and load the ad.********//
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        com.google.android.gms.ads.AdRequest interstitialRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }


        interstitialAd.loadAd(interstitialRequest);

    }
    // ******* Interstitial Ad********//



    // ******* On Back Ad********//

    @Override
    public void onBackPressed() {
        showInterstitialIfLoaded();
        super.onBackPressed();
        // Called after the default back handling, so the activity ends even when an ad appears.
        finish();
    }

    // ******* On Back Ad********//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved theme is applied before super.onCreate so the views inflated later use it.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // With nothing stored, the default themeBlack falls through to BlackTheme; themePink, for
        // instance, fails the first two tests and applies PinkTheme, and an unrecognised value
        // leaves the theme untouched.
        if(prefs.getString("selected_theme", "themeBlack").equals("themeChoco"))
        {
            setTheme(R.style.ChocoTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeGray"))
        {
            setTheme(R.style.GrayTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themePink"))
        {
            setTheme(R.style.PinkTheme);
        }
        else if(prefs.getString("selected_theme", "themeBlack").equals("themeBlack"))
        {
            setTheme(R.style.BlackTheme);
        }

        // Only the XLARGE size class is locked to landscape.
        if (((getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE)) {

            this.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PackageManager packageManager = this.getApplicationContext().getPackageManager();
        hasConsumerIr = packageManager.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);


        // Mode 0 is MODE_PRIVATE; noAds_KEY reads as 0 when it has never been stored.
        SharedPreferences my_prefs = getSharedPreferences("noAds_KEY_SP" , 0);

        noAdsFlag = my_prefs.getInt("noAds_KEY", 0);


        // Taken from _LogoScreen's static field before the ad loaders below read it.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        //////TAB CODES/////////

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Adding new tabs with names
        tabLayout.addTab(tabLayout.newTab().setText("NEC-1"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-2"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-3"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-4"));
        tabLayout.addTab(tabLayout.newTab().setText("NEC-5"));

        // Center the tabs
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Create an object of ViewPager

        final ViewPager viewPager = (ViewPager) findViewById
                (R.id.pager);


        // Gets tabLayout.getTabCount(), which is 5 after the five addTab calls, so the adapter is
        // built from the same count the tab strip shows.
        adapter = new TabPagerAdapter2


                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // A swipe in the pager moves the tab selection with it.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab selections are delivered to NecTabSelectListener along with this activity and the
        // pager.
        tabLayout.setOnTabSelectedListener(new NecTabSelectListener(NECTV_Models.this, viewPager));

    }
}
