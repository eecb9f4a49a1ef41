/*
 * Top level of a parsed ad server reply: one global settings block under "settings" plus a list of
 * ad entries under "ads". Callers use hasAd() to decide whether there is anything to show before
 * they read getAds(). The getters return the stored list and settings themselves.
 */
package tv.melsadex.adserver.parser.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tv.melsadex.adserver.parser.json.jsonSettings.JsonAdSettings;

public class JsonAdResponse {

    // ----------------------------------------------
    // region Define
    // ----------------------------------------------
    @SerializedName("settings")
    private JsonAdSettings mGlobalSettings;

    /**
     * It may be null when the key is absent from the reply, which is why hasAd() checks it before
     * any list access.
     */
    @SerializedName("ads")
    private List<JsonAdData> mAds;

    // endregion

    // ----------------------------------------------
    // region Constructor
    // ----------------------------------------------

    public JsonAdResponse(JsonAdSettings globalSettings, List<JsonAdData> ads) {
        mGlobalSettings = globalSettings;
        mAds = ads;
    }

    // endregion

    // ----------------------------------------------
    // region Getter&setter
    // ----------------------------------------------

    public List<JsonAdData> getAds() {
        return mAds;
    }

    public JsonAdSettings getGlobalSettings() {
        return mGlobalSettings;
    }

    /**
     * Only the first element is checked. For [null, adB] it returns false, and for [adA, null] it
     * returns true. Null, empty or a null head all give false.
     */
    public boolean hasAd() {
        if (mAds == null || mAds.isEmpty() || mAds.get(0) == null) {
            return false;
        }

        return true;
    }


    // ----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Separates fields with a space instead of a comma. A reply with only ads prints as
        // "JsonAdResponse: mAds: [...]", and the list prints through each JsonAdData's toString.
        String toReturn = "JsonAdResponse:";

        if (mGlobalSettings != null) {
            toReturn += " mGlobalSettings: " + mGlobalSettings;
        }
        if (mAds != null) {
            toReturn += " mAds: " + mAds;
        }
        return toReturn;
    }

    // endregion
}
