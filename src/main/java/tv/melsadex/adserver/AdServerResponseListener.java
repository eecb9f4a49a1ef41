/*
 * Receives the MelsadexError that ends an AdServerClient request without an ad.
 */
package tv.melsadex.adserver;

import tv.melsadex.utils.MelsadexError;

public abstract interface AdServerResponseListener
{
	public abstract void onFailure(MelsadexError error);
}
