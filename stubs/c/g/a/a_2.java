/* Thin adapter: the obfuscated ContextCompat name; a(context, permission) = checkSelfPermission. */
package c.g.a;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
