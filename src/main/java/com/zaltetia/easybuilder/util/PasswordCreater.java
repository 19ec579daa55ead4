package com.zaltetia.easybuilder.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Makes the one-way hash that EBSYS_USER.PASSWORD and OS_USER.PASSWORDHASH hold:
 * the SHA-256 digest of the password's UTF-8 bytes, as 64 lower-case hex digits.
 */
public class PasswordCreater {
    public static String createHashPassword(String password) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return HexFormat.of().formatHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
    }
}
