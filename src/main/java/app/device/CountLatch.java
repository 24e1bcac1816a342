/*
 * Latch that remembers its ListenerForwarder; the forwarder uses one as the lock around its start
 * and stop counting.
 */
package app.device;

import java.util.concurrent.CountDownLatch;

class CountLatch extends CountDownLatch
{
    final ListenerForwarder owner;

    CountLatch(ListenerForwarder o, int i)
    {
        super(i);
        owner = o;
    }
}
