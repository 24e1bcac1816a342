/*
 * Shows a remote-control screen that turns a fixed set of Pronto hex codes into comma-separated IR
 * patterns, keyed by button view id, and sends one when a press reaches irSend. onCreate applies
 * the saved theme, copies the ad consent status, starts native and interstitial ad loads, wires
 * the view flipper and trigger-ad button, and picks one IR backend by API level. On API 19 and
 * later codes go through ConsumerIrManager; below that they go through a "write_irsend" method
 * found by reflection on the "irda" system service. irCodes, hasIrSupport and the backend fields
 * are all filled in onCreate and read on every press, so irSend depends on onCreate having run.
 * Every ad request follows one rule: NON_PERSONALIZED consent adds an "npa" extra.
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
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class FujitsuTV extends Activity{
	int retryCount = 0;
	int noAdsState;
	InterstitialAd backPressAd;
	InterstitialAd triggerAd;
	ViewFlipper viewFlipper;
	Button viewFlipperButton;
	Animation fadeOutAnimation;
	Animation fadeInAnimation;
	/**
	 * Maps a button view id to its ready-to-send "frequency,pattern..." string; a view with no
	 * entry sends nothing.
	 */
	SparseArray<String> irCodes;
	/**
	 * Boxed Boolean that both send methods unbox, so onCreate must set it before any button press.
	 */
	Boolean hasIrSupport;
	ConsumerIrManager consumerIr;
	/**
	 * Set only below API 19, by initIrdaService; it stays null if the "irda" service lacks
	 * write_irsend(String).
	 */
	Method irSendMethod;
	Object irService;
	/**
	 * Counts presses between analytics events; only the API 19 and later branch of irSend resets
	 * it.
	 */
	int pressCount;
    FirebaseAnalytics analytics;
	/**
	 * Copied from _LogoScreen in onCreate and read by every ad load in this class.
	 */
	ConsentStatus consentStatus;
	/**
	 * Send path below API 19: the stored string, frequency first, goes unchanged to the reflected
	 * write_irsend on irService. Nothing is sent when the view has no code, support is off or the
	 * lookup failed. Reflection errors are printed and swallowed, so a failed send never ends the
	 * activity.
	 */
	private void sendIrReflective(View v) {
		String code = irCodes.get(v.getId());
		if (code != null && hasIrSupport && irSendMethod != null) {
			try {
				irSendMethod.invoke(irService, code);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else {
			hasIrSupport = !!hasIrSupport;
		}
	}

	/**
	 * Registers each asset view of the install-ad layout, fills it from the loaded ad, and binds
	 * the ad last.
	 */
	void populateAppInstallAd(NativeAppInstallAd nativeAppInstallAd,
                                      NativeAppInstallAdView adView) {
		VideoController vc = nativeAppInstallAd.getVideoController();
		// The VideoController reports video lifecycle events to this callbacks object.
		vc.setVideoLifecycleCallbacks(new FujitsuAdEventListener(this));
		adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline_lg));
		adView.setCallToActionView(adView
				.findViewById(R.id.appinstall_call_to_action1_lg));
		adView.setPriceView(adView.findViewById(R.id.appinstall_price1_lg));
		adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars_lg));
		adView.setMediaView((MediaView) adView.findViewById(R.id.appinstall_media_lg));
		((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd
				.getHeadline());
		((android.widget.Button) adView.getCallToActionView()).setText(nativeAppInstallAd
				.getCallToAction());
		// requestNativeAds asks for muted start, so this autoplay begins silently.
		if (vc.hasVideoContent()) {
			vc.play();
		}
		// INVISIBLE rather than GONE keeps the price slot's space, so the layout does not shift
		// between ads.
		if (nativeAppInstallAd.getPrice() == null) {
			adView.getPriceView().setVisibility(View.INVISIBLE);
		} else {
			adView.getPriceView().setVisibility(View.VISIBLE);
			((TextView) adView.getPriceView()).setText(nativeAppInstallAd
					.getPrice());
		}

		// No store view is registered, so it may be null.
		 if (nativeAppInstallAd.getStore() == null && adView.getStoreView() != null) {
		  adView.getStoreView().setVisibility(View.INVISIBLE);
		 }

		if (nativeAppInstallAd.getStarRating() == null) {
			adView.getStarRatingView().setVisibility(View.INVISIBLE);
		} else {
			((RatingBar) adView.getStarRatingView())
					.setRating(nativeAppInstallAd.getStarRating().floatValue());
			adView.getStarRatingView().setVisibility(View.VISIBLE);
		}

		// Binding comes after every asset view is registered and filled, so the SDK attaches click
		// and impression tracking to the finished views.
		adView.setNativeAd(nativeAppInstallAd);
	}

	/**
	 * Same pattern as populateAppInstallAd for the content format: register views, fill text,
	 * image and logo, then bind the ad.
	 */
	void populateContentAd(NativeContentAd nativeContentAd,
                                   NativeContentAdView adView) {

		adView.setImageView(adView.findViewById(R.id.contentad_image_lg));
		adView.setBodyView(adView.findViewById(R.id.contentad_body_lg));
		adView.setCallToActionView(adView
				.findViewById(R.id.contentad_call_to_action_lg));
		adView.setLogoView(adView.findViewById(R.id.contentad_logo_lg));
		((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
		((TextView) adView.getCallToActionView()).setText(nativeContentAd
				.getCallToAction());

		List<NativeAd.Image> images = nativeContentAd.getImages();
		// Only the first image is shown; an empty list leaves the image view as the layout defines
		// it.
		if (images.size() > 0) {
			((ImageView) adView.getImageView()).setImageDrawable(images
					.get(0).getDrawable());
		}

		NativeAd.Image logoImage = nativeContentAd.getLogo();
		// A missing logo hides its view but keeps its space; a present one is made visible again,
		// since a view can be reused.
		if (logoImage == null) {
			adView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) adView.getLogoView()).setImageDrawable(logoImage
					.getDrawable());
			adView.getLogoView().setVisibility(View.VISIBLE);
		}
		adView.setNativeAd(nativeContentAd);
	}

	// The stored code is "frequency,pattern...": the first entry is the carrier frequency.
	@TargetApi(Build.VERSION_CODES.M)
	private void sendIrPattern(View v) {
		// Send path for API 19 and later. For a stored "41451,416,416," split drops the trailing
		// empty string, so it yields three entries: b becomes {416, 416} and 41451 becomes the
		// carrier frequency passed to transmit.
		String code = irCodes.get(v.getId());
		if (code != null && hasIrSupport) {
			String[] a = code.split(",");
			int[] b = new int[a.length-1];
			for(int i = 0; i < b.length; i++) {
				b[i] = Integer.parseInt(a[i+1]);
				Log.d("PATTERN",Integer.toString(b[i]));
			}
			// NumberFormatException extends IllegalArgumentException, so a bad frequency entry is
			// caught here along with any argument rejected by transmit.
			try {
				consumerIr.transmit(Integer.parseInt(a[0]), b);
				Log.d("FREQ",a[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else {
			hasIrSupport = !!hasIrSupport;
		}
	}

	 /**
	  * Shows the back-press interstitial only if its load finished; otherwise back proceeds with
	  * no ad, and nothing here retries.
	  */
	 private void showBackPressAd() {
		 if (backPressAd.isLoaded())
			 backPressAd.show();
	 }

	/**
	 * Same guard for the trigger ad; it does nothing if the ad has not loaded yet.
	 */
	final void showTriggerAd() {
		if (triggerAd.isLoaded())
			triggerAd.show();
	}

	/**
	 * Creates a new InterstitialAd on each call with the back-press unit id, then requests an ad.
	 * With NON_PERSONALIZED consent the "npa"="1" extra is attached through the AdMob adapter so
	 * only non-personalized ads are requested.
	 */
	private void loadBackPressAd() {
		backPressAd = new InterstitialAd(this);
		backPressAd.setAdUnitId(getString(R.string.gto_backpress_interstitial));
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			AdRequest.Builder builder =
				new AdRequest.Builder();
			backPressAd.loadAd(builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
		} else {
			backPressAd.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Unlike loadBackPressAd, this reuses the existing triggerAd, so triggerAd must already exist
	 * with its unit id, as onCreate arranges. Being package-visible, it can be called again from
	 * other classes to reload.
	 */
	final void loadTriggerAd() {
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			AdRequest.Builder builder =
				new AdRequest.Builder();
			triggerAd.loadAd(builder.addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
		} else {
			triggerAd.loadAd(new AdRequest.Builder().build());
		}
	}

	// Converts a Pronto hex code into "frequency,pattern..." for the IR transmitter.
	protected String toIrPattern(String x) {

		// Words are space-separated hex; the ArrayList copy is mutable, which the header removals
		// and set calls below need.
		List<String> pronto = new ArrayList(Arrays.asList(x.split(" ")));
		// The first four words are header: the first is dropped, the second is kept as the
		// frequency word, and the third and fourth are dropped, leaving only the duration words.
		pronto.remove(0);
		int freq = Integer.parseInt(pronto.remove(0), 16);
		pronto.remove(0);
		pronto.remove(0);
		for (int i=0; i < pronto.size(); i++) {
			int j;
			// KitKat before 4.4.3 keeps cycle counts unchanged. 4.4.3 and later, and HTC
			// devices, get each count times 26, in microseconds. For example, 0x0010 = 16 becomes
			// "16" on KitKat before 4.4.3 and "416" on Lollipop. The final else is reached only
			// below KitKat on non-HTC devices, where entries keep their cycle counts and irSend
			// uses the reflective path instead.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
				Build.VERSION.RELEASE.compareTo("4.4.3") < 0)
				j = Integer.parseInt(pronto.get(i),16);
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC"))
					j = 26*Integer.parseInt(pronto.get(i),16);
			else
				j = Integer.parseInt(pronto.get(i),16);

			// Each duration word is replaced in place by its decimal string, so the list keeps its
			// order and length.
			pronto.set(i,Integer.toString(j));
		}
		// The frequency word becomes a carrier in Hz and goes first. A word of 0064 is 100,
		// 100*0.241246 = 24.1246, and 1000000/24.1246 = 41451.46, which the int cast truncates to
		// 41451.
		pronto.add(0, Integer.toString((int) (1000000/(freq*0.241246))));
		Iterator<String> i = pronto.iterator();
		// Every value, the last included, is followed by a comma: {41451, 416, 416} becomes
		// "41451,416,416,". Both send paths accept this, because split ignores the trailing empty
		// entry.
		String s = "";
		while (i.hasNext())
			s += i.next()+",";
		return s;
	}
	/**
	 * Precondition: the "irda" service must exist, because its class is read at once; onCreate
	 * checks this before calling. If write_irsend(String) is absent the exception is printed,
	 * irSendMethod stays null and onCreate then sets hasIrSupport to false.
	 */
	public void initIrdaService() {
		irService = getSystemService("irda");

		Class irdaClass = irService.getClass();
		Class[] parameter = new Class[] { String.class };
		try {
			irSendMethod = irdaClass.getMethod("write_irsend", parameter);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds one AdLoader for the chosen native formats, each with its own listener, and starts a
	 * single request that follows the consent rule.
	 */
	public void requestNativeAds(boolean installAd, boolean contentAd) {
		// With both formats off, no loader is built and no request is made; the toast only reports
		// this.
		if (!installAd && !contentAd) {
			Toast.makeText(this,
					"At least one ad format must be checked to request an ad.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		AdLoader.Builder builder = new AdLoader.Builder(this,
				getString(R.string.native_advanced_remote));

		if (installAd) {
			builder.forAppInstallAd(new FujitsuInstallAdListener(this));
		}

		// If we're requesting a content ad, add the listener.
		if (contentAd) {
			builder.forContentAd(new FujitsuNativeAdListener(this));
		}

		// Video assets in either format start muted; populateAppInstallAd relies on this when it
		// autoplays.
		VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
		videoOptionsBuilder.setStartMuted(true);
		VideoOptions videoOptions = videoOptionsBuilder.build();

		NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
		adOptionsBuilder.setVideoOptions(videoOptions);
		builder.withNativeAdOptions(adOptionsBuilder.build());

		// Add a listener to track if the ads load properly.
		builder.withAdListener(new FujitsuAdListener2(this));

		AdLoader nativeAdLoader = builder.build();

		// Begin loading ads.
		if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
			Bundle extras = new Bundle();
			extras.putString("npa", "1");
			AdRequest.Builder b =
				new AdRequest.Builder();
				nativeAdLoader.loadAd(b
			.addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
		} else {
			nativeAdLoader.loadAd(new AdRequest.Builder().build());
		}
	}
	/**
	 * Only fetches the manager. Whether an emitter exists is not checked here; hasIrSupport comes
	 * from the package feature flag in onCreate.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	public void initConsumerIr() {
		consumerIr = (ConsumerIrManager) this.getSystemService(CONSUMER_IR_SERVICE);
	}

	/**
	 * Entry point for remote buttons: routes the view's code to the ConsumerIrManager path on API
	 * 19 and later, or to the reflective path below that. pressCount grows on every press, but
	 * only the newer branch resets it and logs, so presses 7 and 14 each log one event and return
	 * the count to 0.
	 */
	public void irSend(View v) {
		++pressCount;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			sendIrPattern(v);

			if (pressCount == 7)
			{
				pressCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString("group_id", "Remote_Button_Clicks");
				// item_id is the activity's local class name with "_SRC" appended, so events from
				// different remote screens stay apart.
				bundle.putString("item_id", this.getLocalClassName()+"_SRC");
				analytics.logEvent("join_group", bundle);
			}
		} else
			sendIrReflective(v);
	}

	/**
	 * show() is not awaited: the default back handling and finish() run straight after, whether or
	 * not an ad appeared.
	 */
	@Override
	public void onBackPressed() {
		showBackPressAd();

		super.onBackPressed();

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// The theme is chosen before super.onCreate and setContentView, because a theme set after
		// views are inflated does not restyle them. The default is themeBlack; an unknown stored
		// name applies none of the four styles and the manifest theme stays.
		SharedPreferences sp = getSharedPreferences("SelectThemePrefsFile", MODE_PRIVATE);
		String strSavedMem = sp.getString("selected_theme", "themeBlack");
		if(strSavedMem.equals("themeChoco"))
		{
			setTheme(R.style.ChocoTheme);
		}else if (strSavedMem.equals("themeGray"))
		{
			setTheme(R.style.GrayTheme);
		}else if (strSavedMem.equals("themePink"))
		{
			setTheme(R.style.PinkTheme);
		}else if (strSavedMem.equals("themeBlack"))
		{
			setTheme(R.style.BlackTheme);
		}

	    // Extra-large screens are locked to landscape; other sizes keep their orientation.
	    if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
	            == Configuration.SCREENLAYOUT_SIZE_XLARGE) { 
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
	    }
		super.onCreate(savedInstanceState);

		setContentView(R.layout.full_remote_viewflipper);
    	analytics = FirebaseAnalytics.getInstance(this /*context*/);
    	pressCount = 0;
		
		// Consent is copied before any ad load below, because all three load paths read
		// consentStatus.
		consentStatus = _LogoScreen.consentStatus;
		requestNativeAds(true, true);
		loadBackPressAd();

		Button trigger = (Button)findViewById(R.id.trigger_ad);
		// triggerAd must exist with its unit id before loadTriggerAd runs, because that method
		// uses it without creating it.
		triggerAd = new InterstitialAd(this);
		triggerAd.setAdUnitId(getString(R.string.trigger_ad_unit_id));
		loadTriggerAd();
		triggerAd.setAdListener(new FujitsuAdListener(this));
		trigger.setOnClickListener(new FujitsuTVClickListener(this));

		viewFlipperButton = (Button) findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) findViewById(R.id.viewflipper);

		//INIT VIEWFLIPPER ANIMATIONS
		fadeInAnimation =  AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
		fadeOutAnimation =  AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
		// Fade-in and fade-out make each flip between remote pages cross-fade instead of switching
		// at once.
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		viewFlipperButton.setOnClickListener(new FujitsuFlipClickListener(this));
		
		// Feature flag only; below API 19, when the "irda" service exists, it is overwritten below
		// from the reflective lookup.
		hasIrSupport = this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);
		SharedPreferences settings = getSharedPreferences("noAds_KEY_SP", 0);
		// Defaults to 0 when the preference has never been written.
		noAdsState = settings.getInt("noAds_KEY", 0);

		// Each code is converted once here for the running device, so a press only looks up and
		// splits a string; toIrPattern runs once per button on every create.
		irCodes = new SparseArray();
		irCodes.put(R.id.powerOnOff, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.mute, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.volume_UP, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.volume_DOWN, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.channel_UP, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.channel_DOWN, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.menu_full, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.Ok, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.Ok_left, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.Ok_right, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.Ok_Up, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.OK_Down, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 0689"));
		irCodes.put(R.id.red, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
		irCodes.put(R.id.green, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
		irCodes.put(R.id.blue, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
		irCodes.put(R.id.yellow, toIrPattern("0000 006D 0000 0032 007A 003D 000F 000F 000F 000F 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 000F 000F 002E 000F 002E 000F 002E 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 002E 000F 000F 000F 000F 000F 000F 000F 002E 000F 000F 000F 0689"));
		// Exactly one IR backend is set up. It is ConsumerIrManager on API 19 and later. Below
		// that it is the reflective service, and only when the "irda" service exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT )
			initConsumerIr();
		else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getSystemService("irda") != null) {
			// Reached only below API 19 with an "irda" service; without that service no backend is
			// set up and irSendMethod stays null, so sendIrReflective sends nothing.
			initIrdaService();
			// Support follows the method lookup: a failed lookup turns sending off even when the
			// feature flag was true.
			hasIrSupport = irSendMethod != null;
		}
	}
}
