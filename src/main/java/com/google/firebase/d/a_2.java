/*
 * Works out, once at construction, whether data collection is enabled by default, and caches the
 * answer for later calls to a(). A value stored in a SharedPreferences file wins first. If there
 * is none, a boolean from the manifest meta-data is used, and if that is absent too the answer is
 * true. The preferences file is opened on the context passed in, while the manifest lookup uses a
 * context that may have been switched to device-protected storage.
 */
package com.google.firebase.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.firebase.b.c_2;

import java.util.concurrent.atomic.AtomicBoolean;

public class a_2 {
   private final Context a;
   private final SharedPreferences b;
   private final c_2 c_4;
   /**
    * Cached flag. Nothing in this class changes it after the constructor sets it.
    */
   private final AtomicBoolean d;

   public a_2(Context context, String persistenceKey, c_2 defaultProvider) {
      this.a = a(context);
      this.b = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
      this.c_4 = defaultProvider;
      // This must run last, because b() reads both the context in a and the preferences in b that
      // the lines above assign.
      this.d = new AtomicBoolean(this.b());
   }

   // On API 24+ a context that is not already device-protected is switched to device-protected storage.
   private static Context a(Context context) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !androidx.core.content.ContextCompat.isDeviceProtectedStorage(context) ? androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context) : context;
   }

   // A stored preference wins over the manifest meta-data; without either, collection is enabled.
   private boolean b() {
      if (this.b.contains("firebase_data_collection_default_enabled")) {
         // The fallback true is never used, because the key was checked just above.
         return this.b.getBoolean("firebase_data_collection_default_enabled", true);
      } else {
         try {
            PackageManager packageManager = this.a.getPackageManager();
            if (packageManager != null) {
               // Without GET_META_DATA, metaData would be null and the manifest value would never be
               // read.
               ApplicationInfo applicationInfo = packageManager.getApplicationInfo(this.a.getPackageName(), PackageManager.GET_META_DATA);
               if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled")) {
                  return applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
               }
            }
         } catch (PackageManager.NameNotFoundException e) {
         }

         return true;
      }
   }

   /**
    * Returns the cached flag without reading preferences or the manifest again.
    */
   public boolean a() {
      return this.d.get();
   }
}
