package tv.melsadex.adserver.adData.setting.components;

import com.google.gson.annotations.SerializedName;

/**
 * Settings of the call-to-action button, parsed from JSON.
 */
public class CallToActionButton {

    /**
     * Gson fills this from the JSON key "text"; it stays null when the key is absent.
     */
    @SerializedName("text")
    public String mText;

    @Override
    public String toString() {
        return "CallToActionButton{mText='" + mText + "'}";
    }
}
