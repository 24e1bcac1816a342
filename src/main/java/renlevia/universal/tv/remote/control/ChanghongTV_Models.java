/*
 * Shows the Changhong model picker: it applies the saved colour theme, locks extra-large screens
 * to landscape, loads a banner ad and a back-press interstitial, then builds two tabs over a
 * ViewPager. Both ad requests branch on consentStatus, which is copied from _LogoScreen just
 * before the ads load, so that copy has to stay ahead of them. Tabs and pages are linked by two
 * listeners: one runs from the pager to the tab strip and one from the tab strip to the pager.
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

public class ChanghongTV_Models extends androidx.appcompat.app.AppCompatActivity {
    private TabLayout tabLayout;
    AdView bannerAd;
    int selectedTab = 0;
    private Boolean pendingFlag = false;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    int noAdsFlag;
    com.google.android.gms.ads.AdRequest adRequest;
    ChanghongPagerAdapter pagerAdapter;
    ConsentStatus consentStatus;
    Boolean hasIrBlaster;

    /**
     * Builds one AdRequest for the banner in adView2 and keeps it in adRequest. When consent is
     * NON_PERSONALIZED, the request carries the AdMob network extra npa=1, which asks for
     * non-personalized ads; any other status gets a plain request.
     */
    private void loadBannerAd(){
        bannerAd = findViewById(R.id.adView2);
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa","1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            adRequest = builder.build();
        }else{
            adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        bannerAd.loadAd(adRequest);
    }

    /**
     * Shows the interstitial only when its load has finished. If it is still loading or the load
     * failed, the back press goes ahead with no ad.
     */
    private void showInterstitialAd(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }
    }

    /**
     * Creates a new interstitial for the back-press ad unit and starts loading it at creation, so
     * it may be ready when the user leaves. The request follows the same consent rule as the
     * banner.
     */
    private void loadInterstitialAd(){
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        com.google.android.gms.ads.AdRequest request;
        if(consentStatus == ConsentStatus.NON_PERSONALIZED){
            Bundle extras = new Bundle();
            extras.putString("npa","1");
            com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            request = builder.build();
        }
        else{
            request = new com.google.android.gms.ads.AdRequest.Builder().build();
        }
        interstitialAd.loadAd(request);
    }

    @Override
    public void onBackPressed() {
        // The ad check runs before the activity starts closing, so the interstitial can open on
        // top of it.
        showInterstitialAd();
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView so the inflated layout
        // uses it. A missing key reads as themeBlack. A stored value that matches none of the four
        // names sets no theme, which leaves the activity's default.
        SharedPreferences sharedPreferences = getSharedPreferences("SelectThemePrefsFile",0);
        if(sharedPreferences.getString("selected_theme", "themeBlack").equals("themeChoco")){
            setTheme(R.style.ChocoTheme);
        } else if(sharedPreferences.getString("selected_theme","themeBlack").equals("themeGray")){
            setTheme(R.style.GrayTheme);
        } else if(sharedPreferences.getString("selected_theme","themeBlack").equals("themePink")){
            setTheme(R.style.PinkTheme);
        } else if(sharedPreferences.getString("selected_theme","themeBlack").equals("themeBlack")){
            setTheme(R.style.BlackTheme);
        }
        // Landscape on extra-large screens
        int screenSize = getResources().getConfiguration().screenLayout & (Configuration.SCREENLAYOUT_SIZE_MASK);
        // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size bits, so this check
        // matches extra-large screens whatever other layout flags are set.
        if(screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // True only when the device reports a consumer infrared transmitter.
        hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        SharedPreferences preferences = getSharedPreferences("noAds_KEY_SP",0);
        noAdsFlag = preferences.getInt("noAds_KEY",0);
        // This must be read before the two ad loads below, because both branch on it.
        consentStatus = _LogoScreen.consentStatus;
        loadBannerAd();
        loadInterstitialAd();
        tabLayout = findViewById(R.id.tab_layout);
        TabLayout.Tab genericTab = tabLayout.newTab();
        genericTab.setText("Changhong Generic");
        tabLayout.addTab(genericTab);
        TabLayout.Tab firstTab = tabLayout.newTab();
        firstTab.setText("Changhong 1");
        tabLayout.addTab(firstTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);

        // Initializing ViewPager
        ViewPager viewPager = findViewById(R.id.pager);
        // The adapter is handed the current tab count, two here, so adding or removing a tab above
        // changes the number it receives.
        pagerAdapter = new ChanghongPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(pagerAdapter);
        // Swiping the pager moves the selected tab. The listener set below is given the pager so
        // that it can handle selections made on the tab strip.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabPagerSyncListener(this,viewPager));

    }

}
