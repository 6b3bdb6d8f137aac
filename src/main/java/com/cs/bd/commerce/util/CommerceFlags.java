/*
 * Holds process-wide flags: three constants fixed in the static initializer, and two device checks
 * that run once and are then cached in public static fields. isHarmonyOs looks up a system build
 * class by reflection and records a boolean, falling back to false on any failure. isLargeScreen
 * reads the screen-layout size bits of the first context it is given and keeps that answer for
 * every later call.
 */
package com.cs.bd.commerce.util;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.lang.reflect.Method;

public final class CommerceFlags {
   public static final boolean flagTrueOne;
   public static final boolean flagTrueTwo;
   public static final String[] meizuModelCodes;

   // Cached result of the HarmonyOS check.
   public static Boolean harmonyOsCached;
   /**
    * Set before the layout is read, so later calls never consult their context again.
    */
   public static boolean largeScreenChecked = false;
   public static boolean largeScreenCached = false;

   static {
      flagTrueOne = true;
      String release = Build.VERSION.RELEASE;
      // The results of these release checks are not used.
      release.equals("4.0.4");
      flagTrueTwo = true;
      release.equals("4.0.4");
      meizuModelCodes = new String[] { "m9", "M9", "mx", "MX" };
      harmonyOsCached = null;
   }

   public static boolean isHarmonyOs() {
      if (harmonyOsCached != null) {
         return harmonyOsCached;
      } else {
         try {
            Class buildEx = Class.forName("com.huawei.system.BuildEx");
            Method method = buildEx.getMethod("getOsBrand");
            ClassLoader classLoader = buildEx.getClassLoader();
            System.out.println("classLoader: " + classLoader);
            // The brand is accepted only when the class's loader is non-null and has no parent;
            // otherwise the cache stays null here.
            if (classLoader != null && classLoader.getParent() == null) {
               harmonyOsCached = "harmony".equals(method.invoke(buildEx));
            }
         } catch (Throwable t) {
            ;
         }

         // Covers a thrown lookup and a rejected loader alike, caching false so the reflection is
         // not retried.
         if (harmonyOsCached == null) {
            harmonyOsCached = false;
         }

         return harmonyOsCached;
      }
   }

   public static boolean isLargeScreen(Context context) {
      if (!largeScreenChecked) {
         largeScreenChecked = true;
         int layout = context.getResources().getConfiguration().screenLayout;

         // Masking keeps only the size bits, so both large and xlarge pass while small and normal
         // give false.
         boolean flagLarge = (layout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;

         largeScreenCached = flagLarge;
      }

      return largeScreenCached;
   }

}
