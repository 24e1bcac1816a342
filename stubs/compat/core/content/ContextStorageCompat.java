/* Stand-in for the support library's device-protected storage helpers, handed on to the framework's Context. */
package compat.core.content;

import android.content.Context;
import android.os.Build;

public class ContextStorageCompat {
    public static boolean isDeviceProtectedStorage(Context context) {
        return Build.VERSION.SDK_INT >= 24 && context.isDeviceProtectedStorage();
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return Build.VERSION.SDK_INT >= 24 ? context.createDeviceProtectedStorageContext() : null;
    }
}
