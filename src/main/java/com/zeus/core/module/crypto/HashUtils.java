/*
 * Hashes text as UTF-8 to a lowercase hexadecimal MD5 string.
 */
package com.zeus.core.module.crypto;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtils {

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Reading the digest as a positive BigInteger and padding with %032x keeps leading
            // zero bytes, so the result is always 32 characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
