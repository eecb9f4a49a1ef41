/*
 * Holds one public, non-final static default string that is shared by all callers and that any
 * code can reassign.
 */
package tv.melsadex.adserver.parser.common.constants;

public abstract class ParserConstants {
    // ----------------------------------------------
    // region Static attributes
    // ----------------------------------------------
    public static String defaultValue = "";

    // endregion
}
