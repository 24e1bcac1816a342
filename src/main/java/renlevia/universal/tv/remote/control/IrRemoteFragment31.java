/*
 * Turns a panel of TV remote buttons into infrared sends, with a ViewFlipper whose children fade
 * in and out. onCreateView inflates the layout, checks for an IR feature, makes this fragment the
 * click listener of each command button, fills codeMap with each button's code converted by
 * buildPatternString into "frequency,duration,duration,..." text, and picks the transmit service
 * by SDK level. On API 19 and above onClick hands the view to transmitConsumerIr, which parses
 * that text back into ints for ConsumerIrManager. Below 19, sendViaIrda passes the text unchanged
 * to a write_irsend method found by reflection on the "irda" system service. hasIrEmitter, codeMap
 * and the service fields are set only in onCreateView, so it must run before any click is handled.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;

public class IrRemoteFragment31 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    private static final String FR = "android.hardware.consumerir";
    View rootView;
    /**
     * Maps a button's view id to its comma-separated string from buildPatternString. Each of the
     * 29 buttons given this fragment as listener has an entry, so a lookup gives null only for a
     * view that was never put in.
     */
    SparseArray<String> codeMap;
    ConsumerIrManager consumerIrManager;
    /**
     * Starts as the result of the feature check. Below API 19 it is replaced by whether the irda
     * write method was found.
     */
    Boolean hasIrEmitter;
    /**
     * Set only below API 19, by initIrdaService. On newer devices this and irdaWriteMethod stay
     * null and sendViaIrda is not reached.
     */
    Object irdaService;
    Method irdaWriteMethod;
    Button flipperButton;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    ViewFlipper viewFlipper;
    FirebaseAnalytics analytics;
    /**
     * Counts clicks between analytics events; onClick sets it back to 0 when it reaches 7.
     */
    int clickCount;

    /**
     * Used below API 19. Hands the whole string from codeMap, frequency first and with its
     * trailing comma, to write_irsend as one argument, without parsing it.
     */
    private void sendViaIrda(View button) {
        String irPatternString = codeMap.get(button.getId());
        // Unboxes hasIrEmitter, so this must run only after onCreateView has assigned it. Clicks are wired
        // up in onCreateView, which keeps that order.
        if (irPatternString != null && hasIrEmitter && irdaWriteMethod != null) {
            // Reflection failures are printed and swallowed, so a failed send is dropped and the
            // click has no other effect.
            try {
                irdaWriteMethod.invoke(irdaService, irPatternString);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        } else if (!hasIrEmitter) {
        }
    }
    /**
     * Used on API 19 and above. Splits the codeMap string on commas, takes the first field as the
     * carrier frequency in hertz and the rest as the on/off pattern, and passes both to
     * ConsumerIrManager.transmit.
     */
    @TargetApi(23)
    private void transmitConsumerIr(View btn) {
        // Keyed by view id, so a view that is not in codeMap sends nothing.
        String irCode = codeMap.get(btn.getId());
        if (irCode != null && hasIrEmitter) {
            // The trailing comma left by buildPatternString does no harm, because String.split
            // drops trailing empty strings. For example "41451,260,520," yields three fields and a
            // pattern of [260, 520].
            String[] freqThenPattern = irCode.split(",");
            int[] irSendPattern = new int[(freqThenPattern.length - 1)];
            // Pattern fields are parsed outside the try, so a malformed one would throw
            // NumberFormatException out of onClick. The strings built in onCreateView hold only
            // Integer.toString output, so they parse.
            for (int i = 0; i < irSendPattern.length; i++) {
                irSendPattern[i] = Integer.parseInt(freqThenPattern[i + 1]);
                Log.d("PATTERN", freqThenPattern[i + 1]);
            }
            // The catch also takes NumberFormatException from the frequency parse, since it is a
            // subclass of IllegalArgumentException, as well as any IllegalArgumentException from
            // transmit. In both cases the trace is printed and nothing is sent.
            try {
                consumerIrManager.transmit(Integer.parseInt(freqThenPattern[0]), irSendPattern);
                Log.d("FREQ", freqThenPattern[0]);
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return;
            }
        }
        hasIrEmitter.booleanValue();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.view_flipper,viewGroup,false);
        // Kept in a field for onClick's seventh-click event.
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Reset here, so the seventh-click count starts over whenever the view is rebuilt.
        clickCount = 0;
        flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // The outgoing child fades out while the incoming one fades in.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flipper button has its own listener, so onClick never sees it and it needs no
        // codeMap entry.
        flipperButton.setOnClickListener(new ShowNextClickListener(this));
        // Must be set before any click arrives, because the send paths unbox it; below 19 the SDK
        // branch at the end of this method resets it. The string is the platform's consumer IR
        // feature name.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(FR);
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

        // A new map is filled on every onCreateView. Each pattern is converted once here, so the
        // SDK and manufacturer checks inside buildPatternString take effect when the view is
        // created, not when a button is clicked.
        codeMap = new SparseArray<String>();
        codeMap.put(R.id.powerOnOff, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 04D8"));
        codeMap.put(R.id.mute, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 04D8"));
        codeMap.put(R.id.buttonAV, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        codeMap.put(R.id.button1, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codeMap.put(R.id.button2, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        codeMap.put(R.id.button3, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        codeMap.put(R.id.button4, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.button5, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.button6, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FC 0156 0055 0015 0E4E"));
        codeMap.put(R.id.button7, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        codeMap.put(R.id.button8, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codeMap.put(R.id.button9, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.button0, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.index, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.Ch_list, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FC 0156 0055 0015 0E4D"));
        // Volume sends the right and left arrows' codes, as on RemoteControlFragment34, which carries this
        // remote's command set.
        codeMap.put(R.id.volume_UP, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.volume_DOWN, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        codeMap.put(R.id.channel_UP, buildPatternString("0000 006D 0022 0002 0156 00AC 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0040 0015 0040 0015 05FE 0156 0055 0015 0E4D"));
        codeMap.put(R.id.channel_DOWN, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.menu_full, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0040 0015 0040 0015 05FD 0156 0055 0015 0E4D"));
        codeMap.put(R.id.Ok, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4D"));
        codeMap.put(R.id.Ok_left, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FC 0156 0055 0015 0E4E"));
        codeMap.put(R.id.Ok_right, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.Ok_Up, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FE 0156 0055 0015 0E4D"));
        codeMap.put(R.id.OK_Down, buildPatternString("0000 006D 0022 0002 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 003F 0015 05FD 0156 0055 0015 0E4E"));
        codeMap.put(R.id.red, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0156 0055 0015 04D8"));
        codeMap.put(R.id.green, buildPatternString("0000 006D 0000 0024 0157 00AB 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0040 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 0015 0015 0040 0015 05FD 0157 0055 0015 04D8"));
        codeMap.put(R.id.blue, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        codeMap.put(R.id.yellow, buildPatternString("0000 006D 0000 0024 0156 00AB 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 003F 0015 0015 0015 0015 0015 0015 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 0015 0015 003F 0015 05FD 0156 0055 0015 04D8"));
        // On API 19 and above the manager is fetched even without an emitter, because sends are
        // still gated by hasIrEmitter. Below 19 the irda service is only looked up when it
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIrService();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            initIrdaService();
            // Below 19 the feature flag is replaced: sends are enabled exactly when write_irsend
            // was found, whatever the feature check said.
            hasIrEmitter = irdaWriteMethod != null;
        }
        return rootView;
    }

    // Turns a Pronto hex code into "frequency,duration,duration,..." form.
    protected String buildPatternString(String irPatternSequence) {
        // Copied into an ArrayList because the fixed-size list from Arrays.asList does not support
        // remove. The text is split on single spaces, so a double space would give an empty word
        // and parseInt would throw.
        List<String> patternList = new ArrayList<String>(Arrays.asList(irPatternSequence.split(" ")));
        // The first word is dropped without being read.
        patternList.remove(0);
        // The second word, read as hexadecimal, feeds the frequency formula further down.
        int frequency = Integer.parseInt(patternList.remove(0), 16);
        // The third and fourth words are also dropped unread, so each remaining word becomes a
        // duration. For example "0000 0064 0000 0001 000A 0014" leaves ["000A", "0014"].
        patternList.remove(0);
        patternList.remove(0);
        for (int i = 0; i < patternList.size(); i++) {
            int durationInUsec;
            // On API 19 before 4.4.3, and below 19 except on HTC, the hex value is converted to
            // decimal but kept as a raw count, not multiplied by 26.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                // RELEASE is compared as a string, character by character: "4.4.2" and "4.4" sort
                // before "4.4.3" and take this raw path, while "4.4.4" goes to the scaled branch.
                durationInUsec = Integer.parseInt(patternList.get(i), 16);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && !Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                durationInUsec = Integer.parseInt(patternList.get(i), 16);
            } else {
                // On API 19 from 4.4.3 on, or HTC below 19, each count is scaled by 26. For
                // example, "000A" is 10, which becomes 260.
                durationInUsec = Integer.parseInt(patternList.get(i), 16) * 26;
            }
            // Each word is replaced in place by its decimal text, keeping the list's order.
            patternList.set(i, Integer.toString(durationInUsec));
        }
        double d = (double) frequency;
        Double.isNaN(d);
        // The carrier is 1000000 / (word × 0.241246), truncated by the int cast. A word of "0064"
        // (100) gives 1000000 / 24.1246 ≈ 41451. A word of 0 gives infinity, which the cast turns
        // into Integer.MAX_VALUE. Inserting at index 0 puts the frequency first, where
        // transmitConsumerIr expects it.
        patternList.add(0, Integer.toString((int) (1000000.0d / (d * 0.241246d))));
        String patternString = "";
        Iterator<String> it = patternList.iterator();
        // Every value, the last included, is followed by a comma, so the example above becomes
        // "41451,260,520,".
        while (it.hasNext()) {
            patternString = new StringBuilder(String.valueOf(patternString)).append(it.next()+",").toString();
        }
        return patternString;
    }

    /**
     * Looks up a write_irsend(String) method on whatever object the "irda" system service returns.
     * If the method is absent, the exception is printed and irdaWriteMethod is not set, which
     * onCreateView then turns into hasIrEmitter being false.
     */
    public void initIrdaService() {
        irdaService = getActivity().getSystemService("irda");
        try {
            irdaWriteMethod = irdaService.getClass().getMethod("write_irsend", String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Fetches the ConsumerIrManager under the name held by Context.CONSUMER_IR_SERVICE.
     * transmitConsumerIr uses it only when hasIrEmitter is true.
     */
    @TargetApi(23)
    public void initConsumerIrService() {
        consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
    }

    @Override
    public void onClick(View v) {
        // Counts every click, on either SDK path, whether or not anything is sent.
        clickCount++;
        // Same split as in onCreateView: API 19 and above use ConsumerIrManager, older versions
        // the irda path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            transmitConsumerIr(v);
            // On this path an event is logged every seventh click. The counter goes back to 0 at
            // 7, so events fire on the 7th, 14th, 21st click and so on.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle1 = new Bundle();
                bundle1.putString("group_id", "Remote_Button_Clicks");
                // getLocalClassName gives the activity's class name relative to its package, and
                // "_RC" is appended to it.
                bundle1.putString("item_id", getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle1);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            sendViaIrda(v);
        }
    }
}
