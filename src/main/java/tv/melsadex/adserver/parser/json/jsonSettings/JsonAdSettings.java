/*
 * Groups the three settings sub-blocks under the JSON keys "values", "components" and "behaviors".
 * The same type serves both as the global settings of JsonAdResponse and as the per-ad settings of
 * JsonAdData. Each part is public and stays null when its key is missing.
 */
package tv.melsadex.adserver.parser.json.jsonSettings;

import com.google.gson.annotations.SerializedName;

public class JsonAdSettings {

    // ----------------------------------------------
    // region Declaration
    // ----------------------------------------------
    //Json parsing
    @SerializedName("values")
    public JsonAdValues mValues;

    @SerializedName("components")
    public JsonAdComponents mComponents;

    /**
     * The JSON key is plural "behaviors", but it maps to a single JsonAdBehavior object, not a
     * list.
     */
    @SerializedName("behaviors")
    public JsonAdBehavior mBehavior;
    // endregion

    // ----------------------------------------------
    // region Constructor
    // ----------------------------------------------

    public JsonAdSettings(JsonAdValues values, JsonAdComponents components,
                          JsonAdBehavior behavior) {

        mValues = values;
        mComponents = components;
        mBehavior = behavior;
    }

    // endregion

    // ----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Prints only the non-null blocks, each with a leading ", ", and delegates to the nested
        // toString methods.
        String toReturn = "JsonAdSettings:";

        if (mValues != null) {
            toReturn += ", mValues: " + mValues;
        }

        if (mComponents != null) {
            toReturn += ", mComponents: " + mComponents;
        }

        if (mBehavior != null) {
            toReturn += ", mBehavior: " + mBehavior;
        }

        return toReturn;
    }

    // endregion
}
