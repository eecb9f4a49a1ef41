/*
 * Replaces @Cookie('name','default') markers in a URL. A 'wid' marker gets the given cookie when
 * it is non-null; any other marker gets its default.
 */
package org.torroza.sourcekit.vast.model;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class WebediadsCookies {

   private static Pattern COOKIE_ANNOTATION_REGEX = Pattern.compile("\\@Cookie\\('(.+?)','(.+?)'\\)");

   public static String rewriteUrlWithWIDValues(final String urlAsString, final String widCookie) {
      String modifiedUrl = urlAsString;
       // check if there is a @cookie in url like: $ADM_TAG_REST$^ord=@Cookie('wid','WID')?
      Matcher m = COOKIE_ANNOTATION_REGEX.matcher(modifiedUrl);
      while (m.find()) {
         String cookieName = m.group(1);
         String defaultCookieValue = m.group(2);
         // The matcher scans the original text. After the first wid replacement the method
         // returns, leaving later markers as they are.
         if ("wid".equals(cookieName) && widCookie != null) {
            return modifiedUrl.replace(m.group(0), widCookie);
         } else {
            modifiedUrl = modifiedUrl.replace(m.group(0), defaultCookieValue);
         }
      }
      return modifiedUrl;
   }

}
