// TEMPORARY smallest form of the project's com.cs.bd.commerce.util.PrefsUtil, whose first-commit
// file (src/main/java, issue6) is still on the exclude list: only the debug flag and log the ad layer
// uses, and the fourth instance and checkState that request.RequestBuilder uses.
// Delete this file when that file comes into the build.
package com.cs.bd.commerce.util;

public final class PrefsUtil {
   public static boolean debugEnabled;
   public static final PrefsUtil INSTANCE_FOUR = new PrefsUtil();

   public static void checkState(boolean condition) {
      if (!condition) {
         throw new IllegalStateException();
      }
   }

   public static boolean isDebugEnabled() {
      return debugEnabled;
   }

   public static void logDebugMessages(String... logMessages) {
      if (debugEnabled) {
         android.util.Log.d("PrefsUtil", String.join("", logMessages));
      }
   }
}
