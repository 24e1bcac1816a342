/*
 * Shows the connected device's apps in a themed ListView and keeps the list current while the
 * screen is in front. onCreate reads the theme from stored preferences and applies it before
 * super.onCreate. It then builds the adapter and the item click listener, and loads a banner ad
 * whose request depends on the consent status held by _LogoScreen. onResume asks WifiTv's launcher
 * for the app list and, where the device allows it, subscribes to running-app changes. onPause and
 * onDestroy end that subscription and empty the adapter, so each resume fills the list again from
 * empty.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import renlevia.universal.tv.remote.control._LogoScreen;
import renlevia.universal.tv.remote.control.wifiremote.media.AppListAdapter;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import newuniversal.tv.lcd.remote.control.R;

public class AppsList extends Activity {
    public ListView appList;
    public AppListAdapter appAdapter;
    /**
     * Assigned only in onResume when the device reports running-app subscription, so it can still
     * be null at pause or destroy.
     */
    ServiceSubscription<Launcher.AppInfoListener> runningAppSubscription;
    LaunchSession launchSession;

    AdView adView;
    ConsentStatus consentStatus;

    /**
     * Stores a launch session passed in from elsewhere, replacing any earlier one.
     */
    public void setLaunchSession(LaunchSession launchSession) {
        this.launchSession = launchSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // Any stored value other than the three named themes gives BlackTheme, and so does a
        // missing key, which falls back to "themeBlack"; for example "themeGray" gives GrayTheme.
        int selTheme = prefs.getString("selected_theme", "themeBlack").equals("themeChoco") ? R.style.ChocoTheme :
                prefs.getString("selected_theme", "themeBlack").equals("themeGray") ? R.style.GrayTheme :
                        prefs.getString("selected_theme", "themeBlack").equals("themePink") ? R.style.PinkTheme :
                                R.style.BlackTheme;
        // The theme must be set before super.onCreate and setContentView so that the layout
        // inflates with the chosen style.
        setTheme(selTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_list);

        appList = (ListView)findViewById(R.id.appListView);
        appAdapter = new AppListAdapter(this, R.layout.app_item);
        appList.setAdapter(appAdapter);
        appList.setOnItemClickListener(new AppsListItemClickListener(this));


        consentStatus = _LogoScreen.consentStatus;
        adView = (AdView) findViewById(R.id.adViewWifi);
        AdRequest adRequest;

        // Only NON_PERSONALIZED consent adds the AdMob extras bundle with npa set to "1"; any
        // other status, including null, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        adView.loadAd(adRequest);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (runningAppSubscription != null)
            runningAppSubscription.unsubscribe();

        appAdapter.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (runningAppSubscription != null)
            runningAppSubscription.unsubscribe();

        // Emptying the list here keeps apps from the last visit off the screen until onResume
        // reloads them.
        appAdapter.clear();
    }

    @Override
    public void onResume() {
        // Each request is made only if the connected device reports the matching capability
        // string; getConnectedDevice must return a device here.
        if (WifiTv.getConnectedDevice().hasCapability("Launcher.RunningApp.Subscribe"))
            runningAppSubscription = WifiTv.getLauncher().subscribeRunningApp(new AppInfoResultListener(this));

        if (WifiTv.getConnectedDevice().hasCapability("Launcher.App.List"))
            WifiTv.getLauncher().getAppList(new AppListResultListener(this));

        super.onResume();
    }
}
