/*
 * Activity that shows five Polaroid TV models as tabs over a swipeable pager, with a banner ad and
 * a back-press interstitial. onCreate applies the saved theme and locks extra-large screens to
 * landscape before the layout is inflated. It then reads IR support, the no-ads flag and the
 * consent status copied from _LogoScreen, and starts both ad loads before it builds the tabs. Both
 * ad loaders branch on consentStatus, so it must be set before they run. Pressing back shows the
 * interstitial only if it has finished loading, then closes the activity.
 */
package renlevia.universal.tv.remote.control;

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

public class PolaroidTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    FivePageAdapter pagerAdapter;
    AdView bannerAd;
    int selectedTab = 0;
    InterstitialAd interstitialAd;
    /**
     * Read in onCreate; 0 when the key was never stored.
     */
    int noAdsFlag;
    AdRequest adRequest;
    /**
     * Copied from _LogoScreen in onCreate; NON_PERSONALIZED makes both ad requests carry the npa
     * extra.
     */
    ConsentStatus consentStatus;
    private Boolean adsLoaded = false;
    Boolean hasConsumerIr;

    public PolaroidTV_Models() {
    }

    /**
     * Builds the banner request into the shared adRequest field: NON_PERSONALIZED consent adds an
     * AdMob extras bundle with npa set to 1, and any other status, null included, gets a plain
     * request.
     */
    private void loadBannerAd() {

        // Needs the layout set first, so this runs from onCreate after setContentView.
        bannerAd = (AdView) findViewById(R.id.adView2);

        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        }
        else {
            adRequest= new AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);

    }

    /**
     * If the ad is still loading or failed, back proceeds with no ad shown.
     */
    private void showInterstitial() {

        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
    }

    /**
     * Creates a new interstitial on the back-press ad unit and loads it under the same consent
     * rule as the banner, but with a local request rather than the adRequest field.
     */
    private void loadInterstitial() {


        interstitialAd = new InterstitialAd(this);

        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            request = builder.build();
        }
        else {
            request= new AdRequest.Builder().build();
        }
        interstitialAd.loadAd( request);

    }

    /**
     * The interstitial is shown before the default back handling and finish close the activity.
     */
    @Override public void onBackPressed() {

        showInterstitial();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be applied before super.onCreate and setContentView so inflated views use
        // it; a missing value falls back to themeBlack, and an unknown one leaves the manifest
        // theme.
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);

        if (prefs.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);

        }
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);

        }
        else if (prefs.getString("selected_theme", "themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);

        }
        else if (prefs.getString("selected_theme", "themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);

        }

        // Size class 4 is the extra-large bucket; those screens are locked to landscape, others
        // keep the default orientation.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        hasConsumerIr = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        SharedPreferences sharedPreferences = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE);
        noAdsFlag = sharedPreferences.getInt("noAds_KEY", 0);
        // Set before the two ad loads below, which read it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitial();
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Creating the new tabs
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid TLXB"));
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid FLM1511"));
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid FLM 3701"));
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid FLM1514B"));
        tabLayout.addTab(tabLayout.newTab().setText("Polaroid TTM2401"));

        // Fill gravity spreads the five tabs over the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        final ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // The page count comes from the tabs just added, five here, so tab positions and pages
        // line up.
        pagerAdapter = new FivePageAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        pager.setAdapter(pagerAdapter);
        // Swipes move the selected tab through the page-change listener; PagerTabSelectListener22
        // gets this activity and the pager for tab selections.
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new PagerTabSelectListener22(this, pager));

    }

}
