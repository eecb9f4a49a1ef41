package tv.melsadex.adserver.adData;

/**
 * A video file of a VAST ad: where it is and its type.
 */
public class VastMediaFile extends MediaFile {

    private final String url;
    private final String type;

    public VastMediaFile(String url, String type) {
        this.url = url;
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // The player's error logs print this, so it gives the media type and then the URL.
        return "VastMediaFile{" + type + " " + url + "}";
    }
}
