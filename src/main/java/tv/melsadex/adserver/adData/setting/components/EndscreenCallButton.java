/*
 * Holds the call-to-action button shown on the end screen, filled in by Gson from the "text" and
 * "type" keys. Both strings start at the class defaults, so a JSON payload that omits a key leaves
 * the default in place. copy() overlays another instance on this one, and toString() gives a log
 * form.
 */
package tv.melsadex.adserver.adData.setting.components;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class EndscreenCallButton {
    public static final String DEFAULT_CALLBUTTON_TEXT = "Learn More";
    public static final String DEFAULT_CALLBUTTON_TYPE = "learnMore";

    // ----------------------------------------------
    // region Declaration
    // ----------------------------------------------

    //Json parsing
    @SerializedName("text")
    public String mText = DEFAULT_CALLBUTTON_TEXT;

    @SerializedName("type")
    public String mType = DEFAULT_CALLBUTTON_TYPE;

    public boolean display = true;

    // endregion

    // ----------------------------------------------
    // region Methods
    // ----------------------------------------------

    public void copy(EndscreenCallButton componentToCopy) {
        // A null source leaves this button unchanged rather than resetting it.
        if (componentToCopy != null) {
            // Each field is copied only when the source value is non-null and non-empty. For
            // example, a source with text "" and type "call" changes only mType, so mText keeps
            // its current value. display is never copied.
            if (!TextUtils.isEmpty(componentToCopy.mText)) {
                mText = componentToCopy.mText;
            }

            if (!TextUtils.isEmpty(componentToCopy.mType)) {
                mType = componentToCopy.mType;
            }
        }
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    //----------------------------------------------
    // region Print component
    // ----------------------------------------------

    @Override
    public String toString() {
        // Lists only mText and mType and leaves out display, giving for example
        // EndscreenCallButton{mText='Learn More', mType='learnMore'}.
        String toString = "EndscreenCallButton{";
        toString += "mText='" + mText + '\'';
        toString += ", mType='" + mType + '\'';
        toString += '}';
        return toString;
    }

    // endregion
}
