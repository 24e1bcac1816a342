package renlevia.universal.tv.remote.control.wifiremote.server;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Serves the one file at filePath as mimeType on port 8088, whatever path the request names.
 */
public class FileServer extends HttpServer {

	String mimeType;
	String filePath;
	
	public FileServer(String mimeType,String filePath) {
		super(8088);
		this.filePath=filePath;
		this.mimeType=mimeType;
	}

	@SuppressWarnings("resource")
	@Override
	public Response serve(Request parms) {
		FileInputStream toServe=null;
		try {
			toServe = new FileInputStream(filePath);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return newResponse(Response.Status.OK,mimeType,toServe);
	}

}
