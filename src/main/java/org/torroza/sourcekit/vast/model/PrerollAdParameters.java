package org.torroza.sourcekit.vast.model;

import org.torroza.sourcekit.util.XmlTools;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * PrerollAdParameters extracts the call to action label from the metadata
 * element of the preroll ad parameters.
 * 
 */
public class PrerollAdParameters {

    private String callToAction;

    /**
     * A null, empty or unparsable string leaves callToAction null. Only the first metadata element
     * is read.
     */
    public PrerollAdParameters(String adParams) {

        if (adParams == null || adParams.isEmpty()) {
            return; // No params, no parsing
        }

        // The parameters hold an XML document that must be parsed
        Document doc = XmlTools.stringToDocument(adParams);
        if (doc == null) {
            return;
        }

        NodeList list = doc.getElementsByTagName("metadata");
        if (list.getLength() > 0) {
            Node metadata = list.item( 0 );
            NamedNodeMap attrs = metadata.getAttributes();
            Node callToActionNode = attrs.getNamedItem("calltoaction");
            if (callToActionNode != null) {
                callToAction = callToActionNode.getNodeValue();
            }
        }
    }

    public String getCallToAction() {
        return callToAction;
    }
}
