/*
 * Runs on the provider's executor to resolve a lost service again, reporting the resolved result
 * to the listener's callback as lost.
 */
package app.discovery;

import android.net.nsd.NsdServiceInfo;

class LostTask implements Runnable {

	final NsdProvider.NsdDiscoveryListener listener;

	final NsdServiceInfo info;

	LostTask(NsdProvider.NsdDiscoveryListener listener, NsdServiceInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		listener.provider.resolve(info, new RemoveCallbackAdapter(this));
	}
}
