/*
 * Fetches the TV's application list over HTTP and fills the apps activity's lists from it; it
 * blocks on the network, so it must run off the UI thread. It posts a JSON-RPC getApplicationList
 * request to the appControl path on RemoteActivity_Sony's static host with the static cookie,
 * reads the whole body, and appends each entry's fields to the activity's three parallel lists. A
 * new ThumbnailAdapter built from those lists goes to the UI thread through AppsAdapterUpdater.
 * Non-200 responses do nothing; IO and JSON errors are printed and dropped.
 */
package renlevia.wifi.sony.remote.activities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.remote2.ThumbnailAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppsListLoader implements Runnable {

    final AppsListSony activity;

    AppsListLoader(AppsListSony appsListSony) {this.activity = appsListSony;}

    public void run() {
        try {
            String urlService = String.format("http://%s%s",
                    RemoteActivity_Sony.hostAddress,
                    "/sony/appControl");

            URL url = new URL(urlService);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            // Read timeout is 7 seconds; no connect timeout is set, so connecting uses the
            // default.
            con.setReadTimeout(7 * 1000);
            con.setDoOutput(true);
            con.addRequestProperty("Content-Type","application/json");
            con.setRequestProperty("Cookie", RemoteActivity_Sony.cookie);
            con.addRequestProperty("Connection", "Close");

            String json = "{\"id\":3,\"method\":\"getApplicationList\",\"version\":\"1.0\",\"params\":[\"1.0\"]}";
            byte[] bytes = json.getBytes();

            con.addRequestProperty("Content-Length", String.valueOf(bytes.length));
            OutputStream os = con.getOutputStream();
            os.write(bytes);
            os.flush();

            if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                StringBuilder data = new StringBuilder();

                String line;
                while((line = in.readLine()) != null) data.append(line);

                JSONObject object = new JSONObject(data.toString());
                JSONArray array = object.getJSONArray("result");

                System.out.println("*****JARRAY*****" + array.length());

                // Only the first element of result is read, and it must itself be an array.
                JSONArray inner = array.getJSONArray(0);
                // Each entry needs title, icon and uri, or getString throws JSONException and the
                // remaining entries are skipped. The lists are appended to, not cleared, so a
                // second run adds duplicates.
                for(int i = 0; i < inner.length(); i++) {
                    JSONObject appData = inner.getJSONObject(i);
                    activity.packageNames.add(appData.getString("title"));
                    activity.appPaths.add(appData.getString("icon"));
                    activity.appLabels.add(appData.getString("uri"));
                }

                activity.appAdapter = new ThumbnailAdapter(activity.getApplicationContext(), app.obtara.R.layout.app_item_sony, activity.packageNames, activity.appLabels, activity.appPaths);
                activity.runOnUiThread(new AppsAdapterUpdater(this));
            }
        } catch (IOException | JSONException e) { e.printStackTrace(); }
    }
}
