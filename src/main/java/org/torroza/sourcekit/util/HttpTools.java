package org.torroza.sourcekit.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * HTTP access of the VAST processor: GET with the player's user agent, keeping the cookies the ad
 * servers set. The "wid" cookie is recorded so that later ad URLs carry it.
 */
public abstract class HttpTools {

   /**
    * One cookie store for the whole process, shared by every request. Cookies an ad server sets
    * are sent back to it on later calls.
    */
   private static final CookieManager cookies = new CookieManager();
   /**
    * Before init, this is the platform agent without the sourcekit suffix, and it may be null.
    */
   private static String userAgent = System.getProperty("http.agent");
   private static SharedPreferences preferences;

   public static void init(Context context, String version) {
      userAgent = System.getProperty("http.agent") + " sourcekit/" + version;
      preferences = context.getApplicationContext().getSharedPreferences("sourcekit", Context.MODE_PRIVATE);
   }

   /**
    * Body of a GET on the url, read as UTF-8. Failures are thrown.
    */
   public static String get(String url) throws IOException {
      URI uri = URI.create(url);
      URLConnection conn = new URL(url).openConnection();
      if (userAgent != null) {
         conn.setRequestProperty("User-Agent", userAgent);
      }
      // Cookie headers come from the store for this URI and are added next to the User-Agent set
      // above.
      for (Map.Entry<String, List<String>> header : cookies.get(uri, conn.getRequestProperties()).entrySet()) {
         for (String value : header.getValue()) {
            conn.addRequestProperty(header.getKey(), value);
         }
      }
      try (InputStream in = conn.getInputStream()) {
         // Cookies are stored only once the input stream opens. A request that throws before this
         // point leaves the store unchanged.
         cookies.put(uri, conn.getHeaderFields());
         // \A matches only at the start of the input, so next() returns the whole body. An empty
         // body gives "".
         Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
         return scanner.hasNext() ? scanner.next() : "";
      }
   }

   /**
    * Keeps the last "wid" cookie received, for {@link #getWID()}.
    */
   public static void recordWID(Context context) {
      for (HttpCookie cookie : cookies.getCookieStore().getCookies()) {
         if ("wid".equals(cookie.getName())) {
            // Every wid cookie in the store is written in turn, so the last one wins. The file is
            // the same one init opens, so getWID() sees the value.
            context.getSharedPreferences("sourcekit", Context.MODE_PRIVATE).edit().putString("wid", cookie.getValue()).apply();
         }
      }
   }

   /**
    * The recorded "wid" cookie, null before init or before one was recorded.
    */
   public static String getWID() {
      return preferences == null ? null : preferences.getString("wid", null);
   }
}
