/*
 * Turns a parameter map into a query-style text and returns its keyed MD5-based HMAC as hex, in
 * one static call with no shared state.
 */
package com.mt.marryyou.utils;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request's parameters (the "sign" field of the SMS-code requests, built by
 * FindPwdActivity).
 * <p>
 * The parameters are joined as "k1=v1&k2=v2&..." in the map's own order, unsorted and not
 * URL-encoded (the caller passes a LinkedHashMap in the order sign_key, country_code, phone,
 * conv_time, ifa); the signature is the HMAC-MD5 of that text's UTF-8 bytes, keyed with the
 * server's encrypt key (UTF-8), as 32 lower-case hex digits.
 */
public class EncryptUtil {

    public static String encrypt(String key, Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        // An empty map gives an empty text, which is still signed; a null value is appended as the
        // text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            // A null key fails inside the try and comes out as IllegalStateException, the same way
            // a missing algorithm does.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            byte[] digest = mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0..255 and padding to two digits keeps every byte at exactly two
                // characters, e.g. byte -1 becomes "ff" and 5 becomes "05".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
