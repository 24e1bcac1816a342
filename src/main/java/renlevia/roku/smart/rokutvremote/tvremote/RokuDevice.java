/*
 * Describes one device found by discovery: its IP, its port and the description URL taken from the
 * discovery response. Creating one starts a background fetch of the description, which later
 * replaces the default name Roku with a fuller one.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

public class RokuDevice {
    private String ip;
    private int port;
    private String location;
    private String name = "Roku";


    public RokuDevice(String ip2, int port2, String response) {
        ip = ip2;
        setIp(ip2);
        port = port2;
        location = extractHeader(response, "LOCATION:");
        setLocation(location);

        fetchDeviceInfo();
    }

    private String extractHeader(String response, String headerName) {
        String headerValue = "";
        int startIndex = response.indexOf(headerName);

        if (startIndex != -1) {
            startIndex += headerName.length();
            int endIndex = response.indexOf("\r\n", startIndex);
            headerValue = response.substring(startIndex, endIndex);
        }

        return headerValue;
    }

    private void fetchDeviceInfo() {
        new Thread(new FetchDeviceInfoRunnable(this)).start();
    }

    public String getIp() {
        return ip;
    }


    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @Override
    public String toString() {
        // The device is shown by its IP address.
        return ip;
    }

}
