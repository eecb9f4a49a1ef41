/*
 * Persists the app's user settings in one private SharedPreferences file named CCG_Prefs. Objects
 * are stored as Gson JSON strings under fixed keys, while plain strings, booleans and string sets
 * are stored directly. Every public accessor goes through the small get/put/remove helpers, and
 * each write is committed on its own. Order lists, failed-sync order lists and alert theater sets
 * are read, changed in memory and written back whole, so a change persists only when the method
 * writes it back. When Gson cannot parse the two order entries, their readers rewrite
 * object-valued startTime fields in the stored JSON and parse again; subclasses supply only the
 * agglomeration class.
 */
package com.gardenor.ccgsocle.data

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri

import com.bratadex.data.ISynchFailedOrderList
import com.bratadex.data.IUserPreferences
import com.bratadex.model.IStorableCredentials
import com.bratadex.model.StorableCredentials
import com.bratadex.model.interfaces.IAgglomeration
import com.bratadex.model.interfaces.ILocality
import com.bratadex.model.interfaces.IOrder
import com.bratadex.model.interfaces.ITheater
import com.bratadex.model.interfaces.IUser
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gardenor.ccgsocle.utils.PermissionsManager
import com.gardenor.local_sdk.model.`object`.Order
import com.gardenor.local_sdk.model.`object`.Theater
import com.gardenor.local_sdk.model.`object`.User

abstract class BaseUserPreferences : IUserPreferences {

    /**
     * A single Gson instance does every JSON read and write here and is visible to subclasses.
     */
    protected val gson = Gson()

    /**
     * Class used to deserialize the Agglomeration entry in getLocality, whose result is then cast
     * to ILocality.
     */
    protected abstract fun getAgglomerationClass(): Class<*>

    private fun getTheaterClass() = Theater::class.java

    private fun getUserClass() = User::class.java

    /**
     * Wraps a list of users as a failed-order list; the default empty list gives the empty list
     * used when nothing is stored yet.
     */
    fun getSyncFailedOrderList(orders: List<User> = arrayListOf()): ISynchFailedOrderList =
        SynchFailedOrderList(orders)

    private fun getSynchFailedOrderListClass() = SynchFailedOrderList::class.java

    /**
     * Every accessor reopens the same private file by name, so the context only serves to locate
     * it.
     */
    private fun get(context: Context): SharedPreferences = context.getSharedPreferences("CCG_Prefs", Context.MODE_PRIVATE)

    private fun edit(context: Context): SharedPreferences.Editor = get(context).edit()

    override fun contains(context: Context, key: String) = get(context).contains(key)

    protected fun getString(context: Context, key: String): String? {
        // Returns IUserPreferences.DEFAULT_STRING_VALUE when the key is absent.
        return get(context).getString(key, IUserPreferences.DEFAULT_STRING_VALUE)
    }

    private fun putString(context: Context, key: String?, value: String?) {
        // commit() writes synchronously, so the value is stored when the call returns; every put
        // and remove here does the same.
        edit(context).putString(key, value).commit()
    }

    private fun getStringSet(context: Context, key: String): MutableSet<String>? {
        return get(context).getStringSet(key, IUserPreferences.DEFAULT_STRING_SET_VALUE)
    }

    private fun putStringSet(context: Context, key: String, value: Set<String>?) {
        edit(context).putStringSet(key, value).commit()
    }

    private fun putBoolean(context: Context, key: String, value: Boolean) {
        edit(context).putBoolean(key, value).commit()
    }

    private fun getBoolean(context: Context, key: String): Boolean {
        // Keys never written read as true, so every flag in this class is on until it is
        // explicitly stored as false.
        return get(context).getBoolean(key, true)
    }

    private fun putJson(context: Context, key: String, o: Any?) {
        edit(context).putString(key, gson.toJson(o)).commit()
    }

    private fun <T> getJson(context: Context, key: String, classe: Class<T>): T? {
        // Null when the key is missing; otherwise the stored string is parsed, and a parse failure
        // throws to the caller, which the order readers rely on.
        return if (!contains(context, key)) null else gson.fromJson(getString(context, key), classe)
    }

    private fun removeJson(context: Context, key: String) {
        edit(context).remove(key).commit()
    }

    /**
     * The theater entry wins, and the agglomeration entry is read only when no theater is stored.
     */
    override fun getLocality(context: Context): ILocality? =
        getJson(context, "Theater", getTheaterClass()) ?: getJson(context, "Agglomeration", getAgglomerationClass()) as ILocality?

    override fun setLocality(context: Context, locality: ILocality) {
        // Clearing both keys first keeps at most one locality stored; a locality of neither type
        // leaves none at all.
        removeLocality(context)
        if (locality is ITheater) {
            putJson(context, "Theater", locality)
        } else if (locality is IAgglomeration) {
            putJson(context, "Agglomeration", locality)
        }
    }

    private fun removeLocality(context: Context) {
        removeJson(context, "Theater")
        removeJson(context, "Agglomeration")
    }

    override fun setUser(context: Context, user: IUser) {
        putJson(context, "User", user)
    }

    override fun getUser(context: Context): IUser? = getJson(context, "User", getUserClass())

    override fun getNumberCard(context: Context): String? {
        return getJson(context, "fidelity_number_us", String::class.java)
    }

    override fun getCardFormat(context: Context): String? {
        return getJson(context, "format_fidelity_card", String::class.java)
    }

    override fun setCardFormat(context: Context, format: String) {
        putString(context, "format_fidelity_card", format)
    }

    override fun setNumberCard(context: Context, number: String) {
        putString(context, "fidelity_number_us", number)
    }

    override fun logoutUser(context: Context) {
        // Only the User entry is removed; credentials, card data, orders and flags stay stored.
        removeJson(context, "User")
    }

    override fun addOrder(context: Context, order: IOrder) {
        // The list is read fresh and written back, so the added order is persisted by
        // this method.
        val orderList = getOrderList(context)

        orderList.add(order)
        putJson(context, "order", orderList)
    }

    override fun cancelOrder(context: Context, order: IOrder) {
        // Same as addOrder: the removal is written back.
        val orderList = getOrderList(context)
        orderList.cancelOrder(order)
        putJson(context, "order", orderList)
    }

    override fun getOrderList(context: Context): OrderList {
        try {
            val orderList = getJson(context, "order", OrderList::class.java)
            return orderList ?: OrderList()
        } catch (e: Throwable) {
            val orderGson = getString(context, "order")

            // Nothing stored, or an empty string, yields an empty list and skips the rewrite.
            if (orderGson.isNullOrEmpty()) {
                return OrderList()
            }

            val parser = JsonParser()
            val jsonElement = parser.parse(orderGson)
            val jsonObject = jsonElement.asJsonObject
            val jsonOrderArray = jsonObject.getAsJsonArray("orders")
            val updateJsonOrder = JsonArray()
            // For an empty array size is -1, and the range 0..-1 runs no iterations.
            val size = jsonOrderArray.size() - 1

            for (i in 0..size) {
                val orderObject = jsonOrderArray[i].asJsonObject
                val startTime = orderObject["startTime"]

                // Only an object-valued startTime with a year or Year key is moved, so
                // {"startTime":{"year":…}} becomes {"startTimeHour":{"year":…}}, while a number or
                // string startTime is kept as it is.
                if (startTime != null && startTime.isJsonObject && (startTime.asJsonObject.has("year") || startTime.asJsonObject.has("Year"))) {
                    orderObject.remove("startTime")
                    orderObject.add("startTimeHour", startTime) // field with hours renamed from startTime to startTimeHour
                }

                updateJsonOrder.add(orderObject)
            }

            // The rewritten entry holds only the orders array; any other top-level field of the
            // stored object is dropped.
            val updatedJsonObject = JsonObject()
            updatedJsonObject.add("orders", updateJsonOrder)
            putJson(context, "order", updatedJsonObject)
            // The rewritten JSON is read back through Gson, and a failure at this point is not
            // caught and reaches the caller.
            val orderList = getJson(context, "order", OrderList::class.java)
            return orderList ?: OrderList()
        }
    }

    override fun setOrderList(context: Context, orders: List<IOrder>) {
        // The given list replaces whatever order list was stored before.
        val mutableOrderList = orders.toMutableList() as MutableList<Order>

        putJson(context, "order", OrderList(mutableOrderList))
    }

    override fun clearOrderList(context: Context) {
        removeJson(context, "order")
    }

    override fun addSynchFailedOrder(context: Context, user: IUser, order: IOrder) {
        // The current list is read, changed and written back, so two calls add two entries for the
        // user.
        val synchFailedOrderList = getSynchFailedOrderList(context) ?: getSyncFailedOrderList()

        synchFailedOrderList.put(user, order)

        putJson(context, "failed_synch_order", synchFailedOrderList)
    }

    override fun removeSynchFailedOrder(context: Context, user: IUser, order: IOrder) {
        val orderList = getSynchFailedOrderList(context)

        orderList.remove(user, order)

        putJson(context, "failed_synch_order", orderList)
    }

    override fun getSynchFailedOrderList(context: Context): ISynchFailedOrderList {
        try {
            // Same recovery as getOrderList, applied to the per-user layout.
            return getJson(context, "failed_synch_order", getSynchFailedOrderListClass()) ?: SynchFailedOrderList()
        } catch (e: Throwable) {
            val orderGson = getString(context, "failed_synch_order")

            if (orderGson.isNullOrEmpty()) {
                return SynchFailedOrderList()
            }

            val updateJsonOrder = JsonArray()
            val parser = JsonParser()
            val jsonElement = parser.parse(orderGson)
            val jsonObject = jsonElement.asJsonObject
            // The stored layout here is {"users":[{…,"orders":[…]}]}; each user's orders get the
            // same startTime rewrite as in getOrderList, and other user fields are kept.
            val users = jsonObject.getAsJsonArray("users")
            val size = users.size()

            for (i in 0 until size) {
                val updateJsonOrderForUser = JsonArray()
                val jsonOrderArray = users[i].asJsonObject["orders"].asJsonArray
                val size1 = jsonOrderArray.size()

                for (j in 0 until size1) {
                    val orderObject = jsonOrderArray[j].asJsonObject
                    val startTime = orderObject["startTime"]

                    if (startTime != null && startTime.isJsonObject && (startTime.asJsonObject.has("year") || startTime.asJsonObject.has("Year"))) {
                        orderObject.remove("startTime")
                        orderObject.add(
                            "startTimeHour",
                            startTime
                        ) // field with hours renamed from startTime to startTimeHour
                    }

                    updateJsonOrderForUser.add(orderObject)
                }

                // Removing and re-adding swaps the user's orders array for the rewritten one
                // inside the same user object.
                users[i].asJsonObject.remove("orders")
                users[i].asJsonObject.add("orders", updateJsonOrderForUser)

                updateJsonOrder.add(users[i])
            }

            // Only the users array survives in the rewritten entry.
            val updatedJsonObject = JsonObject()
            updatedJsonObject.add("users", updateJsonOrder)
            putJson(context, "failed_synch_order", updatedJsonObject)
            val orderList = getJson(context, "failed_synch_order", getSynchFailedOrderListClass())
            return orderList ?: SynchFailedOrderList()
        }
    }

    override fun setSynchFailedOrderList(context: Context, orders: List<IUser>) {
        // The whole failed-sync entry is replaced by a list built from the given users.
        putJson(context, "failed_synch_order", getSyncFailedOrderList(orders as MutableList<User>))
    }

    fun grantedNotificationValue(context: Context, isChecked: Boolean): Boolean {
        // True only when requested and notifications are permitted, so isChecked true with the
        // permission denied stores false.
        return isChecked && PermissionsManager.isNotificationsPermissionGranted(context)
    }

    override fun setAlertBeginingShowtime(context: Context, isChecked: Boolean) {
        putBoolean(context, "begining_showtime", grantedNotificationValue(context, isChecked))
    }

    override fun isAlertBeginingShowtime(context: Context): Boolean {
        return getBoolean(context, "begining_showtime")
    }

    override fun setAlertMovieOut(context: Context, isChecked: Boolean) {
        putBoolean(context, "movie_out", grantedNotificationValue(context, isChecked))
    }

    override fun isAlertMovieOut(context: Context): Boolean {
        return getBoolean(context, "movie_out")
    }

    override fun setAlertSpecialEvents(context: Context, isChecked: Boolean) {
        putBoolean(context, "special_events", grantedNotificationValue(context, isChecked))
    }

    override fun isAlertSpecialEvents(context: Context): Boolean {
        return getBoolean(context, "special_events")
    }

    override fun setCredentials(context: Context, credentials: IStorableCredentials) {
        putJson(context, "credentials", credentials)
    }

    override fun getCredentials(context: Context): StorableCredentials? {
        return getJson(context, "credentials", StorableCredentials::class.java)
    }

    override fun removeCredentials(context: Context) {
        removeJson(context, "credentials")
    }

    override fun setEncryptionKey(context: Context, encryptionKey: String) {
        putString(context, "encryption", encryptionKey)
    }

    override fun getEncryptionKey(context: Context): String? {
        return getString(context, "encryption")
    }

    override fun setFirstTimeLaunch(context: Context, isChecked: Boolean) {
        putBoolean(context, "first_time_launch", isChecked)
    }

    override fun isFirstTimeLaunch(context: Context): Boolean {
        // Both calls read the same key, so the result is the stored flag, or true when it was
        // never set.
        getBoolean(context, "first_time_launch")
        return getBoolean(context, "first_time_launch")
    }

    override fun setWasOfflineLastTime(context: Context, isOffline: Boolean) {
        putBoolean(context, "was_offline_last_time", isOffline)
    }

    override fun wasOfflineLastTime(context: Context): Boolean {
        return getBoolean(context, "was_offline_last_time")
    }

    override fun addOnAlertTheater(context: Context, theater: ITheater) {
        // A missing set starts empty, and adding a code that is already present leaves the set
        // unchanged.
        val theaterSet = getStringSet(context, "on_alert_theaters")?.toHashSet() ?: HashSet()

        theaterSet.add(theater.code)

        putStringSet(context, "on_alert_theaters", theaterSet)
    }

    override fun removeOnAlertTheater(context: Context, theater: ITheater) {
        // Copy the stored set so the change is detected and persisted
        val theaterSet = getStringSet(context, "on_alert_theaters")!!.toHashSet()

        theaterSet.remove(theater.code)

        putStringSet(context, "on_alert_theaters", theaterSet)
    }

    /**
     * False when no set has been stored yet.
     */
    override fun isTheaterOnAlert(context: Context, theater: ITheater): Boolean =
        getStringSet(context, "on_alert_theaters")?.contains(theater.code) ?: false

    /**
     * Returns the new state, true when the theater was just added and false when it was just
     * removed.
     */
    override fun toggleOnAlertTheater(context: Context, theater: ITheater): Boolean = if (isTheaterOnAlert(context, theater)) {
        removeOnAlertTheater(context, theater)
        false
    } else {
        addOnAlertTheater(context, theater)
        true
    }

    override fun showLogoutWarningBeforeReservation(context: Context, value: Boolean) =
        putBoolean(context, "logout_warning_before_reservation", value)

    override fun shouldShowLogoutWarningBeforeReservation(context: Context) =
        getBoolean(context, "logout_warning_before_reservation")

    /**
     * A null uri passes null to putString, which SharedPreferences treats as removing the key.
     */
    override fun addUriToOpen(context: Context, uri: Uri?) = putString(context, "uri_to_open", uri?.toString())

    /**
     * The stored string is parsed back into a Uri, and only a null from getString yields null.
     */
    override fun getUriToOpen(context: Context): Uri? = getString(context, "uri_to_open")?.let { Uri.parse(it) }

}
