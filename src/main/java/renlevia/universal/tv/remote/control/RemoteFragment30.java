/*
 * Turns taps on a grid of remote-control buttons into infrared signals. onCreateView inflates the
 * layout, wires the remote buttons to onClick, converts one hex code per button with parseIrCode
 * into a comma string stored by view id in codesArray, and picks a send path by API level. From
 * API 19, onClick calls transmitCode, which splits that string and hands it to ConsumerIrManager.
 * Below 19, it calls sendCodeByReflection, which passes the whole string to a write_irsend method
 * found on the "irda" service. hasIR, codesArray and the IR handles are all set in onCreateView
 * and must be in place before any click arrives.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Build.VERSION_CODES;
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class RemoteFragment30 extends Fragment implements View.OnClickListener {
	View rootView;
	ViewFlipper viewFlipper;
	Button flipperButton;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
	/**
	 * Counts remote button clicks since the view was created. It is reset in onCreateView and after every
	 * seventh click.
	 */
	int clickCount;
	FirebaseAnalytics analytics;

	/**
	 * Maps a button's view id to its converted code string; the send paths look up the clicked
	 * view's id here, and an id with no entry sends nothing.
	 */
	SparseArray<String> codesArray;

	/**
	 * Obtained only from API 19 up, and stays null below that.
	 */
	ConsumerIrManager irManager;

	/**
	 * Set only below API 19 when the "irda" service exists; write_irsend is invoked on this object
	 * and stays null from API 19 up.
	 */
	Object irService;
	Method write_irsend;
	/**
	 * Boxed flag set in onCreateView. Both send paths unbox it, so it must be assigned before any click
	 * reaches them.
	 */
	Boolean hasIR;

	/**
	 * Below-19 path: passes the comma string from parseIrCode unchanged, frequency first and
	 * trailing comma included. Reflection errors, including any thrown inside the service and
	 * wrapped in InvocationTargetException, are printed and the click is otherwise dropped.
	 */
	private void sendCodeByReflection(View v) {

		String code = codesArray.get(v.getId());

		if(code != null && hasIR && write_irsend != null){
			try {
				write_irsend.invoke(irService, code);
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
	 * From-19 path: the first comma field is the carrier frequency in hertz, and the remaining
	 * fields are the pattern durations passed to ConsumerIrManager.transmit.
	 */
	@TargetApi(VERSION_CODES.M)
	private void transmitCode(View v) {

		String code = codesArray.get(v.getId());

		if(code != null && hasIR){

			String[] pattern = code.split(",");
			// String.split drops the empty field after the final comma, so pattern.length - 1 is
			// exactly the number of durations; for "41451,260,520," the array is [260, 520].
			int[] irtest =new int[pattern.length-1];
			for(int i=0;i<irtest.length;i++){
				irtest[i]=Integer.parseInt(pattern[i+1]);
				Log.d("PATTERN", pattern[i+1]);
			}
			try {

                // The same pattern is sent twice in a row. The frequency is parsed inside the try,
                // so a bad value is caught and printed, while a bad duration is parsed in the loop
                // above, outside the try, and propagates to onClick.
                irManager.transmit(Integer.parseInt(pattern[0]),irtest);

				irManager.transmit(Integer.parseInt(pattern[0]),irtest);
				Log.d("FREQ", pattern[0]);

            } catch (IllegalArgumentException e) {

                e.printStackTrace();
            }

		}
	}



	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.view_flipper, container,false);
		// Used only by onClick for the event it logs every seventh click.
		analytics = FirebaseAnalytics.getInstance(getContext());
		clickCount =0;
		flipperButton = rootView.findViewById(R.id.view_flipper_button);


		viewFlipper = rootView.findViewById(R.id.viewflipper);

		// Initialize the animations
		fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_in);
		fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
				android.R.anim.fade_out);

		// Set the animation for ViewFlipper
		viewFlipper.setInAnimation(fadeInAnimation);
		viewFlipper.setOutAnimation(fadeOutAnimation);

		// The flipper button gets its own listener, built with this fragment, instead of onClick.
		flipperButton.setOnClickListener(new FlipperNextClickListener25(this));



		PackageManager pm = getActivity().getApplicationContext().getPackageManager();

		// Reports whether the device declares an IR emitter; below API 19 the branch at the end of
		// this method may overwrite it.
		hasIR = pm.hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);



		// Every remote button below shares onClick, which tells them apart only by view id through
		// codesArray, so a button added here also needs a codesArray entry or its clicks send
		// nothing.
		Button b = rootView.findViewById(R.id.mute);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.powerOnOff);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.buttonAV);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button0);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button1);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button2);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button3);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button4);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button5);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button6);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button7);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button8);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.button9);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.index);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.Ch_list);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.Ok_Up);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.volume_UP);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.channel_UP);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.Ok_left);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.Ok);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.Ok_right);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.volume_DOWN);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.channel_DOWN);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.OK_Down);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.menu_full);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.red);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.green);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.blue);
		b.setOnClickListener(this);

		b = rootView.findViewById(R.id.yellow);
		b.setOnClickListener(this);





		// Codes are converted once, here, so parseIrCode's version and manufacturer checks apply
		// to the device at view creation; each key must match an id wired above.
		codesArray=new SparseArray<>();

		codesArray.put(R.id.powerOnOff,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0473")));
		codesArray.put(R.id.mute,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 04C5")));
        codesArray.put(R.id.buttonAV, (parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5")));
		codesArray.put(R.id.button1,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 056A")));
		codesArray.put(R.id.button2,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0518")));
		codesArray.put(R.id.button3,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0518")));
		codesArray.put(R.id.button4,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0518")));
		codesArray.put(R.id.button5,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 04C5")));
		codesArray.put(R.id.button6,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 04C5")));
		codesArray.put(R.id.button7,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0518")));
		codesArray.put(R.id.button8,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 04C5")));
		codesArray.put(R.id.button9,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 04C5")));
		codesArray.put(R.id.button0,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0473")));
		codesArray.put(R.id.index,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473")));
		codesArray.put(R.id.Ch_list,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0042 0011 04C5")));
		codesArray.put(R.id.volume_UP,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0473")));
		codesArray.put(R.id.volume_DOWN,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0473")));
		codesArray.put(R.id.channel_UP,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473")));
		codesArray.put(R.id.channel_DOWN,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0420")));
		codesArray.put(R.id.menu_full,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0473")));
		codesArray.put(R.id.Ok,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0042 0011 04C5")));
		codesArray.put(R.id.Ok_left,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0420")));
		codesArray.put(R.id.Ok_right,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 03CE")));
		codesArray.put(R.id.Ok_Up,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473")));
		codesArray.put(R.id.OK_Down,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0095 0011 0095 0011 0042 0011 0095 0011 0473")));
		codesArray.put(R.id.red,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0420")));
		codesArray.put(R.id.green,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 03CE")));
		codesArray.put(R.id.blue,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0095 0011 0042 0011 0095 0011 0042 0011 0095 0011 0473")));
		codesArray.put(R.id.yellow,(parseIrCode("0000 007E 0000 000D 0011 0042 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0095 0011 0095 0011 0095 0011 0042 0011 0042 0011 0042 0011 0473")));


		int version = Build.VERSION.SDK_INT;

		// From 19 the manager is fetched even without an emitter, and transmitCode only uses it
		// when hasIR is true. Below 19, irService and write_irsend stay null unless the "irda"
		// service exists.
		if (version >= 19) {
			useConsumerIrManager();
		} else if (version < 19 && getActivity().getSystemService("irda") != null) {
			useIrdaService();
			// On this path the reflected method's presence decides hasIR, replacing the system
			// feature flag set earlier.
			hasIR = write_irsend != null;
		}

		return rootView;
	}

	// Converts a Pronto hex code into "frequency,duration,duration,...," form
	protected String parseIrCode(String str) {

		// Fewer than four words makes one of the remove(0) calls below throw
		// IndexOutOfBoundsException, and a word that is not hex throws NumberFormatException; an
		// empty string splits to one empty word and fails the same way.
		String[] stringArray = str.split(" ");
		List<String> lst = new ArrayList<>(Arrays.asList(stringArray));
		// The first word is dropped unread, the second is the frequency word, and the third and
		// fourth are dropped too, so every word after them becomes a duration whatever their
		// values.
		lst.remove(0);
		int frequency = Integer.parseInt(lst.remove(0), 16);
		lst.remove(0);
		lst.remove(0);
		for (int c = 0; c < lst.size(); c++) {
			// The HTC test only matters below API 19. On 19 before 4.4.3 the raw branch is tested
			// first and wins. From 4.4.3, a word "000A" becomes 10 × 26 = 260.
			int cc = Build.VERSION.SDK_INT;
			int v;

			// API 19 before 4.4.3 takes the raw counts; later ones and HTC devices take them
			// multiplied by 26; other devices below 19 take the raw counts too
			if (cc == 19 && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
				v = Integer.parseInt(lst.get(c), 16);
			} else if (cc >= 19 || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
				v = 26 * Integer.parseInt(lst.get(c), 16);
			} else {
				v = Integer.parseInt(lst.get(c), 16);
			}
			lst.set(c, Integer.toString(v));
		}
		// The frequency word becomes the first field: a word 0064 (100) gives 1000000 / 24.1246 =
		// 41451.46, truncated to 41451. A zero word divides by 0.0, giving Infinity, which the int
		// cast turns into Integer.MAX_VALUE.
		lst.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));
		Iterator<String> iterator = lst.iterator();
		// Every field, the last included, is followed by a comma; transmitCode relies on split
		// discarding the empty field this leaves at the end.
		String result = "";
		while (iterator.hasNext()) {
			result = result + iterator.next() + ",";
		}
		return result;
	}

	public void useIrdaService() {
		// Only called below API 19 when the "irda" service exists. If the service has no
		// write_irsend(String), the exception is printed and write_irsend stays null.
		irService = getActivity().getSystemService("irda");

		Class<? extends Object> c = irService.getClass();
		@SuppressWarnings("rawtypes")
		Class[] paramTypes = { String.class };
		try {
			// getMethod finds only a public method, inherited ones included, with exactly one
			// String parameter.
			write_irsend = c.getMethod("write_irsend", paramTypes);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}

	}
	@TargetApi(VERSION_CODES.M)
	public void useConsumerIrManager(){
		// Fetched even on devices without an emitter; transmitCode checks hasIR before using it.
		irManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);

    }





	@Override
	public void onClick(View v) {
		// The counter rises on every click, whether or not a code was sent.
		clickCount ++;
		int version = Build.VERSION.SDK_INT;

		if(version >= 19){
			transmitCode(v);
			// On API 19 and up, every seventh click logs one analytics event and restarts the
			// count; below 19 nothing resets the counter and no event is logged.
			if(clickCount == 7 ) {
				clickCount = 0;
				Bundle bundle = new Bundle();
				bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
				// The item id is the host activity's class name relative to the app package,
				// followed by "_RC".
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getActivity().getLocalClassName() + "_RC");
				analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);

			}

		}else if(version < 19){
			sendCodeByReflection(v);

		}


	}
}
