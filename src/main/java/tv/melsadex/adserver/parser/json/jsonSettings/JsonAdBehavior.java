/*
 * Holds the "behaviors" block of an ad's settings, one entry per player event: launch, video
 * start, sound start, pause, mute, player click and end. Every entry except soundStart is a plain
 * string. soundStart is a nested JsonSoundStart object parsed from its own JSON object. The fields
 * are public, so readers access them directly, and a key missing from the JSON leaves its field
 * null.
 */
package tv.melsadex.adserver.parser.json.jsonSettings;

import com.google.gson.annotations.SerializedName;

import tv.melsadex.adserver.parser.json.jsonSettings.JsonBehavior.JsonSoundStart;

public class JsonAdBehavior {

    // ----------------------------------------------
    // region Declaration
    // ----------------------------------------------
    //Json parsing
    @SerializedName("launch")
    public String mLaunch;

    @SerializedName("videoStart")
    public String mVideoStart;

    /**
     * The only field here that takes a JSON object instead of a string, so its shape is set by
     * JsonSoundStart.
     */
    @SerializedName("soundStart")
    public JsonSoundStart mSoundStart;

    @SerializedName("videoPause")
    public String mVideoPause;

    @SerializedName("soundMute")
    public String mSoundMute;

    @SerializedName("playerClick")
    public String mPlayerClick;

    @SerializedName("end")
    public String mEnd;

    // endregion

    // ----------------------------------------------
    // region Constructor
    // ----------------------------------------------

    public JsonAdBehavior(String launch, String videoStart,
                          JsonSoundStart soundStart, String videoPause, String soundMute,
                          String playerClick, String end) {

        // Arguments are assigned in the same order as the constructor parameters. Keep call sites
        // in that order, because six of the seven parameters are Strings and the compiler cannot
        // catch a swap.
        mLaunch = launch;
        mVideoStart = videoStart;
        mSoundStart = soundStart;
        mVideoPause = videoPause;
        mSoundMute = soundMute;
        mPlayerClick = playerClick;
        mEnd = end;
    }

    // endregion

    // ----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Skips null fields and prefixes each one with ", ". With only launch "auto" and end
        // "close" set, it prints "JsonAdBehavior:, mLaunch: auto, mEnd: close".
        String toReturn = "JsonAdBehavior:";

        if (mLaunch != null) {
            toReturn += ", mLaunch: " + mLaunch;
        }
        if (mVideoStart != null) {
            toReturn += ", mVideoStart: " + mVideoStart;
        }
        if (mSoundStart != null) {
            toReturn += ", mSoundStart: " + mSoundStart;
        }
        if (mVideoPause != null) {
            toReturn += ", mVideoPause: " + mVideoPause;
        }
        if (mSoundMute != null) {
            toReturn += ", mSoundMute: " + mSoundMute;
        }
        if (mPlayerClick != null) {
            toReturn += ", mPlayerClick: " + mPlayerClick;
        }
        if (mEnd != null) {
            toReturn += ", mEnd: " + mEnd;
        }

        return toReturn;
    }

    // endregion
}
