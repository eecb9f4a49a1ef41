/*
 * Every read and write takes a Context. The data covers the locality, the user and credentials,
 * the fidelity card number and format, orders and orders not yet synced per user, alert switches,
 * theaters on alert, first-launch and offline flags, a logout warning flag, and a URI waiting to
 * be opened.
 */
package com.bratadex.data;

import android.content.Context;
import android.net.Uri;

import com.bratadex.model.IStorableCredentials;
import com.bratadex.model.interfaces.ILocality;
import com.bratadex.model.interfaces.IOrder;
import com.bratadex.model.interfaces.ITheater;
import com.bratadex.model.interfaces.IUser;

import java.util.List;
import java.util.Set;

/**
 * The settings and data kept on the device for the user.
 */
public interface IUserPreferences {
    /**
     * Interface fields are implicitly public static final, so this is one shared constant, and its
     * value is null.
     */
    String DEFAULT_STRING_VALUE = null;
    /**
     * Like the string default, this is a shared constant whose value is null, used for string
     * sets.
     */
    Set<String> DEFAULT_STRING_SET_VALUE = null;

    boolean contains(Context context, String key);

    ILocality getLocality(Context context);

    void setLocality(Context context, ILocality locality);

    IUser getUser(Context context);

    void setUser(Context context, IUser user);

    void logoutUser(Context context);

    String getNumberCard(Context context);

    void setNumberCard(Context context, String number);

    String getCardFormat(Context context);

    void setCardFormat(Context context, String format);

    void addOrder(Context context, IOrder order);

    void cancelOrder(Context context, IOrder order);

    IOrderList getOrderList(Context context);

    void setOrderList(Context context, List<? extends IOrder> orders);

    void clearOrderList(Context context);

    void addSynchFailedOrder(Context context, IUser user, IOrder order);

    void removeSynchFailedOrder(Context context, IUser user, IOrder order);

    ISynchFailedOrderList getSynchFailedOrderList(Context context);

    /**
     * Takes a list of users rather than orders, which matches ISynchFailedOrderList keeping failed
     * orders per user.
     */
    void setSynchFailedOrderList(Context context, List<? extends IUser> orders);

    void setAlertBeginingShowtime(Context context, boolean isChecked);

    boolean isAlertBeginingShowtime(Context context);

    void setAlertMovieOut(Context context, boolean isChecked);

    boolean isAlertMovieOut(Context context);

    void setAlertSpecialEvents(Context context, boolean isChecked);

    boolean isAlertSpecialEvents(Context context);

    void setCredentials(Context context, IStorableCredentials credentials);

    IStorableCredentials getCredentials(Context context);

    void removeCredentials(Context context);

    /**
     * Here the key is a String, while IUserManager hands the encryption key out as bytes.
     */
    void setEncryptionKey(Context context, String encryptionKey);

    String getEncryptionKey(Context context);

    void setFirstTimeLaunch(Context context, boolean isChecked);

    boolean isFirstTimeLaunch(Context context);

    void setWasOfflineLastTime(Context context, boolean isOffline);

    boolean wasOfflineLastTime(Context context);

    void addOnAlertTheater(Context context, ITheater theater);

    void removeOnAlertTheater(Context context, ITheater theater);

    boolean isTheaterOnAlert(Context context, ITheater theater);

    boolean toggleOnAlertTheater(Context context, ITheater theater);

    void showLogoutWarningBeforeReservation(Context context, boolean value);

    boolean shouldShowLogoutWarningBeforeReservation(Context context);

    void addUriToOpen(Context context, Uri uri);

    Uri getUriToOpen(Context context);
}
