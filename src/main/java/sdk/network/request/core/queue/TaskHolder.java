package sdk.network.request.core.queue;

import com.obvadex.network.InfinitiesBaseRequest;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of requests waiting for a network thread of an InfinitiesHttp.
 */
public class TaskHolder {

    public final BlockingQueue<InfinitiesBaseRequest<?>> queue = new LinkedBlockingQueue<>();
}
