// Stand-in for Connect SDK's com.connectsdk.core.AppInfo (the library is not served): an app of the stand-in TV.
package com.connectsdk.core;

public class AppInfo {
    private final String id;
    private final String name;

    public AppInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    // Two infos name the same app when their ids match (a running-app report is a new object).
    @Override
    public boolean equals(Object o) {
        return o instanceof AppInfo && id.equals(((AppInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
