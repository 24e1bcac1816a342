/*
 * Runs a TV remote screen that turns button presses into infrared signals and shows ads around
 * them. onCreate applies the saved theme and reads the consent status from _LogoScreen. It then
 * requests a native ad and two interstitials, fills buttonCodes by passing each button's Pronto
 * hex string through convertPronto, and picks the IR backend by API level. irSend takes a pressed
 * view, looks up its id and sends the stored comma separated string. On API 19 and up it goes
 * through ConsumerIrManager; below that it goes through the reflected write_irsend method of the
 * irda service. Every ad request adds the "npa" extra when consent is non-personalized.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class Nikai extends Activity {
    InterstitialAd backPressAd;
    InterstitialAd triggerAd;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    int flag = 0;
    Button viewFlipperButton;
    ViewFlipper viewFlipper;
    ConsentStatus consentStatus;
    /**
     * Keyed by view id; each value is convertPronto output: the carrier frequency first, then the
     * on/off timings, each followed by a comma.
     */
    SparseArray<String> buttonCodes;
    ConsumerIrManager consumerIrManager;
    int noAds;
    /**
     * Starts as the consumerir feature check in onCreate; below API 19 with an irda service it is
     * replaced by whether write_irsend was found. Both send paths unbox it, so it must be set
     * before any press is handled.
     */
    Boolean hasIrEmitter;
    FirebaseAnalytics analytics;
    /**
     * Counts presses since the last analytics event; only the API 19 branch of irSend checks it
     * and resets it.
     */
    int clickCount;

    //for API < 19, use irda service
    Object irdaService;
    /**
     * Both irda fields stay null on API 19 and up, and below it when the irda service is missing.
     */
    Method writeIrsendMethod;

    @TargetApi(23)
    public void initConsumerIr(){
        // onCreate calls this on API 19 and up; sendIrTransmit then uses this manager for every
        // send.
        consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void initIrda(){
        // onCreate calls this only after getSystemService("irda") returned non-null, so getClass()
        // has an object to work on.
        irdaService = getSystemService("irda");
        Class<?> irdaClass = irdaService.getClass();
        Class<?> partypes[] = new Class[1];
        partypes[0] = String.class;
        try {
            // Looks up a public write_irsend(String) method; if it is absent the exception is
            // printed, writeIrsendMethod stays null and onCreate then sets hasIrEmitter to false.
            writeIrsendMethod = irdaClass.getMethod("write_irsend", partypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    public void irSend(View view) {
        //using the ConsumerIrManager api (API 19 and up) to send ir data
        clickCount++;
        // Only this branch checks and resets clickCount; on the irda branch the counter just keeps
        // rising.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            sendIrTransmit(view);
            // Every seventh press on this path logs one JOIN_GROUP event whose item id is the
            // activity's local class name plus "_SRC", then counting starts again from zero.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle params= new Bundle();
                params.putString( FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                params.putString( FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
                analytics.logEvent( FirebaseAnalytics.Event.JOIN_GROUP, params);
            }
        } else{
            //using irda service
            sendIrViaIrda(view);
        }
    }

    //ir service for API below 19
    private void sendIrViaIrda(View view){
        String codeString = buttonCodes.get(view.getId());
        // A view id with no entry in buttonCodes yields null and the press is ignored; otherwise
        // the whole comma separated string, frequency included, goes to write_irsend unchanged.
        if(codeString != null && hasIrEmitter && writeIrsendMethod != null) {
            try {
                // Reflection failures are printed and swallowed, so a failed send does not end the
                // activity.
                writeIrsendMethod.invoke(irdaService, codeString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    //ir service for API19 and up
    @TargetApi(23)
    private void sendIrTransmit(View view){
        String codeString = buttonCodes.get(view.getId());
        if(codeString != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so convertPronto's final comma adds no
            // empty element; pattern[0] is the frequency and the rest fill irPattern, which is one
            // element shorter.
            String[] pattern = codeString.split(",");
            // For "36044,832,832," pattern has 3 elements and irPattern receives the 2 durations
            // 832 and 832.
            int[] irPattern = new int[pattern.length - 1];
            for(int i=0; i < irPattern.length; i++){
                irPattern[i] = Integer.parseInt(pattern[i+1]);
                Log.d("PATTERN", Integer.toString(irPattern[i]));
            }

            //the first element of array pattern[] is carrier frequency
            try {
                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency string is caught here, as is any IllegalArgumentException from
                // transmit.
                int carrierFrequency = Integer.parseInt(pattern[0]);
                consumerIrManager.transmit(carrierFrequency, irPattern);
                Log.d("FREQ", pattern[0]);
            } catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Shows only when backPressAd.isLoaded() is true; otherwise back navigation continues without an ad.
     */
    private void showBackPressAd() {
        if (backPressAd.isLoaded()) {
            backPressAd.show();
        }
    }

    /**
     * Does nothing until triggerAd has finished loading.
     */
    final void showTriggerAd() {
        if (triggerAd.isLoaded()) {
            triggerAd.show();
        }
    }

    private void loadBackPressAd() {
        // A fresh InterstitialAd is built on every call and starts loading at once;
        // showBackPressAd shows it only after that load completes.
        backPressAd = new InterstitialAd(this);
        backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
        AdRequest request;
        // Non-personalized consent adds the AdMob network extra "npa"="1"; any other status, null
        // included, sends a plain request.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        backPressAd.loadAd(request);
    }

    /**
     * Unlike loadBackPressAd, this reuses triggerAd, so the object must already exist with its ad
     * unit id set, as onCreate arranges before calling it.
     */
    final void loadTriggerAd() {
        AdRequest request;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        triggerAd.loadAd(request);
    }

    //Converts a Pronto hex string to a comma separated list of the carrier frequency
    //followed by the on/off timings, as passed to consumerIrManager.transmit() later
    protected String convertPronto (String input) {
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and the
        // remove calls below would throw UnsupportedOperationException.
        List<String> split = new ArrayList<String>(Arrays.asList(input.split(" ")));
        // Four header words are consumed: the leading word, the frequency word, and the two count
        // words, which are discarded. Every word after them is therefore converted, whatever the
        // counts say.
        split.remove(0);
        // For "0000 0073 ...", "0073" parses as hex 115.
        int freqPronto = Integer.parseInt(split.remove(0), 16); // pronto code uses an internal frequency
        split.remove(0); // at this point only the on/off timing data remains
        split.remove(0);

        for (int i = 0; i < split.size(); i++) {
            int duration;
            // API 19 before 4.4.3 keeps the raw unit count, e.g. "0020" becomes 32.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                duration = (Integer.parseInt(split.get(i), 16));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Example: "0020" is 32, times 26 gives 832. HTC devices take this branch even
                // below API 19.
                duration = (Integer.parseInt(split.get(i), 16) * 26);
            } else { // other devices below API 19 keep the raw unit count
                // e.g. "0020" becomes 32, and the irda path receives it that way.
                duration = (Integer.parseInt(split.get(i), 16));
            }
            split.set(i,Integer.toString(duration)); // store back in the list
        }

        // With freqPronto 115, 115*0.241246 is 27.74329, and 1000000 divided by that truncates to
        // 36044.
        int freqOut = (int)(1000000/(freqPronto*0.241246));
        // The frequency goes in front, giving for example "36044,832,832,"; every entry, the last
        // included, is followed by a comma.
        split.add(0, Integer.toString(freqOut));
        String output = "";
        for (String entry : split) {
            output = output + entry + ",";
        }
        return output;
    }

    @Override
    public void onBackPressed() {
        // The interstitial is asked to show before the default back handling and finish() close
        // this activity.
        showBackPressAd();
        super.onBackPressed();
        finish();
    }

    public void requestAds(boolean installAds, boolean contentAds) {
        // With neither format requested the builder would have nothing to load, so the user gets a
        // toast and no request is sent.
        if (!installAds && !contentAds) {
            Toast.makeText(
                    this, "At least one ad format must be checked to request an ad.",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_advanced_remote));

        if (installAds) {
            // Each listener fills views from this activity's layout and only then reveals the
            // shared container, so the container stays hidden until an ad arrives; if both formats
            // load, the later one also sets it visible.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                    NativeAppInstallAdView installAdView = (NativeAppInstallAdView) findViewById(R.id.nativead_app_install_lg);
                    populateInstallAd(appInstallAd, installAdView);
                    View adContainer = findViewById(R.id.native_ad_container_lg);
                    adContainer.setVisibility(View.VISIBLE);
                }

            });
        }

        if (contentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd contentAd) {
                    NativeContentAdView contentAdView = (NativeContentAdView) findViewById(R.id.nativead_content_lg);
                    populateContentAd(contentAd, contentAdView);
                    View adContainer = findViewById(R.id.native_ad_container_lg);
                    adContainer.setVisibility(View.VISIBLE);
                }
            });
        }

        // Video in the native ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Nothing to show; the native ad container is only made visible once an ad loads.
            }
        });

        AdLoader adLoader = builder.build();
        AdRequest request;
        // Same consent rule as the interstitial loads.
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            request = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            request = new AdRequest.Builder().build();
        }
        adLoader.loadAd(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views are inflated
        // with it. A missing preference falls back to themeBlack, and an unrecognised value leaves
        // the theme unchanged here.
        SharedPreferences themePrefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
        String recall = themePrefs.getString("selected_theme", "themeBlack");
        if (recall.equals("themeChoco")) {
            setTheme(R.style.ChocoTheme);
        } else if (recall.equals("themeGray")) {
            setTheme(R.style.GrayTheme);
        } else if (recall.equals("themePink")) {
            setTheme(R.style.PinkTheme);
        } else if (recall.equals("themeBlack")) {
            setTheme(R.style.BlackTheme);
        }

        /* this will force landscape orientation on extra large screens */
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Only screens in the XLARGE size class are locked to landscape.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.full_remote_viewflipper);

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);

        clickCount = 0;

        // Read before any ad is requested, because requestAds, loadBackPressAd and loadTriggerAd
        // all branch on it.
        consentStatus = _LogoScreen.consentStatus;
        requestAds(true, true);
        loadBackPressAd();

        /*Below is to display Interstitial Ads - Trigger Ad */
        Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);
        // triggerAd is constructed here rather than in loadTriggerAd, so this must run before
        // loadTriggerAd.
        this.triggerAd = new InterstitialAd(this);
        this.triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));

        loadTriggerAd();

        triggerAd.setAdListener(new NikaiAdListener(this));

        triggerAdButton.setOnClickListener(new NikaiClickListener(this));

        viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
        // Both fade animations are attached once, so each change of the flipper's child fades out
        // the old view and fades in the new one.
        fadeInAnimation = AnimationUtils.loadAnimation(
                this, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(
                this, android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        viewFlipperButton.setOnClickListener(new NikaiNextListener(this));



        // Check whether the Consumer IR Manager is available on this device.
        hasIrEmitter = getApplicationContext().getPackageManager().hasSystemFeature(
                "android.hardware.consumerir");

        //to check if in-app purchase has been done
        SharedPreferences aPrefs = getSharedPreferences("noAds_KEY_SP", 0);
        // Defaults to 0 when no purchase flag is stored.
        noAds = aPrefs.getInt("noAds_KEY", 0);

        // Set up the buttonCodes SparseArray with IR codes in Pronto format.
        buttonCodes = new SparseArray<String>();


        /*------------------------------------------------------------*/
        //Power, mute and AV
        buttonCodes.put(R.id.powerOnOff, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC8"));
        // Each conversion runs on every onCreate, and the stored durations depend on which device
        // branch convertPronto takes. View ids left out of this map are ignored by both send
        // paths.
        buttonCodes.put(R.id.mute, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.buttonAV, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0CC8"));

        //number
        buttonCodes.put(R.id.button1, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.button2, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC8"));
        buttonCodes.put(R.id.button3, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.button4, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.button5, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.button6, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.button7, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.button8, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.button9, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.button0, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));


        //Index and channel list
        buttonCodes.put(R.id.index, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.Ch_list, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC8"));

        //Volume and Channel
        buttonCodes.put(R.id.volume_UP, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.volume_DOWN, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA8"));
        buttonCodes.put(R.id.channel_UP, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC8"));
        buttonCodes.put(R.id.channel_DOWN, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA8"));


        //Menu and Ok

        buttonCodes.put(R.id.menu_full, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.Ok, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.Ok_left, convertPronto("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0CA8"));
        buttonCodes.put(R.id.Ok_right, convertPronto("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.Ok_Up, convertPronto("0000 0073 0000 000A 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.OK_Down, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0CA8"));

        //red, green, blue, yellow
        buttonCodes.put(R.id.red, convertPronto("0000 0073 0000 000C 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA8"));
        buttonCodes.put(R.id.green, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0CC8"));
        buttonCodes.put(R.id.blue, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0CC8"));
        buttonCodes.put(R.id.yellow, convertPronto("0000 0073 0000 000B 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0CC8"));

        /*------------------------------------------------------------*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) //API 19 and up
            initConsumerIr();
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Below API 19, hasIrEmitter becomes whether write_irsend was found. Without an irda
            // service it keeps the feature check result and writeIrsendMethod stays null, so
            // sendIrViaIrda sends nothing.
            initIrda();
            hasIrEmitter = writeIrsendMethod != null;
        }
    }//end onCreate

    // nativeAppInstallAd
    private void populateInstallAd(NativeAppInstallAd installAd, NativeAppInstallAdView adView) {
        VideoController videoController = installAd.getVideoController();
        // The lifecycle callbacks are empty, so video events are ignored; a video ad starts only
        // through the play() call below.
        videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
        });

        // Asset views are registered with the ad view before they are filled, and setNativeAd
        // comes last so the ad is bound to the fully populated view.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
        adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

        ((TextView) adView.getHeadlineView()).setText(installAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(installAd.getCallToAction());

        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        if (installAd.getPrice() == null) {
            // INVISIBLE rather than GONE keeps the price's space in the layout.
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(installAd.getPrice());
        }

        // No store view is registered on this layout, so it may be null.
        if (installAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        // A missing rating hides the stars; otherwise the Double rating is converted to float
        // before the bar is shown.
        if (installAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(installAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(installAd);
    }
    //end nativeAppInstallAd

    // nativeContentAd
    void populateContentAd(NativeContentAd contentAd, NativeContentAdView adView) {

        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        List<NativeAd.Image> images = contentAd.getImages();
        // Only the first image is used; with none, the image view keeps whatever it showed before.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(
                    images.get(0).getDrawable());
        }

        NativeAd.Image logoImage = contentAd.getLogo();
        if (logoImage == null) {
            // A missing logo hides its view; otherwise the logo drawable is set and the view is
            // shown.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(contentAd);
    }
//end nativeContentAd
}//end class
