package tv.melsadex.adserver.adData.setting.components;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the label shown above the ad, parsed from JSON.
 */
public class Label {

    /**
     * Gson fills this from the JSON key "text"; it stays null when the key is absent.
     */
    @SerializedName("text")
    public String mText;

    @Override
    public String toString() {
        return "Label{mText='" + mText + "'}";
    }
}
