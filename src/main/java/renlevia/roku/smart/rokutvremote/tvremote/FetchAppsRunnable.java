/*
 * Downloads the device's app list over HTTP on a background thread, parses the XML and hands each
 * app to the UI thread for display. The connection, stream, read count and response buffer all
 * live on the shared AppsListRoku instance rather than in locals, so currentUrl and baseUrl must
 * be set before this runs. Each entry is posted separately as an AddAppIconRunnable, so rows
 * appear one at a time.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;

class FetchAppsRunnable implements Runnable {
    final AppsListRoku appsList;

    FetchAppsRunnable(final AppsListRoku appsList) {
        this.appsList = appsList;
    }

    @Override
    public void run() {
        try {
            final URL url = new URL(AppsListRoku.currentUrl);
            appsList.connection = (HttpURLConnection) url.openConnection();
            appsList.connection.setRequestProperty("User-Agent", "Roku");
            // 60 * 100 is 6000 ms, a six-second limit for connecting; the read limit below is the
            // same.
            appsList.connection.setConnectTimeout(60 * 100);
            appsList.connection.setReadTimeout(60 * 100);
            appsList.connection.setRequestMethod("GET");
            appsList.inputStream = appsList.connection.getInputStream();
            appsList.connection.connect();
            byte[] stream = new byte[4096];
            // read returns -1 at end of stream, which stops the loop; the buffer is created only
            // once a chunk arrives, so it stays null when the response is empty.
            while ((appsList.lastResult = appsList.inputStream.read(stream)) > 0) {
                if (appsList.responseBuffer == null) {
                    appsList.responseBuffer = new ByteArrayOutputStream();
                }
                appsList.responseBuffer.write(stream, 0, appsList.lastResult);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (appsList.reader != null) {
                try {
                    appsList.reader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (appsList.connection != null) {
                appsList.connection.disconnect();
            }
        }
        // Nothing was received, so there is no list to parse.
        if (appsList.responseBuffer == null) {
            return;
        }
        final SAXBuilder builder = new SAXBuilder();
        Document document = null;
        try {
            // The bytes are decoded with the platform default charset before JDOM parses them.
            document = builder.build(new StringReader(new String(appsList.responseBuffer.toByteArray())));
            Log.d("Document", String.valueOf(document));
            final List<Element> elements = document.getRootElement().getChildren();
            for (int i = 0; i < elements.size(); i++) {
                final Element element = elements.get(i);
                // Only children with an id attribute become items; their type and version
                // attributes are then read without a null check, so every such element must carry
                // both.
                if (element.getAttribute("id") != null) {
                    final AppItem item = new AppItem();
                    item.setId(element.getAttribute("id").getValue());
                    item.setName(element.getText());
                    item.setType(element.getAttribute("type").getValue());
                    item.setVersion(element.getAttribute("version").getValue());
                    // For id 12 the icon URL is baseUrl followed by query/icon/12.
                    item.setIconUrl(appsList.baseUrl + "query/icon/" + item.getId());
                    appsList.runOnUiThread(new AddAppIconRunnable(this, item));
                }
            }
        } catch (final JDOMException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }
}
