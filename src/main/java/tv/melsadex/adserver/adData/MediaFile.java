/*
 * Empty abstract marker type with no fields or methods; it cannot be instantiated directly.
 */
package tv.melsadex.adserver.adData;

public abstract class MediaFile {
}
