/*
 * Computes MD5 digests as hex strings: MD5 hashes a string's bytes into uppercase hex, getFileMD5
 * hashes a byte array into lowercase hex, and each returns null if hashing fails.
 */
package com.obvadex.adsdk.utils;

import java.security.MessageDigest;

/**
 * MD5 工具类
 */

public class DnMd5Utils {


    public static final String MD5(String s) {
        char hexDigits[] = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
                'B', 'C', 'D', 'E', 'F'
        };
        try {
            // getBytes uses the platform default charset; a null s throws here and ends in the
            // null return below.
            byte[] btInput = s.getBytes();
            // 获得MD5摘要算法的 MessageDigest 对象
            MessageDigest mdInst = MessageDigest.getInstance("MD5");
            // 使用指定的字节更新摘要
            mdInst.update(btInput);
            // 获得摘要
            byte[] md = mdInst.digest();
            // 把摘要转换成十六进制的字符串形式
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The unsigned shift plus mask picks the high nibble despite sign extension: byte
                // 0xAB is -85, widens to 0xFFFFFFAB, shifts to 0x0FFFFFFA and masks to 0xA, giving
                // 'A'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }


    /**
     * 通过文件的内容生成一个文件MD5的散列字符串。
     * @param file_bytes    文件字节内容数组。
     * @return          文件MD5的散列字符串。
     */
    public static String getFileMD5(byte[] file_bytes) {
        if (file_bytes == null) {
            return null;
        }
        MessageDigest digest = null;
        StringBuffer sb = new StringBuffer("");
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(file_bytes, 0, file_bytes.length);
            byte[] bs = digest.digest();

            for (int i = 0; i < bs.length; i++) {
                int v = bs[i] & 0xFF;
                // Pads single-digit values so every byte yields two characters, e.g. 10 becomes
                // "0a", making the 16-byte digest 32 characters.
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return sb.toString();
    }
}
