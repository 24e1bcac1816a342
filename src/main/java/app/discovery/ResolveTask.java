/*
 * Runs on the provider's single-thread executor and queues a resolve of a found service whose
 * result reaches the callback as found.
 */
package app.discovery;

import android.net.nsd.NsdServiceInfo;

class ResolveTask implements Runnable {

	final NsdProvider.NsdDiscoveryListener listener;

	final NsdServiceInfo info;

	ResolveTask(NsdProvider.NsdDiscoveryListener listener, NsdServiceInfo info) {
		this.listener = listener;
		this.info = info;
	}

	@Override
	public void run() {
		listener.provider.resolve(info, new AddCallbackAdapter(this));
	}
}
