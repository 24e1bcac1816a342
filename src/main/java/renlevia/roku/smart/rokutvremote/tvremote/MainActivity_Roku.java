/*
 * Finds Roku devices over SSDP and lists the replies next to a native ad. onCreate inflates the
 * layout, starts the ad load, sets up the progress bar, status text and hidden refresh button,
 * creates deviceAdapter and then calls discoverDevices. discoverDevices runs SsdpDiscoveryTask,
 * whose onProgressUpdate adds each reply to the static deviceAdapter, and schedules
 * ListRefreshRunnable 5000 ms later, the length of the task's listening window. The static fields
 * are shared with other classes; AppsListRoku reads deviceIp to build its base URL. onDestroy
 * closes the discovery socket while searching is true.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class MainActivity_Roku extends androidx.appcompat.app.AppCompatActivity {
    public static ListView deviceList;
    /**
     * Static so that SsdpDiscoveryTask can add to it; it must exist before discovery starts, or
     * the first reply would find it null.
     */
    public static DeviceListAdapter deviceAdapter;
    public static String deviceIp;
    public static ProgressBar progressBar;
    public Button refreshButton;
    public TextView statusText;
    /**
     * onCreate sets this to false; onDestroy closes the discovery socket only while it is true.
     */
    boolean searching;

    // Method to discover Roku devices on the network.
    void discoverDevices(final Context context) {
        // Start device discovery task.
        new SsdpDiscoveryTask(context).execute();

        // Refresh the device list after 5 seconds.
        try {
            // new Handler() binds to the calling thread's Looper and throws a RuntimeException on
            // a thread that has none; the catch below drops that exception, and then no refresh is
            // scheduled.
            final Handler handler = new Handler();
            // The 5000 ms delay equals the discovery task's 5000 ms receive window, so the refresh
            // runs at about the time the window closes.
            handler.postDelayed(new ListRefreshRunnable(this), 5000);
        } catch (RuntimeException runtimeException){
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // Populate native ad view with content.
    void populateAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.ll_wifi_list_image);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            adView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            adView.getMediaView().setVisibility(View.GONE);
        }

        adView.setNativeAd(nativeAd);

        com.google.android.gms.ads.VideoController vc = nativeAd.getVideoController();

        // The listener is attached only when hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new AdStateListener(this));
        }
    }

    // Setup and load native ad.
    private void setupAds() {
        // The ad unit id comes from the native_roku_main string resource; video starts muted and
        // AdFailureListener is registered as the ad listener.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_roku_main));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener2(this));
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build();
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdFailureListener(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_roku);
        setupAds();
        // Initialize UI elements.
        deviceList = (ListView) findViewById(R.id.listdevices);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        progressBar.setIndeterminate(true);
        searching = false;
        statusText = (TextView) findViewById(R.id.textview_roku_main);
        refreshButton = (Button) findViewById(R.id.refreshButton_roku);
        // The refresh button starts hidden, and RefreshClickListener handles its clicks once it is
        // shown.
        refreshButton.setVisibility(View.GONE);
        refreshButton.setOnClickListener(new RefreshClickListener(this));

        // Initialize the device list adapter.
        deviceAdapter = new DeviceListAdapter(this, R.layout.listitems_roku);

        // Start device discovery.
        discoverDevices(this);

        // Set item click listener for device list.
        deviceList.setOnItemClickListener(new DeviceItemClickListener(this));
    }



    @Override
    public void onDestroy() {
        // The socket is static and shared with the running task; closing it makes a blocked
        // receive throw, which ends the task's loop.
        if(SsdpDiscoveryTask.socket != null && searching)
            SsdpDiscoveryTask.socket.close();
        super.onDestroy();
    }

}
