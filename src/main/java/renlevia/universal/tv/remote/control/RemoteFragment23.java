/*
 * Turns a touch remote layout into infrared signals for one set of TV codes. onCreateView inflates
 * the layout and wires every remote button to onClick. It converts each button's Pronto hex code
 * through parseProntoCode into a "frequency,duration,..." string stored by view id, and it picks
 * an IR backend by API level. onClick then sends the stored string through the platform
 * ConsumerIrManager from KitKat on, or below KitKat through a send method found by reflection on
 * the "irda" service, and on KitKat and later it also feeds a click counter for analytics. Both
 * transmit paths read fields that onCreateView sets, so no click may be handled before the view is
 * created.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ViewFlipper;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteFragment23 extends androidx.fragment.app.Fragment implements View.OnClickListener{
	/**
	 * Maps a button's view id to the "frequency,duration,..." string that parseProntoCode built
	 * for it. A button with no entry gets null from get and sends nothing.
	 */
	SparseArray<String> irPatterns;
	/**
	 * The object returned for the "irda" system service, used as the receiver when irsendMethod is
	 * invoked. Only initLegacyIr sets it.
	 */
	Object irService;
	/**
	 * The service's write_irsend(String) method. It stays null when the lookup fails and on KitKat
	 * and later, and while it is null the reflective path does nothing.
	 */
	Method irsendMethod;
	/**
	 * Null until onCreateView runs. Both transmit methods unbox it, so they must not run before the view is
	 * built.
	 */
	Boolean hasConsumerIr;
	View rootView;
	Button flipperButton;
	/**
	 * Counts clicks since the last analytics event. onCreateView sets it to zero, and onClick
	 * resets it after logging.
	 */
	int clickCount;
	ViewFlipper viewFlipper;
	FirebaseAnalytics mFirebaseAnalytics;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Only initConsumerIr sets this, on KitKat and later. Before KitKat it stays null, but onClick
	 * never calls transmitByConsumerIr there.
	 */
	ConsumerIrManager consumerIrManager;



	/**
	 * Below KitKat, passes the whole comma string for the clicked button, frequency first, to the
	 * vendor send method. Because the test on s comes first, hasConsumerIr is unboxed only when
	 * the button has a pattern. Any reflection failure is printed and swallowed, so the click just
	 * sends nothing.
	 */
	private void transmitByReflection(View v) {
		String s = irPatterns.get(v.getId());
		if (s != null && hasConsumerIr && irsendMethod != null) {
			try {
				irsendMethod.invoke(irService, s);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else if (!hasConsumerIr) {

		}
	}


	@TargetApi(23)
	private void transmitByConsumerIr(View v) {
		String s = irPatterns.get(v.getId());
		if (s != null && hasConsumerIr) {
			// The stored string ends with a comma, and split drops the trailing empty piece. So
			// arr holds the frequency plus exactly the durations: "38028,8892,4472,...,42536,"
			// gives 69 parts.
			String[] arr = s.split(",");
			// One slot fewer than the split parts, because part 0 is the frequency. With the
			// patterns built in onCreateView that is 68 durations.
			int[] irPattern = new int[arr.length - 1];

			for (int i = 0; i < irPattern.length; i++) {
				// Parses decimal, so this path relies on parseProntoCode having converted every
				// duration. On API 19 before 4.4.3 the values are cycle counts, not microseconds.
				irPattern[i] = Integer.parseInt(arr[i + 1]);
				Log.d("PATTERN", arr[i + 1]);
			}
			try {
				// Part 0 is passed as the carrier frequency in Hz and the array as alternating on
				// and off durations. An IllegalArgumentException from the manager is only printed,
				// so a rejected pattern does not crash the click.
				consumerIrManager.transmit(Integer.parseInt(arr[0]), irPattern);
				Log.d("FREQ", arr[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else if (!hasConsumerIr) {

		}
	}

    @Override
    public void onResume() {
        super.onResume();

    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
					 Bundle savedInstanceState) {
		// attachToRoot is false because the fragment returns the view and the framework adds it to
		// the container itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());

		clickCount = 0;


		// The flipper button gets its own listener, which is handed this fragment. Its clicks do
		// not go through onClick and send no IR.
		flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		// Both fade animations apply to every change of the visible child in the flipper.
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		flipperButton.setOnClickListener(new FlipperFourClickListener(this));

		// Must be set before the SDK check below, which below KitKat replaces it with whether the
		// legacy service and its send method were found.
		hasConsumerIr = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");


		// Every remote button below shares this fragment as its listener, so onClick receives the
		// pressed view and looks up its pattern by id.
		Button mMuteButton = (Button) rootView.findViewById(R.id.mute);
		mMuteButton.setOnClickListener(this);

		Button mPowerOnOffButton = (Button) rootView.findViewById(R.id.powerOnOff);
		mPowerOnOffButton.setOnClickListener(this);

		Button mAVButton = (Button) rootView.findViewById(R.id.buttonAV);
		mAVButton.setOnClickListener(this);

		Button m0button = (Button) rootView.findViewById(R.id.button0);
		m0button.setOnClickListener(this);

		Button m1button = (Button) rootView.findViewById(R.id.button1);
		m1button.setOnClickListener(this);

		Button m2button = (Button) rootView.findViewById(R.id.button2);
		m2button.setOnClickListener(this);

		Button m3button = (Button) rootView.findViewById(R.id.button3);
		m3button.setOnClickListener(this);

		Button m4button = (Button) rootView.findViewById(R.id.button4);
		m4button.setOnClickListener(this);

		Button m5button = (Button) rootView.findViewById(R.id.button5);
		m5button.setOnClickListener(this);

		Button m6button = (Button) rootView.findViewById(R.id.button6);
		m6button.setOnClickListener(this);

		Button m7button = (Button) rootView.findViewById(R.id.button7);
		m7button.setOnClickListener(this);

		Button m8button = (Button) rootView.findViewById(R.id.button8);
		m8button.setOnClickListener(this);

		Button m9button = (Button) rootView.findViewById(R.id.button9);
		m9button.setOnClickListener(this);

		Button mIndexButton = (Button) rootView.findViewById(R.id.index);
		mIndexButton.setOnClickListener(this);

		Button mCh_listButton = (Button) rootView.findViewById(R.id.Ch_list);
		mCh_listButton.setOnClickListener(this);

		// Ok_Up, Ok_left, Ok, Ok_right and OK_Down get no entry in irPatterns below, so clicking
		// them transmits nothing. On KitKat and later they still count toward clickCount.
		Button mOk_UpButton = (Button) rootView.findViewById(R.id.Ok_Up);
		mOk_UpButton.setOnClickListener(this);

		Button mVolume_UPButton = (Button) rootView.findViewById(R.id.volume_UP);
		mVolume_UPButton.setOnClickListener(this);

		Button mChannel_UPButton = (Button) rootView.findViewById(R.id.channel_UP);
		mChannel_UPButton.setOnClickListener(this);

		Button mOk_leftButton = (Button) rootView.findViewById(R.id.Ok_left);
		mOk_leftButton.setOnClickListener(this);

		Button mOk = (Button) rootView.findViewById(R.id.Ok);
		mOk.setOnClickListener(this);

		Button mOk_rightButton = (Button) rootView.findViewById(R.id.Ok_right);
		mOk_rightButton.setOnClickListener(this);

		Button mVolume_DOWNButton = (Button) rootView.findViewById(R.id.volume_DOWN);
		mVolume_DOWNButton.setOnClickListener(this);

		Button mChannel_DOWNButton = (Button) rootView.findViewById(R.id.channel_DOWN);
		mChannel_DOWNButton.setOnClickListener(this);

		Button mOK_DownButton = (Button) rootView.findViewById(R.id.OK_Down);
		mOK_DownButton.setOnClickListener(this);

		Button mMenu_fullButton = (Button) rootView.findViewById(R.id.menu_full);
		mMenu_fullButton.setOnClickListener(this);

		Button mRedButton = (Button) rootView.findViewById(R.id.red);
		mRedButton.setOnClickListener(this);

		Button mGreenButton = (Button) rootView.findViewById(R.id.green);
		mGreenButton.setOnClickListener(this);

		Button mBlueButton = (Button) rootView.findViewById(R.id.blue);
		mBlueButton.setOnClickListener(this);

		Button mYellowButton = (Button) rootView.findViewById(R.id.yellow);
		mYellowButton.setOnClickListener(this);




		// Keyed by the same ids as the buttons above. parseProntoCode runs once per code here, so
		// the SDK and maker checks inside it are fixed when the view is created.
		irPatterns = new SparseArray<>();
		irPatterns.put(R.id.powerOnOff, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0665"));
		irPatterns.put(R.id.mute, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.buttonAV, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button1, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button2, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button3, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button4, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button5, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button6, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button7, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button8, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button9, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.button0, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.index, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.Ch_list, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.volume_UP, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.volume_DOWN, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.channel_UP, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.channel_DOWN, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.menu_full, parseProntoCode("0000 006D 0000 0022 0156 00AC 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.red, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.green, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.blue, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));
		irPatterns.put(R.id.yellow, parseProntoCode("0000 006D 0000 0022 0156 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0664"));

		// From KitKat on, the platform ConsumerIrManager is used. Before that, the reflective
		// service is looked up only when the "irda" service exists. The manager is fetched
		// even without an emitter, but transmitByConsumerIr never touches it unless hasConsumerIr
		// is true.
		int sdk = Build.VERSION.SDK_INT;
		if (sdk >= Build.VERSION_CODES.KITKAT)
			initConsumerIr();
		else if (sdk < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
			initLegacyIr();
			// Below KitKat, hasConsumerIr ends up true only if write_irsend was found. When "irda"
			// is absent, the feature flag set above is left unchanged, but transmitByReflection
			// still sends nothing because irsendMethod is null.
			hasConsumerIr = irsendMethod != null;
		}

		return rootView;
	}


	// Converts a Pronto hex code into "frequency,duration,duration,..."
	protected String parseProntoCode(String s) {
		String irCode = "";
		// Splits on single spaces, so the code must keep exactly one space between its four-digit
		// hex words.
		List<String> arr = new ArrayList<>(Arrays.asList(s.split(" ")));
		// Word 0 is the Pronto format word and is dropped unread.
		arr.remove(0);
		// Word 1 is the carrier word, read as hex: "006D" parses to 109.
		int freq = Integer.parseInt(arr.remove(0), 16);
		// The two burst-pair counts are dropped unread, so every remaining word is treated as a
		// duration whatever the counts say.
		arr.remove(0);
		arr.remove(0);

		for (int i = 0; i < arr.size(); i++) {
			int number;
			// Read on each pass, but the values cannot change during the loop, so every word takes
			// the same branch.
			int sdk = Build.VERSION.SDK_INT;
			// On API 19 before 4.4.3 the durations stay as carrier-cycle counts, e.g. "0015"
			// becomes 21.
			if (sdk == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// compareTo compares the strings character by character, not as numbers. "4.4.2"
				// and "4.4" sort below "4.4.3", so they take this branch, while "4.4.4" does not.
				number = Integer.parseInt(arr.get(i), 16);
			} else if (sdk >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				// From 4.4.3 on, and on HTC devices of any version, each cycle count is scaled
				// by 26, roughly microseconds per cycle near 38 kHz. For example "0015" becomes
				// 546 and "0040" becomes 1664.
				number = Integer.parseInt(arr.get(i), 16) * 26;
			} else {
				// Below KitKat on other makers the word stays a carrier-cycle count, only
				// converted from hex.
				number = Integer.parseInt(arr.get(i), 16);
			}
			// Replaces the hex word in place with its decimal value, so the durations keep their
			// original order.
			arr.set(i, Integer.toString(number));
		}

		// Applies the Pronto carrier formula, 1000000 / (word * 0.241246) in Hz, truncated. For
		// 109: 109 * 0.241246 = 26.2958, and 1000000 / 26.2958 ≈ 38028.9, stored as 38028. It goes
		// in at index 0 so it comes before the durations, as both transmit paths expect. Worked
		// through the HTC and post-4.4.3 branch, the power code gives "38028,8892,4472,...".
		arr.add(0, Integer.toString((int) (1000000 / (freq * 0.241246))));

		for (String s1 : arr) {
			// Every value, the last one included, is followed by a comma. The trailing comma is
			// dropped by split in transmitByConsumerIr.
			irCode += s1 + ",";
		}
		return irCode;
	}


	// Looks up the vendor IR service's send method by reflection
	public void initLegacyIr() {
		// Precondition: onCreateView calls this only after finding the "irda" service non-null. A
		// null here would throw at getClass.
		irService = getActivity().getSystemService("irda");
		@SuppressWarnings("rawtypes")
		Class c = irService.getClass();
		@SuppressWarnings("unchecked")
		Class[] classes = new Class[1];
		classes[0] = String.class;

		try {
			// Looks up a public method that takes exactly one String. On NoSuchMethodException the
			// trace is printed and irsendMethod keeps its previous value, which is null on first
			// use.
			irsendMethod = c.getMethod("write_irsend", classes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}


	@TargetApi(23)
	public void initConsumerIr() {
		// "consumer_ir" is the name of Context.CONSUMER_IR_SERVICE. The cast relies on that
		// service returning a ConsumerIrManager.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");

	}

	@Override
	public void onClick(View v) {
		// Incremented on every routed click, including buttons that have no pattern and so send
		// nothing.
		clickCount += 1;
		int sdk = Build.VERSION.SDK_INT;
		// Uses the same KitKat split as onCreateView, so each path uses the backend that was set
		// up there.
		if (sdk >= Build.VERSION_CODES.KITKAT) {
			transmitByConsumerIr(v);
			// The signal is sent before this check. Clicks one to six only send; the seventh
			// sends, logs "join_group" and sets the count back to zero, so the next event comes on
			// the fourteenth click.
			if (clickCount == 7) {
				// Log an analytics event every seventh click
				clickCount = 0;
				Bundle params = new Bundle();
				params.putString("group_id", "Remote_Button_Clicks");
				// item_id is the activity's class name relative to its package, followed by "_RC".
				params.putString("item_id", getActivity().getLocalClassName() + "_RC");
				mFirebaseAnalytics.logEvent("join_group", params);

				}

		}


		else if (sdk < Build.VERSION_CODES.KITKAT) {
			// Below KitKat a click only transmits. No analytics event is logged, and clickCount is
			// not reset on this path.
			transmitByReflection(v);
		}
	}
}
