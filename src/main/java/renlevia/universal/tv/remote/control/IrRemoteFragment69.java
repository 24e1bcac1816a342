/*
 * Turns the buttons of an inflated remote-control layout into infrared transmissions. onCreateView
 * wires each remote button to this fragment and builds a map from button view id to a code string.
 * parseIrCode converts each Pronto hex code into that string. onCreateView also checks whether the
 * device can transmit and picks a transmitter by API level. On a click, onClick looks the button
 * up in that map and sends through ConsumerIrManager on KitKat and later, or through a reflected
 * write_irsend method on an "irda" system service below it. Every field is filled in onCreateView,
 * which must run before any click is handled.
 */
package renlevia.universal.tv.remote.control;

import android.annotation.TargetApi;
import android.content.Context;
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

import androidx.fragment.app.Fragment;
import newuniversal.tv.lcd.remote.control.R;

/**
 * Serves as the click listener for every remote button it wires; the flipper button gets a
 * separate listener instead.
 */
public class IrRemoteFragment69 extends Fragment implements View.OnClickListener{

    /**
     * Reflected write_irsend(String) of the irda service. Stays null when the service is absent or
     * lacks that method, and sendViaIrdaService checks for that.
     */
    Method writeIrsendMethod;
    /**
     * Object returned for the "irda" system service and the receiver for writeIrsendMethod; set
     * only below KitKat.
     */
    Object irdaService;
    /**
     * Keyed by button view id. Each value is parseIrCode output: a comma-separated line that
     * starts with the carrier frequency in Hz, followed by the scaled burst values.
     */
    SparseArray<String> irCodes;
    /**
     * Set by initConsumerIr on KitKat and later, and read only by transmitConsumerIr.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Set in onCreateView from FEATURE_CONSUMER_IR, or below KitKat from the irda lookup. Both send paths
     * read it, so onCreateView must run before any click is handled.
     */
    Boolean hasIrSupport;
    View rootView;

    Button flipperButton;
    ViewFlipper viewFlipper;
    /**
     * Both fades are handed to viewFlipper in onCreateView as its in and out animations.
     */
    Animation fadeInAnimation;
    Animation fadeOutAnimation;

    /**
     * Created in onCreateView; onClick logs to it on every seventh click on the KitKat path.
     */
    FirebaseAnalytics mFirebaseAnalytics;



    /**
     * Passes the clicked button's whole comma-separated code string to the reflected write_irsend
     * method. Nothing is sent when the view has no code, when hasIrSupport is false or when the
     * method was not found. Reflection failures are printed and swallowed, so a click never throws
     * from here.
     */
    private void sendViaIrdaService(View view) {

        String irCode = irCodes.get(view.getId());
        if (irCode != null) {
            // Unboxing hasIrSupport relies on onCreateView having set it; the null check covers an
            // irda service without write_irsend.
            if (hasIrSupport && writeIrsendMethod != null)
                try {
                    // The single String argument matches the one String parameter type looked up
                    // in initIrdaService.
                    writeIrsendMethod.invoke(this.irdaService, irCode);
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
     * Splits the stored code on commas: the first field is the carrier frequency in Hz and the
     * rest become the pattern. For example, "38000,100,200," splits into three fields, because
     * split drops the trailing empty string. That gives frequency 38000 and pattern {100, 200}.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void transmitConsumerIr(View view) {
        String irCode = irCodes.get(view.getId());
        if (irCode != null) {
            if (hasIrSupport) {
                String[] irSequence = irCode.split(",");
                // One shorter than the field count, because field 0 is the frequency, not a
                // duration.
                int[] pattern = new int[irSequence.length - 1];
                for (int i = 0; i < pattern.length; i++) {
                    // The fields are already decimal text, since parseIrCode converted them from
                    // hex when the map was built.
                    pattern[i] = Integer.parseInt(irSequence[i + 1]);
                    Log.d("PATTERN", irSequence[i + 1]);
                }
                try {
                    // An IllegalArgumentException from transmit is printed and dropped, so one
                    // rejected code does not end the click handler.
                    this.consumerIrManager.transmit(Integer.parseInt(irSequence[0]), pattern);
                    Log.d("FREQ", irSequence[0]);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public IrRemoteFragment69() {
    }

    /**
     * Counts clicks since onCreateView. It is reset to zero there and after each analytics event.
     */
    int clickCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view is what the fragment hands back to
        // its container.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),android.R.anim.fade_out);
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button is handled by a separate listener that receives this fragment, not by
        // onClick below.
        flipperButton.setOnClickListener(new WjNextClickListener(this));
        // Support starts as the system feature flag. Below KitKat, the irda branch at the end of
        // this method may replace it.
        PackageManager packageManager = getActivity().getApplicationContext().getPackageManager();
        hasIrSupport = packageManager.
                hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each remote button below uses this fragment as its listener, so onClick tells them apart
        // only by view id.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);

        Button pOnOff = (Button) rootView.findViewById(R.id.powerOnOff);
        pOnOff.setOnClickListener(this);

        Button buttonAV = (Button) rootView.findViewById(R.id.buttonAV);
        buttonAV.setOnClickListener(this);

        Button button0 = (Button) rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);

        Button button1 = (Button) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);

        Button button2 = (Button) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);

        Button button3 = (Button) rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);

        Button button4 = (Button) rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);

        Button button5 = (Button) rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);

        Button button6 = (Button) rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);

        Button button7 = (Button) rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);

        Button button8 = (Button) rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);

        Button button9 = (Button) rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);

        Button index = (Button) rootView.findViewById(R.id.index);
        index.setOnClickListener(this);

        Button ch_List = (Button) rootView.findViewById(R.id.Ch_list);
        ch_List.setOnClickListener(this);

        Button Ok_Up = (Button) rootView.findViewById(R.id.Ok_Up);
        Ok_Up.setOnClickListener(this);

        Button volume_UP = (Button) rootView.findViewById(R.id.volume_UP);
        volume_UP.setOnClickListener(this);

        Button channel_UP = (Button) rootView.findViewById(R.id.channel_UP);
        channel_UP.setOnClickListener(this);

        Button Ok_left = (Button) rootView.findViewById(R.id.Ok_left);
        Ok_left.setOnClickListener(this);

        Button Ok = (Button) rootView.findViewById(R.id.Ok);
        Ok.setOnClickListener(this);

        Button Ok_right = (Button) rootView.findViewById(R.id.Ok_right);
        Ok_right.setOnClickListener(this);

        Button volume_DOWN = (Button) rootView.findViewById(R.id.volume_DOWN);
        volume_DOWN.setOnClickListener(this);

        Button channel_DOWN = (Button) rootView.findViewById(R.id.channel_DOWN);
        channel_DOWN.setOnClickListener(this);

        Button OK_Down = (Button) rootView.findViewById(R.id.OK_Down);
        OK_Down.setOnClickListener(this);

        Button menu_full = (Button) rootView.findViewById(R.id.menu_full);
        menu_full.setOnClickListener(this);

        Button Red = (Button) rootView.findViewById(R.id.red);
        Red.setOnClickListener(this);

        Button Green = (Button) rootView.findViewById(R.id.green);
        Green.setOnClickListener(this);

        Button Blue = (Button) rootView.findViewById(R.id.blue);
        Blue.setOnClickListener(this);

        Button Yellow = (Button) rootView.findViewById(R.id.yellow);
        Yellow.setOnClickListener(this);

        // Every button given this fragment as its listener above has an entry here under the same
        // view id. A clicked view without an entry is skipped by both send paths.
        irCodes = new SparseArray<>();

        // Each Pronto hex string is converted once here, so a click only has to split and parse
        // decimal text.
        irCodes.put(R.id.powerOnOff, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.mute, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.buttonAV, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.button1, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button2, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button3, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button4, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button5, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button6, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button7, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button8, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.button9, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.button0, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.index, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ch_list, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.volume_UP, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.volume_DOWN, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.channel_UP, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.channel_DOWN, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.menu_full, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_left, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.Ok_right, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.Ok_Up, parseIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 0E4E"));
        irCodes.put(R.id.OK_Down, parseIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 0E4D"));
        irCodes.put(R.id.red, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.green, parseIrCode("0000 006D 0000 0024 0156 00AC 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.blue, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 06FB 0156 0055 0015 04D8"));
        irCodes.put(R.id.yellow, parseIrCode("0000 006D 0000 0024 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 06FB 0156 0055 0015 04D8"));

        // Chooses the transmitter by API level. onClick makes the same split, so each click
        // reaches the transmitter that was set up here.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                // Below KitKat with an irda service present, support depends on finding
                // write_irsend rather than on the feature flag; without the service, the feature
                // flag stays.
                hasIrSupport = writeIrsendMethod != null;
            }
        }
        return rootView;
    }

    /**
     * Converts a Pronto hex code into the comma-separated form stored in irCodes. The frequency in
     * Hz comes first, then each remaining hex word as a decimal value scaled by alterValue, with
     * every field followed by a comma. Of the four header words, three are dropped and one gives
     * the frequency. Fewer than four space-separated words make remove(0) throw, and a non-hex
     * word makes parseInt throw NumberFormatException.
     */
    protected String parseIrCode(String irCodes) {

        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove or add at an index.
        List<String> code = new ArrayList<>(Arrays.asList(irCodes.split(" ")));

        code.remove(0); // Pronto format word

        //Frequency to period multiplier to microseconds
        int frequency = Integer.parseInt(code.remove(0), 16);

        code.remove(0); // Sequence 1
        code.remove(0); // Sequence 2


        // Covers only the burst words, since the header words were removed. The scale factor
        // depends only on the device, so every word gets the same one.
        for (int i = 0; i < code.size(); ++i) {
            int alterValue;
            // RELEASE is compared as text, so for example "4.4.2" sorts before "4.4.3" and takes
            // the factor 1.
            if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT &&
                    android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // KitKat before 4.4.3 keeps the burst values as carrier cycle counts.
                alterValue = 1;
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // From 4.4.3 on, and on HTC below KitKat, each count is multiplied by 26 to give
                // roughly microseconds. For example, a word of 0010 (16) becomes 416.
                alterValue = 26;
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP &&
                    Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Reached only below KitKat, because every KitKat-or-later device matched one of
                // the two branches above.
                alterValue = 26;
            } else {
                // Devices below KitKat that are not HTC keep the burst values as carrier cycle
                // counts, in decimal like the frequency added in front.
                alterValue = 1;
            }

            // Example: a word 0020 parses to 32, becomes 832 with factor 26, or stays 32 with
            // factor 1.
            int c = Integer.parseInt(code.get(i), 16) * alterValue;

            // Overwrites the word in place with decimal text, so after the loop the list holds
            // only decimal numbers.
            code.set(i, Integer.toString(c));
        }


        // Compute frequency in Hz and add on the beginning of the list.
        code.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

        // Example: a frequency word 0064 (100) gives 1000000 / 24.1246 = 41451.7, truncated to
        // 41451. Bursts 0020 0040 with factor 26 then give "41451,832,1664,". The trailing comma
        // is harmless because String.split drops trailing empty fields.
        StringBuilder sb = new StringBuilder();
        for (String s : code) {
            sb.append(s);
            sb.append(",");
        }
        return sb.toString();
    }

    /**
     * Looks up the irda system service and a public write_irsend(String) method on its runtime
     * class. Call only after getSystemService("irda") returned non-null, as onCreateView does,
     * since getClass is called on the result. A missing method is printed and leaves
     * writeIrsendMethod null.
     */
    public void initIrdaService() {
        this.irdaService = getActivity().getSystemService("irda");
        Class irdaClass = irdaService.getClass();
        Class[] paramTypes = new Class[1];
        paramTypes[0] = String.class;

        try {
            this.writeIrsendMethod = irdaClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the ConsumerIrManager used by transmitConsumerIr; it needs an attached activity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    /**
     * Sends the clicked button's code through the path chosen by API level. On KitKat and later,
     * the send comes first whether or not it succeeded. Every seventh click then also logs a
     * join_group event carrying the activity class name plus "_RC". Below KitKat the counter still
     * rises but nothing is logged.
     */
    @Override
    public void onClick(View v) {
        clickCount++;
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.transmitConsumerIr(v);
            // Fires on clicks 7, 14, 21 and so on, counted from the last onCreateView.
            if (clickCount==7) {
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", getActivity().getLocalClassName() + "_RC");
                mFirebaseAnalytics.logEvent("join_group", bundle);
            }
        } else     if (currentapiVersion < Build.VERSION_CODES.KITKAT) {
            // Below KitKat, the converted string goes to write_irsend unchanged, frequency field
            // included.
            this.sendViaIrdaService(v);
        }
    }

}
