/*
 * Turns a fixed table of hex-coded remote codes into comma-separated command strings, and sends
 * the matching one when a remote button is clicked. onCreateView inflates the layout, wires the
 * buttons to onClick, fills irCodes through buildIrCommand, and prepares one send backend chosen
 * by Android version: ConsumerIrManager from KitKat on, or below KitKat a vendor service's
 * write_irsend found by reflection. onClick makes the same version split. It calls
 * transmitPattern, which parses the string back into a frequency and int counts, or sendViaIrda,
 * which passes the string on unchanged. hasIrEmitter, irCodes and the backend fields are shared
 * state that onCreateView must fill before any click, and on KitKat and later every seventh click
 * logs one analytics event.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * Remote-control screen. Each button id maps to a command string built in onCreateView. The string is sent
 * through ConsumerIrManager on KitKat and later, or through the irda service's write_irsend below
 * that.
 */
public class IrRemoteFragment6 extends Fragment implements View.OnClickListener {
	/**
	 * Starts as the consumer-IR system feature flag. Below KitKat, when the irda service exists,
	 * onCreateView overwrites it with whether write_irsend was found.
	 */
	Boolean hasIrEmitter;

	/**
	 * Object returned by getSystemService("irda"). Only initIrda sets it, and it is the receiver
	 * for irsendMethod.
	 */
	Object irService;
	/**
	 * Fetched only from KitKat on and null below that. Below KitKat onClick never reaches
	 * transmitPattern.
	 */
	ConsumerIrManager consumerIrManager;
	/**
	 * Keyed by button view id. Each value is a string from buildIrCommand: the frequency first,
	 * then the counts, each followed by a comma.
	 */
	SparseArray<String> irCodes;
	/**
	 * Null unless initIrda found a public write_irsend(String) on the service's runtime class.
	 * sendViaIrda checks it before invoking.
	 */
	Method irsendMethod;

	View rootView;
	Button flipperButton;
	ViewFlipper viewFlipper;
	/**
	 * Both come from the platform fade_in and fade_out and are set on the flipper, so each change
	 * of the flipper's shown child cross-fades.
	 */
	Animation fadeInAnimation, fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks on all remote buttons, including clicks that send nothing. It is reset to 0 in
     * onCreateView and, on KitKat and later, each time it reaches 7. Below KitKat nothing resets
     * it after onCreateView.
     */
    int clickCount;




    /**
     * Sends the stored string unchanged through the reflected write_irsend. The string's form is
     * whatever buildIrCommand produced on this same device.
     */
    private void sendViaIrda(View v) {
		String irCode = irCodes.get(v.getId());
		// A button id with no entry, or a device without an infrared emitter, makes the click
		// do nothing. hasIrEmitter is unboxed here, so onCreateView must have set it before any click.
		if (irCode != null && hasIrEmitter && irsendMethod != null) {
			try {
				// The string is passed as built. Below KitKat it holds the plain decimal counts,
				// or the values times 26 on HTC. Any exception is printed and the click
				// is dropped.
				irsendMethod.invoke(irService, irCode);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Rebuilds the numeric form from the stored string: field 0 is passed as the carrier frequency
	 * and the rest as the pattern. Example: "41451,416,208," splits into [41451, 416, 208],
	 * because split drops the trailing empty field, so the frequency is 41451 and the pattern is
	 * {416, 208}.
	 */
	@TargetApi(23)
	private void transmitPattern(View v) {
		String irPattern = irCodes.get(v.getId());
		if (irPattern != null && hasIrEmitter) {
			String[] pattern = irPattern.split(",");
			// The array has one slot fewer than the fields because field 0 is the frequency.
			int[] patternInt = new int[pattern.length-1];
			for (int i = 0; i < patternInt.length; i++) {
				// This parse sits outside the try, so a non-numeric count would propagate out of
				// onClick instead of being caught.
				patternInt[i] = Integer.parseInt(pattern[i+1]);
				Log.d("PATTERN", pattern[i+1]);
			}
			try {
				// The frequency parse is inside the try. NumberFormatException extends
				// IllegalArgumentException, so a bad frequency field is caught together with
				// anything transmit itself rejects, and the click is dropped after the stack
				// trace.
				consumerIrManager.transmit(Integer.parseInt(pattern[0]), patternInt);
				Log.d("FREQ", pattern[0]);
			} catch (IllegalArgumentException e){
				e.printStackTrace();
			}
		}
	}




	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Runs each time the fragment's view is created, so irCodes, the chosen backend and clickCount
	 * are rebuilt on every recreation. All clicks arrive after it returns the view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment host adds the returned view to container
		// itself.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_in);

        fadeOutAnimation = AnimationUtils.loadAnimation(getContext()
                .getApplicationContext(), android.R.anim.fade_out);

        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // Only the flipper button gets a separate listener. Every remote button registered below
        // routes to this fragment's onClick.
        flipperButton.setOnClickListener(new FlipperNextListener6(this));

		// Both send paths read this flag on every click. It must be set here, before onCreateView returns
		// the view that carries the listeners.
		hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
				.hasSystemFeature("android.hardware.consumerir");
		((Button) rootView.findViewById(R.id.mute)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);

		((Button) rootView.findViewById(R.id.button0)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button1)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button2)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button3)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button4)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button5)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button6)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button7)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button8)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.button9)).setOnClickListener(this);

		((Button) rootView.findViewById(R.id.index)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.red)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.green)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.blue)).setOnClickListener(this);
		((Button) rootView.findViewById(R.id.yellow)).setOnClickListener(this);





		/* Keys are the button ids; values are the IR codes
		   converted by buildIrCommand. */


		irCodes = new SparseArray<String>();
		// Each string passes through buildIrCommand right here, so the stored form already
		// reflects this device's version and maker. The keys cover exactly the ids registered with
		// onClick above. A malformed string would throw out of onCreateView.
		irCodes.put(R.id.powerOnOff,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.mute,
                buildIrCommand("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D1 0155 0055 0015 0E49"));
		irCodes.put(R.id.buttonAV,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

		irCodes.put(R.id.button1,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button2,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button3,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button4,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button5,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button6,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D4 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button7,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button8,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button9,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.button0,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

		irCodes.put(R.id.index,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.Ch_list,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

		irCodes.put(R.id.volume_UP,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.volume_DOWN,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.channel_UP,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.channel_DOWN,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D5 0156 0055 0015 0E54"));

		irCodes.put(R.id.menu_full,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.Ok,
				buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.Ok_left,
				buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.Ok_right,
				buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.Ok_Up,
				buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));
		irCodes.put(R.id.OK_Down,
				buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

		irCodes.put(R.id.red,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4F"));
		irCodes.put(R.id.green,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));
		irCodes.put(R.id.blue,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FE 0156 0055 0015 0E4F"));
		irCodes.put(R.id.yellow,
                buildIrCommand("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 05FD 0156 0055 0015 0E4F"));



		// Only one backend is prepared. From KitKat on, the ConsumerIrManager is fetched even
		// without the emitter feature; transmitPattern still checks hasIrEmitter before using it.
		// Below KitKat the irda service is set up when it is present, and hasIrEmitter then
		// records whether write_irsend was found. onClick splits on the same version.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Sets consumerIrManager only. hasIrEmitter keeps the feature-flag value.
			initConsumerIr();
		} else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
			// Reached only after the irda lookup returned non-null. initIrda repeats the lookup
			// and calls getClass on the result.
			initIrda();
			hasIrEmitter = irsendMethod != null;
		}

		// Below KitKat without an irda service, neither backend is set and irsendMethod stays
		// null, so sendViaIrda sends nothing whatever hasIrEmitter says.
		return rootView;

	}


	/**
	 * Parses a space-separated hex code of four header words followed by timing words; of the
	 * header, only the second word is used. Each timing word becomes a decimal string, scaled by
	 * device as below, and the frequency word is turned into a value at the end. Fewer than four
	 * words makes remove throw IndexOutOfBoundsException, and a non-hex word throws
	 * NumberFormatException.
	 */
	protected String buildIrCommand(String irCodeString) {
		// Copied into an ArrayList because the list from Arrays.asList is fixed-size, and the
		// remove calls below would throw UnsupportedOperationException on it.
		List<String> items = new ArrayList<String>(Arrays.asList(irCodeString
				.split(" ")));

		items.remove(0); // irCode start 0000 get rid of it
		// Parsed base 16 like every word in the code, and held for the calculation after the loop.
		int frequency = Integer.parseInt(items.remove(0), 16); // frequency
		items.remove(0); // not used
		items.remove(0); // not used

		for (int i = 0; i < items.size(); i++) {
			int timeData;
			// The result depends on the device it runs on. API 19 before 4.4.3 gets plain decimal
			// counts. 4.4.3 and later, and HTC devices below KitKat, get each count times 26 (0010
			// → 16 → 416). A string built here only fits the device that built it.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				// RELEASE is compared as text, so both "4.4.2" and "4.4" sort before "4.4.3". The
				// SDK_INT check limits this branch to API 19.
				timeData = Integer.parseInt(items.get(i), 16);
				items.set(i, Integer.toString(timeData));
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				timeData = Integer.parseInt(items.get(i), 16) * 26;
				items.set(i, Integer.toString(timeData));
			} else {
				// other devices get the plain decimal count, unscaled
				items.set(i, Integer.toString(Integer.parseInt(items.get(i), 16)));
			}
		}

		// The frequency goes back in front as 1000000 / (word × 0.241246), truncated to int.
		// Example: a word of 100 gives 1000000 / 24.1246 ≈ 41451.46, stored as "41451". A word of
		// 0 divides by 0.0, giving Infinity, which the cast turns into Integer.MAX_VALUE. The
		// device scaling above never touches this value.
		items.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

		// Every item, the last included, is followed by a comma. transmitPattern's split drops the
		// trailing empty field, while sendViaIrda passes the comma on to write_irsend.
		String rawIRCommand = "";
		for (String item : items) {
			rawIRCommand += item + ",";
		}

		return rawIRCommand;
	}


	/**
	 * Looks up write_irsend(String) on the runtime class of the irda service. It needs
	 * getSystemService("irda") to return non-null, which onCreateView checks first; otherwise
	 * getClass would throw NullPointerException.
	 */
	public void initIrda() {
		irService = getActivity().getSystemService("irda");// vendor infrared service
		Class irSvcClass = irService.getClass();
		Class[] paramTypes = new Class[1];
		paramTypes[0] = String.class;

		try {
			// getMethod finds only public methods, inherited ones included. When the method is
			// absent, the stack trace is printed and irsendMethod stays null, which onCreateView
			// turns into hasIrEmitter false.
			irsendMethod =  irSvcClass.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}

	@TargetApi(23)
	public void initConsumerIr() {
		// Fetched with the application's host, not the fragment itself. Calling it below KitKat
		// would fail, which is why onCreateView guards the call by version.
		consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

	}

    /**
     * Handles every remote button. The flipper button has its own listener and never arrives here.
     */
    @Override
	public void onClick(View v) {
        // Counted before any send attempt, so clicks count even when no code goes out.
        clickCount++;

        // The version split here must match the one in onCreateView. Each branch uses only the backend that
        // onCreateView set up for that version.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			transmitPattern(v);
            // With clickCount starting at 0 from onCreateView, this fires on the 7th, 14th, 21st
            // click and so on, logging one event per seven clicks.
            if(clickCount==7){
                clickCount=0;
                Bundle paramsG = new Bundle();
                paramsG.putString("group_id", "Remote_Button_Clicks");
                // item_id joins the host activity's class name with a fixed suffix, so the event
                // records which activity hosted the clicks.
                paramsG.putString("item_id", getActivity().getLocalClassName()+"_RC_2");
                analytics.logEvent("join_group", paramsG);
            }


        } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// On this path the counter keeps rising and no analytics event is logged.
			sendViaIrda(v);
		}

	}

}
