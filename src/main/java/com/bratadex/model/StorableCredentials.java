package com.bratadex.model;

import com.bratadex.model.interfaces.ICredentials;
import com.bratadex.utils.Encryptor;

/**
 * Credentials as kept on the device: the user name as is, the password encrypted with the key
 * given.
 */
public class StorableCredentials implements IStorableCredentials {

    private String username;
    private String encryptedPassword;

    public StorableCredentials(ICredentials credentials, byte[] key) {
        username = credentials.getUsername();
        // Each call uses a fresh random IV, so the same password gives a different text every
        // time. Compare passwords by decrypting, not by text.
        encryptedPassword = Encryptor.encrypt(credentials.getPassword(), key);
    }

    public String getUsername() {
        return username;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }
}
