/* Stand-in for Fabric (not served; crash reporting is not rebuilt here): with() only notes the kits it was given. */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {
    private final Object[] kits;

    private Fabric(Object[] kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Object... kits) {
        Log.i("Fabric", "initialised with " + kits.length + " kit(s)");
        return new Fabric(kits);
    }
}
