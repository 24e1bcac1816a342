/*
 * Remote-control fragment that inflates a flipper layout, sends every button click to one handler
 * and sends a fixed infrared frame for each button that has one. onCreateView builds all frames up
 * front with buildIrPattern, which turns a space-separated hex string into a comma string of
 * carrier frequency and pulse lengths. It stores them in patternsByButtonId, then picks a
 * transmitter by API level: ConsumerIrManager from KitKat on, and below it a write_irsend method
 * found by reflection on the irda service. onClick makes the same API test to choose
 * sendViaConsumerIr or sendViaIrda. Both look the frame up by view id and send only when
 * hasIrEmitter is true. On the KitKat path every seventh click also logs a Firebase analytics
 * event.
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

public class IrRemoteFragment43 extends androidx.fragment.app.Fragment implements View.OnClickListener {
  View rootView;
  Button flipperButton;
  ViewFlipper flipper;
  Animation fadeInAnimation;
  Animation fadeOutAnimation;
  /**
   * Boxed flag, first set from the consumerir system feature in onCreateView and, below KitKat,
   * replaced by whether write_irsend was found; both send paths unbox it, so they rely on
   * onCreateView having run.
   */
  Boolean hasIrEmitter;
  /**
   * Object returned by the irda service lookup; every reflective write_irsend call is invoked on
   * it.
   */
  Object irService;
  /**
   * Set only by initIrdaService, so it stays null from KitKat on, where the ConsumerIrManager path
   * is used instead.
   */
  Method irWriteMethod;
  /**
   * Set only by initConsumerIr on KitKat and later; sendViaConsumerIr touches it only when
   * hasIrEmitter is true.
   */
  ConsumerIrManager consumerIrManager;
  /**
   * Frames keyed by view id, each value in buildIrPattern's comma form with the carrier frequency
   * first.
   */
  SparseArray<String> patternsByButtonId;
  /**
   * Clicks since the last analytics event; only the KitKat branch of onClick resets it, on the
   * seventh click.
   */
  int clickCount;
  FirebaseAnalytics analytics;

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    // attachToRoot is false because the view is returned below and the fragment manager adds it to
    // the container itself.
    rootView = inflater.inflate(R.layout.view_flipper, container,
        false);

    analytics = FirebaseAnalytics.getInstance(getContext()); //firebase analytics instance
    clickCount = 0; //remote button click count

    flipperButton = (Button) rootView.findViewById(R.id.view_flipper_button);
    flipper = (ViewFlipper) rootView.findViewById(R.id.viewflipper);

    // Both fade animations are loaded with the application context; the flipper plays fade-in on
    // the incoming child and fade-out on the outgoing one.
    fadeInAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
        android.R.anim.fade_in);

    fadeOutAnimation = AnimationUtils.loadAnimation(getContext().getApplicationContext(),
        android.R.anim.fade_out);

    flipper.setInAnimation(fadeInAnimation); //fade animation for flipside
    flipper.setOutAnimation(fadeOutAnimation);

    // The flipper button gets its own NextFlipListener, so flipping never reaches onClick below
    // and never counts as a remote click.
    flipperButton.setOnClickListener(new NextFlipListener(this));

    // Read here, and below 19 reset by the irda lookup. Both send paths check it before
    // transmitting, so on a device without the feature a click sends nothing.
    hasIrEmitter = getActivity().getApplicationContext().getPackageManager().hasSystemFeature
        ("android.hardware.consumerir");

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

    // create patterns
    patternsByButtonId = new SparseArray<String>();

    //patterns
    patternsByButtonId.put(R.id.powerOnOff, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    // Like powerOnOff above, each entry pairs a view id with a frame built once for the running
    // device; index and Ch_list get clicks but no entry, so their lookups return null and nothing
    // is sent.
    patternsByButtonId.put(R.id.mute, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.buttonAV, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button1, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button2, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button3, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button4, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button5, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button6, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button7, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button8, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button9, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.button0, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.volume_UP, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.volume_DOWN, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.channel_UP, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.channel_DOWN, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.menu_full, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.Ok, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.Ok_left, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.Ok_right, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.Ok_Up, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.OK_Down, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.red, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.green, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.blue, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 030F"));
    patternsByButtonId.put(R.id.yellow, buildIrPattern("0000 007F 0000 0011 000A 0044 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 0044 000A 001D 000A 001D 000A 0044 000A 0044 000A 001D 000A 001D 000A 001D 000A 001D 000A 001D 000A 030F"));

    // use KitKat IR service
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // Only the ConsumerIrManager is fetched here; hasIrEmitter keeps the value from the feature
      // check.
      initConsumerIr();
    }
    // below KitKat, use the reflective IrDA service
    else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT && getActivity().getSystemService("irda") != null) {
      // The reflective lookup runs only when the irda service is present, and sendViaIrda touches
      // irWriteMethod only when hasIrEmitter says it was found.
      initIrdaService();
      // Below KitKat this replaces the feature check: an emitter counts as present exactly when
      // write_irsend was found.
      hasIrEmitter = irWriteMethod != null;
    }

    return rootView;
  }



  /**
   * Turns a space-separated hex frame into "frequency,pulse1,pulse2,...," with a trailing comma.
   * The first four words are a header, and the second gives the carrier; each remaining word
   * becomes a decimal pulse, raw or scaled by 26 depending on API level, release and maker. Input
   * needs at least four words, all hex, or remove throws IndexOutOfBoundsException or parseInt
   * throws NumberFormatException.
   */
  protected String buildIrPattern(String pattern) {

    // Arrays.asList is fixed-size and would reject remove, so the words are copied into an
    // ArrayList first.
    List<String> pulses = new ArrayList<String>(Arrays.asList(pattern.split(" ")));
    pulses.remove(0); // skip leading word
    // The carrier word is parsed as hex and, after the loop, becomes 1000000 / (value * 0.241246)
    // truncated to int; for example, hex 0064 (100) gives 1000000 / 24.1246 = 41451.
    int frequency = Integer.parseInt(pulses.remove(0), 16);
    pulses.remove(0); // skip first sequence length
    pulses.remove(0); // skip second sequence length
    // convert each pulse from hex
    for (int i = 0; i < pulses.size(); i++) {
      // KitKat before 4.4.3 keeps the raw counts; later versions and HTC devices scale them by 26
      switch (Build.VERSION.SDK_INT) {
        // On API 19 before 4.4.3, 000A stays 10 and 0044 becomes 68. From 4.4.3 on it falls
        // through to the scaled branch.
        case 19: // KitKat
          // The comparison is on strings, character by character, not on numeric version parts.
          if (Build.VERSION.RELEASE.compareTo("4.4.3") < 0) {
            pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
            break;
          }
        // Cases 20 to 22 run the default body too, so every API level from 20 up gets the scaled
        // values.
        case 20: // KitKat Wear
        case 21:
        case 22:
        default:
          // On API 19 from 4.4.3 and above or on HTC, 000A becomes 260 and 0044 becomes 1768.
          // Below API 19 on other makers the words become decimal counts, as on API 19.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT || Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
            pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16) * 26));
          } else {
            pulses.set(i, Integer.toString(Integer.parseInt(pulses.get(i), 16)));
          }
          break;
      }
    }
    // carrier frequency in Hz
    pulses.add(0, Integer.toString((int) (1000000 / (frequency * 0.241246))));

    // Appends a comma after every value, the last included; a carrier of 41451 with pulses 260 and
    // 1768 gives "41451,260,1768,".
    String finalPattern = "";
    Iterator iterator = pulses.iterator();
    while (iterator.hasNext()) {
      finalPattern += iterator.next() + ",";
    }
    return finalPattern;
  }

  /**
   * Looks up write_irsend(String) by reflection on whatever object the irda service returns. A
   * missing method is printed, not rethrown, and clicks then send nothing.
   */
  public void initIrdaService() {
    // Called only after onCreateView saw a non-null irda service, so getClass below has an object
    // to work on.
    irService = getActivity().getSystemService("irda");
    Class<?> irClass = irService.getClass();
    // getMethod matches on the parameter list, so this asks for a write_irsend that takes exactly
    // one String.
    Class<?>[] sendIrConfigParamArg = new Class[1];
    sendIrConfigParamArg[0] = String.class;
    try {
      // getMethod finds only public methods, inherited ones included; a non-public write_irsend
      // also ends in NoSuchMethodException.
      irWriteMethod = irClass.getMethod("write_irsend",
          sendIrConfigParamArg);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
      // The caller sets this flag again from irWriteMethod != null right after, which gives the
      // same false.
      hasIrEmitter = false;
    }
  }

  /**
   * Fetches the consumer_ir system service into consumerIrManager; later transmits are gated by
   * hasIrEmitter, not by this field.
   */
  @TargetApi(23)
  public void initConsumerIr() {
    consumerIrManager = (ConsumerIrManager) getActivity().getSystemService("consumer_ir");
  }

  /**
   * Passes the whole stored string, carrier first and trailing comma included, as the single
   * String argument of write_irsend; reflection and target exceptions are printed and the click
   * ends there.
   */
  private void sendViaIrda(View v) {
    // get button id
    Integer buttonId = v.getId();
    // get pattern
    String pattern = patternsByButtonId.get(buttonId);

    if (pattern == null) {
      // unable to find pattern
    }

    else if (hasIrEmitter) {
      try {
        // Invoked on irService, the object whose class write_irsend was taken from.
        irWriteMethod.invoke(irService, pattern);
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
   * Splits the stored string back into the carrier frequency and an int array of pulse lengths and
   * hands both to ConsumerIrManager.
   */
  @TargetApi(23)
  private void sendViaConsumerIr(View v) {
    // get button id
    Integer buttonId = v.getId();

    // get pattern
    String pattern = patternsByButtonId.get(buttonId);

    if (pattern == null) {
      // unable to find pattern
    } else if (hasIrEmitter) {

      // convert pattern to int-array
      String[] values = pattern.split(",");

      // String.split drops trailing empty strings, so the trailing comma adds no element:
      // "41451,260,1768," gives three values and a two-element p.
      int[] p = new int[values.length - 1]; //pattern after the frequency, converted to int

      for (int i = 0; i < p.length; i += 1) {
        // Offset by one because values[0] is the carrier, not a pulse.
        p[i] = Integer.parseInt(values[i + 1]);
        Log.d("PATTERN", values[i + 1]);

      }
      try {

        // The same frame is transmitted twice back to back on each click; if the first call
        // throws, the catch skips the second.
        consumerIrManager.transmit(Integer.parseInt(values[0]),p);
        consumerIrManager.transmit(Integer.parseInt(values[0]),p);
        Log.d("FREQ", values[0]);

      } catch (IllegalArgumentException e) {
        // Only IllegalArgumentException is caught; it is printed and the click ends without a
        // retry.
        e.printStackTrace();
      }
    }
  }

  /**
   * Counts every bound button click, frameless ones included, then sends through the transmitter
   * chosen by the same API test as onCreateView.
   */
  @Override
  public void onClick(View v) {
    clickCount++;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      sendViaConsumerIr(v);
      // Clicks one to six only send; the seventh sends, resets the count to 0 and logs one
      // join_group event, so the event fires once per seven clicks.
      if (clickCount == 7) {
        clickCount = 0;
        Bundle joinFacebookBundle = new Bundle();
        joinFacebookBundle.putString(FirebaseAnalytics.Param.GROUP_ID,
            "Remote_Button_Clicks");
        // ITEM_ID joins the host activity's local class name with "_RC", so each event names the
        // activity that hosted the remote.
        joinFacebookBundle.putString(FirebaseAnalytics.Param.ITEM_ID,
            getActivity().getLocalClassName() + "_RC");
        analytics.logEvent("join_group", joinFacebookBundle);
      }
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
      // Clicks here still raise clickCount but never lead to the analytics event.
      sendViaIrda(v);
    }
  }
}
