/*
 * Runs background tasks on one shared ThreadPoolExecutor with 25 core threads, up to 50 threads
 * and a bounded queue of 25 tasks. The pool is reached through a singleton created on first
 * getInstance call.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import app.common.runtime.support.helpers.text.LogStringUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {

    private static ThreadPoolExecutor executor;

    /* 初始化核心池数量线程，保持在线程池中的计划线程数量即使空闲线程也保持 */
    private static int corePoolSize = 25;

    /* 初始化线程池可以容纳的最大线程数 */
    private static int maxPoolSize = 50;

    /*过量线程生存时间，表示当线程数量比核心数量多时，如果新创建的线程这个时间的转换为时间范围*/
    private static int keepAliveSeconds = 5 * 1000;

    /*任务缓冲队列，在执行任务之前，其上限取决于核心数*/
    private static BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(corePoolSize);

    /*用于创建新线程ThreadFactory*/
    private static ThreadFactory threadFactory = new ThreadFactory() {

        private final AtomicInteger counter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // Numbers threads from 0 in creation order, so names run myThreadPool thread:0,
            // myThreadPool thread:1 and so on.
            return new Thread(runnable, LogStringUtils.startBuilder("myThreadPool thread:").append(counter.getAndIncrement()).toString());
        }

    };

    public static class Holder {
        public static ThreadPoolManager instance = new ThreadPoolManager();
    }

    private ThreadPoolManager() {
        if (executor == null) {
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveSeconds,
                    TimeUnit.SECONDS, workQueue, threadFactory);
        }
    }

    public static ThreadPoolManager getInstance() {
        return Holder.instance;
    }

    public void execute(Runnable command) {
        try {
            // Tasks past capacity are rejected. With 25 core threads busy, 25 more tasks queue,
            // then 25 extra threads start, so the 76th concurrent task gets
            // RejectedExecutionException. That exception is printed and the task is dropped.
            executor.execute(command);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
