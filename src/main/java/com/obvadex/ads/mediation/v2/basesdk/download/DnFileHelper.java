package com.obvadex.ads.mediation.v2.basesdk.download;

import com.obvadex.ads.mediation.v2.common.utils.HashHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Names of downloaded house-ad files: a resource is stored under the md5 of its url.
 */
public class DnFileHelper {

    private static final DnFileHelper INSTANCE = new DnFileHelper();

    public static DnFileHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @return the md5 of text as 32 lowercase hex digits ("" for null)
     */
    public String md5(String text) {
        return text == null ? "" : HashHelper.hash(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file name (without suffix) a url is stored under.
     */
    public String getFileName(String url) {
        return md5(url);
    }

    /**
     * @return the md5 of the file's content, "" when it can't be read
     */
    public String getFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder(32);
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
