/*
 * Turns taps on remote-control buttons into infrared sends, using a fixed table of codes. When the
 * view is created, each button is given this fragment as its click listener. The hex words of each
 * code are converted once by convertIrCode into a comma string, stored in irCodes under the
 * button's id. The same step picks one backend by API level: from KitKat on, ConsumerIrManager,
 * where transmitIr splits the string into a frequency and a pattern; below KitKat, a reflected
 * IrDA method, where sendIrdaCommand passes the string whole. onClick routes each click to the
 * matching backend and, on the KitKat path, logs an analytics event on every seventh click.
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

public class RemoteControlFragment69 extends androidx.fragment.app.Fragment implements View.OnClickListener {

	View rootView;
	/**
	 * Maps a button view id to the comma string built by convertIrCode: the carrier frequency
	 * first, then one number per pattern word, each followed by a comma. It is filled once in
	 * onCreateView. A lookup for an id with no entry returns null, and both send paths then skip
	 * the send.
	 */
	SparseArray<String> irCodes;
	/**
	 * Set only by initIrda, below KitKat; it stays null on every other path.
	 */
	Object irdaService;
	/**
	 * Reflected write_irsend(String) on irdaService. It stays null when the IrDA path was not
	 * prepared or the lookup failed, and sendIrdaCommand then sends nothing.
	 */
	Method irdaSendMethod;
	/**
	 * Comes first from the consumerir feature check. Below KitKat, when the irda service exists,
	 * it is replaced by whether the reflected method was found.
	 */
	Boolean hasIrSupport;
	/**
	 * Set only on the KitKat path, by initConsumerIr.
	 */
	ConsumerIrManager consumerIrManager;
	FirebaseAnalytics analytics;
	/**
	 * Clicks since the last reset; it returns to zero in onCreateView and after each logged event.
	 */
	int clickCount;
	Button flipperButton;
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Below KitKat the whole converted string, with its decimal words and commas, goes to the
	 * reflected write_irsend method. Reflection failures are printed, and the click is otherwise
	 * ignored.
	 */
	private void sendIrdaCommand(View button){
		String irCode;
		irCode = irCodes.get(button.getId());
		// Any one of three cases ends the click without a send: the button has no code, support is
		// false, or the method lookup failed.
		if (irCode != null && hasIrSupport && irdaSendMethod != null){
			try {
				irdaSendMethod.invoke(irdaService, irCode);
			} catch (IllegalArgumentException e) {
				// Each reflection failure is only printed; the click ends with no send and no
				// retry.
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		} else{
			if (hasIrSupport==false){
			}
		}
	}

	
	/**
	 * Splits the stored string at commas: field 0 is the carrier frequency and the rest form the
	 * pattern. For example, "38000,16,32," splits into ["38000","16","32"] because split drops the
	 * trailing empty field, so transmit gets 38000 and the pattern [16,32].
	 */
	@TargetApi(23)
	private void transmitIr(View button){
		String irCode;
		irCode = irCodes.get(button.getId());
		if (irCode != null && hasIrSupport){
			String[] elements;
			elements = irCode.split(",");
			// The pattern has one slot fewer than the fields, since field 0 is the frequency; a
			// string holding only a frequency gives an empty pattern.
			int[] pattern = new int[elements.length - 1];
			for (int i=0;i<pattern.length;i++){
				// A field that is not a decimal integer throws NumberFormatException here, outside
				// the try below.
				pattern[i] = Integer.parseInt(elements[i+1]);
				Log.d("PATTERN", elements[i+1]);
			}
			try {
				// The frequency parse on this line sits inside the try, and NumberFormatException
				// is an IllegalArgumentException, so a bad frequency field is printed like a
				// rejected transmit.
				consumerIrManager.transmit(Integer.parseInt(elements[0]), pattern);
				Log.d("FREQ", elements[0]);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		} else{
			if (hasIrSupport==false){
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
	
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Both the setup here and the clicks run on the main thread, so no click reaches onClick
		// before this method returns, and the code table filled near its end is in place for the
		// first click.
		rootView = inflater.inflate(R.layout.view_flipper, container, false);
		analytics = FirebaseAnalytics.getInstance(getContext());
		// A recreated view starts the seventh-click count over.
		clickCount =0;
		flipperButton = rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = rootView.findViewById(R.id.viewflipper);
		// Both animations load from the application context and play on each change of the
		// flipper's shown child.
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);
		// The flip button gets its own listener, built with this fragment, instead of this
		// fragment as listener.
		flipperButton.setOnClickListener(new VolumeFlipNextListener(this));
		// Both send paths unbox this value, so it has to be set before any button can be clicked.
		// Below KitKat it is reset from the irda lookup.
		hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
		Button button;

		// Each of these buttons routes to onClick, which looks up the code by the button's id. Ten
		// of them get no entry in irCodes below: Ok, Ok_Up, Ok_left, Ok_right, OK_Down, menu_full,
		// red, green, blue and yellow. Their clicks still count toward clickCount but send
		// nothing.
		button = rootView.findViewById(R.id.mute);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.powerOnOff);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.buttonAV);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button0);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button1);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button2);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button3);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button4);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button5);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button6);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button7);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button8);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.button9);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.index);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.Ch_list);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.Ok_Up);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.volume_UP);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.channel_UP);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.Ok_left);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.Ok);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.Ok_right);
		button.setOnClickListener(this);

		button = rootView.findViewById(R.id.volume_DOWN);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.channel_DOWN);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.OK_Down);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.menu_full);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.red);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.green);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.blue);
		button.setOnClickListener(this);
		button = rootView.findViewById(R.id.yellow);
		button.setOnClickListener(this);
		// Each code is converted once here, so a click only splits or forwards a ready string; a
		// second put for the same id would replace the first.
		irCodes = new SparseArray<String>();
		irCodes.put(R.id.powerOnOff, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.mute, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.buttonAV, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button1, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button2, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button3, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button4, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button5, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button6, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button7, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button8, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button9, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.button0, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.index, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.Ch_list, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.volume_UP, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.volume_DOWN, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.channel_UP, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		irCodes.put(R.id.channel_DOWN, convertIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
		// Exactly one send backend is prepared: ConsumerIrManager from KitKat on, otherwise the
		// reflected IrDA service when that service is present.
		int api = Build.VERSION.SDK_INT;
		if (api>=Build.VERSION_CODES.KITKAT){
			initConsumerIr();
		}
		else if (api<Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){ 
			initIrda();
			// From here on, support means that the reflected method was found, whatever the
			// feature check returned.
			hasIrSupport = irdaSendMethod != null;
		}

		return rootView;
	}
	
	/**
	 * Converts a space-separated string of four-digit hex words into the comma string stored in
	 * irCodes. The first word is dropped, the second is read as the frequency word, and the third
	 * and fourth are dropped. Each later word becomes one decimal number, scaled by the device
	 * branch below. A string with fewer than four words makes a remove throw
	 * IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException.
	 */
	protected String convertIrCode(String pattern) {
	    List<String> patternList;
	    String[] rawNumbers;
	    String patternString = "";

	    rawNumbers = pattern.split(" ");
	    patternList = new ArrayList<String>(Arrays.asList(rawNumbers));

	    patternList.remove(0); // Ignore first element
	        
	    // Carrier frequency code (element 1)
	    int frequency = Integer.parseInt(patternList.remove(0), 16);
	    // These two removes leave only the pattern words, so loop index 0 is the first of them.
	    patternList.remove(0);
	    patternList.remove(0);
	    // Each word is replaced in place, so the list keeps its order and length.
	    for (int i = 0; i < patternList.size(); ++i) {
        int api = Build.VERSION.SDK_INT;
        // RELEASE is compared as a string, not as a number. "4.4" and "4.4.2" sort before "4.4.3"
        // and take this branch, while "4.4.4" does not.
        if (api == Build.VERSION_CODES.KITKAT
            && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
            // On KitKat before 4.4.3 each word is only converted from hex to decimal, so "0010"
            // becomes "16".
            patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
        } else if (api >= Build.VERSION_CODES.KITKAT
            || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            // From 4.4.3, or on an HTC device below KitKat, each word is multiplied by 26, so
            // "0010" gives "416". HTC devices on KitKat before 4.4.3 have already taken the
            // branch above.
            patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16) * 26));

        } else {
            // other devices below KitKat get the plain decimal count
            patternList.set(i, Integer.toString(Integer.parseInt(patternList.get(i), 16)));
        }
	}
	    // index 0 becomes the carrier frequency in Hz
	    patternList.add(0, Integer.toString((int)(1000000 / (frequency*0.241246))));
	    // Before this join, index 0 was set from the frequency word. A word "0064" gives 100; 100
	    // * 0.241246 = 24.1246, and 1000000 / 24.1246 = 41451.46, which the int cast cuts to
	    // 41451. A zero word divides by 0.0, giving Infinity, which the cast turns into
	    // Integer.MAX_VALUE. Every field, the last included, is followed by a comma, as in
	    // "41451,16,32,".
	    for (String digit : patternList) {
	     patternString = patternString + digit + ",";
	    }

	    // The trailing comma does no harm in transmitIr, because String.split drops trailing empty
	    // fields; the IrDA path receives it as part of the string.
	    return patternString;
	}
	
	/**
	 * Looks up the "irda" system service and its write_irsend(String) method by reflection. This
	 * runs only below KitKat and only when the "irda" service exists. If the method is absent,
	 * irdaSendMethod stays null.
	 */
	public void initIrda(){
		irdaService = getActivity().getSystemService("irda");
		// The service is not null here, because the only caller in onCreateView checks
		// getSystemService before calling.
		Class irdaClass = irdaService.getClass();
		// getMethod matches the parameter list exactly, so only a public write_irsend with a
		// single String parameter is found.
		Class[] params = new Class[1];
		params[0] = String.class;
		try {
			irdaSendMethod = irdaClass.getMethod("write_irsend", params);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	@TargetApi(23)
	public void initConsumerIr(){
		// Looked up by its service name and cast; onCreateView calls this once per created view,
		// and only from KitKat on.
		consumerIrManager = (ConsumerIrManager)getActivity().getSystemService("consumer_ir"); 
		
	}
	@Override
	public void onClick(View view) {
		// Every click counts, even one on a button with no code or on a device without support.
		clickCount++;
		int api = Build.VERSION.SDK_INT;
		if (api>=Build.VERSION_CODES.KITKAT){
			transmitIr(view);
			// Only on the KitKat path does the seventh click reset the counter and log one event,
			// so clicks 7, 14 and 21 each log. Below KitKat the counter keeps growing and nothing
			// is logged.
			if (clickCount==7)
			{
				clickCount=0;
				Bundle params = new Bundle();
				params.putString(FirebaseAnalytics.Param.GROUP_ID,"Remote_Button_Clicks");
				// The item id is the hosting activity's local class name with "_RC" appended, so
				// events from different activities carry different ids.
				params.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP,params);
			}
		}
		else if (api<Build.VERSION_CODES.KITKAT){ 
			// The IrDA path has no analytics step; its click only attempts the reflected send.
			sendIrdaCommand(view);
		}
		}
	}
