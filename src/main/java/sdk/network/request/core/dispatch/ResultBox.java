package sdk.network.request.core.dispatch;

import com.obvadex.network.InfinitiesBaseRequest;
import com.obvadex.network.Response;

/**
 * A request with its response, waiting to be delivered; runnable (may be null) runs after it.
 */
public class ResultBox {

    public final InfinitiesBaseRequest<?> request;
    public final Response<?> response;
    public final Runnable runnable;

    public ResultBox(InfinitiesBaseRequest<?> request, Response<?> response, Runnable runnable) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }
}
