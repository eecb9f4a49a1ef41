/*
 * Declares no members, so any class can implement it with no work.
 */
package com.bratadex.model.interfaces;

public interface ICardInfo {
}
