package com.obvadex.ads.mediation.integral.mid;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background threads for the install checks of the task wall (each may poll for about a minute).
 */
public class TaskDispatch extends ThreadPoolExecutor {
    public static final BlockingQueue<Runnable> pendingTasks = new LinkedBlockingQueue<>();

    private TaskDispatch() {
        super(2, 2, 0L, TimeUnit.MILLISECONDS, pendingTasks,
                new PriorityThreadFactory("IntegralInstallCheck"));
    }

    public static class Holder {
        public static final TaskDispatch INSTANCE = new TaskDispatch();
    }
}
