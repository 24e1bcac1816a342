package renlevia.roku.smart.rokutvremote.tvremote;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class AppsListRoku extends Activity {

    public ListView appListView;            // ListView to display the Roku apps.
    public ItemAdapter adapter;             // Adapter for the app list.
    /**
     * Static, so one value is shared by every instance; loadApps and launchApp overwrite it with
     * the last URL they built.
     */
    public static String currentUrl;        // Current URL for network operations.
    HttpURLConnection connection = null;    // HTTP(S) connection.
    /**
     * Empty until onCreate appends scheme, device address and port; loadApps and launchApp build
     * their URLs from its contents and never modify it.
     */
    StringBuilder baseUrl;                  // The base URL for Roku API calls.

    // Constructor.
    public AppsListRoku() {
        baseUrl = new StringBuilder();      // Initialize base URL.
    }

    // Load the list of apps.
    private void loadApps() {
        currentUrl = baseUrl +  "query/apps";
        // Each load reads its answer into a fresh buffer.
        responseBuffer = null;
        // The request runs off the main thread because Android forbids network calls on it; the
        // thread starts before the new adapter below is created.
        Thread t = new Thread(new FetchAppsRunnable(this));
        t.start();
        // A new adapter replaces the previous one on every resume, so each load starts from an
        // empty list.
        adapter = new ItemAdapter(this, R.layout.app_item_roku);
        appListView.setAdapter(adapter);
    }

    // Buffers for network responses.
    BufferedReader reader = null;
    InputStream inputStream = null;
    ByteArrayOutputStream responseBuffer = null;
    ByteArrayOutputStream errorBuffer = null;

    int lastResult = -1;
    ByteArrayOutputStream buffer = null;

    // Populate native ad view with content.
    final void populateAdView(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The asset views are registered before setNativeAd below; each id must exist in the ad
        // layout, or the casts and setText calls that follow fail.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing body or call to action is made INVISIBLE rather than GONE, so it still keeps
        // its space in the layout.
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

        // Exactly one of the icon and the media view is shown. The media view is shown only when
        // getIcon() returns null.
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

        // A video callback is attached only when hasVideoContent() returns true.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoCallback(this));
        }
    }

    // Launch an app by appId.
    final void launchApp(String appId) {
        StringBuilder baseUrl = new StringBuilder();
        baseUrl.append(this.baseUrl);
        baseUrl.append("launch/");
        baseUrl.append(appId);
        currentUrl = baseUrl.toString();
        // The runnable receives the builder itself, not its string, and runs on a new thread.
        Thread t = new Thread(new PostKeypressRunnable(this, baseUrl));
        t.start();
    }

    // Initialize and load the native ad.
    private void setupAds() {
        // The ad unit id comes from the native_roku_apps string resource.
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.native_roku_apps));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this));
        // Video ads start muted.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder().setStartMuted(true).build();
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new InterstitialListener(this));

        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        // loadAd returns at once; results arrive later through the listeners registered above.
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The image loader is configured before super.onCreate and the layout, so it is ready
        // before any view can request an image.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this);
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(R.mipmap.ic_launcher);
        // EXACTLY decodes each image scaled down to the target view size.
        builder.imageScaleType(ImageScaleType.EXACTLY);
        // RGB_565 stores 2 bytes per pixel instead of the 4 that ARGB_8888 uses and has no
        // transparency, so bitmaps take half the memory.
        builder.bitmapConfig(Bitmap.Config.RGB_565);

        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        DisplayImageOptions options = builder.build();


        // Loader threads run at priority 3, below Java's normal priority of 5.
        config.threadPriority(3);
        // The memory cache keeps only one decoded size for each image URI.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(52428800); // 50 MiB
        // With LIFO, the most recently queued image request is served first.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(config.build());


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_list_roku);

        baseUrl.append("http://");
        baseUrl.append(MainActivity_Roku.deviceIp).append(":");
        baseUrl.append(8060).append("/");
        setupAds();
        appListView = (ListView) findViewById(R.id.appListView);


        appListView.setOnItemClickListener(new AppsListItemClickListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadApps();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The list is emptied whenever the activity pauses. loadApps, the only code here that
        // fills it, runs from onResume.
        adapter.clear();
    }

}
