/*
 * Gathers every Ad that holds an InLine child, anywhere in the merged document, into one list in
 * document order. Each per-ad getter runs an XPath expression from the ad node at the current
 * index. The ancestor::Wrapper branch of those expressions reaches the Wrappers that the ad's
 * document was nested under. Results are kept in the cache under a name followed by the ad index,
 * so later calls for the same ad read the stored value. The index starts before the first ad, so
 * nextAd() must be called before the per-ad getters find anything, and an index outside the list
 * gives empty answers.
 */
package org.torroza.sourcekit.vast.model;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;

import org.torroza.sourcekit.util.XPathUtils;
import org.torroza.sourcekit.util.XmlTools;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The ads of a VAST document, wrapped documents included (each one sits under the Wrapper that
 * named it), read one at a time: nextAd() moves to the next InLine ad, and the getters answer for
 * that ad, with the impressions, errors and tracking of the wrappers around it. Answers are cached
 * by ad index; clearCache() is needed after removeBadAd() changes the indices.
 */
public class VASTModel {

    /**
     * Both paths start at an Ad node. LINEAR reads the ad's own creative, and WRAPPER_LINEAR
     * climbs to each enclosing Wrapper so that its URLs join the ad's.
     */
    private static final String LINEAR = "InLine/Creatives/Creative/Linear";
    private static final String WRAPPER_LINEAR = "ancestor::Wrapper/Creatives/Creative/Linear";

    /**
     * Set when a wrapped VAST document could not be fetched or read.
     */
    public boolean isInterrupted;

    private final Document vastsDocument;
    private final XPath xpath = XPathUtils.getXPath();
    /**
     * This field is not final because clearCache() puts a fresh cache in its place.
     */
    private VASTModelCache cache = new VASTModelCache();
    private final List<Node> ads;
    /**
     * A value of -1 means before the first ad; only nextAd() and resetAdIterator() change it.
     */
    private int currentAd = -1;

    public VASTModel(Document vastsDocument, boolean interrupted) {
        this.vastsDocument = vastsDocument;
        this.isInterrupted = interrupted;
        ads = new ArrayList<Node>();
        // The // search also covers the documents appended under Wrapper elements, so ads from
        // every fetched level end up in one flat list.
        NodeList inlineAds = nodes(vastsDocument, "//Ad[InLine]");
        for (int i = 0; i < inlineAds.getLength(); i++) {
            ads.add(inlineAds.item(i));
        }
    }

    public Document getVastsDocument() {
        return vastsDocument;
    }

    /**
     * The Error URLs of the VAST documents themselves.
     */
    public List<String> getErrorOnVAST() {
        return values(vastsDocument, "//VAST/Error");
    }

    public int getCountAd() {
        // The count is stored on the first call and read back afterwards, and both hasCurrentAd()
        // and hasNextAd() rely on it.
        if (!cache.hasCachedResult("countAd")) {
            cache.putCachedResult("countAd", ads.size());
        }
        return cache.getCachedResultInt("countAd");
    }

    public String getAdId() {
        String key = "adId" + currentAd;
        if (!cache.hasCachedResult(key) && hasCurrentAd()) {
            cache.putCachedResult(key, ((Element) ads.get(currentAd)).getAttribute(VAST_DOC_ELEMENTS.vastId.getValue()));
        }
        return cache.getCachedResultString(key);
    }

    public boolean hasCurrentAd() {
        return currentAd >= 0 && currentAd < getCountAd();
    }

    public boolean hasNextAd() {
        // With 3 ads and currentAd at 1, 2 < 3 gives true; with currentAd at 2, 3 < 3 gives false.
        return currentAd + 1 < getCountAd();
    }

    public void nextAd() {
        currentAd++;
    }

    public int getCurrentAdIndex() {
        return currentAd;
    }

    public void resetAdIterator() {
        currentAd = -1;
    }

    public List<String> getImpressions() {
        // The union merges the ad's own Impression URLs with those of every Wrapper above it.
        return adValues(currentAd, "impressions", "InLine/Impression | ancestor::Wrapper/Impression");
    }

    public List<String> getErrorOnAd() {
        return adValues(currentAd, "errors", "InLine/Error | ancestor::Wrapper/Error");
    }

    public List<String> getClickTracking() {
        return adValues(currentAd, "clickTracking", LINEAR + "/VideoClicks/ClickTracking | " + WRAPPER_LINEAR + "/VideoClicks/ClickTracking");
    }

    /**
     * Null when the ad has no click-through URL.
     */
    public String getClickThrough() {
        List<String> clickThrough = adValues(currentAd, "clickThrough", LINEAR + "/VideoClicks/ClickThrough");
        // Only the ad's own Linear is searched, not the wrappers, and the first non-empty value is
        // used.
        return clickThrough.isEmpty() ? null : clickThrough.get(0);
    }

    public TrackingEvents getTrackingEvents() {
        String key = "trackingEvents" + currentAd;
        if (!cache.hasCachedResult(key)) {
            cache.putCachedResult(key, new TrackingEvents(hasCurrentAd()
                    ? nodes(ads.get(currentAd), LINEAR + "/TrackingEvents/Tracking | " + WRAPPER_LINEAR + "/TrackingEvents/Tracking")
                    : null));
        }
        return cache.getCachedResultTrackingEvents(key);
    }

    /**
     * Null when the ad has no URL for this event.
     */
    public List<String> getTrackingEvent(TRACKING_EVENTS_TYPE type) {
        return getTrackingEvents().get(type);
    }

    /**
     * Of the ad's media files, the one whose width is closest to the screen width; null when the
     * ad has none.
     */
    public VASTMediaFile getBestMedia(Context context) {
        // On a screen 1080 pixels wide, with files 640 and 1280 wide, the gaps are 440 and 200, so
        // the 1280 file is chosen. A file whose width did not parse counts as 0 wide, and with no
        // current ad the list is empty, so the result is null.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        VASTMediaFile best = null;
        for (VASTMediaFile mediaFile : getMediaFiles(currentAd)) {
            // The comparison is strictly less-than, so when two files are equally close the
            // earlier one stays.
            if (best == null || Math.abs(mediaFile.getWidth() - screenWidth) < Math.abs(best.getWidth() - screenWidth)) {
                best = mediaFile;
            }
        }
        return best;
    }

    public boolean isSkippable() {
        return getSkipOffset() != null;
    }

    /**
     * The skip offset (HH:MM:SS or HH:MM:SS.mmm) as a time from 0; null when the ad gives none.
     */
    public Date getSkipOffset() {
        // The expression selects the skipoffset attribute itself; an attribute node's text is its
        // value, so values() reads it as it would an element.
        List<String> offset = adValues(currentAd, "skipOffset", LINEAR + "/@" + VAST_DOC_ELEMENTS.vastSkipOffset.getValue());
        if (offset.isEmpty()) {
            return null;
        }
        String pattern = offset.get(0).contains(".") ? "HH:mm:ss.SSS" : "HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Using UTC keeps the device time zone out of the result, so getTime() is the offset in
        // milliseconds: "00:00:05" gives 5000.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(offset.get(0));
        } catch (ParseException e) {
            // Text that cannot be parsed is treated like a missing offset, so isSkippable() then
            // answers false.
            return null;
        }
    }

    public boolean hasAdParameters() {
        return !getAdParameters(currentAd).isEmpty();
    }

    public boolean hasNextAdParameters() {
        // When currentAd is the last ad, the next index falls outside the list and gives an empty
        // string, so the answer is false.
        return !getAdParameters(currentAd + 1).isEmpty();
    }

    public PrerollAdParameters getPrerollAdParameters() {
        String key = "preroll" + currentAd;
        if (!cache.hasCachedResult(key)) {
            cache.putCachedResult(key, new PrerollAdParameters(getAdParameters(currentAd)));
        }
        return cache.getCachedResultPrerollAdParameters(key);
    }

    public PostrollAdParameters getPostrollAdParameters() {
        return getPostrollAdParameters(currentAd);
    }

    public PostrollAdParameters getNextPostrollAdParameters() {
        return getPostrollAdParameters(currentAd + 1);
    }

    /**
     * The impression URLs of the ads that have no media file to play.
     */
    public List<String> getBadAdImpression() {
        List<String> impressions = new ArrayList<String>();
        for (int i = 0; i < ads.size(); i++) {
            // This call shares the "impressions" cache keys with getImpressions(), so either call
            // fills the entry for the other.
            if (getMediaFiles(i).isEmpty()) {
                impressions.addAll(adValues(i, "impressions", "InLine/Impression | ancestor::Wrapper/Impression"));
            }
        }
        return impressions;
    }

    /**
     * Drops the ads that have no media file to play.
     *
     * @return how many were dropped.
     */
    public int removeBadAd() {
        int removed = 0;
        List<Node> bad = new ArrayList<Node>();
        // Bad ads are collected first and removed in a second pass, because removing them inside
        // this index loop would shift the indices that getMediaFiles(i) reads.
        for (int i = 0; i < ads.size(); i++) {
            if (getMediaFiles(i).isEmpty()) {
                bad.add(ads.get(i));
            }
        }
        for (Iterator<Node> it = ads.iterator(); it.hasNext(); ) {
            if (bad.contains(it.next())) {
                it.remove();
                removed++;
            }
        }
        return removed;
    }

    public void clearCache() {
        // Every key holds an ad index, so after removeBadAd() the old answers would belong to
        // whichever ads used to sit at those indices.
        cache = new VASTModelCache();
    }

    private PostrollAdParameters getPostrollAdParameters(int index) {
        String key = "postroll" + index;
        if (!cache.hasCachedResult(key)) {
            cache.putCachedResult(key, new PostrollAdParameters(getAdParameters(index)));
        }
        return cache.getCachedResultPostrollAdParameters(key);
    }

    private String getAdParameters(int index) {
        List<String> adParameters = adValues(index, "adParameters", LINEAR + "/AdParameters");
        // The first non-empty AdParameters text is returned, or an empty string when there is none
        // or no ad at this index.
        return adParameters.isEmpty() ? "" : adParameters.get(0);
    }

    private List<VASTMediaFile> getMediaFiles(int index) {
        String key = "mediaFiles" + index;
        if (!cache.hasCachedResult(key)) {
            List<VASTMediaFile> mediaFiles = new ArrayList<VASTMediaFile>();
            // For -1 or an index past the end, an empty list is cached instead of reading any
            // node.
            if (index >= 0 && index < ads.size()) {
                NodeList nodes = nodes(ads.get(index), LINEAR + "/MediaFiles/MediaFile");
                for (int i = 0; i < nodes.getLength(); i++) {
                    mediaFiles.add(new VASTMediaFile((Element) nodes.item(i)));
                }
            }
            cache.putCachedResult(key, mediaFiles);
        }
        return cache.getCachedResultMediaFilesList(key);
    }

    /**
     * The non-empty values the expression selects in the ad at this index; empty for no such ad.
     */
    private List<String> adValues(int index, String name, String expression) {
        String key = name + index;
        if (!cache.hasCachedResult(key)) {
            // An out-of-range index stores an empty list rather than running the expression.
            cache.putCachedResult(key, index >= 0 && index < ads.size() ? values(ads.get(index), expression) : new ArrayList<String>());
        }
        return cache.getCachedResultStringList(key);
    }

    private List<String> values(Node context, String expression) {
        List<String> values = new ArrayList<String>();
        NodeList nodes = nodes(context, expression);
        for (int i = 0; i < nodes.getLength(); i++) {
            String value = XmlTools.getElementValue(nodes.item(i));
            // Nodes whose text trims to nothing are dropped, so a blank Impression or ClickThrough
            // never becomes an empty URL.
            if (!value.isEmpty()) {
                values.add(value);
            }
        }
        return values;
    }

    private NodeList nodes(Node context, String expression) {
        try {
            return (NodeList) xpath.evaluate(expression, context, XPathConstants.NODESET);
        } catch (XPathExpressionException e) {
            // Every expression is a fixed string in this class, so the checked exception is
            // rethrown unchecked instead of being declared on every getter.
            throw new IllegalStateException(e);
        }
    }
}
