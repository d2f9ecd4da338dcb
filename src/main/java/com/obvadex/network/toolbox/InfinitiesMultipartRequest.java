/*
 * Builds a multipart/form-data request body from a parameter map and either one file entity or a
 * list of them, then passes the decoded text response to a listener. getBody picks the single-file
 * or multi-file path from the flag each constructor sets. Both paths write the parameter parts
 * first, then the file parts, then a closing delimiter, all into one in-memory buffer. Every part
 * uses this instance's BOUNDARY, which getBodyContentType also advertises, so the header and the
 * body agree. When isBody is set, file parts are written as raw bytes with no part headers, and no
 * closing delimiter is added.
 */
package com.obvadex.network.toolbox;

import com.obvadex.network.InfinitiesBaseRequest;
import com.obvadex.network.NetworkResponse;
import com.obvadex.network.Response;
import com.obvadex.network.entity.InfinitiesFileEntity;
import com.obvadex.network.error.InfinitiesError;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import vendor.network.http.core.parser.HttpHeaderParser;
import vendor.network.http.core.util.ErrorReporter;

/**
 * 提交多部分表单数据
 */
public class InfinitiesMultipartRequest extends InfinitiesBaseRequest<String> {

    public final String MULTIPART_FORM_DATA = "multipart/form-data";
    /**
     * Nine dashes plus a 36-character random UUID give a 45-character boundary that is new for
     * each request instance. Every delimiter in the body is "--" followed by this value.
     */
    public final String BOUNDARY = "---------" + UUID.randomUUID().toString();
    public final String NEW_LINE = "\r\n";
    // default charset
    public Charset mCharSet = Charset.defaultCharset();
    /**
     * getBody reads this entity only when isSingleFile is true, and reads the list below only when
     * it is false.
     */
    public InfinitiesFileEntity mInfinitiesFileEntity;
    public List<InfinitiesFileEntity> mInfinitiesFileEntityList;
    /**
     * Created lazily by addHeader. It is a LinkedHashMap, so headers come back in the order they
     * were first added.
     */
    public Map<String, String> headers;
    /**
     * Each entry becomes one form-data part. Its value is written through
     * StringBuilder.append(Object), so the part text is the value's toString(), and a null value
     * becomes the text "null".
     */
    public Map<String, Object> mParams;
    public final Object mLock = new Object();
    public Response.Listener<String> mListener;
    /**
     * 是否是单文件上传
     */
    public boolean isSingleFile;

    //是否文件流形式上传
    public boolean isBody = false;


    @Override
    public String getBodyContentType() {
        // With boundary B this yields "multipart/form-data;boundary=B", the same B that
        // paramsFormat, fileFormat and endLine write as delimiters.
        return MULTIPART_FORM_DATA + ";boundary=" + BOUNDARY;
    }

    /**
     * Sets isSingleFile so that getBody formats only this one entity; the list-taking constructor
     * below clears the flag instead.
     */
    public InfinitiesMultipartRequest(String url, Map<String, Object> params, boolean isBody, Charset charSet,
                                      InfinitiesFileEntity infinitiesFileEntity,
                                      Response.Listener<String> listener) {
        super(1, url);
        this.mParams = params;
        this.mCharSet = charSet;
        this.mInfinitiesFileEntity = infinitiesFileEntity;
        this.mListener = listener;
        this.isSingleFile = true;
        this.isBody = isBody;
    }

    public InfinitiesMultipartRequest(String url, Map<String, Object> params, boolean isBody, Charset charSet,
                                      List<InfinitiesFileEntity> infinitiesFileEntityList,
                                      Response.Listener<String> listener) {
        super(1, url);
        this.mParams = params;
        this.mCharSet = charSet;
        this.mInfinitiesFileEntityList = infinitiesFileEntityList;
        this.mListener = listener;
        this.isSingleFile = false;
        this.isBody = isBody;
    }

    /**
     * Same as the charset-taking constructor, using the platform default charset.
     */
    public InfinitiesMultipartRequest(String url, Map<String, Object> params, boolean isBody,
                                      InfinitiesFileEntity infinitiesFileEntity,
                                      Response.Listener<String> listener) {
        this(url, params, isBody, Charset.defaultCharset(), infinitiesFileEntity, listener);
    }

    public InfinitiesMultipartRequest(String url, Map<String, Object> params, boolean isBody,
                                      List<InfinitiesFileEntity> infinitiesFileEntityList,
                                      Response.Listener<String> listener) {
        this(url, params, isBody, Charset.defaultCharset(), infinitiesFileEntityList, listener);
    }


    /**
     * Sets no parameters, files or listener, and leaves isSingleFile false. getBody therefore
     * takes the multi-file path, finds nothing to send and falls back to the base body; with no
     * listener, delivered results are dropped.
     */
    public InfinitiesMultipartRequest(int method, String url) {
        super(method, url);
    }

    /**
     * 待上传的请求参数，按照请求行、请求头、空行、请求数据的格式进行装配
     *
     * @return 字节数组
     */
    @Override
    public byte[] getBody() {
        // The body is rebuilt on every call, so file contents are read from disk again each time
        // getBody runs.
        if (isSingleFile) {
            return singleFileUp();
        } else {
            return multipleFileUp();
        }
    }

    /**
     * 添加header
     */
    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        headers.put(key, value);
    }

    @Override
    public Map<String, String> getHeaders() {
        if (headers == null) {
            return Collections.emptyMap();
        }
        return headers;
    }

    @Override
    public void deliverError(InfinitiesError error) {
        Response.Listener<String> listener;
        // The listener is read under mLock and then called outside it, so the callback never runs
        // while the lock is held. A null listener silently drops the error.
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (mLock) {
            listener = mListener;
        }
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes using the charset that HttpHeaderParser derives from the response headers.
            // If that charset is unsupported, the request fails with an InfinitiesError rather
            // than falling back to another charset.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new InfinitiesError(e));
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    /**
     * Writes the closing delimiter "--B--\r\n". A write failure is only printed, so the body is
     * then returned without it.
     */
    private void endLine(ByteArrayOutputStream bos) {
        try {
            bos.write(("--" + BOUNDARY + "--" + NEW_LINE).getBytes(mCharSet));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers check that mParams is non-null and non-empty before calling. Example: {"a": 1}
     * produces "--B\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1\r\n". All parts are
     * built into one string and written in a single call.
     */
    private void paramsFormat(ByteArrayOutputStream bos) {
        StringBuilder paramsBuilder = new StringBuilder();
        Set<String> set = mParams.keySet();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = mParams.get(key);
            paramsBuilder.append("--");
            paramsBuilder.append(BOUNDARY);
            paramsBuilder.append(NEW_LINE);
            paramsBuilder.append("Content-Disposition: form-data; name=\"");
            paramsBuilder.append(key);
            paramsBuilder.append("\"");
            paramsBuilder.append(NEW_LINE);
            paramsBuilder.append(NEW_LINE);
            paramsBuilder.append(value);
            paramsBuilder.append(NEW_LINE);
        }
        try {
            bos.write(paramsBuilder.toString().getBytes(mCharSet));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void fileFormat(ByteArrayOutputStream bos, InfinitiesFileEntity infinitiesFileEntity) {
        try {
            /**
             * 文件流上传不需要设置 特殊格式
             */
            if (!isBody) {
                // The part header gives the field name, the file name, and a Content-Type made of
                // the file type plus mCharSet's name. The two line breaks that follow leave the
                // blank line separating the header from the file bytes.
                StringBuilder subBuilder = new StringBuilder();
                subBuilder.append("--");
                subBuilder.append(BOUNDARY);
                subBuilder.append(NEW_LINE);
                subBuilder.append("Content-Disposition: form-data; name=\"");
                subBuilder.append(infinitiesFileEntity.mName);
                subBuilder.append("\";");
                subBuilder.append("filename=\"");
                subBuilder.append(infinitiesFileEntity.mFileName);
                subBuilder.append("\"");
                subBuilder.append(NEW_LINE);
                subBuilder.append("Content-Type: ");
                subBuilder.append(infinitiesFileEntity.mFileType);
                subBuilder.append(";charset=");
                subBuilder.append(mCharSet);
                subBuilder.append(NEW_LINE);
                subBuilder.append(NEW_LINE);
                bos.write(subBuilder.toString().getBytes(mCharSet));
            }

            // getFileBytes returns null when reading fails. In that case the part header is still
            // written but no content follows it.
            byte[] fileBytes = getFileBytes(infinitiesFileEntity.mFile);
            if (fileBytes != null) {
                bos.write(fileBytes);
            }
            // The trailing CRLF ends the part before the next delimiter or the closing line.
            if (!isBody) {
                bos.write(NEW_LINE.getBytes(mCharSet));
            }
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }


    /**
     * 转字节数组
     *
     * @param file 文件
     * @return 字节数组
     */
    private byte[] getFileBytes(File file) {
        // Loads the whole file into memory in 1024-byte reads. For example, a 2500-byte file is
        // read as 1024, 1024 and 452 bytes, then read returns -1 and the loop ends. On any
        // IOException the error is reported and null is returned.
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream bos = null;
        byte[] fileBytes = null;
        try {
            fileInputStream = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = fileInputStream.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            fileBytes = bos.toByteArray();
        } catch (IOException e) {
            ErrorReporter.report(e);
        } finally {
            // Errors while closing are swallowed, so a close failure never replaces a result that
            // was already read.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Exception e) {

            }
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (Exception e) {

            }
        }
        return fileBytes;
    }

    /**
     * 多文件上传
     *
     * @return 字节数组
     */
    private byte[] multipleFileUp() {
        // Defers to the base body only when the parameters and the file list are both null or
        // empty.
        if ((mParams == null || mParams.size() <= 0) &&
                (mInfinitiesFileEntityList == null || mInfinitiesFileEntityList.size() <= 0)) {
            return super.getBody();
        }

        // 字节数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Parameter parts always come before file parts in the body.
        if (mParams != null && mParams.size() > 0) {
            // 参数格式化
            paramsFormat(bos);
        }

        if (mInfinitiesFileEntityList != null && mInfinitiesFileEntityList.size() > 0) {
            // 文件格式化
            for (InfinitiesFileEntity infinitiesFileEntity : mInfinitiesFileEntityList) {
                fileFormat(bos, infinitiesFileEntity);
            }
        }

        /**
         * 文件流上传不需要设置 特殊格式
         */
        if (!isBody) {
            // 格式化结尾
            endLine(bos);
        }

        // When isBody is set, no closing delimiter was written, so the bytes are just the
        // parameter parts followed by the raw file bytes.
        return bos.toByteArray();
    }

    private byte[] singleFileUp() {
        // Same fallback rule as the multi-file path, but checking the single entity instead of the
        // list.
        if ((mParams == null || mParams.size() <= 0) && (mInfinitiesFileEntity == null)) {
            return super.getBody();
        }

        // 字节数组输出流
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        if (mParams != null && mParams.size() > 0) {
            // 参数格式化
            paramsFormat(bos);
        }

        if (mInfinitiesFileEntity != null) {
            // 文件格式化
            fileFormat(bos, mInfinitiesFileEntity);
        }

        // The closing delimiter is skipped in isBody mode, matching fileFormat, which also omits
        // part headers there.
        if (!isBody) {
            // 格式化结尾
            endLine(bos);
        }
        return bos.toByteArray();
    }

}
