/*
 * Operations every ad container offers: type name, collapse and reset.
 */
package tv.melsadex.sdk.adContainer;

public interface AdContainerInterface {
    String getType();

    void collapse();

    void reset();
}
