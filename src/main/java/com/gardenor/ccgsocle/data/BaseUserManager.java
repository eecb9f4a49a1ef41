/*
 * Keeps the logged-in user and stored credentials, backed by UserPreferences and announced through
 * local broadcasts. init must receive the Application before other calls, since every preference
 * and broadcast call passes mContext. setUser caches and persists the user with its orders,
 * getUser serves the cache or reloads it, and logout clears stored data, cookies and cache before
 * broadcasting LOGOUT_ACTION. Credentials are stored with a key whose Base64 form
 * generateAndStoreEncryptionKey saves for getEncryptionKey.
 */
package com.gardenor.ccgsocle.data;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Base64;
import android.webkit.CookieManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bratadex.data.ILoginBroadcastReceiver;
import com.bratadex.data.IUserManager;
import com.bratadex.model.StorableCredentials;
import com.bratadex.model.interfaces.ICredentials;
import com.bratadex.model.interfaces.IUser;
import com.bratadex.utils.Encryptor;

import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

public abstract class BaseUserManager implements IUserManager {

    protected static UserManager instance;

    static final String LOGIN_ACTION = "login_action";
    static final String LOGOUT_ACTION = "logout_action";
    static final String AFTER_REGISTER_EXTRA = "after_register_extra";

    protected Application mContext;
    private IUser mUser;
    private Subject<IUser, IUser> userObservable;

    public BaseUserManager() {
        userObservable = BehaviorSubject.create();
    }

    public void init(Application context) {
        mContext = context;
    }

    @Override
    public boolean isLoggedIn() {
        // Goes through getUser, so a user saved in preferences counts as logged in even before
        // setUser runs in this process.
        return getUser() != null;
    }

    @Override
    public boolean hasStoredCredentials() {
        return UserPreferences.INSTANCE.getCredentials(mContext) != null;
    }

    @Override
    public void logout() {
        BaseUserPreferences userPreferences = UserPreferences.INSTANCE;
        userPreferences.logoutUser(mContext);
        userPreferences.clearOrderList(mContext);
        userPreferences.removeCredentials(mContext);
        removeWebViewCookies();
        // Subclass cleanup runs after stored data and cookies are gone but before the cached user
        // is cleared.
        doOnLogout();
        // The cache is cleared before the broadcast, so receivers calling getUser reload from
        // preferences rather than seeing the old user.
        mUser = null;
        notifyLogoutDone();
    }

    protected void removeWebViewCookies() {
        // removeAllCookies with a null callback reports no completion; flush then persists the
        // cookie store.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    @Override
    public IUser getUser() {
        // A null result is not cached, so each call re-reads preferences until a user is found or
        // set.
        if (mUser == null) {
            mUser = UserPreferences.INSTANCE.getUser(mContext);
        }
        return mUser;
    }

    @Override
    public StorableCredentials getStoredCredentials() {
        return UserPreferences.INSTANCE.getCredentials(mContext);
    }

    @Override
    public void storeCredentials(ICredentials credentials) {
        try {
            // These are the raw key bytes just saved in Base64 form, passed together with the
            // credentials to StorableCredentials.
            byte[] decrypted = generateAndStoreEncryptionKey();
            UserPreferences.INSTANCE.setCredentials(mContext, new StorableCredentials(credentials, decrypted));
        } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] generateAndStoreEncryptionKey() throws InvalidKeySpecException, NoSuchAlgorithmException {
        Key secretKey = Encryptor.getKey();
        // getEncryptionKey decodes with the same Base64.DEFAULT flag, so the stored string
        // round-trips to these bytes.
        String encoded = Base64.encodeToString(secretKey.getEncoded(), Base64.DEFAULT);
        UserPreferences.INSTANCE.setEncryptionKey(mContext, encoded);
        return secretKey.getEncoded();
    }

    @Override
    public byte[] getEncryptionKey() {
        return Base64.decode(UserPreferences.INSTANCE.getEncryptionKey(mContext), Base64.DEFAULT);
    }

    @Override
    public void registerListener(ILoginBroadcastReceiver listener) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        // One receiver gets both actions and tells them apart by the intent action; only login
        // intents carry AFTER_REGISTER_EXTRA.
        IntentFilter intentFilter = new IntentFilter(LOGIN_ACTION);
        intentFilter.addAction(LOGOUT_ACTION);
        localBroadcastManager.registerReceiver(listener.getBroadcastReceiver(), intentFilter);
    }

    @Override
    public void unregisterListener(ILoginBroadcastReceiver listener) {
        // A null listener is ignored.
        if (listener != null) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            localBroadcastManager.unregisterReceiver(listener.getBroadcastReceiver());
        }
    }

    @Override
    public void setUser(IUser userSource) {
        mUser = userSource;
        BaseUserPreferences userPreferences = UserPreferences.INSTANCE;
        userPreferences.setUser(mContext, mUser);
        // userSource must be non-null, since its orders are read and stored alongside it.
        userPreferences.setOrderList(mContext, mUser.getOrders());
    }

    @Override
    public synchronized void notifyLoginDone(boolean isAfterRegister) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent i = new Intent(LOGIN_ACTION);
        i.putExtra(AFTER_REGISTER_EXTRA, isAfterRegister);
        localBroadcastManager.sendBroadcast(i);
    }

    @Override
    public synchronized void notifyLogoutDone() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        Intent i = new Intent(LOGOUT_ACTION);
        localBroadcastManager.sendBroadcast(i);
    }

    protected abstract void doOnLogout();
}
