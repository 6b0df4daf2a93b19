/*
 * Computes the MD5 of a UTF-8 string or of a file's bytes and writes the 16-byte digest as 32
 * lowercase hex characters. Each call creates its own MessageDigest, so calls share no state.
 */
package com.draroro.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lowercase hex.
 */
public class PasswordHasher {

    public static String hash(String text) {
        MessageDigest md5 = newDigest();
        try {
            // getBytes(String) declares UnsupportedEncodingException, an IOException. UTF-8 is a
            // charset every JVM must support.
            md5.update(text.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return toHex(md5.digest());
    }

    /**
     * MD5 of a file's content, or null when the file cannot be read (e.g. it does not exist).
     */
    public static String fileMd5(String path) {
        MessageDigest md5 = newDigest();
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(path)) {
            int count;
            // The file is fed to the digest in 8192-byte chunks, so a large file never has to fit
            // in memory.
            while ((count = in.read(buffer)) > 0) {
                md5.update(buffer, 0, count);
            }
        } catch (IOException e) {
            return null;
        }
        return toHex(md5.digest());
    }

    private static MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff turns a negative byte such as -1 into 255, which prints as ff
            // instead of a sign-extended value.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
