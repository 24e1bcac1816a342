// Stand-in for Connect SDK's ServiceSubscription (the library is not served): a listener the stand-in TV pushes its state to.
package com.connectsdk.service.command;

import java.util.List;

/**
 * Connect SDK declares an interface here; in this stub, constructing one registers the listener.
 */
public class ServiceSubscription<T> {
    private final List<T> subscribers;
    private final T listener;

    public ServiceSubscription(List<T> subscribers, T listener) {
        this.subscribers = subscribers;
        this.listener = listener;
        subscribers.add(listener);
    }

    public void unsubscribe() {
        subscribers.remove(listener);
    }
}
