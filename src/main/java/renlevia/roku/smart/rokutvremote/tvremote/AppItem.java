/*
 * Mutable holder, filled through setters, for one app entry. The id, name and icon URL can be read
 * back; the type and version are only stored.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

/**
 * One app of the device's /query/apps list, with the URL of its icon.
 */
public class AppItem {
    private String id;
    private String name;
    private String type;
    private String version;
    /**
     * Full URL of the app's icon image, set by whoever builds the item.
     */
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
