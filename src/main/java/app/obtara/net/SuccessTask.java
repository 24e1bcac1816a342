/*
 * Posted to the request runner when the loader is ready, passing the request state itself to its
 * listener's onSuccess.
 */
package app.obtara.net;

class SuccessTask implements Runnable
{
    final LoaderCallback owner;

    SuccessTask(LoaderCallback o)
    {
        owner = o;
    }

    @Override
    public void run()
    {
        RequestState s = owner.owner.runner;
        s.listener.onSuccess(s);
    }
}
