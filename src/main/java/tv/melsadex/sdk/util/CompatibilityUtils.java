/*
 * Support check that returns true unconditionally, on every device.
 */
package tv.melsadex.sdk.util;

public abstract class CompatibilityUtils {

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean isSupported() {
        return true;
    }
}
