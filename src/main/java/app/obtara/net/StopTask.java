/*
 * Runnable that stops the handler belonging to the owning holder's parent.
 */
package app.obtara.net;

class StopTask implements Runnable
{
    final StopHolder owner;

    StopTask(StopHolder o)
    {
        owner = o;
    }

    @Override
    public void run()
    {
        owner.parent.handler.stop();
    }
}
