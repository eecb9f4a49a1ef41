/*
 * A user name and plain password, read by StorableCredentials, which encrypts the password.
 */
package com.bratadex.model.interfaces;

public interface ICredentials {
    String getUsername();

    String getPassword();
}
