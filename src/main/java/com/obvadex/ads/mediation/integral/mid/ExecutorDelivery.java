/*
 * Hands a request's result or error back to the request, either by posting it to a Handler's
 * thread or by running it on the calling thread, depending on the request's deliverOnHandler flag.
 * postResponse marks the request as delivered under the request's lock before handing it over, and
 * postError does not set that flag. Both wrap the outcome in a DeliveryRunnable. That runnable
 * calls onPreDelivery, passes the result or the error to the request, finishes the request unless
 * the response is intermediate, and then runs an optional follow-up task.
 */
package com.obvadex.ads.mediation.integral.mid;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.os.Handler;

import java.util.concurrent.Executor;

public class ExecutorDelivery implements ResponseDeliverer {
    public final Executor executor;

    public void postError(IntegralRequest<?> request, NetworkError networkError) {
        request.addMarker(LogStringUtils.startBuilder("post-error: ").append(networkError.getMessage()).toString());
        IntegralResponse error = new IntegralResponse<>(networkError);
        DeliveryRunnable deliveryRunnable = new DeliveryRunnable(request, error, null);
        // When false, the error callbacks run synchronously on whatever thread called postError.
        if (request.deliverOnHandler) {
            this.executor.execute(deliveryRunnable);
        } else {
            deliveryRunnable.run();
        }
    }

    /**
     * Each runnable given to this executor is posted to the handler's message queue, so it runs
     * later on that handler's looper thread.
     */
    public ExecutorDelivery(final Handler handler) {
        this.executor = new Executor() {
            @Override
            public void execute(Runnable runnable) {
                handler.post(runnable);
            }
        };
    }

    public void postResponse(IntegralRequest<?> request, IntegralResponse<?> response, Runnable runnable) {
        // The flag is written while holding the request's lock, so other code that reads it under
        // the same lock sees the update.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        DeliveryRunnable deliveryRunnable = new DeliveryRunnable(request, response, runnable);
        if (request.deliverOnHandler) {
            this.executor.execute(deliveryRunnable);
        } else {
            deliveryRunnable.run();
        }
    }

    /**
     * Carries one request, its response and an optional follow-up task to whichever thread runs
     * it.
     */
    public static class DeliveryRunnable implements Runnable {
        public final IntegralRequest request;
        public final IntegralResponse response;
        public final Runnable afterDelivery;

        public DeliveryRunnable(IntegralRequest request, IntegralResponse response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.afterDelivery = runnable;
        }

        @Override
        public void run() {
            this.request.onPreDelivery();
            // A null error field means success, so the result is delivered. Otherwise the error is
            // delivered and the result is ignored.
            if (this.response.error == null) {
                this.request.deliverResponse(this.response.result);
            } else {
                this.request.deliverError(this.response.error);
            }
            // An intermediate response leaves the request unfinished and only adds a marker; only
            // a final response calls finish.
            if (this.response.intermediate) {
                this.request.addMarker("intermediate-response");
            } else {
                this.request.finish("************************* done *************************");
            }
            // The follow-up runs last, so for a final response it sees the request already
            // finished.
            Runnable runnable = this.afterDelivery;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
