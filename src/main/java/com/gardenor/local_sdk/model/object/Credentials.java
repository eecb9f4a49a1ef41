package com.gardenor.local_sdk.model.object;

import com.bratadex.model.StorableCredentials;
import com.bratadex.model.interfaces.ICredentials;
import com.bratadex.utils.Encryptor;

/**
 * A user name and password; its Gson form is the body of a token request.
 */
public class Credentials implements ICredentials {

    private String username;
    private String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    /**
     * Reads stored credentials back, decrypting the password with the key it was stored with.
     */
    public Credentials(StorableCredentials storableCredentials, byte[] key) {
        this(storableCredentials.getUsername(), Encryptor.decrypt(storableCredentials.getEncryptedPassword(), key));
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public String getPassword() {
        return password;
    }
}
