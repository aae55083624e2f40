/*
 * Encrypts a string with AES under the class's fixed key and returns the ciphertext as one Base64
 * line; any exception, including a null content, is printed and becomes a null result.
 */
package com.bellatro.soul.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * description: AES加密(AES/ECB/PKCS5Padding)，结果为Base64文本；服务端用同一密钥解密
 */
public class AESUtil {
    private static final String KEY = "bellatrosoul2018";

    /**
     * 加密失败返回null
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of KEY, so its byte length must be 16, 24 or 32, or init
            // throws and the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("UTF-8"), "AES"));
            byte[] result = cipher.doFinal(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 text on a single line with no line breaks.
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
