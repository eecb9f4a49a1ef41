package tv.melsadex.adserver.adData;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import tv.melsadex.adserver.parser.json.JsonAdData;
import tv.melsadex.adserver.parser.json.JsonAdResponse;
import tv.melsadex.adserver.parser.json.jsonSettings.JsonAdSettings;

/**
 * A video ad found by the ad server: its settings and what its VAST gives, the video file to play
 * and the impression URLs to call when it shows.
 */
public class VideoAdContentData extends AdContentData {

    private final JsonAdSettings settings;
    private final VastMediaFile mediaFile;
    private final List<String> impressionUrls;

    private VideoAdContentData(JsonAdSettings settings, VastMediaFile mediaFile, List<String> impressionUrls) {
        this.settings = settings;
        this.mediaFile = mediaFile;
        this.impressionUrls = impressionUrls;
    }

    /**
     * Reads the first ad of the response: its settings (the response's own ones when the ad has
     * none) and its VAST content, of which the first video file is kept.
     *
     * @throws Exception when the VAST cannot be read or has no video file; the message says why
     */
    public static VideoAdContentData parse(JsonAdResponse response) throws Exception {
        // Only the first ad is read; an empty ad list fails in get(0), not with a named message.
        JsonAdData ad = response.getAds().get(0);
        // Only the exact lower-case type "vast" is accepted, and only with content to parse.
        if (!"vast".equals(ad.getType()) || ad.getContent() == null) {
            throw new Exception("notVast");
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            // With this feature, any DOCTYPE fails the parse, so no entities can be declared in
            // the VAST.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // parsers without this feature: external entities are refused by the resolver below
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        // Any external entity or DTD the parser tries to load fails the parse instead of being
        // fetched.
        builder.setEntityResolver((publicId, systemId) -> {
            throw new SAXException("externalEntity");
        });
        // Malformed XML throws a SAXException from here, not one of the named messages.
        Element vast = builder
                .parse(new InputSource(new StringReader(ad.getContent()))).getDocumentElement();

        VastMediaFile mediaFile = null;
        NodeList mediaFiles = vast.getElementsByTagName("MediaFile");
        // Keeps the first MediaFile in document order whose type starts with "video/". Files of
        // other types are passed over.
        for (int i = 0; i < mediaFiles.getLength() && mediaFile == null; i++) {
            Element file = (Element) mediaFiles.item(i);
            if (file.getAttribute("type").startsWith("video/")) {
                // The URL is the element's text with surrounding whitespace and line breaks
                // trimmed.
                mediaFile = new VastMediaFile(file.getTextContent().trim(), file.getAttribute("type"));
            }
        }
        if (mediaFile == null) {
            throw new Exception("noMediaFile");
        }

        List<String> impressionUrls = new ArrayList<>();
        // Takes every Impression element in the VAST, in document order. None gives an empty list,
        // and an empty element adds an empty string.
        NodeList impressions = vast.getElementsByTagName("Impression");
        for (int i = 0; i < impressions.getLength(); i++) {
            impressionUrls.add(impressions.item(i).getTextContent().trim());
        }
        // The ad's own settings win. The result can still be null, and the player checks for that.
        JsonAdSettings settings = ad.getSettings() != null ? ad.getSettings() : response.getGlobalSettings();
        return new VideoAdContentData(settings, mediaFile, impressionUrls);
    }

    public JsonAdSettings getSettings() {
        return settings;
    }

    public VastMediaFile getMediaFile() {
        return mediaFile;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }
}
