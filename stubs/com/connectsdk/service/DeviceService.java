// Stand-in for Connect SDK's DeviceService (the library is not served), and with it the stand-in TV: a plain TV in this
// process, described by settings (Java system properties, defaults in brackets), that answers every capability the
// project calls from that description and from its own state. A media launch makes it fetch the given URL over HTTP,
// as a real TV fetches from the phone's file server. Every call that reaches it is written to `received`.
//   connectsdk.tv.name          its name in the device picker           [Stand-in TV]
//   connectsdk.tv.ip            the address discovery finds it at       [127.0.0.1]
//   connectsdk.tv.capabilities  comma list of capability names          [all those below]
//   connectsdk.tv.apps          comma list of id=name, the first is home [tv.live=Live TV,tv.news=News,...]
//   connectsdk.tv.channels      comma list of number=name               [5-1=Five,7-1=Seven,7-2=Seven Plus,9-1=Nine]
//   connectsdk.tv.inputs        comma list of inputs its picker shows   [HDMI 1,HDMI 2,AV]
//   connectsdk.tv.pairing       NONE, FIRST_SCREEN, PIN_CODE or MIXED   [NONE]
//   connectsdk.tv.pin           the code it shows for PIN pairing       [1234]
package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.AppInfo;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.TextInputStatusInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.ExternalInputControl;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.MouseControl;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.TextInputControl;
import com.connectsdk.service.capability.ToastControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.WebAppLauncher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceService implements KeyControl, TVControl, VolumeControl, MediaControl, MediaPlayer, PlaylistControl,
        PowerControl, ExternalInputControl, TextInputControl, MouseControl, Launcher, ToastControl, WebAppLauncher {

    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    static final String ALL_CAPABILITIES = "KeyControl.Up,KeyControl.Down,KeyControl.Left,KeyControl.Right,KeyControl.OK,"
            + "KeyControl.Back,KeyControl.Home,KeyControl.KeyCode,TVControl.Channel.Up,TVControl.Channel.Down,"
            + "TVControl.Channel.List,TVControl.Channel.Set,TVControl.Channel.Subscribe,VolumeControl.UpDown,"
            + "VolumeControl.Mute.Set,VolumeControl.Mute.Subscribe,MediaControl.Play,MediaControl.Rewind,"
            + "MediaControl.FastForward,MediaPlayer.Play.Audio,MediaPlayer.Play.Video,MediaPlayer.Display.Image,"
            + "PowerControl.Off,ExternalInputControl.Picker.Launch,TextInputControl.Send,TextInputControl.Enter,"
            + "TextInputControl.Delete,TextInputControl.Subscribe,MouseControl.Connect,MouseControl.Move,"
            + "MouseControl.Click,MouseControl.Scroll,Launcher.App.List,Launcher.App.Launch,"
            + "Launcher.RunningApp.Subscribe,ToastControl.Show";

    // The description
    public final String name = setting("name", "Stand-in TV");
    public final String ip = setting("ip", "127.0.0.1");
    public final String pin = setting("pin", "1234");
    public final PairingType pairingType = PairingType.valueOf(setting("pairing", "NONE"));
    public final Set<String> capabilities = new LinkedHashSet<>(items(setting("capabilities", ALL_CAPABILITIES)));
    public final List<AppInfo> apps = new ArrayList<>();
    public final List<ChannelInfo> channels = new ArrayList<>();
    public final List<String> inputs = items(setting("inputs", "HDMI 1,HDMI 2,AV"));

    // The state
    public final List<String> received = new CopyOnWriteArrayList<>();
    public ConnectableDevice device;
    public boolean connected, paired, poweredOn = true, muted, mouseConnected, inputPickerShown, textFocused, looping;
    /**
     * The TV's state lives in these fields and each call changes it directly, with volume starting
     * at 10 and kept between 0 and 100; with the library this state stays on the TV and the phone
     * only sends commands.
     */
    public int volume = 10, channelIndex, clicks;
    public double pointerX, pointerY, scrolledX, scrolledY;
    public AppInfo runningApp;
    public String text = "", enteredText, playState = "stopped", mediaContentType;
    public MediaInfo media;
    public byte[] mediaBytes;

    final List<MuteListener> muteListeners = new CopyOnWriteArrayList<>();
    final List<ChannelListener> channelListeners = new CopyOnWriteArrayList<>();
    final List<AppInfoListener> appListeners = new CopyOnWriteArrayList<>();
    final List<TextInputStatusListener> textListeners = new CopyOnWriteArrayList<>();

    /**
     * Each entry splits at its first '=', and an entry without '=' uses the whole entry as both id
     * and name; the first app starts as the running one. The library's services learn apps and
     * channels from the TV instead.
     */
    public DeviceService() {
        for (String app : items(setting("apps", "tv.live=Live TV,tv.news=News,tv.weather=Weather,tv.browser=Browser"))) {
            String[] idName = app.split("=", 2);
            apps.add(new AppInfo(idName[0].trim(), idName[idName.length - 1].trim()));
        }
        for (String channel : items(setting("channels", "5-1=Five,7-1=Seven,7-2=Seven Plus,9-1=Nine"))) {
            String[] numberName = channel.split("=", 2);
            channels.add(new ChannelInfo(numberName[0].trim(), numberName[numberName.length - 1].trim()));
        }
        runningApp = apps.isEmpty() ? null : apps.get(0);
    }

    static String setting(String key, String fallback) {
        return System.getProperty("connectsdk.tv." + key, fallback);
    }

    static List<String> items(String list) {
        List<String> out = new ArrayList<>();
        for (String item : list.split(",")) {
            if (!item.trim().isEmpty()) {
                out.add(item.trim());
            }
        }
        return out;
    }

    /** The SDK answers on the main thread. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static <T> void answer(final ResponseListener<T> listener, final T value) {
        if (listener != null) {
            post(() -> listener.onSuccess(value));
        }
    }

    static void fail(final ResponseListener<?> listener, final int code, final String message) {
        if (listener != null) {
            post(() -> listener.onError(new ServiceCommandError(code, message)));
        }
    }

    /** Whether a call that needs this capability reaches the TV; if not, its listener hears why. */
    boolean reaches(String capability, String detail, ResponseListener<?> listener) {
        // Both checks are made here without contacting anything, failing with code 0 when not
        // connected and 501 for a missing capability; the library's services send the command to
        // the TV and report its reply.
        if (!connected) {
            fail(listener, 0, "not connected to " + name);
            return false;
        }
        if (!capabilities.contains(capability)) {
            fail(listener, 501, name + " has no " + capability);
            return false;
        }
        received.add(detail == null ? capability : capability + " " + detail);
        return true;
    }

    private void key(String capability, ResponseListener<Object> listener) {
        if (reaches(capability, null, listener)) {
            answer(listener, null);
        }
    }

    // KeyControl
    @Override public void up(ResponseListener<Object> l) { key("KeyControl.Up", l); }
    @Override public void down(ResponseListener<Object> l) { key("KeyControl.Down", l); }
    @Override public void left(ResponseListener<Object> l) { key("KeyControl.Left", l); }
    @Override public void right(ResponseListener<Object> l) { key("KeyControl.Right", l); }
    @Override public void ok(ResponseListener<Object> l) { key("KeyControl.OK", l); }
    @Override public void back(ResponseListener<Object> l) { key("KeyControl.Back", l); }
    @Override public void home(ResponseListener<Object> l) { key("KeyControl.Home", l); }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        if (reaches("KeyControl.KeyCode", keyCode.name(), listener)) {
            answer(listener, null);
        }
    }

    // TVControl
    public ChannelInfo currentChannel() {
        return channels.isEmpty() ? null : channels.get(channelIndex);
    }

    private void tuneTo(int index, ResponseListener<Object> listener) {
        channelIndex = (index + channels.size()) % channels.size();
        for (ChannelListener l : channelListeners) {
            answer(l, currentChannel());
        }
        answer(listener, null);
    }

    @Override
    public void channelUp(ResponseListener<Object> listener) {
        if (reaches("TVControl.Channel.Up", null, listener) && !channels.isEmpty()) {
            tuneTo(channelIndex + 1, listener);
        }
    }

    @Override
    public void channelDown(ResponseListener<Object> listener) {
        if (reaches("TVControl.Channel.Down", null, listener) && !channels.isEmpty()) {
            tuneTo(channelIndex - 1, listener);
        }
    }

    @Override
    public void setChannel(ChannelInfo channel, ResponseListener<Object> listener) {
        if (reaches("TVControl.Channel.Set", channel.getNumber(), listener)) {
            if (channels.indexOf(channel) < 0) {
                fail(listener, 404, name + " has no channel " + channel.getNumber());
            } else {
                tuneTo(channels.indexOf(channel), listener);
            }
        }
    }

    @Override
    public void getChannelList(ChannelListListener listener) {
        if (reaches("TVControl.Channel.List", null, listener)) {
            answer(listener, new ArrayList<>(channels));
        }
    }

    @Override
    public ServiceSubscription<ChannelListener> subscribeCurrentChannel(ChannelListener listener) {
        if (!reaches("TVControl.Channel.Subscribe", null, listener)) {
            return new ServiceSubscription<>(new ArrayList<>(), listener);
        }
        if (currentChannel() != null) {
            answer(listener, currentChannel());
        }
        return new ServiceSubscription<>(channelListeners, listener);
    }

    // VolumeControl
    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        if (reaches("VolumeControl.UpDown", "up", listener)) {
            volume = Math.min(100, volume + 1);
            answer(listener, null);
        }
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        if (reaches("VolumeControl.UpDown", "down", listener)) {
            volume = Math.max(0, volume - 1);
            answer(listener, null);
        }
    }

    @Override
    public void setMute(boolean isMute, ResponseListener<Object> listener) {
        if (reaches("VolumeControl.Mute.Set", String.valueOf(isMute), listener)) {
            muted = isMute;
            for (MuteListener l : muteListeners) {
                answer(l, muted);
            }
            answer(listener, null);
        }
    }

    @Override
    public ServiceSubscription<MuteListener> subscribeMute(MuteListener listener) {
        if (!reaches("VolumeControl.Mute.Subscribe", null, listener)) {
            return new ServiceSubscription<>(new ArrayList<>(), listener);
        }
        answer(listener, muted);
        return new ServiceSubscription<>(muteListeners, listener);
    }

    // MediaControl
    private void media(String capability, String state, ResponseListener<Object> listener) {
        if (reaches(capability, null, listener)) {
            playState = state;
            answer(listener, null);
        }
    }

    @Override public void play(ResponseListener<Object> l) { media("MediaControl.Play", "playing", l); }
    @Override public void rewind(ResponseListener<Object> l) { media("MediaControl.Rewind", "rewinding", l); }
    @Override public void fastForward(ResponseListener<Object> l) { media("MediaControl.FastForward", "fast-forwarding", l); }

    // MediaPlayer: the TV fetches the URL itself, off the main thread, and only then reports the launch.
    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        boolean audio = mediaInfo.getMimeType().startsWith("audio/");
        fetch(mediaInfo, audio ? "MediaPlayer.Play.Audio" : "MediaPlayer.Play.Video", shouldLoop, "playing", listener);
    }

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        fetch(mediaInfo, "MediaPlayer.Display.Image", false, "showing", listener);
    }

    private void fetch(final MediaInfo info, String capability, final boolean loop, final String state,
                       final LaunchListener listener) {
        if (!reaches(capability, info.getUrl(), listener)) {
            return;
        }
        // This stub downloads the whole body into memory on a new thread and reports success only
        // after a 200 reply; the library's player just hands the URL to the TV, which does the
        // fetching, not the phone.
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(info.getUrl()).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                final int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    fail(listener, code, name + " could not fetch " + info.getUrl());
                    return;
                }
                final String type = connection.getContentType();
                final byte[] bytes;
                try (InputStream in = connection.getInputStream()) {
                    bytes = in.readAllBytes();
                }
                post(() -> {
                    media = info;
                    mediaContentType = type;
                    mediaBytes = bytes;
                    looping = loop;
                    playState = state;
                    LaunchSession session = new LaunchSession(this, LaunchSession.Kind.MEDIA, info.getUrl());
                    PlaylistControl playlist = getCapability(PlaylistControl.class);
                    if (listener != null) {
                        listener.onSuccess(new MediaLaunchObject(session, getCapability(MediaControl.class), playlist));
                    }
                });
            } catch (IOException e) {
                fail(listener, 0, name + " could not fetch " + info.getUrl() + ": " + e);
            }
        }, "stand-in TV media fetch").start();
    }

    private <T> T getCapability(Class<T> type) {
        for (String capability : capabilities) {
            if (capability.startsWith(type.getSimpleName() + ".")) {
                return type.cast(this);
            }
        }
        return null;
    }

    // PowerControl: the TV goes dark and the connection drops.
    @Override
    public void powerOff(ResponseListener<Object> listener) {
        if (reaches("PowerControl.Off", null, listener)) {
            poweredOn = false;
            answer(listener, null);
            device.disconnect();
        }
    }

    // ExternalInputControl
    @Override
    public void launchInputPicker(AppLaunchListener listener) {
        if (reaches("ExternalInputControl.Picker.Launch", String.join(",", inputs), listener)) {
            inputPickerShown = true;
            answer(listener, new LaunchSession(this, LaunchSession.Kind.INPUT_PICKER, "inputpicker"));
        }
    }

    // TextInputControl
    @Override
    public void sendText(String input) {
        if (reaches("TextInputControl.Send", input, null)) {
            text += input;
        }
    }

    @Override
    public void sendDelete() {
        if (reaches("TextInputControl.Delete", null, null) && !text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
    }

    @Override
    public void sendEnter() {
        if (reaches("TextInputControl.Enter", null, null)) {
            enteredText = text;
            text = "";
        }
    }

    @Override
    public ServiceSubscription<TextInputStatusListener> subscribeTextInputStatus(TextInputStatusListener listener) {
        if (!reaches("TextInputControl.Subscribe", null, listener)) {
            return new ServiceSubscription<>(new ArrayList<>(), listener);
        }
        answer(listener, new TextInputStatusInfo(textFocused));
        return new ServiceSubscription<>(textListeners, listener);
    }

    // MouseControl
    @Override
    public void connectMouse() {
        mouseConnected = reaches("MouseControl.Connect", null, null) || mouseConnected;
    }

    @Override
    public void move(double dx, double dy) {
        if (mouseConnected && reaches("MouseControl.Move", dx + "," + dy, null)) {
            pointerX += dx;
            pointerY += dy;
        }
    }

    @Override
    public void scroll(double dx, double dy) {
        if (mouseConnected && reaches("MouseControl.Scroll", dx + "," + dy, null)) {
            scrolledX += dx;
            scrolledY += dy;
        }
    }

    @Override
    public void click() {
        if (mouseConnected && reaches("MouseControl.Click", null, null)) {
            clicks++;
        }
    }

    // Launcher
    @Override
    public void getAppList(AppListListener listener) {
        if (reaches("Launcher.App.List", null, listener)) {
            answer(listener, new ArrayList<>(apps));
        }
    }

    @Override
    public ServiceSubscription<AppInfoListener> subscribeRunningApp(AppInfoListener listener) {
        if (!reaches("Launcher.RunningApp.Subscribe", null, listener)) {
            return new ServiceSubscription<>(new ArrayList<>(), listener);
        }
        if (runningApp != null) {
            answer(listener, runningApp);
        }
        return new ServiceSubscription<>(appListeners, listener);
    }

    private void run(AppInfo app) {
        runningApp = app;
        for (AppInfoListener l : appListeners) {
            answer(l, app);
        }
    }

    @Override
    public void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener) {
        if (reaches("Launcher.App.Launch", appInfo.getId(), listener)) {
            if (!apps.contains(appInfo)) {
                fail(listener, 404, name + " has no app " + appInfo.getId());
                return;
            }
            run(apps.get(apps.indexOf(appInfo)));
            answer(listener, new LaunchSession(this, LaunchSession.Kind.APP, appInfo.getId()));
        }
    }

    /** Closing an app goes back to the home app, the first of the list. */
    public void closeLaunchSession(LaunchSession session, ResponseListener<Object> listener) {
        if (!connected) {
            fail(listener, 0, "not connected to " + name);
            return;
        }
        // Which close applies is decided here by matching the session's id with the running app or
        // the media URL, and any other session still answers success; the library's service sends
        // a close command to the TV.
        received.add("close " + session.id);
        if (session.kind == LaunchSession.Kind.APP && runningApp != null && runningApp.getId().equals(session.id)) {
            run(apps.get(0));
        } else if (session.kind == LaunchSession.Kind.INPUT_PICKER) {
            inputPickerShown = false;
        } else if (session.kind == LaunchSession.Kind.MEDIA && media != null && media.getUrl().equals(session.id)) {
            playState = "stopped";
        }
        answer(listener, null);
    }
}
