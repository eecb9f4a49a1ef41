/*
 * Adds nothing to IApiResult, so its feed keeps the general type.
 */
package com.bratadex.model.interfaces;

public interface IApiResultEventList extends IApiResult {
}
