/*
 * Holds two public, non-final static key strings that are shared process-wide and that any caller
 * may reassign.
 */
package tv.melsadex.adserver.parser.common.keys;

public abstract class ParserKeys {
    // ----------------------------------------------
    // region Static attributes
    // ----------------------------------------------
    public static String primaryKey = "";
    public static String secondaryKey = "";

    // endregion
}
