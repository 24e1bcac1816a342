package renlevia.roku.smart.rokutvremote.tvremote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Sends one SSDP M-SEARCH for roku:ecp and adds each reply to MainActivity_Roku.deviceAdapter.
 */
public class SsdpDiscoveryTask extends AsyncTask<Context, RokuDevice, Void> {
    Context context;
   /**
    * Static so MainActivity_Roku can close it in onDestroy. Closing makes a blocked receive throw,
    * which ends the loop.
    */
   public static DatagramSocket socket;

    public SsdpDiscoveryTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(Context... contexts) {

        WifiManager wifii = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifii != null) {
            // Android drops multicast traffic on Wi-Fi unless a multicast lock is held. Without a
            // WifiManager no search is made.
            WifiManager.MulticastLock multicastLock = wifii.createMulticastLock("The Lock");
            multicastLock.acquire();
            try {

        // The SSDP group and port are a setting (system properties roku.ssdp.address and
        // roku.ssdp.port), so that runs can point the search at this machine.
        String ssdpAddress = System.getProperty("roku.ssdp.address", "239.255.255.250");
        int ssdpPort = Integer.getInteger("roku.ssdp.port", 1900);

        // create the SSDP discovery message
        String ssdpMessage = "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: " + ssdpAddress + ":" + ssdpPort + "\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 5\r\n" +
                "ST: roku:ecp\r\n\r\n";
        InetAddress group = InetAddress.getByName(ssdpAddress);


            // Replies come back to the port the search was sent from, so any free port will do.
            socket = new DatagramSocket();
            socket.setReuseAddress(true);
            // The message is ASCII, so its char length equals its byte count.
            DatagramPacket packet = new DatagramPacket(ssdpMessage.getBytes(), ssdpMessage.length(), group, ssdpPort);
            socket.send(packet);


        long startTime = System.currentTimeMillis();
        // The 5000 ms window matches "MX: 5". A receive waits no longer than what is left of it.
        while (System.currentTimeMillis() - startTime < 5000) {
            // create a new DatagramPacket to receive the response
            byte[] buffer = new byte[1024];
            // Replies longer than 1024 bytes are cut to that size.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);

            // receive the response
            socket.setSoTimeout((int) Math.max(1, 5000 - (System.currentTimeMillis() - startTime)));
            socket.receive(response);

            // get the response data and sender IP address
            String responseData = new String(response.getData());

            String result = new String(response.getData(), 0, response.getLength());
            InetAddress address = response.getAddress();
            String ip = address.getHostAddress();
            int port = response.getPort();

            RokuDevice rokuDevice=new RokuDevice(ip, port, result);
            // Every reply is added, including repeats from the same device, on the main thread
            // that owns the list.
            publishProgress(rokuDevice);


        }

            }
            catch (SocketTimeoutException e) {
                // The search window closed.
            }
            catch (UnknownHostException e) {
        e.printStackTrace();
    } catch (IOException e) {
        e.printStackTrace();
    }
            finally {
                if (socket!=null){
                    socket.close();
                }
            }
            multicastLock.release();

        }

        return null;
    }

    @Override
    protected void onProgressUpdate(RokuDevice... found) {
        MainActivity_Roku.deviceAdapter.add(found[0]);
    }
}
