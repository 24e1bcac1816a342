/*
 * Fragment that shows a remote-control keypad inside a ViewFlipper and sends an infrared code when
 * a keypad button is clicked. onCreateView wires the buttons to onClick, converts each hex code
 * string once into a comma-separated frequency-and-durations string keyed by view id, and picks a
 * send path by API level. On 19 and above, onClick parses that string for
 * ConsumerIrManager.transmit and logs an analytics event every seventh click. Below 19, it hands
 * the same string by reflection to a write_irsend method on the irda system service. onCreateView
 * must run before any click, because both paths read the map and the emitter flag it sets.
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

public class IrRemoteFragment72 extends androidx.fragment.app.Fragment implements View.OnClickListener {
    /**
     * Maps a button's view id to the string parseIrCode produced, such as "36044,832,832,...,";
     * ids with no entry, like index and Ch_list, get null from get() and send nothing.
     */
    SparseArray<String> codeMap;
    /**
     * Set only on 19+ by initConsumerIr; transmitPattern is its only user.
     */
    ConsumerIrManager consumerIrManager;
    /**
     * Clicks since the last analytics event; on 19+ it is reset to 0 when it reaches 7, while
     * below 19 it only grows.
     */
    int clickCount;
    FirebaseAnalytics analytics;
    /**
     * Boxed value, set in onCreateView. Both send paths unbox it, so onCreateView must run before any click.
     */
    Boolean hasIrEmitter;
    View rootView;
    /**
     * The write_irsend(String) method found by reflection on irdaService; it stays null on 19+ or
     * when the lookup fails, and while null sendReflectedIr does not send.
     */
    Method writeIrsend;
    Object irdaService;
    ViewFlipper viewFlipper;
    Animation fadeInAnimation;
    Animation fadeOutAnimation;
    Button flipButton;

    /**
     * Below-19 send path: looks up the clicked view's code and passes the whole string, frequency
     * first and trailing comma included, to write_irsend on the irda service. It sends only when
     * the view has a code, the emitter flag is true and the method was found; reflection
     * exceptions are printed and not rethrown.
     */
    private void sendReflectedIr(final View view) {
        String code = this.codeMap.get(view.getId());
        if (code != null && this.hasIrEmitter && this.writeIrsend != null) {
            try {
                this.writeIrsend.invoke(this.irdaService, code);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e2) {
                e2.printStackTrace();
            } catch (InvocationTargetException e3) {
                e3.printStackTrace();
            }
        } else {
            this.hasIrEmitter.booleanValue();
        }
    }

    /**
     * 19+ send path: splits the stored string at commas, takes element 0 as the carrier frequency
     * in hertz and the rest as the pattern. For powerOnOff on 21+, "36044,832,832,1664,...,84994,"
     * splits into 21 elements because String.split drops the trailing empty string, which leaves a
     * 20-entry pattern.
     */
    @TargetApi(23)
    private void transmitPattern(final View view) {
        String code = this.codeMap.get(view.getId());
        if (code != null && this.hasIrEmitter) {
            String[] split = code.split(",");
            int[] pattern = new int[split.length - 1];
            // pattern[n] is read from split[n + 1] to step past the frequency; a non-numeric
            // element would throw NumberFormatException, which this method does not catch.
            for (int n = 0; n < pattern.length; ++n) {
                int n2 = n + 1;
                pattern[n] = Integer.parseInt(split[n2]);
                Log.d("PATTERN", split[n2]);
            }
            try {
                this.consumerIrManager.transmit(Integer.parseInt(split[0]), pattern);
                Log.d("FREQ", split[0]);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        } else {
            this.hasIrEmitter.booleanValue();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // Inflated without attaching, since the fragment framework adds the returned view to the
        // container itself.
        this.rootView = layoutInflater.inflate(R.layout.view_flipper, viewGroup, false);
        this.analytics = FirebaseAnalytics.getInstance(this.getContext());
        // Reset on every view creation, so the count toward the seventh-click event starts over.
        this.clickCount = 0;
        this.flipButton = (Button) this.rootView.findViewById(R.id.view_flipper_button);
        this.viewFlipper = (ViewFlipper) this.rootView.findViewById(R.id.viewflipper);
        this.fadeInAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_in);
        this.fadeOutAnimation = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), android.R.anim.fade_out);
        this.viewFlipper.setInAnimation(this.fadeInAnimation);
        this.viewFlipper.setOutAnimation(this.fadeOutAnimation);
        // The flip button gets its own listener rather than this fragment, so its clicks bypass
        // onClick and send no IR code.
        this.flipButton.setOnClickListener(new FlipNextListener(this));
        // Checked here, and below 19 again from the irda lookup. Both send paths skip while false.
        this.hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature("android.hardware.consumerir");
        ((Button) this.rootView.findViewById(R.id.mute)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.powerOnOff)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.buttonAV)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button0)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button1)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button2)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button3)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button4)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button5)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button6)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button7)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button8)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.button9)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.index)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ch_list)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_Up)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_UP)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_left)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.Ok_right)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.volume_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.channel_DOWN)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.OK_Down)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.menu_full)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.red)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.green)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.blue)).setOnClickListener(this);
        ((Button) this.rootView.findViewById(R.id.yellow)).setOnClickListener(this);
        // Each code is converted once here, not per click. Every code starts with "0000 0073", so
        // all get the same frequency after parseIrCode, and the duration scaling is fixed by the
        // device read at parse time.
        this.codeMap = new SparseArray<>();
        this.codeMap.put(R.id.powerOnOff, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0020 0020 0040 0040 0CC5"));
        this.codeMap.put(R.id.mute, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0CC5"));
        this.codeMap.put(R.id.buttonAV, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0CC5"));
        this.codeMap.put(R.id.button1, this.parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        this.codeMap.put(R.id.button2, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0020 0CC5"));
        this.codeMap.put(R.id.button3, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0040 0020 0CA4"));
        this.codeMap.put(R.id.button4, this.parseIrCode("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0040 0CC5"));
        this.codeMap.put(R.id.button5, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0CA4"));
        this.codeMap.put(R.id.button6, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0CC5"));
        this.codeMap.put(R.id.button7, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0020 0CA4"));
        this.codeMap.put(R.id.button8, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0040 0CC5"));
        this.codeMap.put(R.id.button9, this.parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0020 0020 0040 0020 0020 0020 0020 0020 0020 0020 0CA4"));
        this.codeMap.put(R.id.button0, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0040 0020 0CA4"));
        this.codeMap.put(R.id.volume_UP, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        this.codeMap.put(R.id.volume_DOWN, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        this.codeMap.put(R.id.channel_UP, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        this.codeMap.put(R.id.channel_DOWN, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));
        this.codeMap.put(R.id.menu_full, this.parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        this.codeMap.put(R.id.Ok, this.parseIrCode("0000 0073 0000 000B 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0020 0020 0020 0CA4"));
        this.codeMap.put(R.id.Ok_left, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0020 0040 0CC5"));
        this.codeMap.put(R.id.Ok_right, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0020 0020 0CC5"));
        this.codeMap.put(R.id.Ok_Up, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0020 0020 0040 0040 0040 0020 0CA4"));
        this.codeMap.put(R.id.OK_Down, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0020 0020 0040 0040 0040 0020 0020 0040 0020 0CA4"));
        this.codeMap.put(R.id.red, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0040 0040 0020 0020 0020 0020 0020 0CA4"));
        this.codeMap.put(R.id.green, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0020 0020 0040 0020 0CA4"));
        this.codeMap.put(R.id.blue, this.parseIrCode("0000 0073 0000 0009 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0040 0CC5"));
        this.codeMap.put(R.id.yellow, this.parseIrCode("0000 0073 0000 000A 0020 0020 0040 0020 0020 0020 0020 0040 0040 0040 0040 0040 0020 0020 0040 0040 0020 0020 0020 0CA4"));
        // On 19+, ConsumerIrManager is fetched even without the feature. The reflected service is
        // set up only below 19 and only when the irda service is present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.initConsumerIr();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
            this.initIrdaService();
            // Replaces the feature-check result, so an irda service without write_irsend leaves
            // the flag false and sendReflectedIr skips.
            this.hasIrEmitter = this.writeIrsend != null;
        }
        return this.rootView;
    }

    // Converts a Pronto hex code into a "frequency,duration,duration,..." string.
    protected String parseIrCode(final String s) {
        // Works on an ArrayList copy because the list from Arrays.asList is fixed-size and remove
        // would throw. The first word is dropped, the second is parsed as hex (0073 gives 115) and
        // kept for the frequency, and the third and fourth are dropped; what remains is the
        // duration list, converted in place.
        final List<String> list = new ArrayList<String>(Arrays.asList(s.split(" ")));
        list.remove(0);
        int int1 = Integer.parseInt(list.remove(0), 16);
        list.remove(0);
        list.remove(0);
        for (int i = 0; i < list.size(); ++i) {
            int int2;
            // Durations are scaled by API level. On 19 before release 4.4.3 the hex count is kept,
            // written in decimal; later 19 releases and 20 multiply it by 26. On 21+ or HTC it is
            // multiplied by 26, so "0020" = 32 becomes 832. Other pre-19 devices get the count in
            // decimal, unscaled.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT_WATCH) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    int2 = Integer.parseInt(list.get(i), 16) * 26;
                } else {
                    int2 = Integer.parseInt(list.get(i), 16);
                }
            } else {
                int2 = Integer.parseInt(list.get(i), 16);
                // RELEASE is compared as text: "4.4.4" sorts at or above "4.4.3", while "4.4" and
                // "4.4.2" sort below it, so those keep the unscaled count.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT_WATCH || Build.VERSION.RELEASE.compareTo("4.4.3") >= 0) {
                    int2 *= 26;
                }
            }
            list.set(i, Integer.toString(int2));
        }
        // The frequency is added in front after the loop so it is not scaled: 115 * 0.241246 is
        // about 27.743, 1000000 divided by that is about 36044.7, and the cast truncates it to
        // 36044.
        list.add(0, Integer.toString((int)(1000000.0 / (int1 * 0.241246))));
        final Iterator<String> iterator = list.iterator();
        // Every element, the last one included, is followed by a comma, so the result ends in ",";
        // the split in transmitPattern discards that empty tail.
        String s2 = "";
        while (iterator.hasNext()) {
            s2 = s2 + iterator.next() + ',';
        }
        return s2;
    }

    /**
     * Below-19 setup: fetches the irda system service and looks up its public write_irsend(String)
     * method. The service must be non-null because getClass is called on it, and onCreateView
     * checks this before calling. If the method is missing, the exception is printed and
     * writeIrsend stays null.
     */
    public void initIrdaService() {
        this.irdaService = this.getActivity().getSystemService("irda");
        final Class<?> class1 = this.irdaService.getClass();
        final Class<?>[] array = { String.class };
        try {
            this.writeIrsend = class1.getMethod("write_irsend", array);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(23)
    public void initConsumerIr() {
        this.consumerIrManager = (ConsumerIrManager)this.getActivity().getSystemService("consumer_ir");
    }

    /**
     * Every click on a button registered to this fragment counts, including buttons with no code
     * in codeMap. On 19+ the seventh click sends its code, then logs a join_group event whose
     * item_id is the activity's local class name plus "_RC", and restarts the count; below 19 no
     * event is logged.
     */
    @Override
    public void onClick(final View view) {
        ++this.clickCount;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.transmitPattern(view);
            if (this.clickCount == 7) {
                this.clickCount = 0;
                final Bundle bundle = new Bundle();
                bundle.putString("group_id", "Remote_Button_Clicks");
                bundle.putString("item_id", this.getActivity().getLocalClassName() + "_RC");
                this.analytics.logEvent("join_group", bundle);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            this.sendReflectedIr(view);
        }
    }
}
