package com.obvadex.ads.mediation.v2.basesdk.download.listener;

import com.obvadex.ads.mediation.v2.basesdk.download.DnDownloadRequest;

import java.io.File;

/**
 * 下载提交任务处理类
 */
public interface DnDownloadSubmitter {
    /**
     * 提交下载任务
     * @param dnDownloadRequest 请求对象
     * @return 是否提交成功
     */
    boolean submit(DnDownloadRequest dnDownloadRequest);

    /**
     * 提交下载任务
     * @param dnDownloadRequest 请求对象
     * @return 下载的文件
     * @throws Exception 抛出的异常
     */
    File submit0(DnDownloadRequest dnDownloadRequest) throws Exception;
}
