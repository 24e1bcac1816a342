/*
 * Shows a flipper of remote keys and sends an IR code for each press. onCreateView sets everything
 * up in a fixed order: it inflates the view, adds the fade animations and the flip-button
 * listener, reads the IR feature flag, registers this fragment on 29 keys, fills irCodes through
 * encodeIrCode, and then prepares either ConsumerIrManager (API 19 and up) or the reflected irda
 * method (below 19). onClick counts each press and hands the view to transmitIr or sendViaIrda by
 * the same API test. On API 19 and up it also logs an analytics event every seventh press.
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
 * One onClick serves every key, and the id of the pressed view is the only thing used to find its
 * code.
 */
public class IrRemoteFragment2 extends Fragment implements View.OnClickListener{

    /**
     * Rebuilt in every onCreateView, so it is null until the first view exists. Its values are
     * strings made by encodeIrCode.
     */
    SparseArray<String> irCodes;
    /**
     * Starts as the consumer IR feature flag. Below API 19, when an irda service exists,
     * onCreateView overwrites it with whether write_irsend was found.
     */
    Boolean hasIrSupport;
    /**
     * Receiver object for irWriteMethod.invoke, assigned only by initIrda.
     */
    Object irService;
    /**
     * Null unless initIrda found the method, and sendViaIrda sends nothing while it is null.
     */
    Method irWriteMethod;

    /**
     * Assigned only through initConsumerIr on API 19 and up, and read only by transmitIr.
     */
    ConsumerIrManager consumerIrManager;
    FirebaseAnalytics analytics;
     Button flipperButton;
     /**
      * Presses counted since the last analytics event.
      */
     int clickCount;
    /**
     * Both animations are loaded once per view and attached to viewFlipper as its in and out
     * animations.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    /**
     * Holds the key pages, and onCreateView gives it the fade animations.
     */
    ViewFlipper viewFlipper;
    View rootView;


    /**
     * This is the path below API 19. It passes the whole encoded string, trailing comma included,
     * to the write_irsend method that initIrda found. initIrda runs only when the irda service
     * exists, and the call here also needs hasIrSupport and the method. Reflection errors are only
     * logged.
     */
    private void sendViaIrda(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null) {
            // Below API 19 with an irda service, hasIrSupport already reflects the method lookup.
            // The null check still matters when there is no service, because hasIrSupport is then
            // the plain feature flag and irWriteMethod is null.
            if (hasIrSupport && irWriteMethod != null) {
                try {
                    // invoke passes irCode as the single String argument. An exception thrown
                    // inside write_irsend comes back wrapped as InvocationTargetException and is
                    // printed below like the other two.
                    irWriteMethod.invoke(irService, irCode);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Sends the stored code for the pressed button through ConsumerIrManager. Buttons without an
     * entry in irCodes, such as blue and yellow, do nothing when pressed. Devices without the
     * consumer IR feature also do nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitIr(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null) {
            // On this path hasIrSupport is always the feature flag, because the API 19+ branch of
            // onCreateView never changes it.
            if (hasIrSupport) {
                // Field 0 is the carrier in Hz and the rest is the on/off pattern, so irSignal is
                // one element shorter than the split result. Every field is decimal here because
                // this path runs only on API 19 and up, where encodeIrCode converts every count.
                String[] temp = irCode.split(",");
                // For "51814,416,832," the split gives three fields, so irSignal has two elements,
                // {416, 832}, sent at 51814 Hz.
                int[] irSignal = new int[temp.length - 1];
                for (int i = 0; i < irSignal.length; i++) {
                    irSignal[i] = Integer.parseInt(temp[i + 1]);
                    // Writes one debug line per pattern value under the PATTERN tag, so a long
                    // code writes many lines per press.
                    Log.d("PATTERN", temp[i + 1]);
                }
                try {
                    // NumberFormatException extends IllegalArgumentException, so a bad carrier
                    // field would also land in the catch below. The pattern parses above sit
                    // outside the try and are not covered by it.
                    consumerIrManager.transmit(Integer.parseInt(temp[0]), irSignal);
                    // Reached only when transmit returned without throwing, so a FREQ line marks a
                    // call that did not fail.
                    Log.d("FREQ", temp[0]);
                } catch (IllegalArgumentException e) {
                    // A rejected pattern is only logged, and the press has no other effect.
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Only defers to Fragment, and no state is refreshed when the fragment resumes.
     */
    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment machinery adds the returned view to
        // container, not this method.
        rootView =  inflater.inflate(R.layout.view_flipper,container,false);

        // Kept for the events that onClick logs every seventh press.
        analytics = FirebaseAnalytics.getInstance(getContext());

        // Starting again at zero each time the view is built drops any partial batch of presses
        // left from an earlier view.
        clickCount = 0;
        // Both lookups assume view_flipper contains these ids. A missing one would make the next
        // use of the field throw NullPointerException.
        flipperButton= rootView.findViewById(R.id.view_flipper_button);
        viewFlipper=rootView.findViewById(R.id.viewflipper);

        // These are the platform fade resources, and the same two objects serve every page change
        // of this flipper.
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // From here each change of the displayed page fades the old page out and the new one in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flip button gets FifthFlipperClickListener instead of this fragment, and it has no
        // entry in irCodes.
        flipperButton.setOnClickListener(new FifthFlipperClickListener(this));
        // Must be set before the first click arrives, because both send paths unbox this Boolean.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        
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
        // Keyed by view id, and every value is the output of encodeIrCode. A button that got a
        // listener above but has no entry here only counts toward the analytics batch when
        // pressed.
        irCodes = new SparseArray<>();
        // Each code is converted once here, so a press does no hex parsing. The result depends on
        // SDK_INT, RELEASE and MANUFACTURER as read at this moment. put replaces any earlier value
        // for the same id, so for a repeated key only the last entry would be kept.
        irCodes.put(R.id.powerOnOff,encodeIrCode("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0014 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 0365 0155 00AB 0017 0E0C"));
        irCodes.put(R.id.mute,encodeIrCode("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));
        irCodes.put(R.id.buttonAV,encodeIrCode("0000 006E 002C 0002 0155 00AA 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003C 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0364 0154 00AB 0017 0E0C"));
        irCodes.put(R.id.button0,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036A 0156 00AC 0016 0E1B"));
        irCodes.put(R.id.button1,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003C 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AB 0017 0E1C"));
        irCodes.put(R.id.button2,encodeIrCode("0000 006D 002C 0002 0157 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0369 0156 00AC 0016 0E1F"));
        irCodes.put(R.id.button3,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1B"));
        irCodes.put(R.id.button4,encodeIrCode("0000 006D 002C 0002 0156 00AC 0016 0014 0016 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 0368 0156 00AC 0016 0E1A"));
        irCodes.put(R.id.button5,encodeIrCode("0000 006E 002C 0002 0156 00AC 0017 0013 0017 003C 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));
        irCodes.put(R.id.button6,encodeIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 0367 0156 00AB 0017 0E14"));
        irCodes.put(R.id.button7,encodeIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.button8,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.button9,encodeIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0366 0155 00AB 0017 0E11"));
        irCodes.put(R.id.index,encodeIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0366 0156 00AB 0017 0E12"));
        irCodes.put(R.id.Ch_list,encodeIrCode("0000 006D 002C 0002 0157 00AC 0016 0013 0017 003D 0017 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 003C 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.volume_UP,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0016 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1B"));
        irCodes.put(R.id.volume_DOWN,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.channel_UP,encodeIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0017 0E1C"));
        irCodes.put(R.id.channel_DOWN,encodeIrCode("0000 006D 002C 0002 014E 00A7 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 036E 014E 00A7 0015 0D79"));
        irCodes.put(R.id.menu_full,encodeIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 0368 0155 00AB 0017 0E11"));
        irCodes.put(R.id.Ok_left,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0369 0156 00AC 0017 0E1D"));
        irCodes.put(R.id.Ok_right,encodeIrCode("0000 006D 002C 0002 0157 00AC 0017 0013 0017 003D 0016 0013 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003C 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003C 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0016 0014 0016 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0016 003D 0017 0369 0156 00AC 0017 0E1C"));
        irCodes.put(R.id.Ok_Up,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003C 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0016 036B 0156 00AC 0016 0E1C"));
        irCodes.put(R.id.OK_Down,encodeIrCode("0000 006D 002C 0002 0156 00AC 0017 0013 0017 003D 0017 0013 0016 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0016 0014 0016 003D 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0016 003D 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0016 0014 0016 0013 0017 0013 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 036B 0157 00AB 0017 0E1D"));
        irCodes.put(R.id.red,encodeIrCode("0000 006D 002C 0002 0157 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003D 0016 0014 0016 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0017 0013 0016 0014 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0016 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0369 0157 00AC 0017 0E1D"));
        // The table ends with 26 entries. Of the 29 keys given a listener, Ok, blue and yellow
        // have no entry.
        irCodes.put(R.id.green,encodeIrCode("0000 006E 002C 0002 0156 00AB 0017 0013 0017 003D 0017 0013 0017 003D 0017 003C 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0017 003D 0017 0013 0017 003D 0016 0014 0016 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 003D 0017 003D 0017 003C 0017 003D 0017 0013 0017 003D 0017 003D 0017 003D 0017 0013 0017 0013 0017 0013 0017 0013 0016 003D 0017 0013 0017 0013 0017 0013 0017 003D 0017 003D 0017 003D 0017 003D 0017 0368 0156 00AC 0017 0E17"));


        // The API level picks the transmit path: ConsumerIrManager from 19 on, the reflected irda
        // service below that. onClick must split on the same level, because each path fills a
        // different set of fields.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // Only fetches the manager, and hasIrSupport keeps the feature-flag value read above.
            initConsumerIr();
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // Checked first because initIrda calls getClass on the returned service, which would
            // throw on null. With no service both irda fields stay null and sendViaIrda does
            // nothing.
            if(getActivity().getSystemService("irda") != null)
            {
                initIrda();
                // From here, sending below API 19 depends only on whether write_irsend was found,
                // whatever the feature flag said.
                hasIrSupport = irWriteMethod != null;
            }
        }


        return  rootView;
    }

    /**
     * Turns a space-separated hex code into "hertz,count,count,...," for transmitIr and
     * sendViaIrda. The input needs at least four words separated by single spaces. With fewer
     * words, or an empty string, a remove(0) throws IndexOutOfBoundsException. A word that is not
     * hex throws NumberFormatException.
     */
    protected String encodeIrCode(String code) {
        // The copy matters because Arrays.asList gives a fixed-size list and the remove calls
        // below need a resizable one. Two spaces in a row leave an empty word, which then fails
        // hex parsing.
        List<String> pattern = new ArrayList<String>(Arrays.asList(code.split(" ")));
        //Skip the first header word
        pattern.remove(0);
        //Get Frequency and remove element
        int freq = Integer.parseInt(pattern.remove(0), 16);
        //Skip the next two header words
        pattern.remove(0);
        pattern.remove(0);

        // Trace: "0000 0050 0000 0000 0010 0020" leaves ["0010", "0020"] here. On API 21 the loop
        // turns them into "416" and "832", the frequency word 0x0050 (80) gives 51814 Hz, and the
        // result is "51814,416,832,". The version tests run once per word but pick the same branch
        // for every word of one call.
        for(int i = 0; i < pattern.size(); i++) {
            // x receives the count in the units that the chosen send path expects. The first test
            // below compares RELEASE as text, character by character, so "4.4.2" sorts before
            // "4.4.3".
            int x;

            // API 19 before 4.4.3 takes the counts as they are; later ones and HTC scale them by 26
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // Each count is read as hex and stored as decimal text, so 0x0010 becomes "16".
                // transmitIr reads these fields back with plain Integer.parseInt.
                x = Integer.parseInt(pattern.get(i), 16);
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // 0x0010 (16) becomes "416".
                x = Integer.parseInt(pattern.get(i), 16) * 26;
            } else {
                // Only devices below API 19 that are not HTC reach this branch. Their words become
                // plain decimal counts, so sendViaIrda passes unscaled counts to write_irsend.
                x = Integer.parseInt(pattern.get(i), 16);
            }

            // set keeps the list's length and order, so the counts stay in their input order once
            // the header words are gone.
            pattern.set(i, Integer.toString(x));
        }

        //Calculate frequency in Hz
        int hertz = (int)((1000000.0D) / (freq * 0.241246D));

        // The header word is the carrier period in units of 0.241246 microseconds. A word of
        // 0x0064 (100) gives 1000000 / 24.1246 = 41451 Hz after truncation. It goes in front so
        // that it becomes field 0 when the string is split later.
        pattern.add(0, Integer.toString(hertz));

        // Every element is followed by a comma, the last one too, so 41451, 416 and 416 become
        // "41451,416,416,". String.split drops the trailing empty field, so transmitIr still gets
        // exactly the hertz value plus the counts.
        String join = "";
        // The hertz value was inserted at index 0 just before, so it is the first field written.
        for(String s : pattern){
            join += s+",";
        }

        // A frequency word of 0 makes the division give Infinity, and the int cast turns that into
        // Integer.MAX_VALUE. Field 0 is therefore still an int and no exception is raised.
        return join;

    }
    /**
     * Looks up the "irda" system service and its write_irsend(String) method by reflection. If the
     * method cannot be found, the error is only logged and irWriteMethod stays null.
     */
    public void initIrda() {
        //Get IRDA service instance
        irService = getActivity().getSystemService("irda");
        //Prepare parameter
        Class c_irda = irService.getClass();
        // write_irsend is looked up with one String parameter, the same type that sendViaIrda
        // passes.
        Class<?>[] cArgs = new Class[1];
        cArgs[0] = String.class;
        try {
            // getMethod finds only public methods, inherited ones included, and the name and
            // parameter type must match exactly.
            irWriteMethod = c_irda.getMethod("write_irsend", cArgs);
        } catch (NoSuchMethodException e) {
            // The stack trace is the only handling. irWriteMethod keeps its earlier value, which
            // is null on first creation, and onCreateView then sets hasIrSupport to false.
            e.printStackTrace();
        }
    }

        /**
         * ConsumerIrManager exists from API 19 on, which is why the caller checks SDK_INT >= Build.VERSION_CODES.KITKAT.
         * The manager is fetched even when the device lacks the IR feature, and transmitIr checks
         * hasIrSupport before using it.
         */
        @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        // getActivity() is non-null here because this runs from onCreateView, while the fragment
        // is attached.
        consumerIrManager = (ConsumerIrManager) getActivity().
                getSystemService(Context.CONSUMER_IR_SERVICE);
    }



    /**
     * Called for the 29 keys registered in onCreateView, while the flip button has a listener of
     * its own.
     */
    @Override
    public void onClick(View v) {
        // Every press counts here, including presses of buttons that have no IR code.
        clickCount++;
        // Uses the same API test as onCreateView, so each branch reads only the fields set up by
        // the matching branch there.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            // The code is sent before the count is checked, so the seventh press transmits and
            // then triggers the event.
            transmitIr(v);

            // An analytics event is sent once per seven presses, and the counter is reset only on
            // this API 19+ path. Below 19 the counter only ever grows.
            if(clickCount==7){
                // The reset comes first, so the next event needs seven more presses: presses 7, 14
                // and 21 each log one.
                clickCount = 0;
                // A new Bundle is made per event, so no parameter carries over between events.
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to its package, so
                // the id names the hosting screen, followed by "_RC".
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID,getActivity().getLocalClassName()+"_RC");
                // join_group is one of the predefined Firebase event names, and GROUP_ID and
                // ITEM_ID carry the group label and the screen name.
                analytics.logEvent("join_group", bundle);

            }
        }
        else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
        {
            // No analytics event is ever logged from this branch.
            sendViaIrda(v);
        }
    }

}
