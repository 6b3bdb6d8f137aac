// TEMPORARY smallest form of the project's com.cs.bd.commerce.util.PrefsUtil, whose first-commit
// file (src/main/java, issue6) is still on the exclude list: only the debug flag the ad layer sets.
// Delete this file when that file comes into the build.
package com.cs.bd.commerce.util;

public final class PrefsUtil {
   public static boolean debugEnabled;

   public static boolean isDebugEnabled() {
      return debugEnabled;
   }
}
