/*
 * Gathers unrelated static helpers with implementations of three interfaces. Most helpers stand
 * alone; gunzipToBytes reads the whole stream through readAllBytes before decompressing.
 * desEncrypt and readAllBytes rethrow checked exceptions through sneakyThrow without declaring
 * them. Logging helpers do work only while the shared debugEnabled flag is set. The instance
 * methods supply a fresh queue, a color parsed from a reader and a response body.
 */
package com.cs.bd.commerce.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import markup.CellReference;

import ads.cache.HttpResponseBody;

import ads.dilute.DiluteRecord;

import adhttp.ResponseParser;

import validation.Validator;

import colors.ColorParser;

import grid.Cell;

import reader.ColorReader;

import reader.ReaderException;

import checks.CheckFailedException;

import target.Target;

import app.component.ComponentMarker;

import app.component.ComponentProvider;

import app.compose.util.UiHelpers;

import ad.storage.PrefsManager;

import config.ConfigManager;

import com.cs.bd.buytracker.BuyTrackerImpl.SingletonHolder;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrefsUtil implements ResponseParser, Validator, ColorParser {
   /**
    * Shared gate for logCaller, logDebugMessages and logDebugMessagesIfEnabled.
    */
   public static boolean debugEnabled;
   /**
    * Null until initMainHandler runs.
    */
   public static Handler mainHandler;
   public static String abTestConfigUrl = "https://abtest.example/cfg";
   public static final PrefsUtil INSTANCE = new PrefsUtil();
   public static final PrefsUtil INSTANCE_TWO = new PrefsUtil();
   public static final PrefsUtil INSTANCE_THREE = new PrefsUtil();
   public static final PrefsUtil INSTANCE_FOUR = new PrefsUtil();
   public static final PrefsUtil INSTANCE_FIVE = new PrefsUtil();
   public static final PrefsUtil INSTANCE_SIX = new PrefsUtil();
   public static final PrefsUtil INSTANCE_SEVEN = new PrefsUtil();
   public static final PrefsUtil INSTANCE_EIGHT = new PrefsUtil();
   public static final PrefsUtil INSTANCE_NINE = new PrefsUtil();
   public static final PrefsUtil INSTANCE_TEN = new PrefsUtil();

   public PrefsUtil() {
   }

   public PrefsUtil(double first, double second, double third) {
   }


   public static double decodeDouble(int packed) {
      // Bit 1 set means the upper 30 bits hold a signed integer: packed 11 gives 11 >> 2 = 2, and
      // bit 0 set divides it to 0.02.
      if ((packed & 2) != 0) {
         double v = packed >> 2;
         return (packed & 1) != 0 ? v / 100.0D : v;
      } else {
         // Otherwise the word with its two low bits cleared becomes the high half of a double
         // whose low 32 bits are zero, so 0x3FF00000 decodes to 1.0.
         double d = Double.longBitsToDouble((long)(packed & -4) << 32);
         return (packed & 1) != 0 ? d / 100.0D : d;
      }
   }

   public static byte[] desEncrypt(byte[] data, byte[] desKey) {
      try {
         if (data == null) {
            throw new IllegalArgumentException("Specified data must not be null");
         } else if (desKey == null) {
            throw new IllegalArgumentException("Specified key must not be null");
         } else {
            // ECB with PKCS5 padding always pads to whole 8-byte blocks: 5 input bytes give 8, 8
            // give 16.
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(desKey, "DES"));
            return cipher.doFinal(data);
         }
      } catch (Throwable e) {
         // The argument checks above land here too and are rethrown as the same exception object.
         throw sneakyThrow(e);
      }
   }

   public static ArrayList<DiluteRecord> loadDiluteDataBeans(Context context) {
      ArrayList<DiluteRecord> list = new ArrayList();
      PrefsManager prefsManager = PrefsManager.getInstance(context);
      SharedPreferences sharedPreferences = prefsManager.config.sharedPrefs;
      String json = "";
      if (sharedPreferences != null) {
         // A missing key or missing preferences leaves an empty string, which the JSONArray parse
         // rejects, so the method returns an empty list.
         json = sharedPreferences.getString("charge_locker_mopub_dilute_data_bean_v2", "");
      }
      try {
         JSONArray array = new JSONArray(json);

         for(int i = 0; i < array.length(); ++i) {
            // Each element is itself a JSON object stored as a string, so it is parsed a second
            // time.
            String item = array.optString(i);
            JSONObject object = new JSONObject(item);
            // The opt getters give 0 or an empty string for absent fields; the key names must
            // match those the data was saved with.
            int showCount = object.optInt("mShowCount");
            String androidId = object.optString("mAndroidId");
            String gadid = object.optString("mGadid");
            long uploadTime = object.optLong("mLastUploadTimeDilute");
            long uploadTimeSupply = object.optLong("mLastUploadTimeDiluteSuppply");
            int position = object.optInt("mPosition");
            list.add(new DiluteRecord(showCount, androidId, gadid, uploadTime, uploadTimeSupply, position));
         }
      } catch (JSONException e) {
         // A bad element stops the loop; records parsed before it are still returned.
         e.printStackTrace();
      }

      return list;
   }

   public static SharedPreferences getBuyTrackerPrefs() {
      // Requires the buy-tracker singleton to already hold a context.
      Context context =  SingletonHolder.instance.getContext();
      return context.getSharedPreferences("buyTrackerLocalConfigs", Context.MODE_PRIVATE);
   }

   public static MopubConfig getMopubConfig(Context context) {
      ConfigManager instance = ConfigManager.getInstance(context);
      return instance.getConfig("ad_sdk_mopub");
   }

   public static void initMainHandler() {
      // Only the first call creates the handler; later calls keep it.
      if (mainHandler == null) {
         Looper mainLooper = Looper.getMainLooper();
         mainHandler = new Handler(mainLooper);
      }

   }

   public static boolean isDebugEnabled() {
      return debugEnabled;
   }

   public static final void logCaller(String tag) {
      if (!debugEnabled) {
      } else {
         try {
            String name = tag.getClass().getName();
            String cls = "com.cs@" + name + "::";
            StackTraceElement[] stackTrace = (new Exception()).getStackTrace();
            // Index 0 is logCaller itself and 1 its caller, so 2 is the method that called the
            // caller.
            String method = stackTrace[2].getMethodName();
            StringBuilder prefix = new StringBuilder().append(cls);
            StringBuilder builder = prefix.append(method);
         } catch (Exception e) {
         }
      }
   }

   public static void logDebugMessages(String... logMessages) {
      if (debugEnabled) {
         buildLogString(logMessages);
      }
   }

   public static void logDebugMessagesIfEnabled(String... logMessages) {
      if (debugEnabled) {
         buildLogString(logMessages);
      }
   }

   public static byte[] gunzipToBytes(InputStream input) {
      try {
         // The whole compressed stream is buffered in memory first; the caller still owns and must
         // close input.
         byte[] rawData = readAllBytes(input);
         ByteArrayInputStream bis = null;
         GZIPInputStream gzip = null;

         try {
            bis = new ByteArrayInputStream(rawData);
            gzip = new GZIPInputStream(bis);
            return readAllBytes(gzip);
         } catch (Exception throwable) {
            throw throwable;
         } finally {
            if (bis != null) {
               bis.close();
            }

            if (gzip != null) {
               gzip.close();
            }

         }
      } catch (Exception e) {
         // Any failure, including input that is not gzip data, yields null instead of an
         // exception.
         e.printStackTrace();
         return null;
      }
   }

   public static String toTrimmedString(Object object) {
      String str;
      if (object != null) {
         str = object.toString();
      } else {
         str = "";
      }

      // Null becomes an empty string, and "  a " becomes "a".
      return str.trim();
   }

   public static void checkState(boolean condition) {
      if (!condition) {
         throw new CheckFailedException();
      }
   }

   public static void checkStateWithMessage(String message, boolean condition) {
      if (!condition) {
         throw new CheckFailedException(message);
      }
   }

   public static Object castComponent(Class<?> componentClass, Object componentHolder) {
      // A marker wins over a provider; providers are unwrapped recursively until a marker appears.
      // A null holder fails neither check and throws NullPointerException at getClass below.
      if (componentHolder instanceof ComponentMarker) {
         // Throws ClassCastException when the marker is not an instance of componentClass.
         return componentClass.cast(componentHolder);
      } else if (componentHolder instanceof ComponentProvider) {
         ComponentProvider provider = (ComponentProvider)componentHolder;
         Object generatedComponent = provider.generatedComponent();
         return castComponent(componentClass, generatedComponent);
      } else {
         String className = componentHolder.getClass().toString();
         String markerName = ComponentMarker.class.toString();
         String providerName = ComponentProvider.class.toString();
         throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", className, markerName, providerName));
      }
   }

   public static void checkNotNull(Target target) {
      if (target == null) {
         throw new NullPointerException();
      }
   }

   public static void logStackTrace() {
      Throwable throwable = new Throwable();
      String stackTrace = Log.getStackTraceString(throwable);
   }

   public static void replaceSpan(SpannableStringBuilder sb, Object span, int start, int end) {
      Class<?> spanClass = span.getClass();
      // getSpans matches subclasses of the new span's class too.
      Object[] existingSpans = sb.getSpans(start, end, spanClass);
      int i = 0;
      int length = existingSpans.length;

      while(i < length) {
         Object existingSpan = existingSpans[i];
         i++;
         int existingSpanStart = sb.getSpanStart(existingSpan);
         // Only spans covering exactly start to end with exclusive-exclusive flags are removed; an
         // existing span at 2..6 survives a replace of 2..5.
         if(existingSpanStart == start) {
            existingSpanStart = sb.getSpanEnd(existingSpan);
            if(existingSpanStart == end && sb.getSpanFlags(existingSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
               sb.removeSpan(existingSpan);
            }
         }
      }

      // Added after the removals so the new span is never among those removed.
      sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
   }

   public static byte[] readAllBytes(InputStream inputStream) {
      try {
         ByteArrayOutputStream output = null;

         try {
            output = new ByteArrayOutputStream();
            // Reads in 4 KB chunks until read returns -1; input is left open.
            byte[] buffer = new byte[4096];

            int readed;
            while (true) {
               readed = inputStream.read(buffer);
               if (-1 == readed) {
                  break;
               }

               output.write(buffer, 0, readed);
            }

            byte[] bytes = output.toByteArray();
            output.close();
            return bytes;
         } catch (Throwable e) {
            // The buffer is closed on failure and the original error is rethrown unchanged.
            if (output != null) {
               output.close();
            }
            throw e;
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public static void buildLogString(String... data) {
      String first;
      String logData;
      int index;
      if (data.length > 0) {
         first = data[0];
         logData = "";

         // Starts at index 1, skips nulls and uses no separator: {"t", "a", null, "b"} builds
         // "ab". An empty array does nothing.
         for(index = 1; index < data.length; ++index) {
            if (data[index] != null) {
               logData = UiHelpers.newStringBuilder(logData).append(data[index]).toString();
            }
         }

      }
   }

   public static String troubleshootingUrl(String id) {
      // The id is appended after the fragment marker as the anchor name.
      return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(id);
   }

   public static String getCellName(Cell cell) {
      // Column is passed before row.
      return CellReference.cellName(cell.getColumn(), cell.getRow());
   }

   @Override
   public Object createQueue() {
      // Each call returns a new, empty deque.
      return new ArrayDeque<>();
   }

   @Override
   public Object parseColor(ColorReader reader, float v) throws ReaderException {
      // When peek returns 1 the components are bracketed, so beginArray and endArray wrap the
      // reads.
      boolean needClose = reader.peek() == 1;
      if (needClose) {
         reader.beginArray();
      }
      double r = reader.nextDouble();
      double g = reader.nextDouble();
      double b = reader.nextDouble();
      double a = 1.0D;
      // A fourth component is read only when peek returns 7; otherwise alpha stays 1.0.
      if (reader.peek() == 7) {

         a = reader.nextDouble();
      }
      if (needClose) {
         reader.endArray();
      }
      // All three color channels at or below 1 are taken as fractions and scaled: [1.0, 0.5, 0.0]
      // with alpha 1.0 becomes 255, 127.5, 0 and 255.
      if (r <= 1.0D && g <= 1.0D && b <= 1.0D) {
         r *= 255.0D;
         g *= 255.0D;
         b *= 255.0D;
         if (a <= 1.0D) {
            a *= 255.0D;
         }
      }

      // The int casts truncate, so 127.5 becomes 127.
      return Color.argb((int) a, (int) r, (int) g, (int) b);
   }

   @Override
   public HttpResponseBody parseResponse(HttpResponse response) { return null; }

   // Rethrows any throwable, checked or not, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the original throwable is thrown as is; callers write
      // throw sneakyThrow(e) only so the compiler sees the path end.
      throw (T) thrown;
   }
}
