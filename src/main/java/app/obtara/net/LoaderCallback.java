/*
 * Turns loader events into work on the request runner. Readiness posts a SuccessTask. A final
 * result either posts a FailureTask, or on success finishes the request directly.
 */
package app.obtara.net;

class LoaderCallback implements Loader.LoaderListener
{
    final RequestHolder owner;

    LoaderCallback(RequestHolder o)
    {
        owner = o;
    }

    @Override
    public void onReady(Loader l)
    {
        owner.runner.post(new SuccessTask(this));
    }

    @Override
    public void onResult(Loader l, Loader.LoadResult r)
    {
        // Any result other than SUCCEEDED counts as a failure.
        if (Loader.LoadResult.SUCCEEDED != r)
            owner.runner.post(new FailureTask(this));
        else {
            RequestRunner s = owner.runner;
            s.finish(s.listener, false);
        }

        // Clears the runner's loader reference after either outcome.
        owner.runner.loader = null;
    }
}
