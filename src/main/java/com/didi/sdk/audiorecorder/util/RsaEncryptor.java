/*
 * Encrypts bytes with RSA under a Base64-encoded X.509 public key, either given by the caller or
 * taken from the class-wide default. Each call decodes and rebuilds the key and uses a fresh
 * Cipher, so calls share no cipher state.
 */
package com.didi.sdk.audiorecorder.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaEncryptor {

    public static String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA9Xqxi4PDzt2ocKdCry9nPNDtcTzWUzx5M+lIY7iIdkm0qPg8XSdI4T5O77xEzz3iI0flbmjRLTFFGvcRtQYnR5O9vyjR9s1JBmYwQt1Ccrg+YhrOFJ5GLVxPOBjIJzEs/IR1CLdKQ/cqrEVJbZTN9W7mTJKEdNuqkzhJzVAgGAJshjOcZUD78b1qxejRofceaO4TftuxYT6LnIrirgc3m4hDUbdkXr6GlnbJWgNqFl5RbzA/yxerq6jd/WUjibiJi8PuSWZepXZMwPbw7fC2wT6bWXsfROrQXg7Mf9Iw+/2x8xHXZgviAQTI8T4v0zdseT8/O1dSMGfUUsR1Wb4OpwIDAQAB";

    private static final String ALGORITHM = "RSA";

    public static byte[] encrypt(final byte[] data, final String publicKey) throws Exception {
        byte[] keyBytes = Base64Util.decode(publicKey);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");

        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance(ALGORITHM);

        PublicKey key = keyFactory.generatePublic(x509KeySpec);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        // PKCS#1 v1.5 padding caps input at the modulus length minus 11 bytes, e.g. 245 bytes for
        // a 2048-bit key; longer input makes doFinal throw.
        return cipher.doFinal(data);
    }

    public static byte[] encrypt(final byte[] data) throws Exception {
        return encrypt(data, PUBLIC_KEY);
    }
}
