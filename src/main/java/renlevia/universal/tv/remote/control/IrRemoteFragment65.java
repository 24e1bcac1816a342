/*
 * A fragment that shows a remote-control layout inside a view flipper and sends an infrared code
 * when one of its buttons is tapped. onCreateView registers 29 buttons with this fragment as their
 * click listener, turns one hex pattern per button into a comma-separated "frequency,duration,..."
 * string with buildIrPattern, stores it in irCodes, and then sets up a transmitter. On API 19 and
 * later that transmitter is ConsumerIrManager; below 19 it is a write_irsend method found by
 * reflection on the "irda" system service. onClick uses the same SDK test to pass each tap to
 * transmitConsumerIr or sendIrdaByReflection, and both look up the tapped view's id in irCodes. On
 * API 19 and later every seventh tap also logs an analytics event, and all of this needs
 * onCreateView to have run first.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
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

public class IrRemoteFragment65 extends androidx.fragment.app.Fragment implements View.OnClickListener {

	/**
	 * Maps a button's view id to its converted pattern, for example "41451,416,832,", with the
	 * frequency in Hz first and a trailing comma; it is rebuilt on each onCreateView call and
	 * filled with exactly the 29 ids that get click listeners.
	 */
	SparseArray<String> irCodes;
	/**
	 * Boxed flag that stays null until onCreateView sets it; both send methods unbox it, so they
	 * rely on onCreateView having run.
	 */
	Boolean irSupported;
	/**
	 * Assigned only by initIrdaService and used as the target object of the reflected call.
	 */
	Object irdaService; // for mobiles with less than api level 19
	/**
	 * Stays null when the write_irsend lookup fails, which then makes onCreateView set irSupported
	 * to false.
	 */
	Method irsendMethod; // for mobiles with less than api level 19
	/**
	 * Assigned only by initConsumerIr, which runs only on API 19 and later.
	 */
	ConsumerIrManager consumerIrManager; // for mobiles starting from api level 19
	ViewFlipper viewFlipper;
	Animation fadeInAnimation;
	Animation fadeOutAnimation;
    /**
     * Counts taps since the last analytics event; onCreateView sets it to zero and onClick resets
     * it only on the API 19+ path.
     */
    int clickCount;
    /**
     * Obtained in onCreateView and used only by onClick to log the periodic tap event.
     */
    FirebaseAnalytics analytics;
	
	/**
	 * Passes the whole stored string, trailing comma included, as the single String argument to
	 * write_irsend, so nothing is split or parsed on this path. An unknown view id, a false
	 * irSupported or a null method makes it do nothing, and reflection errors are printed rather
	 * than thrown.
	 */
	private void sendIrdaByReflection(View v){
		String irCode = irCodes.get(v.getId());

		if(irCode != null && irSupported && irsendMethod != null){
					
			try {
				// This is only called below SDK 19, where irdaService and irsendMethod are set
				// only when the irda service exists. The flag and the method check gate this call.
				irsendMethod.invoke(irdaService, irCode);
			} catch (IllegalArgumentException e) {				
				e.printStackTrace();
			} catch (IllegalAccessException e) {			
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				
				// InvocationTargetException wraps an exception thrown inside write_irsend itself;
				// it is printed and that tap sends nothing.
				e.printStackTrace();
			}
		}
	}
    /**
     * Splits the stored string on commas: element 0 is the carrier frequency in Hz and the rest
     * are durations for ConsumerIrManager.transmit. Only onClick calls this, and only on API 19
     * and later, because the TargetApi annotation does not check anything at run time.
     */
    @TargetApi(Build.VERSION_CODES.M)
	private void transmitConsumerIr(View v){
		String irCode = irCodes.get(v.getId());			
		
		if(irCode != null && irSupported){
			
			// The trailing comma from buildIrPattern yields an empty last piece that String.split
			// drops, so "41451,416,832," gives ["41451","416","832"].
			String[] irCodeArray = irCode.split(",");
			// One slot fewer than the pieces because the first piece is the frequency; in the
			// example above, pattern becomes {416, 832}.
			int[] pattern = new int[irCodeArray.length-1];
			
			for(int i=0; i<pattern.length; i++){
				pattern[i] = Integer.parseInt(irCodeArray[i+1]);
				// Logs each duration under the tag PATTERN while the array is filled.
				Log.d("PATTERN", irCodeArray[i+1]);
			}
			
			try {
				// A NumberFormatException from parsing the frequency here is a subclass of
				// IllegalArgumentException, so the catch below also handles it.
				consumerIrManager.transmit(Integer.parseInt(irCodeArray[0]), pattern);
				// Runs only after transmit has returned without throwing.
				Log.d("FREQ", irCodeArray[0]);
			} catch (IllegalArgumentException e) {			
				e.printStackTrace();
			}
		}
	}
	
	View rootView;
	Button flipperButton;
    /**
     * Builds the view, registers listeners, fills irCodes and picks the transmitter. The steps run
     * in that order because irSupported is first set from the feature check and the SDK branch at
     * the end may overwrite it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment's host attaches the returned view.
		rootView = inflater.inflate(R.layout.view_flipper, container,
				false);

        analytics = FirebaseAnalytics.getInstance(getContext());

        // Restarts the tap count each time the view is recreated, so the seventh-tap event counts
        // only taps since then.
        clickCount = 0;
		flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
		viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
    	// Both fades use the application context, and the flipper plays them whenever its
    	// displayed child changes.
    	fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);    
    	fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
    	viewFlipper.setInAnimation(fadeInAnimation);    
    	viewFlipper.setOutAnimation(fadeOutAnimation);    	
		// The flipper button gets its own listener built with this fragment, separate from the
		// onClick that handles the remote buttons.
		flipperButton.setOnClickListener(new FlipperClickListener6(this));

    	 // The consumer IR feature flag is the only source of irSupported on API 19 and later.
    	 PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
		 // This must run before the initializer branch at the end of this method, which sets
		 // irSupported again from the irda lookup on SDK levels below 19.
		 irSupported = packageManager.hasSystemFeature("android.hardware.consumerir");
			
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
	
		// The listeners above are registered before this map is filled, which works because a tap
		// cannot arrive until this method has returned the view.
		irCodes = new SparseArray<String>();
		 		
		// create and put IR patterns to map
		irCodes.put(R.id.powerOnOff, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));

		// Each pattern is converted once here, so the SDK and manufacturer branch inside
		// buildIrPattern is fixed when the view is created. The third and fourth words differ
		// between entries (compare mute with button1), but buildIrPattern discards both, so they
		// never reach the stored string.
		irCodes.put(R.id.mute, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8"));

		irCodes.put(R.id.buttonAV, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FB 0156 0055 0015 04D8"));

		irCodes.put(R.id.button1, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
						
		irCodes.put(R.id.button2, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.button3, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
		
		irCodes.put(R.id.button4, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.button5, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
					
		irCodes.put(R.id.button6, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.button7, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E"));

		irCodes.put(R.id.button8, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
		
		irCodes.put(R.id.button9, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.button0, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.index, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FB 0156 0055 0015 0E4E"));

		irCodes.put(R.id.Ch_list, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
		
		irCodes.put(R.id.volume_UP, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));

		irCodes.put(R.id.volume_DOWN, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
		
		irCodes.put(R.id.channel_UP, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.channel_DOWN, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
		
		irCodes.put(R.id.menu_full, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
		
		irCodes.put(R.id.Ok, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.Ok_left, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
		
		irCodes.put(R.id.Ok_right, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));

		irCodes.put(R.id.Ok_Up, buildIrPattern("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));

		irCodes.put(R.id.OK_Down, buildIrPattern("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
				
		irCodes.put(R.id.red, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));

		irCodes.put(R.id.green, buildIrPattern("0000 006D 0000 0024 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
		
		irCodes.put(R.id.blue, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
		
		irCodes.put(R.id.yellow, buildIrPattern("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8"));

		// call initializer for ir blasters
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			// On API 19 and later, irSupported keeps the value from the feature check and
			// consumerIrManager is the only transmitter.
			initConsumerIr();
		} 
		else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null){
			// Runs only when the irda service exists, because initIrdaService calls getClass on
			// that service. Below API 19 without that service, neither initializer runs and
			// irSupported keeps its feature-check value.
			initIrdaService();
			// A failed write_irsend lookup leaves irsendMethod null, so irSupported becomes false
			// and taps send nothing.
			irSupported = irsendMethod != null;
		}
        return rootView;
    }
	
    // converts hex IR patterns to the comma-separated pattern format used on Android
    protected String buildIrPattern(String pattern) {

    	// Splits on single spaces, so words must be separated by exactly one space. The list is
    	// copied into an ArrayList because the fixed-size list from Arrays.asList would reject the
    	// remove calls below.
    	List<String> irPatternList = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
    	
    	// Discards the first word; the next remove then takes the frequency word from index 0.
    	irPatternList.remove(0);
    	// get frequency
    	int frequency = Integer.parseInt(irPatternList.remove(0), 16);
    	// following 2 values are not used
    	irPatternList.remove(0);
    	// After the four removals, the list holds only duration words, and the loop converts them
    	// in place.
    	irPatternList.remove(0);
    	
    	// Holds each converted duration word, not a scale factor; the factor of 26 is applied only
    	// inside the middle branch.
    	int multiplier = 1;				// converted pulse duration
        // The size is taken before the frequency is inserted at index 0, so the loop touches only
        // duration words.
        int size = irPatternList.size();
    	// The SDK and manufacturer test is the same on every pass, so all words in one pattern
    	// take the same branch.
    	for (int i=0; i<size; i++) {
    		// Integer.parseInt(String,16) for converting hex to decimal
    		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
    			// On 4.4 releases whose version string sorts before "4.4.3", the hex count is kept
    			// unscaled. The comparison is a plain string comparison, so "4.4" and "4.4.2" both
    			// take this branch.
    			multiplier = Integer.parseInt(irPatternList.get(i), 16);
    		}
    		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
    			// This branch is only reached below SDK 19 for HTC, or from 4.4.3 on. Every
    			// duration word is scaled by a fixed 26 that does not depend on the frequency
    			// word, so 0x10 (16) becomes 416.
    			multiplier = Integer.parseInt(irPatternList.get(i), 16)*26;
    		}
    		else {
    			// other devices get the plain decimal count, unscaled
    			multiplier = Integer.parseInt(irPatternList.get(i), 16);
    		}
    		// Replaces the hex word with its decimal form, for example "0010" becoming "416" on
    		// the scaled branch.
    		irPatternList.set(i, Integer.toString(multiplier));
    	}
    	
		// add frequency in Hz computed from the frequency code
		irPatternList.add(0, Integer.toString((int)((10E5/((frequency)*0.241246)))));
    	    	
		// convert the pattern to csv
		String irPattern = "";
        // The size is re-read because index 0 now holds the frequency, computed as 10E5
        // (1,000,000) divided by the word times 0.241246 and truncated. For a frequency word of
        // 0x64 (100), that is 1,000,000 / 24.1246 = 41451.9, which becomes 41451.
        size = irPatternList.size();
		for(int i=0; i<size; i++) {
			// Every value, the last one included, gets a comma after it, so the result always ends
			// with a comma.
			irPattern += irPatternList.get(i)+",";
		}						
		// For "0000 0064 0000 0001 0010 0020" on the scaled branch, this returns "41451,416,832,".
		// transmitConsumerIr splits this form, and sendIrdaByReflection sends it unchanged.
		return irPattern;
    }    
    
    // initializes irda service for mobiles with less than api level 19
    public void initIrdaService() {
    	// The caller must have checked that this service is non-null, because the next line calls
    	// getClass on it.
    	irdaService = getActivity().getSystemService("irda");					 
    	Class<?> irdaClass = irdaService.getClass();
		// Describes a write_irsend signature that takes exactly one String, the shape that
		// sendIrdaByReflection invokes.
		Class<?> params[] = new Class[1];
		params[0] = String.class;
		try {
			// Only public methods are found by getMethod, and a lookup failure leaves irsendMethod
			// unassigned.
			irsendMethod = irdaClass.getMethod("write_irsend", params);
		} catch (NoSuchMethodException e) {
			// The failure is only printed; onCreateView turns the resulting null method into
			// irSupported being false.
			e.printStackTrace();
		}	
    }
    
    // initializes consumer ir manager for mobiles starting from api level 19
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
    	// "consumer_ir" is the service name for ConsumerIrManager. This does not check for an
    	// emitter, so irSupported, taken from the feature flag, is what gates sending.
    	consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir"); 	
    }
    
    /**
     * Handles taps from all 29 remote buttons; the view passed in is used only for its id in
     * irCodes. The count goes up on every tap, but only the API 19+ branch checks and resets it.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
		/*
    	 * If phone runs api level 19 or over, call method transmitConsumerIr and pass clicked button.
    	 * Else if os runs api level less than 19, call method sendIrdaByReflection and pass clicked button.
    	 */ 	
    	if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){    		
    		// The code is sent before the count is checked, so the tap that triggers the analytics
    		// event also transmits.
    		transmitConsumerIr(v);
    		// Equality with 7 followed by a reset means the event fires on taps 7, 14, 21 and so
    		// on.
    		if (clickCount == 7) {
    			// log a join_group event every 7 clicks
    			clickCount = 0;
                Bundle params = new Bundle();
                params.putString("group_id", "Remote_Button_Clicks");
                // The item id is the host activity's class name relative to its package, with
                // "_RC" appended, so events from different host activities stay apart.
                params.putString("item_id", getActivity().getLocalClassName()+"_RC");
                // Logged under the name join_group with both parameters above, through the
                // instance obtained in onCreateView.
                analytics.logEvent("join_group", params);
            }
    	}
    	else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
    		// Below API 19 clickCount keeps growing and no analytics event is logged.
    		sendIrdaByReflection(v);
    	}				
    }
    
}// end class
