/*
 * Hosts a five-tab remote screen with ads. onCreate applies the saved theme and, on extra-large
 * screens, landscape orientation before super.onCreate. It then inflates the layout, reads the IR
 * feature flag, the ad-free setting and the consent status, and loads a banner and a back-press
 * interstitial. Five tabs feed a ViewPager through FivePagePagerAdapter; a page-change listener
 * moves the tab indicator on swipes, and TabSelectListener receives this activity and the pager
 * for tab taps. Pressing back shows the interstitial if it has finished loading, then closes the
 * activity.
 */
package renlevia.universal.tv.remote.control;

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

public class OrionTV_Models extends androidx.appcompat.app.AppCompatActivity
{

    /**
     * Set in onCreate from the android.hardware.consumerir system feature check.
     */
    Boolean hasIrEmitter;
    FivePagePagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private Boolean pendingFlag = false;
    /**
     * Shared by both load methods; each one overwrites it, so it holds whichever request was built
     * last.
     */
    com.google.android.gms.ads.AdRequest adRequest;
    /**
     * Read in onCreate from the noAds_KEY preference, with 0 as the default when nothing was ever
     * stored.
     */
    int noAdsPurchased;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Copied in onCreate before any ad is requested, because both load methods choose their
     * request by it.
     */
    ConsentStatus consentStatus;

    //Ads:
    AdView bannerAd;
    int pageIndex = 0;

    //Ads:
    private void loadBannerAd()
    {
        bannerAd = (AdView) findViewById(R.id.adView2);

        //Non-personalized ads:

        if(consentStatus == ConsentStatus.NON_PERSONALIZED)
        {

            // The npa extra set to "1" asks AdMob for non-personalized ads; any other consent
            // status, including null, gets a default request.
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        }
        else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }

        //Ad request
        bannerAd.loadAd(adRequest);
    }

    // Code to show the interstitial ad
    private void showInterstitial()
    {
        // Needs loadInterstitial to have run first, since interstitialAd is null until then; an ad
        // that is still loading is skipped, not waited for.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    // Back-press interstitial
    private void loadInterstitial()
    {
        // A new InterstitialAd is built on each call, using the back-press ad unit id from
        // resources.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));

        if(consentStatus == ConsentStatus.NON_PERSONALIZED)
        {

            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();

        }
        else
        {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(adRequest);

    }


    @Override
    public void onBackPressed()
    {
        //Show Interstitial
        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {


        // A missing key counts as themeBlack, and any stored value other than the four names
        // leaves the theme from the manifest.
        SharedPreferences selectedTheme = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        //Here changing theme befor activity loaded
        if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (selectedTheme.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        // Landscape on extra-large screens
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {
            // Requested before super.onCreate; every other screen size keeps the default
            // orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Is ir hardware available?
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        //Is Ad-free - key value !=0
        noAdsPurchased = getSharedPreferences("noAds_KEY_SP", 0).getInt("noAds_KEY", 0);

        //Consent status
        consentStatus = _LogoScreen.consentStatus;

        //Ads:
        loadBannerAd();

        // Loaded during onCreate so that onBackPressed always finds a non-null interstitialAd to
        // check.
        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        tabLayout.addTab(tabLayout.newTab().setText("Orion-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-3"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-4"));
        tabLayout.addTab(tabLayout.newTab().setText("Orion-5"));


        // centered tabs
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        // The page count is taken from the tab count, 5 here, so pages and tabs match one to one.
        pagerAdapter = new FivePagePagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Moves the selected tab in step when the user swipes between pages.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabSelectListener(this, viewPager));
    }
}
