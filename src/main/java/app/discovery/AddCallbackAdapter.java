/*
 * Passes a resolved service from a resolve task to the discovery listener's callback as found;
 * resolve failures are dropped.
 */
package app.discovery;

class AddCallbackAdapter implements NsdProvider.ServiceCallback {
	final ResolveTask task;

	AddCallbackAdapter(ResolveTask task) {
		this.task = task;
	}

	@Override
	public void onServiceAdded(Device service) {
		task.listener.callback.onServiceFound(service);
	}

	@Override
	public void onServiceFailed(Device service, int error) {
	}
}
