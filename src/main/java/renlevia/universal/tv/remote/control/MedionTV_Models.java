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

/**
 * Lists the Medion TV remote sets as four tabs over a ViewPager, with a banner ad and an
 * interstitial on back press.
 */
public class MedionTV_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    PagerAdapterC pagerAdapter;
    int selectedTab=0;
    AdView bannerAdView;
    InterstitialAd interstitialAd;
    ConsentStatus consentStatus;
    AdRequest adRequest;
    Boolean hasIrBlaster;
    int noAdsFlag;
    private Boolean adsLoaded = false;

    //load banner ad
    private void loadBannerAd() {
        // Runs after setContentView, so adView2 in activity_main can be found.
        bannerAdView = (AdView) findViewById(R.id.adView2);
        //set non personalized ad request if user don't consent to open personalized ad
        if(consentStatus== ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            // npa set to "1" requests non-personalized ads; any other consent status, null
            // included, uses the plain request.
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
            adRequest = new AdRequest.Builder().build();
        }
        bannerAdView.loadAd(adRequest);

    }

    //show the interstitial ad if it has finished loading
    private void showInterstitialAd(){
        // The ad loads once in onCreate, so back press shows it only if that load has completed.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    //load the interstitial ad
    private void loadInterstitialAd() {
        //create a new ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest interstitialRequest;
        //if the user not consent to open personalized ad make register a new non personalized ad request
        if(consentStatus== ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            interstitialRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }else{
            interstitialRequest = new AdRequest.Builder().build();
        }
        //load the ad
        interstitialAd.loadAd(interstitialRequest);
    }

    //when user press the device back button show the interstitial ad
    @Override
    public void onBackPressed() {
        showInterstitialAd();
        // The activity closes either way.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //initialize the theme
        SharedPreferences themePref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        if (themePref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (themePref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (themePref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        } else if (themePref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            // The "themeBlack" default sends a missing preference here; unknown stored values
            // leave the default theme.
            setTheme(R.style.BlackTheme);

        }
        //if this is an extra large screen device keep screen in landscape orientation
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // setTheme above must come before super.onCreate and setContentView to affect the inflated
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //initialize the hasIrBlaster flag
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        //initialize the no ads flag
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Reads 0 when nothing was stored.
        noAdsFlag=noAds.getInt("noAds_KEY",0);
        //get the consent status from _LogoScreen
        consentStatus =_LogoScreen.consentStatus;
        //load the banner ad
        loadBannerAd();
        //load the interstitial ad
        loadInterstitialAd();
        //get reference to tab_layout
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        //setup tabs
        tabLayout.addTab(tabLayout.newTab().setText("Medion-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("Medion-1"));
        tabLayout.addTab(tabLayout.newTab().setText("Medion-2"));
        tabLayout.addTab(tabLayout.newTab().setText("Medion-3"));
        // Four tabs; their count sizes PagerAdapterC, so page i must match tab i, from 0 for
        // Generic to 3 for Medion-3.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //get reference to ViewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        //setup viewPager adapter
        pagerAdapter = new PagerAdapterC(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Keeps the selected tab in step with swipes; MedionTabPagerListener below moves the pager
        // when a tab is tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //setup tab onTab selected listener
        tabLayout.setOnTabSelectedListener(new MedionTabPagerListener(this,viewPager));
    }

}
