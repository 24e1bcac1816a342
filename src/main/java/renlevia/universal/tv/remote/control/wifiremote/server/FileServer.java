/*
 * Serves one fixed file over HTTP with NanoHTTPD. Every request, whatever its path, gets a chunked
 * 200 response with the stored mime type and the file's contents.
 */
package renlevia.universal.tv.remote.control.wifiremote.server;

import fi.iki.elonen.NanoHTTPD;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class FileServer extends NanoHTTPD {

	String mimeType;
	String filePath;
	
	public FileServer(String mimeType,String filePath) {
		// This port must match the 8088 that MediaBrowserAdapter puts into its media URLs.
		super(8088);
		this.filePath=filePath;
		this.mimeType=mimeType;
	}

	@SuppressWarnings("resource")
	@Override
	public Response serve(IHTTPSession parms) {
		// The file is opened again for each request, so repeated fetches by the TV each stream
		// from the beginning.
		FileInputStream toServe=null;
		try {
			toServe = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return newChunkedResponse(Response.Status.OK,mimeType,toServe);
	}

}
