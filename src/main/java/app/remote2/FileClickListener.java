/*
 * Handles a tap on one row of the file browser by looking up that row's path in owner.paths. A
 * readable folder is opened through the hosting activity, and an unreadable one gets an alert. A
 * regular file first stops the shared web server and is then sent to the owner's audio, video or
 * image launcher, chosen by its extension.
 */
package app.remote2;

import android.app.AlertDialog;
import android.view.View;

import app.R;

import renlevia.wifi.sony.remote.activities.BrowseGallerySony;

import java.io.File;

class FileClickListener implements View.OnClickListener {
    final FileListAdapter owner;
    final int index;
    
    FileClickListener(FileListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }
    
    @Override
    public void onClick(View v){
        // The path is looked up by index at click time, so owner.paths must still hold an entry at
        // this index when the row is tapped.
        File fl = new File(owner.paths.get(index));
        if(fl.isDirectory()){
            // Opening a folder casts owner.context, which must therefore be a BrowseGallerySony or
            // the cast throws ClassCastException.
            if(fl.canRead()){
                ((BrowseGallerySony) owner.context).loadFolder
                        (owner.paths.get(index));
            }
            else{
                new AlertDialog.Builder(owner.context)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("[" + fl.getName() + "] folder can't be read!")
                        .setPositiveButton("OK",
                                new DismissListener(this)).show();
            }
            
        } else if(fl.isFile()){
            // The static server is stopped and cleared before any launch, even when no extension
            // below matches, so tapping a file of any other type still ends the previous share.
            if(FileListAdapter.webServer != null) {
                FileListAdapter.webServer.stop();
                FileListAdapter.webServer = null;
            }
            
            // Extension tests are case-sensitive and run independently. For example, photo.JPG
            // matches none of them, and .m4a files are sent with the audio/mpeg type.
            if(fl.getAbsolutePath().endsWith(".mp3")){
                owner.playAudio(fl, "audio/mpeg");
            }
            if(fl.getAbsolutePath().endsWith(".m4a")){
                owner.playAudio(fl, "audio/mpeg");
            }
            if(fl.getAbsolutePath().endsWith(".mp4")){
                owner.playVideo(fl, "video/mp4");
            }
            if(fl.getAbsolutePath().endsWith(".ogv")){
                owner.playVideo(fl, "video/ogg");
            }
            if(fl.getAbsolutePath().endsWith(".flv")){
                owner.playVideo(fl, "video/x-flv");
            }
            if(fl.getAbsolutePath().endsWith(".mov")){
                owner.playVideo(fl, "video/quicktime");
            }
            if(fl.getAbsolutePath().endsWith(".jpeg") || fl.getAbsolutePath().endsWith(".jpg")){
                owner.showImage(fl, "image/jpeg");
            }
            if(fl.getAbsolutePath().endsWith(".png")){
                owner.showImage(fl, "image/png");
            }
            if(fl.getAbsolutePath().endsWith(".gif")){
                owner.showImage(fl, "image/gif");
            }
        }
    }
}
