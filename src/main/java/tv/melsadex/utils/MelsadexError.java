/*
 * Lists the failure kinds, each holding one settable detail string; an enum constant is shared
 * across the process, so a detail set for one failure stays on that constant until it is set
 * again.
 */
package tv.melsadex.utils;

/**
 * Why an ad could not be had or shown.
 */
public enum MelsadexError {
    InternalError,
    ConnectionError,
    Timeout,
    AdServerError,
    AdServerBadResponse,
    NotFilled,
    WrongSettings,
    XmlError,
    VastParseTimeout,
    NoSlotAvailable;

    private String additionalError;

    public String getAdditionalError() {
        return additionalError;
    }

    public void setAdditionalError(String additionalError) {
        this.additionalError = additionalError;
    }
}
