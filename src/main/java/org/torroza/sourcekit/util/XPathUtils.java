/*
 * Builds a fresh XPath evaluator from a new default XPathFactory on every call.
 */
package org.torroza.sourcekit.util;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathFactory;

public abstract class XPathUtils {

   public static XPath getXPath() {
      XPathFactory factory = XPathFactory.newInstance();
      return factory.newXPath();
   }

}
