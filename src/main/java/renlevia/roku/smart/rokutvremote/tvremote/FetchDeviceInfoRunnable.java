/*
 * Fetches a discovered device's description XML from its LOCATION URL on a background thread and
 * turns it into a display name. It reads the text of friendlyName, manufacturer and modelName
 * under the first device element, then posts to the main looper to set the name and refresh
 * MainActivity_Roku's shared device adapter. Any network or parse failure is only printed, so the
 * device keeps its previous name.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class FetchDeviceInfoRunnable implements Runnable {
    final RokuDevice device;

    FetchDeviceInfoRunnable(final RokuDevice device) {
        this.device = device;
    }

    @Override
    public void run() {
        try {
            URL url;
            url = new URL(device.getLocation());
            Log.d("location", url.toString());
            DocumentBuilderFactory documentBuilderFactory;
            DocumentBuilder documentBuilder;
            Document document;
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // The description comes from the network; entity references are not expanded.
            documentBuilderFactory.setExpandEntityReferences(false);
            documentBuilder = documentBuilderFactory.newDocumentBuilder();
            document = documentBuilder.parse(new InputSource(url.openStream()));
            document.getDocumentElement().normalize();
            // Only the first device element is used; each lookup below takes the first matching
            // tag and its first child node, which holds the text.
            Element root = (Element) document.getElementsByTagName("device").item(0);

            String friendlyName = ((Element) root.getElementsByTagName("friendlyName").item(0)).getChildNodes().item(0).getNodeValue();
            String manu = ((Element) root.getElementsByTagName("manufacturer").item(0)).getChildNodes().item(0).getNodeValue();
            String model = ((Element) root.getElementsByTagName("modelName").item(0)).getChildNodes().item(0).getNodeValue();
            // For friendlyName Den, manufacturer Maker and model M1 the name becomes Den ( Maker -
            // M1 ).
            final String name = friendlyName + " ( " + manu + " - " + model + " )";
            // The adapter belongs to the UI, so the name change and refresh are posted to the main
            // thread instead of running on this worker.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    device.setName(name);
                    MainActivity_Roku.deviceAdapter.notifyDataSetChanged();
                }
            });
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        } catch (final ParserConfigurationException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final SAXException e) {
            e.printStackTrace();
        }
    }
}
