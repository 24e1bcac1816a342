/*
 * Holds a URL, headers and body so the send can run later as a task, then hands all three
 * unchanged to the sender's delegate.
 */
package app.obtara.net;

import java.util.Map;

class UploadTask implements Runnable
{
    final RequestSender sender;
    final String url;
    final Map headers;
    final byte[] body;

    UploadTask(RequestSender s, String u, Map h, byte[] b)
    {
        sender = s;
        url = u;
        headers = h;
        body = b;
    }

    @Override
    public void run()
    {
        sender.delegate.send(url, headers, body);
    }
}
