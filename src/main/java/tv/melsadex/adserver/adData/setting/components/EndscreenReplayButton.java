/*
 * Holds the end-screen replay button label, filled in by Gson from the "text" key. It starts at
 * the class default, so a payload that omits the key keeps that default. copy() overlays another
 * instance, and toString() gives a log form.
 */
package tv.melsadex.adserver.adData.setting.components;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class EndscreenReplayButton {
    public static final String DEFAULT_REPLAY_TEXT = "Replay";

    // ----------------------------------------------
    // region Declaration
    // ----------------------------------------------

    //Json parsing
    @SerializedName("text")
    public String mText = DEFAULT_REPLAY_TEXT;

    // endregion

    // ----------------------------------------------
    // region Methods
    // ----------------------------------------------

    public void copy(EndscreenReplayButton componentToCopy) {
        // A null source leaves the label as it is.
        if (componentToCopy != null) {
            // Empty or null text in the source is ignored, so an existing label is never replaced
            // with a blank.
            if (!TextUtils.isEmpty(componentToCopy.mText)) {
                mText = componentToCopy.mText;
            }
        }
    }

    //----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Produces for example EndscreenReplayButton{mText='Replay'}.
        String toString = "EndscreenReplayButton{";
        toString += "mText='" + mText + '\'';
        toString += '}';
        return toString;
    }

    // endregion
}
