/*
 * Turns taps on a TV remote layout into infrared transmissions. onCreateView inflates a
 * view-flipper layout and wires the remote buttons to onClick. It also fills codes with one
 * transmit string per button id, built by parseCode from Pronto hex. It then picks a sender by SDK
 * level: ConsumerIrManager from KitKat (SDK 19) on, or a reflected write_irsend method on the
 * "irda" system service below it, with hasIrEmitter gating both. onClick hands the tapped view to
 * the matching sender, which looks up its pattern by view id; on SDK 19 and above every seventh
 * click is also logged to analytics.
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

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

/**
 * onCreateView must run before any onClick reaches this fragment, because it creates codes, sets
 * hasIrEmitter and obtains the IR handle that both send paths read.
 */
public class RemoteControlFragment56 extends Fragment implements View.OnClickListener {

    View rootView;

    /**
     * The flipper gets the fade animations below; the button held in flipperButton is handled by
     * its own listener, not by onClick.
     */
    ViewFlipper viewFlipper;
    Animation inAnimation;
    Animation outAnimation;
    Button flipperButton;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks toward the analytics event; onCreateView sets it back to 0 each time the view
     * is rebuilt.
     */
    int clickCount;

    /**
     * Pre-KitKat sender: looks up the tapped view's pattern and passes the whole string, trailing
     * comma included, to the reflected write_irsend method on irdaService.
     */
    private void sendViaIrda(View view) {
        // A view id with no entry in codes gives null here, so nothing is sent for it.
        String pattern = codes.get(view.getId());

        if (pattern != null && hasIrEmitter && irsendMethod != null) {
            try {
                // Any reflection or call failure is only printed; the click is not retried and the
                // user sees no error.
                irsendMethod.invoke(irdaService, pattern);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    /**
     * Both are set only by initIrda on the pre-19 path and stay null on newer SDKs.
     */
    Object irdaService;
    Method irsendMethod;


    /**
     * Maps button view ids to strings from parseCode of the form "frequency,value,value,...,".
     */
    SparseArray<String> codes;
    /**
     * Boxed, and unboxed in both send paths; onCreateView always assigns it before any button can
     * be clicked.
     */
    Boolean hasIrEmitter;

    /**
     * Set only on SDK 19 and above by initConsumerIr.
     */
    ConsumerIrManager consumerIrManager;

    /**
     * KitKat-and-up sender: turns the stored pattern into a carrier frequency and an int pulse
     * array for ConsumerIrManager.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View view) {
        String pattern = codes.get(view.getId());

        if (pattern != null && hasIrEmitter) {
            // String.split drops trailing empty strings, so the comma that parseCode puts at the
            // end adds no element. For example, "41451,260,546," splits to three parts, giving a
            // frequency of 41451 and a pulse array of length 2.
            String[] split = pattern.split(",");
            int[] irSignal = new int[split.length - 1];
            for (int i = 0; i < irSignal.length; i++) {
                irSignal[i] = Integer.parseInt(split[i + 1]);
                Log.d("PATTERN",split[i + 1]);
            }
            try {
                // NumberFormatException is a subclass of IllegalArgumentException, so a bad
                // frequency field is caught here as well; a bad pulse field at the loop above is
                // parsed outside the try.
                consumerIrManager.transmit(Integer.parseInt(split[0]), irSignal);
                Log.d("FREQ",split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            hasIrEmitter.booleanValue();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);

        analytics = FirebaseAnalytics.getInstance(getContext());
        clickCount = 0;

        // flipperButton and viewFlipper are both looked up in the inflated layout, so the layout
        // must contain both ids.
        flipperButton = rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = rootView.findViewById(R.id.viewflipper);
        inAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        viewFlipper.setInAnimation(inAnimation);
        viewFlipper.setOutAnimation(outAnimation);


        // This listener receives the fragment itself and is separate from onClick, so the flipper
        // button never sends IR or counts toward analytics.
        flipperButton.setOnClickListener(new FirstFlipperNextListener2(this));

        // Must run before the SDK branch at the end of this method, which resets it for the
        // pre-19 path.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

        // Each button below shares this fragment as its listener, and each id here also has an
        // entry in codes. A new button needs both, or onClick finds no pattern and sends nothing.
        Button mute = (Button) rootView.findViewById(R.id.mute);
        mute.setOnClickListener(this);
        Button power = rootView.findViewById(R.id.powerOnOff);
        power.setOnClickListener(this);
        Button avBut = rootView.findViewById(R.id.buttonAV);
        avBut.setOnClickListener(this);
        Button button0 = rootView.findViewById(R.id.button0);
        button0.setOnClickListener(this);
        Button  button1 = rootView.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        Button  button2 = rootView.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        Button  button3 = rootView.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        Button  button4 = rootView.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        Button  button5 = rootView.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        Button  button6 = rootView.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        Button  button7 = rootView.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        Button  button8 = rootView.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        Button  button9 = rootView.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        Button  index = rootView.findViewById(R.id.index);
        index.setOnClickListener(this);
        Button  chli = rootView.findViewById(R.id.Ch_list);
        chli.setOnClickListener(this);
        Button  ou = rootView.findViewById(R.id.Ok_Up);
        ou.setOnClickListener(this);
        Button  volU = rootView.findViewById(R.id.volume_UP);
        volU.setOnClickListener(this);
        Button  channelU = rootView.findViewById(R.id.channel_UP);
        channelU.setOnClickListener(this);
        Button  ol = rootView.findViewById(R.id.Ok_left);
        ol.setOnClickListener(this);
        Button  ok = rootView.findViewById(R.id.Ok);
        ok.setOnClickListener(this);
        Button  or = rootView.findViewById(R.id.Ok_right);
        or.setOnClickListener(this);
        Button  volD = rootView.findViewById(R.id.volume_DOWN);
        volD.setOnClickListener(this);
        Button  channelD = rootView.findViewById(R.id.channel_DOWN);
        channelD.setOnClickListener(this);
        Button  od = rootView.findViewById(R.id.OK_Down);
        od.setOnClickListener(this);
        Button  mf = rootView.findViewById(R.id.menu_full);
        mf.setOnClickListener(this);

        Button red = rootView.findViewById(R.id.red);
        red.setOnClickListener(this);
        Button blue = rootView.findViewById(R.id.blue);
        blue.setOnClickListener(this);
        Button green = rootView.findViewById(R.id.green);
        green.setOnClickListener(this);
        Button yellow = rootView.findViewById(R.id.yellow);
        yellow.setOnClickListener(this);

        // Rebuilt on each onCreateView. Conversion happens here for the running device, so the
        // same Pronto string can yield different pulse values depending on SDK level, release and
        // maker.
        codes = new SparseArray<String>();
        codes.put(R.id.powerOnOff, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.mute, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        codes.put(R.id.buttonAV, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button1, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button2, parseCode("0000 006D 0022 0002 0154 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E52"));
        codes.put(R.id.button3, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button4, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button5, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button6, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button7, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button8, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button9, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.button0, parseCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E52"));
        codes.put(R.id.index, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        codes.put(R.id.Ch_list, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.volume_UP, parseCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0154 0055 0015 0E51"));
        codes.put(R.id.volume_DOWN, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 068A 0155 0055 0015 0E52"));
        codes.put(R.id.channel_UP, parseCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.channel_DOWN, parseCode("0000 006D 0022 0002 0155 00AB 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.menu_full, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.Ok, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.Ok_left, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.Ok_right, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.Ok_Up, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.OK_Down, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.red, parseCode("0000 006D 0022 0002 0154 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0154 0055 0015 0E50"));
        codes.put(R.id.green, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0689 0155 0055 0015 0E52"));
        codes.put(R.id.blue, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E51"));
        codes.put(R.id.yellow, parseCode("0000 006D 0022 0002 0155 00AA 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0689 0155 0055 0015 0E52"));

        // On SDK 19 and above hasIrEmitter keeps the system feature flag set earlier in this
        // method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrda();
            // A lookup that failed in initIrda leaves irsendMethod null, so this sets the flag to
            // false.
            hasIrEmitter = irsendMethod != null;
        }
        return rootView;

    }

    // Converts a Pronto hex code into "frequency,pulse,pulse,...," for the IR transmitter
    protected String parseCode(String mPronto) {
        // Input is space-separated four-digit hex words. The first is skipped, the second is the
        // frequency word, and the third and fourth are dropped; every word after that becomes one
        // pulse value.
        int mCarrierFreq;
        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and the
        // remove calls below would throw UnsupportedOperationException.
        List pronto = new ArrayList(Arrays.asList(mPronto.split(" ")));
        pronto.remove(0);
        // Removing index 0 again after the first remove takes what was the second word; later
        // words shift down each time.
        mCarrierFreq = Integer.parseInt((String) pronto.remove(0), 16);
        // These two removes drop the next two header words, so the loop below sees only timing
        // words.
        pronto.remove(0);
        pronto.remove(0);

        for (int i = 0; i < pronto.size(); i++) {
            int current;
            // On SDK 19 before 4.4.3, the hex count is written out in decimal unchanged. For
            // example, "0010" becomes "16".
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // The release check compares strings character by character, so "4.4.2" and "4.4"
                // both count as before "4.4.3".
                current = Integer.parseInt((String) pronto.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                // Covers SDK 19 from release 4.4.3 on, every SDK above 19, and HTC devices below
                // 19. For example, "000A" is 10 and becomes 260.
                current = Integer.parseInt((String) pronto.get(i), 16) * 26;
            } else {
                // Below SDK 19 on any other maker, the word becomes its plain decimal count.
                current = Integer.parseInt((String) pronto.get(i), 16);
            }
            // Replaces the element in place, so indexes stay aligned while the loop walks the
            // list.
            pronto.set(i, Integer.toString(current));
        }
        // The frequency goes in front and the double result is cut to an int. For example, a
        // frequency word of 0x0064 (100) gives 1000000 / 24.1246 ≈ 41451.5, which becomes 41451. A
        // zero word divides to Infinity, which the cast turns into Integer.MAX_VALUE.
        pronto.add(0, Integer.toString((int) (1000000 / (0.241246 * mCarrierFreq))));

        // Each element is followed by a comma, so [41451, 260, 546] becomes "41451,260,546,".
        // transmitConsumerIr relies on split dropping that last empty field.
        String formattedPronto = "";
        for (Iterator iterator = pronto.iterator(); iterator.hasNext(); ) {
            formattedPronto += iterator.next() + ",";
        }
        return formattedPronto;
    }


    /**
     * Finds, by reflection, a public method named write_irsend that takes one String on whatever
     * object the "irda" service returns. The caller must make sure that service is non-null.
     */
    public void initIrda() {
        irdaService = getActivity().getSystemService("irda");
        Class<?> serviceClass = irdaService.getClass();

        Class<?>[] arrayOfClass = new Class[1];
        arrayOfClass[0] = String.class;

        try {
            // getMethod also searches public inherited methods. If none matches, irsendMethod
            // stays null and onCreateView then sets hasIrEmitter to false.
            irsendMethod = serviceClass.getMethod("write_irsend", arrayOfClass);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }


    /**
     * TargetApi only silences lint and adds no runtime check; the caller runs this only when SDK
     * is 19 or higher.
     */
    @TargetApi(23)
    public void initConsumerIr() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Incremented on every click on any SDK, but only the KitKat branch checks it and resets
        // it.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // Every 7th button press is reported to analytics
            if (clickCount == 7){
                // Reset before logging, so counting for the next event starts at zero and the
                // event fires on clicks 7, 14, 21 and so on.
                clickCount=0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the host activity's local class name with "_RC", so each
                // hosting activity is reported separately.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName()+"_RC");
                analytics.logEvent(FirebaseAnalytics.Event.JOIN_GROUP, bundle);
            }

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The pre-19 path does no analytics logging.
            sendViaIrda(v);
        }
    }


}
