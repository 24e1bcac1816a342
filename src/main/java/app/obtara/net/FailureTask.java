/*
 * Posted to the request runner to report a failed load, passing the request state itself to its
 * listener's onFailure.
 */
package app.obtara.net;

class FailureTask implements Runnable
{
    final LoaderCallback owner;

    FailureTask(LoaderCallback o)
    {
        owner = o;
    }

    @Override
    public void run()
    {
        RequestState s = owner.owner.runner;
        s.listener.onFailure(s);
    }
}
