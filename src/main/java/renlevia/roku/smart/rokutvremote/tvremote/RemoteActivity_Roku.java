/*
 * Main remote-control screen for a device found on the network. Each button is bound to a
 * RemoteKey, and every press, typed text or backspace becomes a keypress URL on port 8060 of
 * MainActivity_Roku.deviceIp that is handed to HttpPostRunnable on a new thread. The screen also
 * loads a native ad into its layout and an interstitial shown on back press, and offers voice
 * input that fills the search box. onDestroy closes the shared SSDP discovery socket.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.util.ArrayList;

public class RemoteActivity_Roku extends AppCompatActivity {
    EditText editText;
    ImageView voiceSearchButton;
    String query = "";
    ImageView searchIcon;
    RelativeLayout keyboardLayout;

    /**
     * Most recent keypress URL sent, set just before each request is started.
     */
    String lastRequestUrl;
    /**
     * Cleared by LoadingTask once it restores the search box.
     */
    boolean loading = false;
    /**
     * The search box's original background, saved in onCreate before it is cleared so LoadingTask
     * can restore it.
     */
    private Drawable editBackground;
    private ScrollView scrollView;
    ByteArrayOutputStream outputBuffer = null;
    BufferedReader reader = null;
    InterstitialAd interstitialAd;

    /**
     * Each request runs on its own new thread, so the UI thread never waits for the network and
     * separate presses are not ordered against each other.
     */
    private void sendRequest(StringBuilder url) {
        new Thread(new HttpPostRunnable(this, url)).start();
    }

    void sendKey(RemoteKey key) throws IOException {
        StringBuilder urlBuilder = new StringBuilder()
                .append("http://")
                .append(MainActivity_Roku.deviceIp)
                .append(":")
                .append(8060)
                .append("/")
                .append("keypress/")
                .append(key.getCode());

        lastRequestUrl = urlBuilder.toString();
        sendRequest(urlBuilder);
    }

    /**
     * Sends the whole query as one keypress: the LIT_ key code followed by the query with
     * Uri.encode applied, so reserved characters travel percent-encoded; for example, a space
     * becomes %20.
     */
    void sendText(String query) {
        String key = RemoteKey.LIT_.getCode();
        StringBuilder urlBuilder = new StringBuilder()
                .append("http://")
                .append(MainActivity_Roku.deviceIp)
                .append(":")
                .append(8060)
                .append("/")
                .append("keypress/")
                .append(key + Uri.encode(query));

        lastRequestUrl = urlBuilder.toString();
        sendRequest(urlBuilder);
    }

    /**
     * Empties the search box and drops its focus; like any setText, this also fires the registered
     * text watcher.
     */
    final void clearInput() {
        editText.setText("");
        editText.clearFocus();
    }

    /**
     * Looks up the button by resource id and makes each click send the given key; it needs the
     * layout from setContentView, or findViewById returns null.
     */
    private void bindKeyButton(RemoteKey key, int resId) {
        Button button = (Button) findViewById(resId);
        button.setOnClickListener(new SendCommandClickListener(this, key));
    }

    /**
     * Request code 0 here is the one onActivityResult checks for.
     */
    final void startVoiceSearch() {
        Intent speechIntent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        speechIntent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        startActivityForResult(speechIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result of the voice request is used; the first, best-ranked
        // transcription replaces the search box text.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            ArrayList speechResults = data.getStringArrayListExtra("android.speech.extra.RESULTS");
            String spokenText = (String) speechResults.get(0);
            editText.setText(spokenText);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests one native ad whose video starts muted; the loaded ad goes to
     * NativeAdLoadedListener3 and load errors go to AdLoadErrorListener.
     */
    private void loadAds() {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(ResourceIds.native_roku_remote));
        // OnUnifiedNativeAdLoadedListener implementation.
        builder.forUnifiedNativeAd(new NativeAdLoadedListener3(this));

        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());
        // Set an AdListener for the AdLoader.
        builder.withAdListener(new AdLoadErrorListener(this));
        // Request a Native Ad.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // The activity is finished first and the interstitial is shown afterwards, so it appears
        // as the user leaves; it is loaded only once, in onCreate.
        super.onBackPressed();
        interstitialAd.show();
    }

    // Deletes the last character typed on the device.
    final void sendBackspace() {
        // Same URL shape as sendKey, using the BACKSPACE key code.
        StringBuilder url = new StringBuilder()
                .append("http://")
                .append(MainActivity_Roku.deviceIp)
                .append(":")
                .append(8060)
                .append("/")
                .append("keypress/")
                .append(RemoteKey.BACKSPACE.getCode());

        lastRequestUrl = url.toString();
        sendRequest(url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById or bindKeyButton call below.
        setContentView(LayoutIds.roku_remote);
        loadAds();

        // Interstitial ad, shown when leaving the screen.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(ResourceIds.interstitial_rokuAndroid));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        //search bar
        editText = (EditText) findViewById(ViewIds.edit_textbox);
        voiceSearchButton = (ImageView) findViewById(ViewIds.voice_search_btn_roku);
        scrollView = (ScrollView) findViewById(ViewIds.scroll_view_roku);
        searchIcon = (ImageView) findViewById(ViewIds.search_icon_roku);
        voiceSearchButton.setOnClickListener(new ActivityClickListener(this));
        voiceSearchButton.requestFocus();


        keyboardLayout = (RelativeLayout) findViewById(ViewIds.rl_keyboard_input_roku);
        // The keyboard input area starts hidden.
        keyboardLayout.setVisibility(View.GONE);
        bindKeyButton(RemoteKey.POWER_OFF, ViewIds.power_off_roku);
        bindKeyButton(RemoteKey.INPUTTUNER, ViewIds.tuner_roku);
        bindKeyButton(RemoteKey.INPUTAV1, ViewIds.av1_roku);
        bindKeyButton(RemoteKey.INPUTHDMI1, ViewIds.hdmi1_roku);
        bindKeyButton(RemoteKey.INPUTHDMI2, ViewIds.hdmi2_roku);
        bindKeyButton(RemoteKey.INPUTHDMI3, ViewIds.hdmi3_roku);
        bindKeyButton(RemoteKey.INPUTHDMI4, ViewIds.hdmi4_roku);

        bindKeyButton(RemoteKey.BACK, ViewIds.back_button_roku);
        bindKeyButton(RemoteKey.UP, ViewIds.up_button_roku);
        bindKeyButton(RemoteKey.HOME, ViewIds.home_button_roku);

        bindKeyButton(RemoteKey.LEFT, ViewIds.left_button_roku);
        bindKeyButton(RemoteKey.SELECT, ViewIds.select_button_roku);
        bindKeyButton(RemoteKey.RIGHT, ViewIds.right_button_roku);

        bindKeyButton(RemoteKey.INTANT_REPLAY, ViewIds.instant_replay_button_roku);
        bindKeyButton(RemoteKey.DOWN, ViewIds.down_button_roku);
        bindKeyButton(RemoteKey.INFO, ViewIds.info_button_roku);

        bindKeyButton(RemoteKey.REV, ViewIds.rev_button_roku);
        bindKeyButton(RemoteKey.PLAY, ViewIds.play_button);
        bindKeyButton(RemoteKey.FWD, ViewIds.fwd_button_roku);

        bindKeyButton(RemoteKey.VOLUME_UP, ViewIds.volumeUp_button_roku);
        bindKeyButton(RemoteKey.VOLUME_DOWN, ViewIds.volumeDowm_button_roku);
        bindKeyButton(RemoteKey.VOLUME_MUTE, ViewIds.volumeMute_button_roku);

        bindKeyButton(RemoteKey.CHANNELDOWN, ViewIds.channelDowm_button_roku);
        bindKeyButton(RemoteKey.CHANNELUP, ViewIds.channelUp_button_roku);
        Button button2 = (Button) findViewById(ViewIds.appsList_roku);
        button2.setOnClickListener(new AppsButtonClickListener(this));

        editBackground = editText.getBackground();
        editText.setBackgroundResource(0);
        editText.setOnEditorActionListener(new RemoteEditorActionListener(this));
        editText.addTextChangedListener(new RemoteTextWatcher(this));
        editText.setOnFocusChangeListener(new KeyboardFocusListener(this));
        Button inputbutton = (Button) findViewById(ViewIds.keyboard_button_roku);
        inputbutton.setOnClickListener(new InputShowClickListener(this));
    }

    /**
     * Waits half a second off the UI thread, then on the UI thread scrolls to the bottom, shows
     * the search and voice icons, restores the box background, focuses the box and clears loading.
     */
    class LoadingTask extends AsyncTask<Void, Void, String> {
        public LoadingTask() {
        }

        @Override
        protected void onPostExecute(String output) {
            scrollView.fullScroll(View.FOCUS_DOWN);
            searchIcon.setVisibility(View.VISIBLE);
            voiceSearchButton.setVisibility(View.VISIBLE);
            editText.setBackground(editBackground);
            editText.requestFocus();
            loading = false;
        }

        @Override
        public String doInBackground(Void... params) {
            try {
                // 500 ms delay; an interrupted sleep is ignored and the UI update still runs.
                Thread.sleep(500);
            } catch (Exception e) {
            }
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // The socket is a static field shared with the discovery task; it is closed here when this
        // screen is destroyed, and the close is skipped when no socket exists.
        DatagramSocket socket = SsdpDiscoveryTask.socket;
        if (socket != null) {
            socket.close();
        }
        super.onDestroy();
    }

    /**
     * Binds a native ad's assets to their views: the headline always, body and call-to-action
     * hidden when absent, and either the icon or the media view shown but never both.
     */
    void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Register the view used for each individual asset.
        adView.setMediaView((MediaView) adView.findViewById(ViewIds.ad_media));
        adView.setHeadlineView(adView.findViewById(ViewIds.ad_headline));
        adView.setBodyView(adView.findViewById(ViewIds.ad_body));
        adView.setCallToActionView(adView.findViewById(ViewIds.ad_call_to_action));
        adView.setIconView(adView.findViewById(ViewIds.ad_app_icon));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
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

        // With no icon the media view takes its place; with an icon the media view is set to GONE,
        // so exactly one of the two is visible.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
            adView.getMediaView().setVisibility(View.VISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
            adView.getMediaView().setVisibility(View.GONE);
        }

        // Registering the ad after its views are filled lets the ads library track impressions and
        // clicks on them.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad. One will always be provided, even if the ad doesn't
        // have a video asset.
        VideoController vc = nativeAd.getVideoController();

        // Callbacks are attached only when the ad actually has video.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new AdCallbackListener(this));
        }
    }

}
