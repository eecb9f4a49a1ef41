package org.torroza.sourcekit.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public abstract class XmlTools {

   /**
    * Parses a string into a DOM document. A null or unparsable string gives null.
    */
   public static Document stringToDocument(String xml) {
      if (xml == null) {
         return null;
      }
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         // Any DOCTYPE is rejected, so a document that has one fails to parse and gives null.
         factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
         return factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * The text of an element (CDATA included), trimmed; null for a null node.
    */
   public static String getElementValue(Node node) {
      // getTextContent joins all descendant text, so text inside nested elements is included too.
      return node == null ? null : node.getTextContent().trim();
   }
}
