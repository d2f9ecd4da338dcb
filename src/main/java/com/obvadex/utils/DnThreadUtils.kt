/*
 * Shared thread pool. Tasks go to a primary pool with no queue that starts up to 20 threads, named
 * AsyncTask #n, and ends idle extra threads after 3 seconds. When all 20 are busy, the rejection
 * handler hands the task to a backup pool, created on the first overflow, whose unbounded queue
 * holds tasks instead of rejecting them.
 */
package com.obvadex.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * ThreadUtils
 */
public object DnThreadUtils {

    private val sThreadFactory = object : ThreadFactory {
        private val threadNumber = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "AsyncTask #" + threadNumber.getAndIncrement())
        }
    }

    private var workQueue: LinkedBlockingQueue<Runnable>? = null
    private var threadPool: ThreadPoolExecutor? = null
    val executor: ExecutorService

    // 线程池满时交给备用线程池排队执行
    private val rejectedHandler = RejectedExecutionHandler { r, _ ->
        synchronized(this) {
            // Locks on the DnThreadUtils object so concurrent rejections create only one backup
            // pool.
            if (threadPool == null) {
                val queue = LinkedBlockingQueue<Runnable>()
                workQueue = queue
                // With an unbounded queue this pool never grows past its core size of 1, so
                // overflow tasks run one at a time in submission order.
                threadPool = ThreadPoolExecutor(1, 20, 3, TimeUnit.SECONDS, queue, sThreadFactory)
            }
        }
        threadPool?.execute(r)
    }

    init {
        // A SynchronousQueue holds no tasks, so each submit reaches an idle or new thread, or is
        // rejected when all 20 threads are busy.
        val threadPoolExecutor = ThreadPoolExecutor(
                1, 20,
                3, TimeUnit.SECONDS,
                SynchronousQueue(),
                sThreadFactory
        )
        threadPoolExecutor.rejectedExecutionHandler = rejectedHandler
        executor = threadPoolExecutor
    }

}
