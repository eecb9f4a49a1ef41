/*
 * Keeps a running record of purchases in the private "loca_data" SharedPreferences. Each update
 * reads the stored value, writes the new one with apply, and sends it as a Firebase Analytics user
 * property. The property name is the same key as the preference. The singleton holds no state of
 * its own; everything lives in the preferences.
 */
package com.gardenor.ccgsocle.analytics.loca;

import android.content.Context;
import android.content.SharedPreferences;

import com.gardenor.analytics.TagManager;

/**
 * The user's purchases in the app (whether one was made, how many, the money spent and the seats
 * bought), kept on the device and given to Firebase Analytics as user properties.
 */
public class LocaDataManager {

    private static final String PREFS = "loca_data";
    /**
     * Package-visible keys, used both as preference keys and as user property names.
     */
    static final String DID_BUY = "did_buy";
    static final String PURCHASE_NUMBER = "purchase_number";
    static final String MONEY_SPENT = "money_spent";
    static final String SEATS_BOUGHT = "seats_bought";

    private static LocaDataManager sInstance;

    /**
     * Lazy creation, synchronized so that only one instance is ever made.
     */
    public static synchronized LocaDataManager get() {
        if (sInstance == null) {
            sInstance = new LocaDataManager();
        }
        return sInstance;
    }

    private LocaDataManager() {
    }

    public void setDidBuy(Context context, boolean didBuy) {
        prefs(context).edit().putBoolean(DID_BUY, didBuy).apply();
        // The sent value is the argument itself, not a value read back from the preferences.
        send(DID_BUY, String.valueOf(didBuy));
    }

    public void incrementPurchaseNumber(Context context) {
        // The count starts at 0 when nothing is stored; a stored 2 becomes 3, and "3" is sent.
        int purchases = prefs(context).getInt(PURCHASE_NUMBER, 0) + 1;
        prefs(context).edit().putInt(PURCHASE_NUMBER, purchases).apply();
        send(PURCHASE_NUMBER, String.valueOf(purchases));
    }

    public void addMoneySpent(Context context, float amount) {
        // The amount is added to the stored float total: 10.5 stored plus 4.0 gives 14.5, sent as
        // "14.5".
        float spent = prefs(context).getFloat(MONEY_SPENT, 0f) + amount;
        prefs(context).edit().putFloat(MONEY_SPENT, spent).apply();
        send(MONEY_SPENT, String.valueOf(spent));
    }

    public void addSeatsBought(Context context, int seats) {
        // Seats add up across purchases: 2 stored plus 3 bought gives 5.
        int bought = prefs(context).getInt(SEATS_BOUGHT, 0) + seats;
        prefs(context).edit().putInt(SEATS_BOUGHT, bought).apply();
        send(SEATS_BOUGHT, String.valueOf(bought));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void send(String key, String value) {
        TagManager.fa().userProfile(key, value);
    }
}
