/*
 * A CountDownLatch that also keeps a reference to its owning CountingListener.
 */
package app.discovery;

import java.util.concurrent.CountDownLatch;

class SyncLatch extends CountDownLatch {

    final CountingListener owner;

    SyncLatch(CountingListener owner, int count) {
        super(count);

        this.owner = owner;
    }
}
