/*
 * Wraps the account calls of the cinema API. Each call is taken from CCGApi's client and passed
 * through commonObservable from BaseObservable. Unlike ApiObservableCache, nothing here keeps a
 * result or shares it between subscribers.
 */
package com.gardenor.local_sdk.api.classic

import com.bratadex.api.BaseObservable
import com.bratadex.model.ApiRequestParams
import com.bratadex.model.IApiResultRemoveCard
import com.bratadex.model.IApiResultUser
import com.bratadex.model.interfaces.IUser
import com.gardenor.local_sdk.api.classic.ccg.CCGApi
import com.gardenor.local_sdk.model.`object`.Card
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.User
import rx.Observable

/**
 * The calls of the cinema API that are never cached: the account and its cards and orders.
 */
object ApiObservable : BaseObservable() {

    fun getUser(): Observable<out IApiResultUser> = commonObservable(CCGApi.getApiCallsInstance().user())

    /**
     * params.user must be a User of this SDK, or the cast throws. A null user also makes the cast
     * fail.
     */
    fun createUser(params: ApiRequestParams): Observable<out IUser> =
        commonObservable(CCGApi.getApiCallsInstance().createUser(params.user as User))

    /**
     * The user id is read from params.userId and the body from params.user, so both must be set.
     */
    fun updateUser(params: ApiRequestParams): Observable<out IApiResultUser> =
        commonObservable(CCGApi.getApiCallsInstance().updateUser(params.userId, params.user as User))

    fun addCard(params: ApiRequestParams): Observable<out IApiResultUser> =
        commonObservable(CCGApi.getApiCallsInstance().addCard(params.card as Card))

    /**
     * Only the card's number is sent, as a path segment. A null card or one of another type makes
     * the cast fail before any request.
     */
    fun removeCard(params: ApiRequestParams): Observable<out IApiResultRemoveCard> =
        commonObservable(CCGApi.getApiCallsInstance().removeCard((params.card as Card).number))

    fun synchOrder(params: ApiRequestParams): Observable<out IApiResultUser> =
        commonObservable(CCGApi.getApiCallsInstance().synchOrder(params.order as Order))
}
