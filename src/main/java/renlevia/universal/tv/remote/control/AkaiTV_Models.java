/*
 * Builds the Akai model screen. onCreate applies the stored theme, locks landscape on extra-large
 * screens, inflates the layout and reads the IR feature and ad-off flag. It then copies the
 * consent status from _LogoScreen before the banner and interstitial loads, since both branch on
 * it. Next it adds twelve tabs, whose count sizes a RemotePagerAdapter6. Back shows the
 * interstitial when it is ready, then closes the activity.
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

public class AkaiTV_Models extends androidx.appcompat.app.AppCompatActivity {

    private TabLayout tabLayout;
    RemotePagerAdapter6 pagerAdapter;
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
     * Needs the layout already inflated to find the banner view. NON_PERSONALIZED consent sends
     * the AdMob npa=1 extra; every other status, including null, sends a plain request.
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
        // isLoaded is false while the request is still pending or after a failure; in that case
        // back closes the screen with no ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }


    }

    private void loadInterstitial() {
        // Each call replaces the field with a new ad instance; onCreate calls it once, and the ad
        // is not reloaded after it is shown.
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
        // is then called a second time.
        showInterstitial();
        super.onBackPressed();
        this.finish();

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        SharedPreferences getPrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        // A missing key reads as themeBlack. Any stored value other than the four names applies no
        // setTheme, leaving the manifest theme.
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
            // The size bits are isolated with the mask; e.g. 0x14 & 0x0f gives 0x04, which matches
            // XLARGE and requests landscape.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Theme selection above has to happen before this call and before inflation, or it does
        // not affect the views.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //Checks whether the device has an IR Blaster
        PackageManager packageManager = getApplicationContext()
                .getPackageManager();
        hasIrBlaster = packageManager
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        //Checking whether ads have been switched off
        SharedPreferences sharedPrefs = getSharedPreferences("noAds_KEY_SP", Context.MODE_PRIVATE);
        // Reads as 0 if the key is absent.
        noAdsFlag = sharedPrefs.getInt("noAds_KEY", 0);

        consentStatus = _LogoScreen.consentStatus;

        //Loading Ads
        loadBanner();
        loadInterstitial();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Twelve tabs are added, each with the same label Akai, so only their position tells them
        // apart.
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));
        tabLayout.addTab(tabLayout
                .newTab().setText("Akai"));

        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Initiating View pager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);

        //Creating our pager adapter
        pagerAdapter = new RemotePagerAdapter6(getSupportFragmentManager(), tabLayout.getTabCount());
        // The tab count of 12 is passed in, so the adapter is sized for positions 0 through 11.
        viewPager.setAdapter(pagerAdapter);//Set the adapter to viewpager

        // Listener for change in tab
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Swiping updates the selected tab through the page-change listener; taps go to
        // AkaiTabListener, which receives this activity and the pager.
        tabLayout.setOnTabSelectedListener(new AkaiTabListener(this,viewPager));


    }





}
