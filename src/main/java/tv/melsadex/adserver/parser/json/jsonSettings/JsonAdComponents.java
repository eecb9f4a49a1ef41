/*
 * Holds the "components" block of an ad's settings: which player overlays exist and how they are
 * configured. Close, sound and call-to-action buttons, label, credits, end screen and brand logo
 * each parse into their own component class. Timer and progress bar are just on/off flags. The
 * fields are public, and any key absent from the JSON stays null, so consumers must null-check
 * each component before use.
 */
package tv.melsadex.adserver.parser.json.jsonSettings;

import com.google.gson.annotations.SerializedName;

import tv.melsadex.adserver.adData.setting.components.BrandLogo;
import tv.melsadex.adserver.adData.setting.components.CallToActionButton;
import tv.melsadex.adserver.adData.setting.components.CloseButton;
import tv.melsadex.adserver.adData.setting.components.Credits;
import tv.melsadex.adserver.adData.setting.components.EndScreen;
import tv.melsadex.adserver.adData.setting.components.Label;
import tv.melsadex.adserver.adData.setting.components.SoundButton;

public class JsonAdComponents {

    // ----------------------------------------------
    // region Declaration
    // ----------------------------------------------
    //Json parsing
    @SerializedName("closeButton")
    public CloseButton mCloseButton;

    @SerializedName("soundButton")
    public SoundButton mSoundButton;

    @SerializedName("callButton")
    public CallToActionButton mCallButton;

    @SerializedName("label")
    public Label mLabel;

    @SerializedName("credits")
    public Credits mCredit;

    /**
     * A boxed Boolean rather than a primitive, so three states exist: null when the JSON omits
     * "timer", and true or false when it is given. Unboxing a null here throws.
     */
    @SerializedName("timer")
    public Boolean mTimer;

    /**
     * Also a boxed Boolean for the same reason. Null means "progressBar" was absent, which is
     * distinct from an explicit false.
     */
    @SerializedName("progressBar")
    public Boolean mProgressBar;

    @SerializedName("endScreen")
    public EndScreen mEndScreen;

    /**
     * Named "brandLogo" in JSON. Like every object field here, it is whatever Gson builds from
     * that key, or null.
     */
    @SerializedName("brandLogo")
    public BrandLogo mBrandLogo;

    // endregion

    // ----------------------------------------------
    // region Constructor
    // ----------------------------------------------

    public JsonAdComponents(CloseButton closeButton, SoundButton soundButton,
                            CallToActionButton callButton, Boolean timer, Boolean progressBar, Label label,
                            Credits credit, EndScreen endScreen, BrandLogo brandLogo) {

        // The parameter order differs from the field order: timer and progressBar come before
        // label and credit. A call such as new JsonAdComponents(close, sound, call, true, false,
        // label, credits, end, logo) sets mTimer to true and mProgressBar to false, so check
        // positions when adding parameters.
        mCloseButton = closeButton;
        mSoundButton = soundButton;
        mCallButton = callButton;
        mLabel = label;
        mCredit = credit;
        mTimer = timer;


        mProgressBar = progressBar;
        mEndScreen = endScreen;
        mBrandLogo = brandLogo;
    }

    // endregion

    // ----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Prints non-null fields in declaration order, each with a leading ", ". The nested
        // components use their own toString, so output such as "JsonAdComponents:, mTimer: true"
        // reflects only what was present.
        String toReturn = "JsonAdComponents:";

        if (mCloseButton != null) {
            toReturn += ", mCloseButton: " + mCloseButton;
        }
        if (mSoundButton != null) {
            toReturn += ", mSoundButton: " + mSoundButton;
        }
        if (mCallButton != null) {
            toReturn += ", mCallButton: " + mCallButton;
        }
        if (mLabel != null) {
            toReturn += ", mLabel: " + mLabel;
        }
        if (mCredit != null) {
            toReturn += ", mCredit: " + mCredit;
        }
        if (mTimer != null) {
            toReturn += ", mTimer: " + mTimer;
        }
        if (mProgressBar != null) {
            toReturn += ", mProgressBar: " + mProgressBar;
        }
        if (mEndScreen != null) {
            toReturn += ", mEndScreen: " + mEndScreen;
        }
        if (mBrandLogo != null) {
            toReturn += ", mBrandLogo: " + mBrandLogo;
        }
        // An instance with every field null yields just "JsonAdComponents:".
        return toReturn;
    }

    // endregion
}
