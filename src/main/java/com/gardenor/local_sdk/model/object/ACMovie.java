/*
 * Holds one movie as Gson maps it from API JSON, adding derived values such as a string code, a
 * formatted runtime, a first release date and a main genre on top of the inherited BaseMovie
 * fields. It can be sent through a Parcel, but only some fields travel. Warning, cast, credits,
 * releases, genres and videos are not written, so a restored copy returns null from getWarning,
 * getCasting, getDirectors, getReleaseDate, getMainGenre and getMedia. Equality and hashing rest
 * only on the numeric code.
 */
package com.gardenor.local_sdk.model.object;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bratadex.deeplink.DeeplinkBuilder;
import com.bratadex.model.IMedia;
import com.bratadex.model.LightMovie;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.gardenor.local_sdk.utils.StringsUtilSdk;

import java.util.Date;
import java.util.List;

public class ACMovie extends BaseMovie implements Parcelable {

    @SerializedName("id")
    private String acMovieId;

    @SerializedName("internalId")
    private long code;

    private String warning;

    @SerializedName("runtime")
    private String runtime;

    @SerializedName("movieCertificate")
    private MovieCertificate movieCertificate;

    @SerializedName("poster")
    private Poster poster;

    @SerializedName("trailer")
    private Trailer trailer;

    @SerializedName("stats")
    private Statistics statistics;

    @SerializedName("synopsis")
    private String synopsis;

    @SerializedName("cast")
    private ACMovieCasting acMovieCasting;

    @SerializedName("credits")
    private ACMovieCredits acMovieCredits;

    @SerializedName("releases")
    private List<ACRelease> releases;

    @SerializedName("genres")
    private List<String> genres;

    @SerializedName("videos")
    private ACVideos videos = null;

    @SerializedName("productionYear")
    private int productionYear;

    // --------------------------------------------
    // Getter - From Api
    // --------------------------------------------
    @Override
    public String getACMovieId() {
        return acMovieId;
    }

    @Override
    public void setACMovieId(String acMovieId) {
        this.acMovieId = acMovieId;
    }

    @Override
    public String getCode() {
        return String.valueOf(code);
    }

    @Override
    public String getWarning() {
        return warning;
    }

    @Override
    public String getId() {
        return String.valueOf(code);
    }

    @Override
    public String getFormattedRuntime() {
        // The runtime string is kept raw from JSON and only turned into display text here through
        // parsePTRuntime.
        return StringsUtilSdk.parsePTRuntime(runtime);
    }

    @Override
    public long getRuntimeInSec() {
        return 0;
    }

    /**
     * @return the first release date.
     */
    @Override
    public Date getReleaseDate() {
        if (releases != null && releases.size() > 0) {
            // Takes whichever release the JSON listed first; no sorting by date happens.
            return releases.get(0).getReleaseDateInstance();
        }

        return null;
    }

    @Override
    public String getCasting() {
        // Cast and credits are nested JSON objects, so a movie without them yields null rather
        // than an empty string.
        if (acMovieCasting == null) {
            return null;
        }
        return acMovieCasting.getCasting();
    }

    @Override
    public String getDirectors() {
        if (acMovieCredits == null) {
            return null;
        }
        return acMovieCredits.getDirectors();
    }

    public IMedia getMedia() {
        if (videos != null) {
            return videos.getMedia();
        }
        return null;
    }

    @Override
    public String getPosterUrl() {
        // Returns null both when there is no poster and when its URL is empty, per hasValidPoster.
        if (hasValidPoster()) {
            return poster.getUrl();
        }
        return null;
    }

    /**
     * @return The movie's first genre.
     */
    @Override
    public String getMainGenre() {
        // Returns null when genres is null or empty.
        if (genres == null || genres.isEmpty()) {
            return null;
        }
        // The raw genre value is passed through convertToWords before being returned.
        return StringsUtilSdk.convertToWords(genres.get(0));
    }

    public Uri getAllocineDeeplink() {
        return DeeplinkBuilder.buildAllocineMovieDeeplink(getCode());
    }

    // --------------------------------------------
    // Getter
    // --------------------------------------------
    @Override
    public String getSynopsis() {
        return synopsis;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public int getProductionYear() {
        return productionYear;
    }

    public MovieCertificate getMovieCertificate() {
        return movieCertificate;
    }

    public Poster getPoster() {
        return poster;
    }

    public boolean hasValidPoster() {
        return poster != null && !TextUtils.isEmpty(poster.getUrl());
    }

    public LightMovie getLightMovie() {
        // Expects a non-null poster; title and originalTitle come from BaseMovie.
        return new LightMovie(code, title, originalTitle, poster.getUrl());
    }

    public String getLightMovieAsJson() {
        LightMovie lightMovie = getLightMovie();
        return new Gson().toJson(lightMovie);
    }

    public Trailer getTrailer() {
        return trailer;
    }

    public boolean isMovieValid() {
        // A movie counts as valid only with a non-empty title and a non-zero code.
        return (!TextUtils.isEmpty(title) && code != 0);
    }

    // --------------------------------------------
    // Parcelable
    // --------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    public ACMovie(Parcel in) {
        // Reads must follow writeToParcel exactly: BaseMovie's fields first, then these in the
        // same order and types.
        super(in);
        this.acMovieId = in.readString();
        this.code = in.readLong();
        this.runtime = in.readString();
        this.movieCertificate = in.readParcelable(MovieCertificate.class.getClassLoader());
        this.poster = in.readParcelable(Poster.class.getClassLoader());
        this.trailer = in.readParcelable(Trailer.class.getClassLoader());
        this.statistics = in.readParcelable(Statistics.class.getClassLoader());
        this.synopsis = in.readString();
        this.productionYear = in.readInt();
    }

    /**
     * Builds a minimal movie from a code and a poster URL; the other fields declared here stay at
     * their defaults.
     */
    public ACMovie(long code, String posterUrl) {
        this.code = code;
        this.poster = new Poster(posterUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.acMovieId);
        dest.writeLong(this.code);
        dest.writeString(this.runtime);
        // Nested objects are written with flags 0 and read back with their own class loaders in
        // the Parcel constructor.
        dest.writeParcelable(this.movieCertificate, 0);
        dest.writeParcelable(this.poster, 0);
        dest.writeParcelable(this.trailer, 0);
        dest.writeParcelable(this.statistics, 0);
        dest.writeString(this.synopsis);
        dest.writeInt(this.productionYear);
    }

    public static final Parcelable.Creator<ACMovie> CREATOR = new Parcelable.Creator<ACMovie>() {
        @Override
        public ACMovie createFromParcel(Parcel source) {
            return new ACMovie(source);
        }

        @Override
        public ACMovie[] newArray(int size) {
            return new ACMovie[size];
        }
    };

    @Override
    public boolean equals(Object object) {
        // Compares the string form of the code, so two movies with the same internalId are equal
        // whatever their other fields.
        return object instanceof ACMovie && ((ACMovie) object).getCode().equals(getCode());
    }

    @Override
    public int hashCode() {
        // Casting the long code to int drops its upper 32 bits; equal codes still give equal
        // hashes, matching equals.
        return (int) code;
    }
}
