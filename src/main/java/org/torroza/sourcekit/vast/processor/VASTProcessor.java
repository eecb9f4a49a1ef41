package org.torroza.sourcekit.vast.processor;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.torroza.sourcekit.util.HttpTools;
import org.torroza.sourcekit.util.XPathUtils;
import org.torroza.sourcekit.util.XmlTools;
import org.torroza.sourcekit.vast.model.VASTModel;
import org.torroza.sourcekit.vast.model.WebediadsCookies;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Fetches a VAST document and the documents its Wrapper ads name, each one put under the
 * Wrapper that named it, and reads the whole into a {@link VASTModel}.
 */
public class VASTProcessor {

    /**
     * How many Wrapper levels are followed.
     */
    private static final int MAX_WRAPPER_DEPTH = 5;

    /**
     * @throws IOException              when the document cannot be fetched.
     * @throws IllegalArgumentException when it is not a well-formed VAST document.
     */
    public VASTModel processURL(String url) throws IOException, ParserConfigurationException {
        Document document = fetch(url);
        if (document == null) {
            throw new IllegalArgumentException("Not a VAST document: " + url);
        }
        // Depth 0 is the document fetched from this url. Every wrapped document is imported into
        // it.
        boolean interrupted = unwrap(document, document.getDocumentElement(), 0);
        return new VASTModel(document, interrupted);
    }

    /**
     * Null when the body is not a well-formed document with a VAST root.
     */
    private Document fetch(String url) throws IOException {
        // The recorded WID is written into every URL before the request, wrapped URLs included.
        Document document = XmlTools.stringToDocument(HttpTools.get(WebediadsCookies.rewriteUrlWithWIDValues(url, HttpTools.getWID())));
        // Well-formed XML whose root element is not VAST is also turned into null.
        return document != null && "VAST".equals(document.getDocumentElement().getNodeName()) ? document : null;
    }

    /**
     * @return true when a wrapped document could not be had.
     */
    private boolean unwrap(Document document, Node vast, int depth) {
        boolean interrupted = false;
        NodeList uris;
        try {
            // Evaluated relative to the given VAST element, so only its direct Ad children are
            // read, not ads imported deeper down.
            uris = (NodeList) XPathUtils.getXPath().evaluate("Ad/Wrapper/VASTAdTagURI", vast, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < uris.getLength(); i++) {
            Node uri = uris.item(i);
            Document wrapped = null;
            // Wrappers found at depth 5 or deeper are not fetched and count as interrupted. Since
            // the first document is depth 0, five levels of wrapped documents are followed.
            if (depth < MAX_WRAPPER_DEPTH) {
                try {
                    wrapped = fetch(XmlTools.getElementValue(uri));
                } catch (IOException e) {
                    // counted as interrupted below
                }
            }
            if (wrapped == null) {
                interrupted = true;
                // The other Wrappers of this document are still followed.
                continue;
            }
            // The wrapped document is imported into the one document so that the model's
            // ancestor::Wrapper paths lead from the wrapped ads up to this Wrapper.
            Node imported = document.importNode(wrapped.getDocumentElement(), true);
            // Appended under the Wrapper element, which is the parent of VASTAdTagURI.
            uri.getParentNode().appendChild(imported);
            interrupted |= unwrap(document, imported, depth + 1);
        }
        return interrupted;
    }
}
