package com.bratadex.model;

/**
 * Credentials as kept on the device: the password is stored encrypted.
 */
public interface IStorableCredentials {
}
