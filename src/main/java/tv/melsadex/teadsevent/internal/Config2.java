/*
 * Holds shared tuning constants as static fields, and the non-final ones can be reassigned at
 * runtime. Event adds CACHE_EXPIRY to a millisecond timestamp to set its latest sending date.
 */
package tv.melsadex.teadsevent.internal;

public abstract class Config2
{
    public static final Integer  MAX_RETRIES    = 5;

    private static final Integer DEFAULT_TIMEOUT  = 15000;
    public static Integer timeout = Config2.DEFAULT_TIMEOUT;
    public static long CACHE_EXPIRY         = 259200000;//3 days (86400sec : 1day)
    public static long RETRY_DELAY          = 30000;
    public static long SHORT_INTERVAL       = 120000;
    public static long MEDIUM_INTERVAL      = 300000;
    public static long LONG_INTERVAL        = 600000;
    public static long MAX_INTERVAL         = 1800000;
}
