/*
 * Runnable that sends one IRCC SOAP request off the calling thread, passing its stored action name
 * and argument map to the static sendSoapRequest with the IRCC service type and X_SendIRCC, and
 * printing any IOException.
 */
package renlevia.wifi.sony.remote.activities;

import java.io.IOException;
import java.util.Map;

class SendIrccRunnable implements Runnable {
    final RemoteActivity_Sony activity;
    final String actionName;
    final Map arguments;

    SendIrccRunnable(RemoteActivity_Sony activity, String actionName, Map arguments) {
        this.activity = activity;
        this.actionName = actionName;
        this.arguments = arguments;
    }

    public void run() {
        try {
            RemoteActivity_Sony.sendSoapRequest(this.actionName, "urn:schemas-sony-com:service:IRCC:1", "X_SendIRCC", this.arguments);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
