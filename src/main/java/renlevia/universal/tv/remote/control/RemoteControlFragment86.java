/*
 * Turns a panel of remote-control keys into infrared sends. onCreateView inflates the flipping
 * layout and routes every key to this fragment's onClick. It converts each key's hex code text
 * into a comma-separated carrier-and-durations string, stored by view id in buttonCodes, and picks
 * an IR back end by API level. onClick then sends the stored string for the clicked view. From API
 * 19 the string is split into integers for ConsumerIrManager.transmit. Below 19 the raw string
 * goes to a write_irsend method found by reflection on the irda service. On API 19 and up, every
 * seventh click also logs an analytics event.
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
import java.util.Iterator;
import java.util.List;

import newuniversal.tv.lcd.remote.control.R;
import androidx.fragment.app.Fragment;

public class RemoteControlFragment86 extends Fragment implements View.OnClickListener {

    View rootView;
    ConsumerIrManager consumerIr;
    /**
     * Handle to the irda system service, set only in initLegacyIr and used as the receiver when
     * irWriteMethod is invoked.
     */
    Object irService;
    Animation fadeInAnimation, fadeOutAnimation;
    ViewFlipper viewFlipper;
    Button flipButton;
    /**
     * The write_irsend(String) method looked up on irService; it stays null if the lookup fails or
     * never runs, and sendReflectiveIr then sends nothing.
     */
    Method irWriteMethod;
    /**
     * Boxed flag that both send paths read unboxed as part of their guard.
     */
    Boolean hasIrEmitter;
    /**
     * Clicks since the last analytics event; onClick sets it back to 0 when it reaches 7 on API 19
     * and up.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Maps a key's view id to the string from buildPulseString: the carrier value first, then the
     * durations, each followed by a comma.
     */
    SparseArray<String> buttonCodes;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment manager attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.view_flipper, container, false);
        analytics = FirebaseAnalytics.getInstance(getContext());
        // Restarts at 0 whenever the view is recreated, so the seven-click cycle starts over.
        clickCount = 0;

        flipButton = (Button) rootView.findViewById(R.id.view_flipper_button);
        viewFlipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(), android.R.anim.fade_out);
        // Both fades use the platform's stock animations and play on every flip of the
        // ViewFlipper.
        viewFlipper.setInAnimation(fadeInAnimation);
        viewFlipper.setOutAnimation(fadeOutAnimation);
        // The flip button gets its own listener holding this fragment, so its clicks do not go
        // through onClick.
        flipButton.setOnClickListener(new FlipperTurnClickListener(this));

        // Set before any key listener is attached, so no click can reach the send paths while the
        // flag is still null; below API 19 it may be replaced further down.
        hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CONSUMER_IR);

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


        // Built after the emitter check and before the back end is chosen; each code is converted
        // once, here, using this device's API level and manufacturer, so the stored durations
        // already carry the device's scaling.
        buttonCodes = new SparseArray<String>();
        // The ids stored here match every key registered above, so a click on any of them finds a
        // code; views without an entry are skipped by the null checks in the send methods.
        buttonCodes.put(R.id.powerOnOff, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.mute, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.buttonAV, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button1, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button2, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.button3, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button4, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.button5, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.button6, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.button7, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button8, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.button9, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0044 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.button0, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.index, buildPulseString("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0044 0A40"));
        buttonCodes.put(R.id.Ch_list, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0022 0022 0044 0022 0022 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.volume_UP, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.volume_DOWN, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.channel_UP, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.channel_DOWN, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0A40"));
        buttonCodes.put(R.id.menu_full, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.Ok, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.Ok_left, buildPulseString("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0044 0022 0A40"));
        buttonCodes.put(R.id.Ok_right, buildPulseString("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.Ok_Up, buildPulseString("0000 006D 000A 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.OK_Down, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0044 0044 0044 0022 0022 0044 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.red, buildPulseString("0000 006D 000C 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0022 0022 0022 0A40"));
        buttonCodes.put(R.id.green, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0022 0022 0044 0A40"));
        buttonCodes.put(R.id.blue, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0044 0044 0022 0022 0A40"));
        buttonCodes.put(R.id.yellow, buildPulseString("0000 006D 000B 0000 0022 0022 0022 0022 0044 0022 0022 0022 0022 0022 0022 0044 0022 0022 0022 0022 0044 0022 0022 0044 0044 0A40"));
        // From API 19 the manager is fetched even without an emitter, and sending is still gated
        // by hasIrEmitter. Below 19 the reflective lookup runs only when the irda service exists,
        // and the flag then says whether write_irsend was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // The irda service is looked up by name; when it is null, initLegacyIr is skipped and
            // hasIrEmitter keeps the system-feature result.
            if (getActivity().getSystemService("irda") != null) {
                initLegacyIr();
                hasIrEmitter = irWriteMethod != null;
            }
        }

        return rootView; // Fragment layout
    }

    /**
     * Converts one code of space-separated hex tokens into the comma string kept in buttonCodes.
     * Token 0 is dropped, token 1 is parsed as hex into nFrequency, tokens 2 and 3 are dropped,
     * and every later token becomes a decimal duration. The computed carrier is then put in front,
     * and every value gets a trailing comma, so the result ends with one. Fewer than four tokens
     * make remove(0) throw IndexOutOfBoundsException, and a token that is not hex throws
     * NumberFormatException.
     */
    protected String buildPulseString(String mCode) {
        String sPattern = "";
        // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
        // reject the remove and add calls below.
        List<String> codeArray = new ArrayList<String>(Arrays.asList(mCode.split(" ")));
        codeArray.remove(0);
        // After the first removal, index 0 holds the original second token, so this reads that
        // token as hex; for example, "0064" gives 100.
        int nFrequency = Integer.parseInt(codeArray.remove(0), 16);
        codeArray.remove(0);
        codeArray.remove(0);
        for (int i = 0; i < codeArray.size(); i++) {
            int nTemp;
            // On API 19 before 4.4.3 each duration token becomes its plain decimal value. From
            // 4.4.3 on, or on HTC devices, it is multiplied by 26, e.g. "0010" gives 16 * 26 = 416.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
                nTemp = Integer.parseInt(codeArray.get(i), 16);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                nTemp = Integer.parseInt(codeArray.get(i), 16) * 26;
            } else {
                // other older devices get the plain decimal value, unscaled
                nTemp = Integer.parseInt(codeArray.get(i), 16);
            }
            // Each token is replaced in place with its decimal text, so the list keeps its order
            // and length.
            codeArray.set(i, Integer.toString(nTemp));
        }
        // Inserted at index 0 so the carrier leads the string. With nFrequency 100: 100 * 0.241246
        // = 24.1246, and 1000000 / 24.1246 ≈ 41451.46, which truncates to 41451. If nFrequency is
        // 0, the double division gives Infinity and the cast yields Integer.MAX_VALUE.
        codeArray.add(0, Integer.toString((int) (1000000 / (nFrequency * 0.241246))));
        for (String tempStr : codeArray) {
            // The last value also gets a comma; sendPatternIr relies on String.split dropping the
            // empty piece after it.
            sPattern += tempStr + ",";
        }
        return sPattern;
    }

    /**
     * onCreateView calls this only below API 19, and only when the irda service exists. It looks
     * up a public write_irsend(String) on the service's runtime class, inherited ones included. If
     * there is none, the exception is printed and irWriteMethod keeps its previous value.
     */
    public void initLegacyIr() {
        try {
            this.irService = getActivity().getSystemService("irda");
            Class<?> irClass = irService.getClass();
            Class<?>[] paramTypes = new Class<?>[1];
            paramTypes[0] = String.class;
            irWriteMethod = irClass.getMethod("write_irsend", paramTypes);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        // Fetched on every API 19+ view creation, whether or not an emitter exists; it is used
        // only by sendPatternIr, which first checks hasIrEmitter.
        consumerIr = (ConsumerIrManager) getActivity().getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    @Override
    public void onClick(View v) {
        // Counted on every API level, before the send is attempted.
        clickCount++;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            sendPatternIr(v);
            // For example, the seventh click on API 19+ logs the event and resets the count, so
            // the next event comes on the fourteenth click.
            if (clickCount == 7) {
                clickCount = 0;
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.GROUP_ID, "Remote_Button_Clicks");
                // The item id joins the host activity's class name, relative to its package, with
                // "_RC", so events from different host activities carry different ids.
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, getActivity().getLocalClassName() + "_RC");
                analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below API 19 the click goes through reflection and no analytics event is logged.
            sendReflectiveIr(v);
        }
    }

    /* Send IR pattern for newer devices, API 19 minimum */
    @TargetApi(23)
    private void sendPatternIr(View v) {
        // Null for any view id with no stored code, which turns the click into a no-op.
        String mCode = buttonCodes.get(v.getId());
        if (mCode != null && hasIrEmitter) {
            String[] sCode = mCode.split(",");
            // sCode[0] is the carrier and the remaining parts are durations. The trailing comma
            // adds no element because split drops trailing empty strings, so iPattern holds
            // exactly the durations; for example, "41451,416,832," splits into three parts and
            // gives a two-entry pattern.
            int[] iPattern = new int[sCode.length - 1];
            for (int i = 0; i < iPattern.length; i++) {
                iPattern[i] = Integer.parseInt(sCode[i + 1]);
                Log.d("PATTERN", sCode[i + 1]);
            }
            try {
                // The same carrier and pattern are sent twice back to back. If either call throws
                // IllegalArgumentException, for example when the platform rejects the pattern, the
                // exception is printed and the rest of the try block is skipped.
                consumerIr.transmit(Integer.parseInt(sCode[0]), iPattern);
                consumerIr.transmit(Integer.parseInt(sCode[0]), iPattern);
                Log.d("FREQ", sCode[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /* Send IR  for older devices, reflective IR code below */
    private void sendReflectiveIr(View v) {
        String mCode = buttonCodes.get(v.getId());
        // The irWriteMethod check matters when the irda service was absent: hasIrEmitter then
        // still holds the system-feature result, while no method was ever looked up.
        if (mCode != null && hasIrEmitter && irWriteMethod != null) {
            try {
                // Unlike the pattern path, the whole comma string, carrier included, is passed to
                // write_irsend unchanged. Any reflection failure, including an exception thrown
                // inside write_irsend and wrapped in InvocationTargetException, is only printed.
                irWriteMethod.invoke(irService, mCode);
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
