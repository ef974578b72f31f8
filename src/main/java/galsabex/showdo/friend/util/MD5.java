package galsabex.showdo.friend.util;

import java.security.MessageDigest;

/**
 * MD5 digest as lower-case hex text, used to sign the WeChat payment request.
 */
public class MD5 {
    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] md = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder();
            for (byte b : md) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
