/*
 * Shows a TV remote keypad inside a view flipper and sends an infrared code for each key pressed.
 * When the view is created, every keypad button gets this fragment as its click listener. A Pronto
 * hex string for each key is converted into a comma-separated "frequency,durations" string and
 * stored by view id. One transmitter is prepared: ConsumerIrManager on API 19 and up, or, below
 * that, a write_irsend method found by reflection on an "irda" system service. onClick picks a
 * sender by API level: transmitPattern re-parses the string into an int pattern for
 * ConsumerIrManager.transmit, while sendViaIrda passes the string unchanged, so onCreateView must
 * fill the code map, support flag and transmitter fields before any press.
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

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * One onClick serves every keypad button and tells them apart by the clicked view's id; the
 * flipper toggle button is the exception and has its own listener.
 */
public class RemoteControlFragment42 extends androidx.fragment.app.Fragment implements View.OnClickListener{

    View rootView;
    Button flipperButton;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    FirebaseAnalytics analytics;
    /**
     * Counts keypad presses since the view was created or since the last analytics event; onClick
     * resets it to zero at 7 on the API 19+ path.
     */
    int clickCount;

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false means the inflater does not attach the view; the returned rootView is
        // attached to the container by the fragment machinery.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Resetting here means a recreated view starts a fresh count toward the seventh-press
        // event.
        clickCount = 0;

        flipperButton = (Button)rootView.findViewById(R.id.view_flipper_button);

        viewFlipper = (ViewFlipper)rootView.findViewById(R.id.viewflipper);


        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);

        // The flipper plays these two platform fade animations as its enter and exit transitions
        // whenever it changes the displayed child.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);

        // The flipper button's presses go to a separate listener object that receives this
        // fragment, so they never reach onClick and do not count toward clickCount.
        flipperButton.setOnClickListener(new FlipperClickListener4(this));


        // The first support flag comes from the package manager's consumer IR feature; below API
        // 19 it is overwritten further down when an irda service exists.
        hasIrSupport = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");

        Button button = (Button)rootView.findViewById(R.id.mute);
        button.setOnClickListener(this);

        Button button2 = (Button)rootView.findViewById(R.id.powerOnOff);
        button2.setOnClickListener(this);

        Button button3 = (Button)rootView.findViewById(R.id.buttonAV);
        button3.setOnClickListener(this);

        Button button4 = (Button)rootView.findViewById(R.id.button0);
        button4.setOnClickListener(this);

        Button button5 = (Button)rootView.findViewById(R.id.button1);
        button5.setOnClickListener(this);

        Button button6 = (Button)rootView.findViewById(R.id.button2);
        button6.setOnClickListener(this);

        Button button7 = (Button)rootView.findViewById(R.id.button3);
        button7.setOnClickListener(this);

        Button button8 = (Button)rootView.findViewById(R.id.button4);
        button8.setOnClickListener(this);

        Button button9 = (Button)rootView.findViewById(R.id.button5);
        button9.setOnClickListener(this);

        Button button10 = (Button)rootView.findViewById(R.id.button6);
        button10.setOnClickListener(this);

        Button button11 = (Button)rootView.findViewById(R.id.button7);
        button11.setOnClickListener(this);

        Button button12 = (Button)rootView.findViewById(R.id.button8);
        button12.setOnClickListener(this);

        Button button13 = (Button)rootView.findViewById(R.id.button9);
        button13.setOnClickListener(this);

        // index and Ch_list are wired like the other keys but get no entry in irCodes, so pressing
        // them sends nothing, though each press still increments clickCount.
        Button button14 = (Button)rootView.findViewById(R.id.index);
        button14.setOnClickListener(this);

        Button button15 = (Button)rootView.findViewById(R.id.Ch_list);
        button15.setOnClickListener(this);

        Button button16 = (Button)rootView.findViewById(R.id.Ok_Up);
        button16.setOnClickListener(this);

        Button button17 = (Button)rootView.findViewById(R.id.volume_UP);
        button17.setOnClickListener(this);

        Button button18 = (Button)rootView.findViewById(R.id.channel_UP);
        button18.setOnClickListener(this);

        Button button19 = (Button)rootView.findViewById(R.id.Ok_left);
        button19.setOnClickListener(this);

        Button button20 = (Button)rootView.findViewById(R.id.Ok);
        button20.setOnClickListener(this);

        Button button21 = (Button)rootView.findViewById(R.id.Ok_right);
        button21.setOnClickListener(this);

        Button button22 = (Button)rootView.findViewById(R.id.volume_DOWN);
        button22.setOnClickListener(this);

        Button button23 = (Button)rootView.findViewById(R.id.channel_DOWN);
        button23.setOnClickListener(this);

        Button button24 = (Button)rootView.findViewById(R.id.OK_Down);
        button24.setOnClickListener(this);

        Button button25 = (Button)rootView.findViewById(R.id.menu_full);
        button25.setOnClickListener(this);

        Button button26 = (Button)rootView.findViewById(R.id.red);
        button26.setOnClickListener(this);

        Button button27 = (Button)rootView.findViewById(R.id.green);
        button27.setOnClickListener(this);

        Button button28 = (Button)rootView.findViewById(R.id.blue);
        button28.setOnClickListener(this);

        Button button29 = (Button)rootView.findViewById(R.id.yellow);
        button29.setOnClickListener(this);





        // Keys are the same view ids the buttons were found by, so a sender can fetch a key's code
        // directly with view.getId().
        irCodes = new SparseArray<String>();

        // Each Pronto string is converted once here by encodeIrCode, and the stored value is the
        // comma-separated form both senders read; because the conversion checks the device's API
        // level and maker at run time, the stored numbers can differ between devices.
        irCodes.put(R.id.powerOnOff,encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0016 0015 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0622 0156 0055 0016 0622"));

        irCodes.put(R.id.mute,encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));

        irCodes.put(R.id.buttonAV,encodeIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0015 0622"));

        irCodes.put(R.id.button1,encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0015 0040 0015 0623 0156 0055 0015 0E47"));

        irCodes.put(R.id.button2,encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0624 0156 0055 0015 0E48"));

        irCodes.put(R.id.button3,encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E46"));

        irCodes.put(R.id.button4,encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0040 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));

        irCodes.put(R.id.button5,encodeIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 0015 0016 003F 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));

        irCodes.put(R.id.button6,encodeIrCode("0000 006D 0022 0002 0156 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0016 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E45"));

        irCodes.put(R.id.button7,encodeIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0622 0156 0055 0016 0E44"));

        irCodes.put(R.id.button8,encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0015 0040 0015 0016 0015 0040 0015 0040 0015 0040 0015 003F 0016 0623 0156 0055 0016 0E46"));

        irCodes.put(R.id.button9,encodeIrCode("0000 006D 0022 0002 0155 00AB 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0016 0015 0040 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0621 0156 0055 0015 0621"));

        irCodes.put(R.id.button0,encodeIrCode("0000 006D 0022 0002 0157 00AB 0015 0015 0016 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0016 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0016 0623"));

        irCodes.put(R.id.volume_UP,encodeIrCode("0000 006D 0022 0002 0156 00AC 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0016 0015 0040 0015 003F 0016 003F 0016 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0623 0156 0055 0015 0E47"));

        irCodes.put(R.id.volume_DOWN,encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 003F 0016 003F 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0157 0055 0015 0623"));

        irCodes.put(R.id.channel_UP,encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0016 0015 0040 0015 0040 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E47"));

        irCodes.put(R.id.channel_DOWN,encodeIrCode("0000 006D 0022 0002 0157 00AB 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0040 0015 0040 0015 0016 0015 003F 0016 003F 0016 0015 0016 003F 0016 0015 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0015 0015 0016 003F 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0623 0156 0055 0015 0E48"));

        irCodes.put(R.id.menu_full,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0016 0015 0016 0015 0015 0015 0016 0015 0016 0015 0016 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0016 003F 0016 003F 0016 0015 0016 003F 0016 003F 0016 003F 0016 0015 0015 0015 0016 0015 0016 003F 0016 0015 0015 0015 0016 0015 0016 0015 0016 003F 0015 0040 0015 0040 0015 0016 0015 0040 0015 0621 0155 0055 0016 0E42"));

        irCodes.put(R.id.Ok,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_left,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_right,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.Ok_Up,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.OK_Down,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D3 0156 0055 0015 0E4F"));

        irCodes.put(R.id.red,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        irCodes.put(R.id.green,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));

        irCodes.put(R.id.blue,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05D1 0156 0055 0015 0E4A"));

        irCodes.put(R.id.yellow,encodeIrCode("0000 006D 0022 0002 0156 00AB 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05D1 0156 0055 0015 0E4A"));



        // API 19 and up takes the ConsumerIrManager path. Below 19, the irda service is looked up
        // only when it exists.
        int apiVersion = Build.VERSION.SDK_INT;
        // Each branch prepares only one transmitter: consumerIrManager on the newer path,
        // irService and writeIrsendMethod on the older; onClick tests the same API level, so its
        // sender reads the fields its own path set.
        if (apiVersion >= 19) {
            initConsumerIr();
        } else if (apiVersion < 19) {
            // The null check keeps initIrdaService from calling getClass on a missing service,
            // which would throw a NullPointerException.
            if (getActivity().getSystemService("irda") != null) {
                initIrdaService();
                // If the reflective lookup failed, writeIrsendMethod stays null and support is
                // switched off, so sendViaIrda skips every press.
                hasIrSupport = writeIrsendMethod != null;
            }
        }

        return rootView;
    }

    // Converts a Pronto hex code into "frequency,pattern..." as a comma-separated string
    protected String encodeIrCode(String irString) {
        // The list is copied into an ArrayList because the list from Arrays.asList is fixed-size,
        // and the remove and add calls below would throw UnsupportedOperationException on it.
        List<String> irList = new ArrayList<String>(Arrays.asList(irString.split(" ")));
        // A string with fewer than four words makes one of these remove(0) calls throw
        // IndexOutOfBoundsException, and a non-hex word makes parseInt throw
        // NumberFormatException; nothing here catches either, so onCreateView would fail.
        irList.remove(0); // remove the format header
        // The second Pronto word is the carrier divisor; dividing 1000000 by it times 0.241246
        // gives hertz, truncated by the int cast. For example a word of 0064 (100) gives 1000000 /
        // 24.1246 = 41451.
        int mTempFrequency = Integer.parseInt(irList.remove(0), 16);
        mTempFrequency = (int) (1000000 / (mTempFrequency * 0.241246));
        // Both sequence-length words are discarded, so the once and repeat sequences are converted
        // back to back as one list of durations; after the four removals, index 0 is the first
        // burst word.
        irList.remove(0); // first sequence length
        irList.remove(0); // second sequence length
        // Each remaining hex word is replaced by its decimal string, either as is or times 26 by
        // the rule below; for example 0015 becomes 21, or 546 when multiplied.
        for (int index = 0; index < irList.size(); index++) {
            int temp;
            // On API 19 before 4.4.3, each burst word is stored as its plain decimal count. From
            // 4.4.3 up, or on HTC below 19, the count is multiplied by 26 (000A → 10 → 260). On any
            // other device it is stored as its plain decimal count too.
            if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.KITKAT && android.os.Build.VERSION.RELEASE.compareTo("4.4.3") < 0) temp = Integer.parseInt(irList.get(index), 16);
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                temp = 26 * Integer.parseInt(irList.get(index), 16);
            } else temp = Integer.parseInt(irList.get(index), 16);
            // Replacing in place with set keeps the list size fixed, so the loop bound stays valid
            // while the list is rewritten.
            irList.set(index, Integer.toString(temp));
        }
        // The frequency goes back at the front, so the result reads frequency first and durations
        // after, all in decimal.
        irList.add(0, Integer.toString(mTempFrequency));
        String outputString = "";
        // Every element, the last included, gets a trailing comma, as in "41451,546,...,546,";
        // String.split in transmitPattern drops the trailing empty string, so no blank token
        // reaches parseInt.
        for(String i: irList)
            outputString += ( i + "," );
        return outputString;
    }

    /**
     * The irda system service, set only by initIrdaService below API 19 and used as the receiver
     * when writeIrsendMethod is invoked.
     */
    Object irService;
    SparseArray<String> irCodes;
    /**
     * The write_irsend(String) method found by reflection on the irda service's class; it stays
     * null if the lookup fails or on API 19 and up.
     */
    Method writeIrsendMethod;
    /**
     * Set by initConsumerIr on API 19 and up; transmitPattern reads it.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * A boxed Boolean assigned in onCreateView, before any button can be pressed, so the && tests
     * in both senders unbox a non-null value.
     */
    Boolean hasIrSupport;

    /**
     * Looks the service up again by name and searches its runtime class for a public write_irsend
     * method taking one String; if there is none, the stack trace is printed and writeIrsendMethod
     * stays unset.
     */
    public void initIrdaService() {
        irService = getActivity().getSystemService("irda");
        Class<?> cls = irService.getClass();
        Class<?>[] paramTypes = { String.class };
        try {
            writeIrsendMethod = cls.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Fetches the platform consumer IR handle; whether the device has an emitter is judged
        // separately by hasIrSupport, which transmitPattern checks before using this field.
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }


    /**
     * Passes the pressed key's stored string unchanged, trailing comma included, as the single
     * String argument of write_irsend. Nothing is sent when the key has no code, support is off or
     * the method was not found.
     */
    private void sendViaIrda(View view) {
        String data = irCodes.get(view.getId());
        Object[] params;
        if (data != null && hasIrSupport && writeIrsendMethod != null) {
            params = new Object[1];
            params[0] = data;
            try {
                writeIrsendMethod.invoke(irService, params);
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
     * Token 0 of the stored string is the carrier frequency, and tokens 1 onward become the int
     * pattern, hence an array one shorter than the token count and the i + 1 offset. For example
     * "41451,546,546," splits into three tokens and yields pattern {546, 546} at 41451.
     */
    @TargetApi(23)
    private void transmitPattern(View view) {
        String data = irCodes.get(view.getId());
        if (data != null && hasIrSupport) {
            String[] searchIterator = data.split(",");
            int[] pattern = new int[searchIterator.length - 1];
            for (int i = 0; i < pattern.length; i++) {
                pattern[i] = Integer.parseInt(searchIterator[i + 1]);
                Log.d("PATTERN", searchIterator[i + 1]);
            }
            try {
                // ConsumerIrManager.transmit takes the carrier in hertz and a pattern of
                // alternating on and off durations in microseconds, and it throws
                // IllegalArgumentException for a pattern it rejects; that is caught and printed,
                // and the FREQ line is logged only when transmit returns.
                consumerIrManager.transmit(Integer.parseInt(searchIterator[0]), pattern);
                Log.d("FREQ", searchIterator[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Every press increments clickCount first, then the API level checked at click time chooses
     * the sender.
     */
    @Override
    public void onClick(View view) {
        clickCount++;
        int apiVersion = Build.VERSION.SDK_INT;
        if (apiVersion >= 19) {
            transmitPattern(view);

            // On the API 19+ path, each seventh press resets the counter and logs one JOIN_GROUP
            // analytics event tagged with a fixed group id and the host activity's local class
            // name plus "_RC"; on the older path the counter is incremented but never checked or
            // reset.
            if(clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (apiVersion < 19) {
            // Below API 19 the press goes to the reflective irda call with the same stored string,
            // and no analytics event is logged.
            sendViaIrda(view);
        }
    }
}
