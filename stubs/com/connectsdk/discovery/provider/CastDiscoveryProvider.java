// Stand-in for Connect SDK's Google Cast discovery provider (not served): it is made and finds nothing; the stand-in
// TV is found by DiscoveryManager.
package com.connectsdk.discovery.provider;

import android.content.Context;

public class CastDiscoveryProvider {
    public CastDiscoveryProvider(Context context) {
    }
}
