package com.obvadex.network.entity;

import java.io.File;

/**
 * One file part of a multipart upload: form field name, file name, MIME type and the file.
 */
public class InfinitiesFileEntity {
    public String mName;
    public String mFileName;
    public String mFileType;
    public File mFile;
}
