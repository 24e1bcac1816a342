/*
 * Runs a themed activity with two Nexus tabs above a ViewPager, a banner ad and an interstitial
 * offered on back press. All setup is in onCreate, in sequence: theme and XLARGE landscape lock
 * before super.onCreate, then the layout, IR feature flag, saved no-ads value and consent status,
 * then both ad loads, then tabs, adapter and listeners. Moving the consent copy after the loaders
 * would leave them reading null, and onBackPressed needs the interstitialAd that onCreate creates.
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

public class NexusTV_Models extends androidx.appcompat.app.AppCompatActivity {
    int selectedTab = 0;

    SkyworthPagerAdapter adapter;
    /**
     * Set in loadInterstitialAd and not loaded again after it has been shown.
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
     * Null until onCreate copies it; only NON_PERSONALIZED changes the requests.
     */
    ConsentStatus consentStatus;
    /**
     * Requires the inflated layout, since adView2 is looked up in it; the built request is kept in
     * adRequest.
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
        // show() runs only if isLoaded() is true; otherwise back proceeds at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }


    /**
     * Builds a new InterstitialAd for this activity with the gto_backpress_interstitial unit ID
     * and starts loading it under the banner's consent rule.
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
        // Closes the activity after the default back handling, whether or not the ad was shown.
        finish();
    }

    // ******* On Back Ad********//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reading and applying the theme comes first, since setTheme must come before
        // super.onCreate and view inflation.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // A missing key defaults to themeBlack, giving BlackTheme; themeGray fails the first test
        // and applies GrayTheme; an unrecognised value sets no theme.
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

        // Masks screenLayout to its size class; only XLARGE is forced to landscape.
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


        // Mode 0 is private, and noAds_KEY defaults to 0 when absent.
        SharedPreferences my_prefs = getSharedPreferences("noAds_KEY_SP" , 0);

        noAdsFlag = my_prefs.getInt("noAds_KEY", 0);


        consentStatus = _LogoScreen.consentStatus;

        // Both loaders come after setContentView and after consentStatus is copied.
        loadBannerAd();
        loadInterstitialAd();

        //////TAB CODES/////////

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Adding new tabs with names
        tabLayout.addTab(tabLayout.newTab().setText("Nexus-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Nexus-1"));

        // Tabs fill the available width
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Create an object of ViewPager

        final ViewPager viewPager = (ViewPager) findViewById
                (R.id.pager);


        // Gets tabLayout.getTabCount(), which is 2 here, so the adapter is built from the same
        // count the tab strip shows.
        adapter = new SkyworthPagerAdapter


                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // Swiping updates the selected tab.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab selection events go to TabPageChangeListener2 with this activity and the pager.
        tabLayout.setOnTabSelectedListener(new TabPageChangeListener2(NexusTV_Models.this, viewPager));

    }
}
