/*
 * Reports a service that was re-resolved after a loss to the discovery listener's callback as
 * lost; resolve failures are dropped.
 */
package app.discovery;

class RemoveCallbackAdapter implements NsdProvider.ServiceCallback {
	final LostTask task;

	RemoveCallbackAdapter(LostTask task) {
		this.task = task;
	}

	@Override
	public void onServiceAdded(Device service) {
		task.listener.callback.onServiceLost(service);
	}

	@Override
	public void onServiceFailed(Device service, int error) {
	}
}
