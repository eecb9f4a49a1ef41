/*
 * Serializes a DOM document to an XML file in a "saved_doc" folder on external storage. write
 * resolves the target through getOutputFile, then runs an identity Transformer, printing any
 * transform error instead of throwing.
 */
package org.torroza.sourcekit.util;

import android.os.Environment;

import java.io.File;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

public abstract class XmlOutput {

   public static void write(Document document, String fileName) {
      try {
         Transformer transformer = TransformerFactory.newInstance().newTransformer();
         StreamResult result = new StreamResult(getOutputFile(fileName));
         DOMSource source = new DOMSource(document);
         transformer.transform(source, result);

      } catch (TransformerConfigurationException e1) {
         e1.printStackTrace();
      } catch (TransformerException e1) {
         e1.printStackTrace();
      }  
   }

   public static File getOutputFile(String fileName) {
      String outPath = Environment.getExternalStorageDirectory().toString();
      File dir = new File(outPath + "/saved_doc");
      // Creates the folder and any missing parents; nothing changes if it already exists.
      dir.mkdirs();

      // For fileName "report", the target is saved_doc/out_report.xml.
      File file = new File(dir, "out_" + fileName + ".xml");

      if (file.exists()) {
         file.delete();
      }

      return file;
   }
}
