package org.torroza.sourcekit.vast.model;

import org.torroza.sourcekit.util.XmlTools;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * PostrollAdParameters extracts the title and the media code of the metadata
 * element of the postroll ad parameters.
 */
public class PostrollAdParameters {

    private String title;
    private String code;

    /**
     * A null, empty or unparsable string leaves title and code null. Only the first metadata
     * element is read.
     */
    public PostrollAdParameters(String adParams) {
        if (adParams == null || adParams.isEmpty()) {
            return;
        }

        Document doc = XmlTools.stringToDocument(adParams);
        if (doc == null) {
            return;
        }

        // The search covers the whole document at any depth, in document order.
        NodeList list = doc.getElementsByTagName("metadata");
        if (list.getLength() > 0) {
            Element metadata = (Element) list.item(0);
            // hasAttribute keeps a missing attribute null. getAttribute alone would give "" for
            // it.
            title = metadata.hasAttribute("title") ? metadata.getAttribute("title") : null;
            code = metadata.hasAttribute("code") ? metadata.getAttribute("code") : null;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getCode() {
        return code;
    }
}
