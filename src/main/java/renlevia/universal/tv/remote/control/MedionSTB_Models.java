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
 * Lists the MedionSTB remote sets as seven tabs over a ViewPager, with a banner ad and an
 * interstitial shown on back press.
 */
public class MedionSTB_Models extends AppCompatActivity {

    private TabLayout tabLayout;
    RemoteSetPagerAdapter pagerAdapter;
    int selectedTab=0;
    AdView bannerAdView;
    InterstitialAd interstitialAd;
    ConsentStatus consentStatus;
    AdRequest adRequest;
    Boolean hasIrBlaster;
    int noAdsFlag;
    private Boolean adsLoaded = false;

    //load banner Ad
    private void loadBannerAd() {
        // Needs setContentView to have run first, or findViewById returns null here.
        bannerAdView = (AdView) findViewById(R.id.adView2);
        //set non personalized ad request if user don't consent to open personalized ad
        if(consentStatus== ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            // npa set to "1" asks AdMob for non-personalized ads; every other consent status,
            // including unknown or null, takes the plain request below.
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
        // If the ad has not finished loading, back press goes on without one; it is loaded only
        // once, in onCreate.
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
        // The screen closes whether or not the ad was shown.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //initialize the theme
        SharedPreferences themePref = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        //set theme style based on the user selected theme
        if (themePref.getString("selected_theme", "themeBlack").equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (themePref.getString("selected_theme", "themeBlack").equals("themeGray")) {
            setTheme(R.style.GrayTheme);

        } else if (themePref.getString("selected_theme", "themeBlack").equals("themePink")) {
            setTheme(R.style.PinkTheme);

        } else if (themePref.getString("selected_theme", "themeBlack").equals("themeBlack")) {
            // Also reached when no theme was ever saved, since "themeBlack" is the default; a
            // stored value matching no branch keeps the activity's default theme.
            setTheme(R.style.BlackTheme);

        }
        //if this is an extra large screen device keep screen in landscape orientation
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Theme and orientation are set above, before super.onCreate and setContentView, so the
        // inflated layout uses the chosen style.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //initialize the hasIrBlaster flag
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
        //initialize the no ads flag
        SharedPreferences noAds = getSharedPreferences("noAds_KEY_SP", 0);
        // Reads 0 when the key was never written.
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
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-Generic"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-1"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-2"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-3"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-4"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-5"));
        tabLayout.addTab(tabLayout.newTab().setText("MedionSTB-6"));
        // The tab count (7) is passed to the adapter, so tab i and page i must stay in step, from
        // 0 for Generic to 6 for MedionSTB-6.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        //get reference to ViewPager
        final ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        //setup viewPager adapter
        pagerAdapter = new RemoteSetPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager selects the matching tab; the tab listener set below moves the pager
        // the other way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //setup tab onTab selected listner
        tabLayout.setOnTabSelectedListener(new MedionTabListener(this,viewPager));
    }

}
