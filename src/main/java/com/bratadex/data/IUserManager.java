/*
 * Tracks the logged-in user and keeps stored credentials and an encryption key. It tells
 * registered ILoginBroadcastReceiver listeners when a login or logout is done.
 */
package com.bratadex.data;

import com.bratadex.model.StorableCredentials;
import com.bratadex.model.interfaces.ICredentials;
import com.bratadex.model.interfaces.IUser;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public interface IUserManager {
    boolean isLoggedIn();

    IUser getUser();

    void setUser(IUser user);

    void logout();

    boolean hasStoredCredentials();

    StorableCredentials getStoredCredentials();

    void storeCredentials(ICredentials credentials);

    /**
     * The signature throws the Java key-spec and algorithm exceptions, so every caller must handle
     * a failed key generation.
     */
    byte[] generateAndStoreEncryptionKey() throws InvalidKeySpecException, NoSuchAlgorithmException;

    byte[] getEncryptionKey();

    void registerListener(ILoginBroadcastReceiver listener);

    void unregisterListener(ILoginBroadcastReceiver listener);

    void notifyLoginDone(boolean isAfterRegister);

    void notifyLogoutDone();
}
