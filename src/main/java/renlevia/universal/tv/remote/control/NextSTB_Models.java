/*
 * Presents three Next set-top-box tabs over a ViewPager inside a themed activity that also loads a
 * banner ad and a back-press interstitial. Setup happens only in onCreate and in this order: theme
 * and orientation, super.onCreate, layout, IR feature flag, stored no-ads value, consent status,
 * both ad loads, then tabs, adapter and the two listeners. The ad loaders depend on consentStatus
 * being set and on the layout existing, and onBackPressed depends on interstitialAd created there.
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

public class NextSTB_Models extends androidx.appcompat.app.AppCompatActivity {
    int selectedTab = 0;
    Boolean hasConsumerIr;
    PagerAdapterD adapter;
    /**
     * Assigned once per onCreate by loadInterstitialAd.
     */
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    private TabLayout tabLayout;
    // ******* Banner Ad********//
    AdView adView;

    com.google.android.gms.ads.AdRequest adRequest;
    private Boolean isPaid = false;
    int noAdsFlag;
    /**
     * Decides the request type for both ads: NON_PERSONALIZED adds the npa extra, and every other
     * value, null included, does not.
     */
    ConsentStatus consentStatus;
    /**
     * Finds adView2 in the content view, so it depends on setContentView having run, and keeps the
     * built request in adRequest.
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
        // show() runs only when isLoaded() returns true; either way the activity closes afterwards.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

        }

    }


    /**
     * The unit ID comes from the gto_backpress_interstitial resource, and the same consent check
     * as the banner picks the request.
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


        // The load begins at creation, giving the ad the activity's visible lifetime to finish
        // before back is pressed.
        interstitialAd.loadAd(interstitialRequest);

    }
    // ******* Interstitial Ad********//



    // ******* On Back Ad********//

    @Override
    public void onBackPressed() {
        // Runs before super.onBackPressed so a ready ad is shown before the activity starts
        // closing.
        showInterstitialIfLoaded();
        super.onBackPressed();
        finish();
    }

    // ******* On Back Ad********//

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme comes before super.onCreate and setContentView so the layout inflates with the
        // chosen style.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        // The default themeBlack maps to BlackTheme when nothing is saved; themeChoco matches this
        // first test; an unknown stored value sets no theme.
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

        // A masked size class of XLARGE forces landscape; other sizes are left alone.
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


        SharedPreferences my_prefs = getSharedPreferences("noAds_KEY_SP" , 0);

        noAdsFlag = my_prefs.getInt("noAds_KEY", 0);


        // Static field on _LogoScreen; it must be copied before the loaders that follow.
        consentStatus = _LogoScreen.consentStatus;

        loadBannerAd();
        loadInterstitialAd();

        //////TAB CODES/////////

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Adding new tabs with names
        tabLayout.addTab(tabLayout.newTab().setText("Next-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Next-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Next-2"));

        // Tabs fill the available width
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // Create an object of ViewPager

        final ViewPager viewPager = (ViewPager) findViewById
                (R.id.pager);


        // Receives tabLayout.getTabCount(), which is 3 after the three addTab calls above.
        adapter = new PagerAdapterD


                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);

        // Pager swipes move the tab selection.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Tab selections reach NextSTBTabPagerListener, which is given this activity and the
        // pager.
        tabLayout.setOnTabSelectedListener(new NextSTBTabPagerListener(NextSTB_Models.this, viewPager));

    }
}
