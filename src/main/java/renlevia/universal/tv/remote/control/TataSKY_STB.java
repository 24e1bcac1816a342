/*
 * Runs one remote-control screen. onCreate applies the saved theme, builds a table from button
 * view ids to IR codes converted by encodeIrCode, picks a transmitter by API level and starts
 * loading the native and interstitial ads. Each button press goes to irSend, which looks up the
 * pressed view's id in irCodes. On KitKat and later it sends the code through ConsumerIrManager;
 * before that it uses the reflected write_irsend method of the "irda" service. The IR fields must
 * be set in onCreate before any press, and every ad request adds an "npa" extra when consentStatus
 * is NON_PERSONALIZED.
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
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class TataSKY_STB extends Activity {
	/**
	 * Keyed by button view id; each value is the comma-separated string from encodeIrCode, with
	 * the frequency first. A view id with no entry is ignored by both transmit methods.
	 */
	SparseArray<String> irCodes;
	
	Button flipperButton;
	ViewFlipper viewFlipper;
	
	Animation inAnimation;
	Animation outAnimation;

	/**
	 * Set only by initIrda, so it stays null on KitKat and later, where transmitReflective is
	 * never reached.
	 */
	Object irService;
	/**
	 * Starts as the system's consumer IR feature flag. Before KitKat, with an "irda" service
	 * present, it is replaced by whether write_irsend was found. Both transmit methods return
	 * without sending when it is false.
	 */
	Boolean hasIrBlaster;
	Method irWriteMethod;
	/**
	 * Set only by initConsumerIr on KitKat and later; transmitConsumerIr sends through it.
	 */
	ConsumerIrManager consumerIrManager;

	com.google.android.gms.ads.InterstitialAd triggerAd;

	/**
	 * Counts button presses. On KitKat and later it goes back to 0 each time it reaches 7, which
	 * is when an analytics event is logged.
	 */
	int pressCount;

	/**
	 * Copied from _LogoScreen in onCreate, then read by each of the three ad request methods to
	 * decide on the non-personalized extra.
	 */
	ConsentStatus consentStatus;

	com.google.android.gms.ads.InterstitialAd backPressAd;

	int spareCounter=0;


	FirebaseAnalytics analytics;

	int noAdsState;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme must be set before super.onCreate and setContentView so the inflated layout
		// uses it. A stored value matching none of the four names leaves the manifest theme in
		// place. When nothing is stored, the default "themeBlack" applies BlackTheme.
		SharedPreferences prefs = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		String cur_theme = prefs.getString("selected_theme", "themeBlack");
		if (cur_theme.equals("themeChoco")) {
			setTheme(R.style.ChocoTheme);
		} else if (cur_theme.equals("themeGray")) {
			setTheme(R.style.GrayTheme);
		}else if (cur_theme.equals("themePink")) {
			setTheme(R.style.PinkTheme);
		}else if (cur_theme.equals("themeBlack")) {
			setTheme(R.style.BlackTheme);
		}

		// Masking screenLayout isolates the size class; only extra-large screens are locked to
		// landscape.
		int screenSize = getResources().getConfiguration().screenLayout &
				Configuration.SCREENLAYOUT_SIZE_MASK;

		if (screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.full_remote_viewflipper);

		analytics=FirebaseAnalytics.getInstance(this);


		pressCount=0;

		// Assigned before any ad load below, because loadNativeAd, loadBackPressAd and
		// loadTriggerAd all branch on it.
		consentStatus=_LogoScreen.consentStatus;

		loadNativeAd(true,true);
		loadBackPressAd();
		Button triggerAdButton = (Button) findViewById(R.id.trigger_ad);

		// triggerAd must exist and have its unit id before loadTriggerAd, which only builds a
		// request and calls loadAd on this field.
		triggerAd = new com.google.android.gms.ads.InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new ActivityAdListener(this));

		triggerAdButton.setOnClickListener(new ReloadClickListener2(this));

		// view flipper related
		
		flipperButton=(Button) findViewById(R.id.view_flipper_button);
		viewFlipper=(ViewFlipper) findViewById(R.id.viewflipper);
		
		inAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in);
		outAnimation = AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out);
		viewFlipper.setInAnimation(inAnimation);
		viewFlipper.setOutAnimation(outAnimation);

		flipperButton.setOnClickListener(new ShowNextClickListener12(this));

		// This is only a starting value; the pre-KitKat branch at the end of onCreate may
		// overwrite it.
		hasIrBlaster = getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

		noAdsState = getSharedPreferences("noAds_KEY_SP", MODE_PRIVATE).getInt("noAds_KEY", 0);

		
		// Every code is converted once here, so encodeIrCode's version and manufacturer checks run
		// at creation rather than on each press.
		irCodes = new SparseArray<String>();
		
		irCodes.put(R.id.powerOnOff, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 09B7"));
		irCodes.put(R.id.mute, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 09B7"));
		irCodes.put(R.id.buttonAV, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09B7"));
		irCodes.put(R.id.button1, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 09B7"));
		irCodes.put(R.id.button2, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 09B7"));
		irCodes.put(R.id.button3, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 09B7"));
		irCodes.put(R.id.button4, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 09B7"));
		irCodes.put(R.id.button5, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 09B7"));
		irCodes.put(R.id.button6, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 09B7"));
		irCodes.put(R.id.button7, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.button8, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.button9, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0020 09B7"));
		irCodes.put(R.id.button0, encodeIrCode("0000 0073 001A 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));

		irCodes.put(R.id.index, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 09B7"));
		irCodes.put(R.id.Ch_list, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 09B7"));
		irCodes.put(R.id.volume_UP, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.volume_DOWN, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0020 09B7"));
		irCodes.put(R.id.channel_UP, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.channel_DOWN, encodeIrCode("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 09B7"));
		irCodes.put(R.id.menu_full, encodeIrCode("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0020 0020 0020 09B7"));
		irCodes.put(R.id.Ok, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0010 0010 0020 0010 0010 0010 09B7"));
		irCodes.put(R.id.Ok_left, encodeIrCode("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0020 0010 09B7"));
		irCodes.put(R.id.Ok_right, encodeIrCode("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0020 0010 0010 09B7"));
		irCodes.put(R.id.Ok_Up, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.OK_Down, encodeIrCode("0000 0073 0017 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0020 0010 0010 0020 0010 0010 0020 09B7"));

		irCodes.put(R.id.red, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0020 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.green, encodeIrCode("0000 0073 0019 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0010 0010 0010 0010 09B7"));
		irCodes.put(R.id.blue, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0010 0010 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 09B7"));
		irCodes.put(R.id.yellow, encodeIrCode("0000 0073 0018 0000 0070 0020 0010 0010 0010 0010 0010 0020 0030 0030 0010 0010 0010 0010 0010 0010 0010 0010 0020 0010 0010 0020 0010 0010 0010 0010 0010 0010 0020 0020 0020 0020 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 0020 0010 0010 0010 09B7"));

		// On API 19 and above the ConsumerIrManager is used. Below that, the reflective irda
		// service is used, and only when the "irda" service exists.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
			initConsumerIr();
		}else if (Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT&&getSystemService("irda")!=null){
			initIrda();
			// Overwrites the feature flag, so on these devices sending depends only on whether
			// initIrda found write_irsend.
			hasIrBlaster = irWriteMethod != null;
		}
	
	}

	// Sends the code through the hidden "irda" service found on pre-KitKat devices
	private void transmitReflective(View view) {

		// The string handed to write_irsend is the full encodeIrCode output, frequency first and
		// trailing comma included.
		String code1 = irCodes.get(view.getId());
		// This returns early when the device lacks an IR emitter or write_irsend. In that case
		// irService or irWriteMethod may still be null.
		if(code1 == null|| !hasIrBlaster || irWriteMethod == null) return;
		try {
			// Reflection failures are printed and swallowed, so a failed send gives the user no
			// message.
			irWriteMethod.invoke(irService, code1);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds an app-install native ad to its view. The asset views are registered with adView first
	 * and then filled, and setNativeAd comes last, once every asset view is in place. A missing
	 * price or star rating hides that view instead of leaving old content in it.
	 */
	void populateAppInstallAd(com.google.android.gms.ads.formats.NativeAppInstallAd nativeAppInstallAd,NativeAppInstallAdView adView){
		VideoController videoController=nativeAppInstallAd.getVideoController();

		videoController.setVideoLifecycleCallbacks(new TataSkyAdListener(this));

		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));

		((TextView)adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
		((Button)adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());

		// Video starts playing as soon as the ad is bound; loadNativeAd asks for it to start
		// muted.
		if (videoController.hasVideoContent()){
			videoController.play();
		}

		if (nativeAppInstallAd.getPrice()==null){
			adView.getPriceView().setVisibility(View.INVISIBLE);
		}else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView)adView.getPriceView()).setText(nativeAppInstallAd.getPrice());
		}

		if (nativeAppInstallAd.getStore()==null && adView.getStoreView() != null){
			adView.getStoreView().setVisibility(View.INVISIBLE);

		}

		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Follows the same order for content ads: register the image, body, call-to-action and logo
	 * views, fill them, then call setNativeAd. Only the first image is shown. With an empty image
	 * list, the image view keeps whatever it had before.
	 */
	void populateContentAd(com.google.android.gms.ads.formats.NativeContentAd nativeContentAd,NativeContentAdView adView){

		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action_lg));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));

		((TextView)adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView)adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();

		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
		}

		NativeAd.Image logoImage = nativeContentAd.getLogo();

		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(
					logoImage.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeContentAd);
	}
	
	@TargetApi(23)
	private void transmitConsumerIr(View view) {
		
		String code1 = irCodes.get(view.getId());
		if(code1 != null && hasIrBlaster) {
			// split drops the trailing empty piece left by encodeIrCode's final comma, so
			// code.length is one more than the number of pulses.
			String[] code = code1.split(",");
			// Index 0 holds the frequency, so the pattern gets every entry after it. This path is
			// only reached on KitKat and later.
			int[] raw = new int[code.length-1];
			
			 for(int i = 0;i< raw.length; i++){
				 // Each value was already made decimal by encodeIrCode, so a plain parseInt is
				 // enough here.
				 raw[i] = Integer.parseInt( code[i + 1]) ;
				 Log.d("PATTERN", Integer.toString(raw[i]));
				 }

		try{
			// An IllegalArgumentException from transmit is caught and printed, so that press is
			// silently dropped.
			consumerIrManager.transmit(Integer.parseInt(code[0]), raw);
			Log.d("FREQ", code[0]);
			}catch(IllegalArgumentException e){
				e.printStackTrace();
			}
		 	
		}
	}
	
	/**
	 * Shows the back-press interstitial only if it has finished loading; otherwise nothing is
	 * shown and the back press goes on.
	 */
	private void showBackPressAd(){
		if (backPressAd.isLoaded()){
			backPressAd.show();
		}
	}
	/**
	 * Same rule for the trigger interstitial: an ad still loading or failed is simply not shown.
	 */
	final void showTriggerAd(){
		if (triggerAd.isLoaded()){
			triggerAd.show();
		}
	}

	/**
	 * Creates a new interstitial and starts loading it at once. It is called once from onCreate,
	 * and nothing in this class reloads it after it is shown.
	 */
	private void loadBackPressAd(){
		backPressAd = new com.google.android.gms.ads.InterstitialAd(this);
		backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
		com.google.android.gms.ads.AdRequest adRequest;
		// With NON_PERSONALIZED consent, an "npa"="1" extra is attached through AdMobAdapter. Any
		// other status, null included, gets a plain request.
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			com.google.android.gms.ads.AdRequest.Builder adRequestBuilder =
					new com.google.android.gms.ads.AdRequest.Builder();
			adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			adRequest = adRequestBuilder.build();
		} else {
			adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		}
		backPressAd.loadAd(adRequest);
	}

	/**
	 * Reuses the triggerAd object created in onCreate, so a later call loads a fresh ad into the
	 * same object.
	 */
	final void loadTriggerAd(){
		com.google.android.gms.ads.AdRequest adRequest;
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			com.google.android.gms.ads.AdRequest.Builder adRequestBuilder =
					new com.google.android.gms.ads.AdRequest.Builder();
			adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			adRequest = adRequestBuilder.build();
		} else {
			adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		}
		triggerAd.loadAd(adRequest);
	}
	
	// Turns a Pronto hex code into "frequency,pulse,pulse,..." for the IR transmitters
	protected String encodeIrCode(String encode){
        
        // The word list must have the layout used by every entry in irCodes: a leading word, the
        // frequency word, two more header words, then the burst words.
        ArrayList<String> intFormatList = new ArrayList<>(Arrays.asList(encode.split(" ")));
        
        // Drops the first word, so the next remove(0) yields the frequency word, which is read as
        // hex.
        intFormatList.remove(0);
        int freq=Integer.parseInt(intFormatList.remove(0),16);
        
        // These two header words are discarded, so every remaining word becomes a pulse value
        // whatever the header counts say.
        intFormatList.remove(0);
        intFormatList.remove(0);
        // Every word is converted. A device that fails the first two conditions is either on
        // KitKat or later or made by HTC, and so meets the third. RELEASE is compared as a string,
        // so both "4.4" and "4.4.2" sort before "4.4.3".
        for(int i=0;i<intFormatList.size();i++){
            if (android.os.Build.VERSION.SDK_INT==Build.VERSION_CODES.KITKAT&&
                    android.os.Build.VERSION.RELEASE.compareTo("4.4.3")<0) {
                // On KitKat before 4.4.3, each burst word is only converted
                // from hex to decimal, with no scaling. For example, 0010 becomes 16. HTC devices
                // on these versions also take this branch, because it is checked first.
                intFormatList.set(i, Integer.toString(Integer.parseInt(intFormatList.get(i), 16)));
            }else if (android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.KITKAT&&
                    !android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // only converted from hex to decimal
                intFormatList.set(i, Integer.toString(Integer.parseInt(intFormatList.get(i), 16)));
            }else if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.KITKAT||
                    android.os.Build.MANUFACTURER.equalsIgnoreCase("HTC")){
                // From 4.4.3 on, and on HTC devices below KitKat, each word is converted
                // to decimal and then multiplied by 26. For example, 0010 becomes 16 * 26 = 416,
                // and 09B7 becomes 2487 * 26 = 64662.
                intFormatList.set(i,Integer.toString(Integer.parseInt(intFormatList.get(i),16)*26));

            }
        }

        // Turns the frequency word into the integer carrier frequency. For a word of 0064 (100),
        // 100 * 0.241246 = 24.1246, and 1000000 / 24.1246 truncates to 41451. A zero word divides
        // by zero in floating point, giving Infinity, which the int cast turns into
        // Integer.MAX_VALUE.
        int frequency = (int)(1000000L / (freq * 0.241246));
        intFormatList.add(0,Integer.toString(frequency));
        
        // Every element, the last included, is followed by a comma. transmitConsumerIr relies on
        // split dropping that trailing empty piece, while the reflective path passes the string
        // unchanged.
        String output="";

        for(String a:intFormatList){
            output+=(a+",");
        }

        return output;
	}
	
	/**
	 * Sets irService and, when its class exposes write_irsend(String), irWriteMethod. If that
	 * method is missing, the exception is printed and irWriteMethod stays null, which onCreate
	 * turns into hasIrBlaster = false.
	 */
	public void initIrda(){
		irService = getSystemService("irda");
		if (irService == null) {
			return;
		}
		Class IrdaClass = irService.getClass();
        Class[] argTypes = new Class[] { String.class };
		
        try {
			irWriteMethod = IrdaClass.getMethod("write_irsend", argTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	 /**
	  * Builds one AdLoader for app-install and/or content native ads and loads a single request.
	  * onCreate passes true for both, so the toast branch is not reached from there.
	  */
	 public void loadNativeAd(boolean checkApp,boolean checkContent){

		if (!(checkApp||checkContent)){
			Toast.makeText(this,"At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		AdLoader.Builder builder=new AdLoader.Builder(this,
				getString(R.string.native_advanced_remote));

		if (checkApp){
			builder.forAppInstallAd(new TataSkyNativeAdListener(this));}

		if (checkContent){
			builder.forContentAd(new TataSkyContentAdLoadListener(this));
		}

		VideoOptions videoOptions =
				new VideoOptions.Builder().setStartMuted(true).build();

		NativeAdOptions.Builder nativeAdOptionsBuilder =
				new NativeAdOptions.Builder();
		nativeAdOptionsBuilder.setVideoOptions(videoOptions);

		builder.withNativeAdOptions(nativeAdOptionsBuilder.build());

		builder.withAdListener(new TataSkyAdListener2(this));

		AdLoader adLoader =
				builder.build();


		com.google.android.gms.ads.AdRequest adRequest;

		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			com.google.android.gms.ads.AdRequest.Builder adRequestBuilder =
					new com.google.android.gms.ads.AdRequest.Builder();
			adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
			adRequest = adRequestBuilder.build();
		} else {
			adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
		}
		// Applies the same consent rule as the interstitial loaders: "npa"="1" for
		// NON_PERSONALIZED consent, a plain request otherwise.
		adLoader.loadAd(adRequest);

	}
	
	@TargetApi(23)
	public void initConsumerIr(){
		// Called from onCreate only on KitKat and later; transmitConsumerIr depends on this field
		// being set.
		consumerIrManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
	}
	
	/**
	 * Every press increments pressCount first. On KitKat and later, the code is sent through
	 * ConsumerIrManager, and on the seventh press a join_group event is logged and the count
	 * restarts, so presses 7, 14 and 21 each log once. Before KitKat, the reflective path is used
	 * and no event is logged.
	 */
	public void irSend(View view) {

		
		pressCount++;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
			transmitConsumerIr(view);

			if (pressCount==7) {

				pressCount = 0;

				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The item id joins getLocalClassName with "_SRC", so the event carries this
				// activity's name.
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getLocalClassName() + "_SRC");
				analytics.logEvent("join_group", bundle);

			}
		}else{
			transmitReflective(view);
		}
	}

	@Override
	public void onBackPressed() {
		// If the back-press ad has not loaded, nothing is shown and the activity simply closes.
		showBackPressAd();
		super.onBackPressed();
		finish();
	}
}
