/*
 * Declares no methods; AdServerClient only stores one through setInterceptor and clears it in
 * release.
 */
package tv.melsadex.adserver;

public abstract interface AdServerRequestInterceptor
{
}
