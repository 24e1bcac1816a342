package app.remote2;

/**
 * Held by BrowseGallerySony, which creates one and calls no member of it; the media grid itself is
 * filled by FileListAdapter.
 */
public class GalleryAdapter {
}
