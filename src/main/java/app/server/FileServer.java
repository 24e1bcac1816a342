/*
 * Serves one fixed file with one fixed MIME type on port 8088 for every request, whatever path is
 * asked for, and opens a new stream for each request.
 */
package app.server;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * A simple web server for viewing files
 */
public class FileServer extends WebServer {
 
    String filePath;
    String mimeType;

    public FileServer(String mime, String path) {
        super(8088);
        filePath=path;
        mimeType = mime;
    }
    
    @Override public Response serve(Session session) {
        
        FileInputStream fis = null;
        try { 
            fis = new FileInputStream(filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        
        Response resp =  WebServer.newResponse(Response.Status.OK, mimeType, fis);
        return resp;
    }
}
