/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, keyed by the raw bytes of
 * a key string. Ciphertext travels as Base64 text.
 */
package com.dordano.repayment.api;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String encrypt(String key, String content) {

        byte[] result = null;
        try {

//生成Key

            Key sKeySpec = makeKey(key);
//加密

            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");

            // The key string's bytes in the platform charset must number 16, 24 or 32, or init
            // throws and the exception is only printed.
            c.init(Cipher.ENCRYPT_MODE, sKeySpec);

            result = c.doFinal(content.getBytes());

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline; decoding in
        // decrypt accepts that whitespace.
        return new String(Base64.encode(result, Base64.DEFAULT));

    }

    private static Key makeKey(String password) {
        Key key;
        try {

            key = new SecretKeySpec(password.getBytes(), "AES");
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return key;
    }

    public static String decrypt(String key, String content) {
        byte[] result = null;
        try {

//生成Key

            Key sKeySpec = makeKey(key);

//解密

            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");

            c.init(Cipher.DECRYPT_MODE, sKeySpec);

            result = c.doFinal(Base64.decode(content, Base64.DEFAULT));

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Any failure, such as a wrong key or bad Base64, yields an empty string. trim strips
        // whitespace from both ends of the plaintext.
        return result == null ? "" : new String(result).trim();
    }
}
