/*
 * Runs a themed TV remote screen: on-screen buttons send infrared patterns for one TV model, and
 * interstitial and native ads are loaded around it. onCreate first builds a table from button view
 * id to a parsed pattern string using parseIrCode. It then picks a sender based on API level.
 * irSend looks up the pressed view's pattern and either transmits it through ConsumerIrManager
 * (API 19+) or invokes a reflectively found write_irsend method. All ad requests read the shared
 * consentStatus field, so it has to be set before any load method runs.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class BushTV extends Activity {
	com.google.android.gms.ads.InterstitialAd triggerInterstitial;
	Button viewFlipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Read from the "noAds_KEY_SP" preferences in onCreate, defaulting to 0 when the key is
	 * absent.
	 */
	int noAdsFlag;
    /**
     * Presses counted by irSend; only the KitKat-and-up path resets it, after every seventh press.
     */
    int clickCount;
    /**
     * Keyed by button view id; each value is a comma list from parseIrCode, with the frequency
     * first and then the pulse values.
     */
    SparseArray <String> irCodes;
    /**
     * Starts as the consumer-IR system feature flag. Below KitKat with an "irda" service, it is
     * replaced by whether write_irsend was found.
     */
    Boolean hasIrSupport;
    ConsumerIrManager consumerIrManager;
    /**
     * Reflective sender used below KitKat: the "irda" service object and its write_irsend(String)
     * method, which stays null if lookup fails.
     */
    Object irService;
    Method writeIrsendMethod;
    int spareCounter = 0;
    FirebaseAnalytics analytics;
	com.google.android.gms.ads.InterstitialAd backpressInterstitial;
    ConsentStatus consentStatus;

    private void loadBackpressAd() {
	    // Creates a new interstitial on each call, so a reload replaces the earlier instance.
	    backpressInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
	    backpressInterstitial.setAdUnitId(getString(R.string.gto_backpress_interstitial));
	    com.google.android.gms.ads.AdRequest adRequest;
	    // A null or any other status takes the else branch and sends a plain request; only
	    // NON_PERSONALIZED adds the "npa" extra.
	    if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
		    Bundle extras = new Bundle();
		    extras.putString("npa", "1");
		    adRequest = new com.google.android.gms.ads.AdRequest.Builder()
				    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
				    .build();
	    } else {
		    adRequest = new com.google.android.gms.ads.AdRequest.Builder()
				    .build();
	    }
	    backpressInterstitial.loadAd(adRequest);
    }

	@Override protected void onCreate(Bundle savedInstanceState) {
		final SharedPreferences sp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		// The theme has to be applied before super.onCreate and setContentView so the inflated
		// views pick it up; an unknown stored value leaves the manifest theme.
		if (sp.getString("selected_theme", "themeBlack").equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (sp.getString("selected_theme", "themeBlack").equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		} else if (sp.getString("selected_theme", "themeBlack").equals("themePink")) {
			setTheme(R.style.PinkTheme);
		} else if (sp.getString("selected_theme", "themeBlack").equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}
		// Masks out only the size bits of screenLayout; extra-large screens are locked to
		// landscape.
		int screenLayoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);
		analytics = FirebaseAnalytics.getInstance(this);
		clickCount=0;
        // Copied before any ad load, because loadNativeAds, loadBackpressAd and loadTriggerAd each
        // read consentStatus when building their request.
        consentStatus = _LogoScreen.consentStatus;
        loadNativeAds(true,true);
        loadBackpressAd();
	    Button btnTriggerInterstitial = (Button) findViewById(R.id.trigger_ad);
	    // The interstitial needs its ad unit id before loadTriggerAd calls loadAd on it.
	    triggerInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
	    triggerInterstitial.setAdUnitId(getString(R.string.trigger_ad_unit_id));
	    loadTriggerAd();
	    triggerInterstitial.setAdListener(new BushTvAdListener(this));
	    btnTriggerInterstitial.setOnClickListener(new BushTvClickListener(this));

		// The toggle button's handler gets this activity; the flipper cross-fades between its
		// children using the platform fade animations.
		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		viewFlipperButton.setOnClickListener(new BushNextClickListener(this));
        hasIrSupport = (getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR));
        SharedPreferences noAdsSP = getSharedPreferences("noAds_KEY_SP", 0);
	    noAdsFlag = noAdsSP.getInt("noAds_KEY", 0);
        // Each pattern is parsed once here, and irSend only looks up the stored string.
        irCodes = new SparseArray<>();
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        irCodes.put(R.id.mute, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0040 0040 0020 0CA4"));
        irCodes.put(R.id.button1, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0CA4"));
        irCodes.put(R.id.button2, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.button3, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irCodes.put(R.id.button4, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.button5, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.button6, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0040 0CC5"));
        irCodes.put(R.id.button7, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.button8, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));
        irCodes.put(R.id.button9, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0CA4"));
        irCodes.put(R.id.button0, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0020 0020 0CC5"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0020 0040 0020 0CA4"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.Ok, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0040 0040 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0CA4"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0040 0020 0020 0CC5"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        irCodes.put(R.id.red, parseIrCode("0000 0073 0000 000A 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0CC5"));
        irCodes.put(R.id.green, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0020 0020 0CC5"));
        irCodes.put(R.id.blue, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0020 0040 0CC5"));
        irCodes.put(R.id.yellow, parseIrCode("0000 0073 0000 000B 0020 0020 0040 0040 0020 0020 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0040 0040 0020 0CA4"));
        // API 19 and up always uses ConsumerIrManager. Below 19 the reflective path is set up only
        // when the "irda" service exists.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)
            initConsumerIr();
        else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
            // Called only when the "irda" service exists, so initIrda can call getClass on it
            // without a null check.
            initIrda();
            hasIrSupport = writeIrsendMethod != null;
        }
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void initConsumerIr(){
		// Can be null if the service is unavailable; transmitIrPattern still calls transmit when
		// hasIrSupport is true.
		consumerIrManager = (ConsumerIrManager) getSystemService(CONSUMER_IR_SERVICE);
	}

	@SuppressWarnings("unchecked")
	public void initIrda(){
		irService = getSystemService("irda");
		@SuppressWarnings("rawtypes")
		Class irClass = irService.getClass();
		@SuppressWarnings("rawtypes")
		Class[] paramTypes = new Class[1];
		paramTypes[0] = String.class;
		try {
			// On NoSuchMethodException the stack trace is printed and writeIrsendMethod stays
			// null. onCreate then sets hasIrSupport to false, and sendIrReflective skips sending.
			writeIrsendMethod = irClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

    public void irSend(View view){
	    // Counted before the API check, so presses on both paths increment it.
	    clickCount++;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            transmitIrPattern(view);
	        if(clickCount==7){
		        clickCount=0;
		        Bundle params = new Bundle();
		        // Logs a "join_group" event tagged with this activity's class name plus "_SRC"
		        // once per seven presses.
		        params.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
		        params.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName()+"_SRC");
		        analytics.logEvent("join_group", params);
	        }
        } else
            sendIrReflective(view);
    }

	// Converts a hex IR code into a comma separated frequency and pulse list
	protected String parseIrCode(String irCode){
		// Tokens are split on single spaces, so the input must use exactly one space between hex
		// words.
		List<String> list = new ArrayList<String>(Arrays.asList(irCode.split(" ")));
		// The first token is dropped and the second becomes the frequency. For example, "0064" is
		// 100, and 1000000 / (100 × 0.241246) ≈ 41451.3, which is truncated to 41451 when it is
		// prepended.
		list.remove(0);
		double frequency = 1000000/(Integer.parseInt(list.remove(0),16)*0.241246);
		// The third and fourth tokens are discarded, so only the remaining words are turned into
		// pulse values.
		list.remove(0);
		list.remove(0);
		for(int i = 0; i< list.size(); i++) {
			int pulse;
			// API 19 before 4.4.3 keeps the raw count, and 4.4.3+ and HTC devices multiply it by 26
			// (0010 → 16 → 416). Other devices below 19 get the raw count for the reflective sender.
			if((Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT)&&(Build.VERSION.RELEASE.compareTo("4.4.3")<0))
				pulse = Integer.parseInt(list.get(i),16);
			else if((Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT)||(Build.MANUFACTURER.equalsIgnoreCase("HTC")))
				pulse = Integer.parseInt(list.get(i),16)*26;
			else
				pulse = Integer.parseInt(list.get(i),16);
			list.set(i, Integer.toString(pulse));
		}
		// The frequency goes back in at index 0, so callers can treat element 0 as the frequency
		// and the rest as pulses.
		list.add(0, Integer.toString((int)frequency));
		String pattern = "";
		for(String s : list){
			// Every value, including the last, is followed by a comma. String.split(",") drops the
			// trailing empty piece, but the reflective sender receives the string as it is.
			pattern+=s+",";
		}

		return pattern;
	}
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void transmitIrPattern(View view) {
		// Views with no entry in irCodes get null, and nothing is transmitted for them.
		String pattern = irCodes.get(view.getId());
		if (pattern != null&&hasIrSupport) {
			String[] irCode = pattern.split(",");
			// The array is one shorter than the split result because index 0 holds the frequency,
			// which is passed separately.
			int[] pat = new int[irCode.length - 1];
			for (int i = 0; i < pat.length; i++) {
				pat[i] = Integer.parseInt(irCode[i + 1]);
				Log.d("PATTERN", Integer.toString(pat[i]));
			}
			try {
				consumerIrManager.transmit(Integer.parseInt(irCode[0]), pat);
				Log.d("FREQ", irCode[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasIrSupport) {
			// no IR emitter: nothing is sent
		}
	}
	private void sendIrReflective(View view){
		String pattern = irCodes.get(view.getId());
		// Sending requires a mapped pattern, hardware support and a resolved method; otherwise the
		// press does nothing.
		if(pattern!=null&&hasIrSupport&&writeIrsendMethod!=null)
			try {
				// The full pattern string, with the frequency first and the trailing comma, is
				// passed as the only String argument.
				writeIrsendMethod.invoke(irService, pattern);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		else if (!hasIrSupport) {
			// no IR emitter: nothing is sent
		}
	}
    @Override
	public void onBackPressed() {
	    // The back-press interstitial is shown only if it has finished loading; either way the
	    // activity then finishes.
	    showBackpressAd();
	    super.onBackPressed();
		finish();
	}

	private void showBackpressAd() {
		if (backpressInterstitial.isLoaded()) {
			backpressInterstitial.show();
		}
	}

	/**
	 * Shows nothing if the trigger interstitial has not loaded yet.
	 */
	final void showTriggerAd() {
		if (triggerInterstitial.isLoaded()) {
			triggerInterstitial.show();
		}
	}

	/**
	 * Uses the same consent rule as loadBackpressAd and sends its request to the existing
	 * triggerInterstitial, so that field must already be created.
	 */
	final void loadTriggerAd() {
		com.google.android.gms.ads.AdRequest adRequest;
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			adRequest = new com.google.android.gms.ads.AdRequest.Builder()
					.addNetworkExtrasBundle(AdMobAdapter.class, extras)
					.build();
		} else {
			adRequest = new com.google.android.gms.ads.AdRequest.Builder()
					.build();
		}
		triggerInterstitial.loadAd(adRequest);
	}

    public void loadNativeAds(boolean native_app_install, boolean native_content) {

        // With both formats off there is nothing to request, so a toast is shown and no loader is
        // built.
        if(!native_app_install && !native_content){
            Toast.makeText(this,"At least one ad format must be checked to request an ad.",Toast.LENGTH_SHORT).show();
            return;
        }
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getString(R.string.native_advanced_remote));
        if (native_app_install){
            // Each loaded ad clears the placeholder before adding its own view. If both formats
            // load, whichever callback runs last stays on screen.
            builder.forAppInstallAd(new com.google.android.gms.ads.formats.NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd) {
                    // Inflated without a parent view, then put in the cleared placeholder.
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                    // Inflated with a null parent, so the layout's root parameters are resolved
                    // only when it is added to the frame.
                    NativeAppInstallAdView adView = (NativeAppInstallAdView) getLayoutInflater()
                            .inflate(R.layout.ad_app_install_remote, null);
                    populateAppInstallAdView(appInstallAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        if (native_content){
            builder.forContentAd(new com.google.android.gms.ads.formats.NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(com.google.android.gms.ads.formats.NativeContentAd contentAd) {
                    FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder_lg);
                    NativeContentAdView adView = (NativeContentAdView) getLayoutInflater().inflate(R.layout.ad_content_remote, null);
                    populateContentAdView(contentAd, adView);
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                }
            });
        }
        com.google.android.gms.ads.VideoOptions.Builder videoOptionsBuilder = new com.google.android.gms.ads.VideoOptions.Builder();
        // Video in native ads starts muted.
        videoOptionsBuilder.setStartMuted(true);
        com.google.android.gms.ads.VideoOptions videoOptions = videoOptionsBuilder.build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder adOptionsBuilder = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        adOptionsBuilder.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(adOptionsBuilder.build());

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A load failure only shows a toast with the SDK error code; no retry is made.
                Toast.makeText(BushTV.this, "Failed to load native ad: "
                        + errorCode, Toast.LENGTH_SHORT).show();
            }
        });

        com.google.android.gms.ads.AdLoader adLoader = builder.build();
        com.google.android.gms.ads.AdRequest adRequest;
        if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            adRequest = new com.google.android.gms.ads.AdRequest.Builder()
                    .build();
        }
        adLoader.loadAd(adRequest);

    }

    void populateContentAdView(com.google.android.gms.ads.formats.NativeContentAd contentAd,
                                       NativeContentAdView adView) {

        // Each asset view has to be registered on the ad view before setNativeAd is called at the
        // end.
        adView.setImageView(adView.findViewById(R.id.contentad_image_lg));

        adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
        adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
        ((TextView) adView.getBodyView()).setText(contentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(contentAd.getCallToAction());
        List<com.google.android.gms.ads.formats.NativeAd.Image> images = contentAd.getImages();
        // With an empty image list, the image view keeps whatever the layout gave it.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }
        com.google.android.gms.ads.formats.NativeAd.Image logoImage = contentAd.getLogo();
        if (logoImage == null) {
            // INVISIBLE rather than GONE, so a missing logo keeps its space in the layout.
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(contentAd);
    }

    void populateAppInstallAdView(com.google.android.gms.ads.formats.NativeAppInstallAd appInstallAd,
                                          NativeAppInstallAdView adView) {
        com.google.android.gms.ads.VideoController videoController = appInstallAd.getVideoController();

        // The callback only forwards onVideoEnd to the base implementation.
        videoController.setVideoLifecycleCallbacks(new com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });


        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));

        MediaView mediaView = adView.findViewById(R.id.appinstall_media_lg);
        adView.setMediaView(mediaView);

        ((TextView) adView.getHeadlineView()).setText(appInstallAd.getHeadline());
        ((Button) adView.getCallToActionView()).setText(appInstallAd.getCallToAction());

        // Playback is started only when the ad actually has video content.
        if (videoController.hasVideoContent()) {
            videoController.play();
        }

        if (appInstallAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(appInstallAd.getPrice());
        }

        // No store view is registered in this method, so getStoreView can be null, and the check
        // guards against that.
        if (appInstallAd.getStore() == null && adView.getStoreView() != null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (appInstallAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(appInstallAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Registers the ad last, after all the asset views above are set and filled.
        adView.setNativeAd(appInstallAd);
    }
}
