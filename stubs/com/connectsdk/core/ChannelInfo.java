// Stand-in for Connect SDK's com.connectsdk.core.ChannelInfo (the library is not served): a channel of the stand-in TV.
package com.connectsdk.core;

public class ChannelInfo {
    private final String number;
    private final String name;

    /** number is "major" or "major-minor", e.g. "7-2"; it is also the channel's id. */
    public ChannelInfo(String number, String name) {
        this.number = number;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return number;
    }

    public String getNumber() {
        return number;
    }

    public int getMajorNumber() {
        // Parsed from the string on each call, so "7-2" gives 7; the library's ChannelInfo keeps
        // the major and minor numbers as int fields that are set.
        return Integer.parseInt(number.split("-")[0].trim());
    }

    public int getMinorNumber() {
        String[] parts = number.split("-");
        return parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChannelInfo && number.equals(((ChannelInfo) o).number);
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }
}
