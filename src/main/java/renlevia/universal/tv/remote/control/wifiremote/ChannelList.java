/*
 * Lists the TV's channels in a themed ListView and follows the current channel while the screen is
 * in front. onCreate applies the stored theme, wires the adapter to ChannelItemClickListener and
 * loads a consent-dependent banner ad. onResume requests the channel list and subscribes to
 * current-channel changes, each only when the device reports the matching capability. onPause and
 * onDestroy empty the adapter, end the subscription and null the field, so each resume starts from
 * an empty list.
 */
package renlevia.universal.tv.remote.control.wifiremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import renlevia.universal.tv.remote.control._LogoScreen;
import renlevia.universal.tv.remote.control.wifiremote.media.ChannelListAdapter;

import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceSubscription;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import newuniversal.tv.lcd.remote.control.R;

public class ChannelList extends Activity {
    public ListView channelList;
    public ChannelListAdapter channelAdapter;
    /**
     * Non-null only between a successful subscribe in onResume and the next pause or destroy.
     */
    private ServiceSubscription<TVControl.ChannelListener> channelSubscription;

    AdView adView;
    ConsentStatus consentStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", Context.MODE_PRIVATE);
        // Unknown or missing theme values fall back to BlackTheme; "themePink", for example,
        // selects PinkTheme.
        int selTheme = prefs.getString("selected_theme", "themeBlack").equals("themeChoco") ? R.style.ChocoTheme :
                prefs.getString("selected_theme", "themeBlack").equals("themeGray") ? R.style.GrayTheme :
                prefs.getString("selected_theme", "themeBlack").equals("themePink") ? R.style.PinkTheme :
                        R.style.BlackTheme;
        // Set before super.onCreate so the layout inflates with the chosen style.
        setTheme(selTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);

        channelList = (ListView)findViewById(R.id.channelListView);
        channelAdapter = new ChannelListAdapter(this, R.layout.channel_item);
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(new ChannelItemClickListener(this));


        consentStatus = _LogoScreen.consentStatus;
        adView = (AdView) findViewById(R.id.adViewWifi);
        AdRequest adRequest;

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
        channelAdapter.clear();

        if (channelSubscription != null) {
            channelSubscription.unsubscribe();
            // Nulling the field stops onDestroy from unsubscribing a second time after onPause has
            // already done so.
            channelSubscription = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        channelAdapter.clear();

        if (channelSubscription != null) {
            channelSubscription.unsubscribe();
            channelSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (WifiTv.getConnectedDevice().hasCapability("TVControl.Channel.List")) {
            // A NullPointerException from this call is printed and swallowed, leaving the list
            // empty instead of letting it end the activity.
            try{ WifiTv.getTvControl().getChannelList(new ChannelListLoadListener(this)); }
            catch(NullPointerException e){ e.printStackTrace(); }
        }

        if (WifiTv.getConnectedDevice().hasCapability("TVControl.Channel.Subscribe")) {
            // If the call throws, the exception is printed and channelSubscription stays null, so
            // pause and destroy skip unsubscribing.
            try{ channelSubscription = WifiTv.getTvControl().subscribeCurrentChannel(new ChannelSelectListener(this)); }
            catch(NullPointerException e){ e.printStackTrace(); }
        }
    }
}
