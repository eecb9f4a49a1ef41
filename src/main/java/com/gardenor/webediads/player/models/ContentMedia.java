package com.gardenor.webediads.player.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.gardenor.util.collection.IterUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Content media to play
 */
public class ContentMedia implements Parcelable {

    /**
     * Each instance is one playable item: an id, a title, one or more quality variants, optional
     * pre-roll and post-roll VAST URLs and a poster.
     */
    private String        mContentTitle;
    private String        mContentId;
    /**
     * The last element is the default quality, so list order matters; getDefault, getQualityMedias
     * and getContentLocalURL all read the tail.
     */
    private List<QualityMedia> mQualityMedias;
    private String        mPrerollVastUrl;
    private String        mPostrollVastUrl;
    /**
     * The poster is not written by writeToParcel, so it comes back null after a parcel round trip,
     * for example when stored in a PlayerParams bundle.
     */
    private String        mContentPoster;


    /**
     * Instantiates a new Content media.
     *
     * @param contentId    the live video id
     * @param contentURL   the live video URL
     * @param contentTitle the video title
     */
    public ContentMedia(String contentId, String contentURL, String contentTitle) {
        this(contentId, new QualityMedia(contentURL), contentTitle);
    }


    /**
     * Instantiates a new Content media.
     *
     * @param contentId    the live video id
     * @param qualityMedia the quality media
     * @param contentTitle the video title
     */
    public ContentMedia(String contentId,
            QualityMedia qualityMedia,
            String contentTitle) {

        // The resulting list is immutable, so no quality can be added to it later.
        this(contentId, Collections.singletonList(qualityMedia), contentTitle);
    }

    /**
     * Instantiates a new Media.
     *
     * @param contentId     the live video id
     * @param qualityMedias the qualities media list
     * @param contentTitle  the video title
     */
    public ContentMedia(String contentId,
            List<QualityMedia> qualityMedias,
            String contentTitle) {

        this.mContentId = contentId;
        // The caller's list is kept, not copied, so later changes to it show up here; a null list
        // makes getQualities and hasQuality throw.
        this.mQualityMedias = qualityMedias;
        this.mContentTitle = contentTitle;
    }

    /**
     * The argument order differs from the other constructors (title first, then id), and each
     * string in medias becomes a QualityMedia built from that URL.
     */
    public ContentMedia(
            String contentTitle,
            List<String> medias,
            String contentId,
            String postrollVastUrl,
            String prerollVastUrl) {
        this.mContentTitle = contentTitle;
        // A null medias list throws here; an empty one leaves no default quality.
        List<QualityMedia> qualityMedias = new ArrayList<>(medias.size());
        for (String string : medias) {
            QualityMedia media = new QualityMedia(string);
            qualityMedias.add(media);
        }
        this.mQualityMedias = qualityMedias;
        this.mContentId = contentId;
        this.mPostrollVastUrl = postrollVastUrl;
        this.mPrerollVastUrl = prerollVastUrl;
    }

    /**
     * Gets live video id.
     *
     * @return the live video id
     */
    public String getContentId() {
        return mContentId;
    }

    public void setContentId(String contentId) {
        this.mContentId = contentId;
    }

    /**
     * Gets video URL for the given quality, or the default one.
     *
     * @return the video URL
     */
    public String getContentURL(String quality) {
        // An empty or unmatched quality falls back to the default, which is the last media in the
        // list.
        if (!TextUtils.isEmpty(quality)) {
            for (QualityMedia media : mQualityMedias) {
                if (quality.equals(media.getContentQuality())) {
                    return media.getContentURL();
                }
            }
        }

        return getQualityMedias();
    }

    /**
     * Gets default video URL.
     *
     * @return the URL of the default quality media
     */
    public String getQualityMedias() {
        QualityMedia qualityMedia = getDefault();
        return qualityMedia != null ? qualityMedia.getContentURL() : null;
    }

    /**
     * Gets video local URL.
     *
     * @return the local URL of the default quality media
     */
    public String getContentLocalURL() {
        QualityMedia qualityMedia = getDefault();
        return qualityMedia != null ? qualityMedia.getContentLocalURL() : null;
    }

    /**
     * Gets default media
     *
     * @return default quality media
     */
    public QualityMedia getDefault() {
        // Null or empty lists give null, so callers of the default getters must handle null.
        if (!IterUtil.isEmpty(mQualityMedias)) {
            return mQualityMedias.get(mQualityMedias.size() - 1);
        }

        return null;
    }

    /**
     * Gets video qualities.
     *
     * @return the quality of each media
     */
    public String[] getQualities() {
        // The order matches mQualityMedias, so index i here is the quality of media i.
        String[] qualites = new String[mQualityMedias.size()];
        for (int pos = 0; pos < mQualityMedias.size(); pos++) {
            qualites[pos] = mQualityMedias.get(pos).getContentQuality();
        }

        return qualites;
    }


    public boolean hasQuality(String quality) {
        if (!TextUtils.isEmpty(quality)) {
            for (QualityMedia media : mQualityMedias) {
                if (quality.equals(media.getContentQuality())) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean hasMultipleQualities() {
        // For example, two qualities gives true, while one or none gives false.
        return !IterUtil.isEmpty(mQualityMedias) && mQualityMedias.size() > 1;
    }

    /**
     * Gets video title.
     *
     * @return the video title
     */
    public String getContentTitle() {

        // The title is never returned as null; a missing title reads as an empty string.
        return mContentTitle == null ? "" : mContentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.mContentTitle = contentTitle;
    }

    public String getPrerollVastUrl() {
        return mPrerollVastUrl;
    }

    public void setPrerollVastUrl(String prerollVastUrl) {
        this.mPrerollVastUrl = prerollVastUrl;
    }

    public String getPostrollVastUrl() {
        return mPostrollVastUrl;
    }

    public void setPostrollVastUrl(String postrollVastUrl) {
        this.mPostrollVastUrl = postrollVastUrl;
    }

    public void setContentPoster(String poster) {
        this.mContentPoster = poster;
    }

    public String getContentPoster() {
        return mContentPoster;
    }

    /**
     * Valid ?
     *
     * @return true if content has valid media
     */
    public boolean isValid() {
        // The content is valid with a non-empty id and either a remote or a local URL on the
        // default media; a local URL alone is enough.
        return getContentId() != null
                && !getContentId().isEmpty()
                && (!TextUtils.isEmpty(getQualityMedias())
                || !TextUtils.isEmpty(getContentLocalURL()));
    }

    @Override
    public String toString() {
        return "ContentMedia{"
                + "contentTitle='" + mContentTitle + '\''
                + ", mContentId='" + mContentId + '\''
                + ", contentURL='" + mQualityMedias + '\''
                + ", mPrerollVastUrl='" + mPrerollVastUrl + '\''
                + ", mPostrollVastUrl='" + mPostrollVastUrl + '\''
                + ", mContentPoster='" + mContentPoster + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, since parcels are read back
        // by position.
        dest.writeString(this.mContentId);
        dest.writeTypedList(this.mQualityMedias);
        dest.writeString(this.mContentTitle);
        dest.writeString(this.mPrerollVastUrl);
        dest.writeString(this.mPostrollVastUrl);
    }

    protected ContentMedia(Parcel in) {
        this.mContentId = in.readString();
        // This must read the list in the same position as writeTypedList above, using the
        // QualityMedia CREATOR.
        this.mQualityMedias = in.createTypedArrayList(QualityMedia.CREATOR);
        this.mContentTitle = in.readString();
        this.mPrerollVastUrl = in.readString();
        this.mPostrollVastUrl = in.readString();
    }

    public static final Parcelable.Creator<ContentMedia> CREATOR = new Parcelable.Creator<ContentMedia>() {
        @Override
        public ContentMedia createFromParcel(Parcel source) {return new ContentMedia(source);}

        @Override
        public ContentMedia[] newArray(int size) {return new ContentMedia[size];}
    };
}
