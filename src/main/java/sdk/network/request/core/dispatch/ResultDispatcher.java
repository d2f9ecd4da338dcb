package sdk.network.request.core.dispatch;

import com.obvadex.network.InfinitiesBaseRequest;

/**
 * Hands a response to its request: the result to deliverResponse, an error to deliverError.
 * A canceled request gets nothing.
 */
public class ResultDispatcher {

    @SuppressWarnings("unchecked")
    public static void dispatch(ResultBox box) {
        if (box == null) {
            return;
        }
        InfinitiesBaseRequest<Object> request = (InfinitiesBaseRequest<Object>) box.request;
        if (!request.isCanceled()) {
            if (box.response.isSuccess()) {
                request.deliverResponse(box.response.result);
            } else {
                request.deliverError(box.response.error);
            }
        }
        if (box.runnable != null) {
            box.runnable.run();
        }
    }
}
