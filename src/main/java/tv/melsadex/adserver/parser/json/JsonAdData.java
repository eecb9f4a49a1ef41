/*
 * Represents one ad entry from the server JSON: its settings block, event list, a type string and
 * a raw content string. Gson fills the annotated fields. The constructor and the setters let code
 * build or patch an entry by hand. The getters hand back the stored objects themselves, so changes
 * to a returned settings object or list show up in this entry.
 */
package tv.melsadex.adserver.parser.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.melsadex.adserver.parser.json.jsonSettings.JsonAdSettings;

public class JsonAdData {

    // ----------------------------------------------
    // region Define
    // ----------------------------------------------
    //Json parsing
    @SerializedName("settings")
    private JsonAdSettings mSettings;

    private List<JsonEvent> mEvents;

    @SerializedName("type")
    private String mType;

    @SerializedName("content")
    private String mContent;


    // endregion

    // ----------------------------------------------
    // region Constructor
    // ----------------------------------------------

    public JsonAdData(JsonAdSettings settings, List<JsonEvent> events, String type, String content) {
        // The arguments are stored as given, with no null checks or copies, so the caller's list
        // stays shared with this object.
        mSettings = settings;
        mEvents = events;
        mType = type;
        mContent = content;
    }

    // endregion

    // ----------------------------------------------
    // region Getter&setter
    // ----------------------------------------------

    public String getContent() {
        return mContent;
    }

    public List<JsonEvent> getEvents() {
        return mEvents;
    }

    public JsonAdSettings getSettings() {
        return mSettings;
    }

    public String getType() {
        return mType;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setEvents(List<JsonEvent> events) {
        mEvents = events;
    }

    public void setSettings(JsonAdSettings settings) {
        mSettings = settings;
    }

    public void setType(String type) {
        mType = type;
    }

    // ----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Appends only the non-null fields, each with a leading ", ". An entry with just type
        // "video" prints as "JsonAdData:, mType: video", and one with no fields prints as
        // "JsonAdData:".
        String toReturn = "JsonAdData:";

        if (mSettings != null) {
            toReturn += ", mSettings: " + mSettings;
        }
        if (mEvents != null) {
            toReturn += ", mEvents: " + mEvents;
        }
        if (mType != null) {
            toReturn += ", mType: " + mType;
        }
        if (mContent != null) {
            toReturn += ", mContent: " + mContent;
        }
        return toReturn;
    }

    // endregion
}
