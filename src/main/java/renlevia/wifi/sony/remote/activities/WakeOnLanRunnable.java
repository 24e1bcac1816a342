/*
 * Hands the static RemoteActivity_Sony.macAddress, which FetchMacAddressTask fills in, to
 * WolSender.send on the running thread; an IOException is only printed.
 */
package renlevia.wifi.sony.remote.activities;

import java.io.IOException;

import tv.remote.sony.ircc.core.WolSender;

class WakeOnLanRunnable implements Runnable {
    final RemoteActivity_Sony activity;

    WakeOnLanRunnable(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            WolSender.send(RemoteActivity_Sony.macAddress);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
