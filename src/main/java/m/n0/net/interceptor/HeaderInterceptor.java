package m.n0.net.interceptor;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import modules.logging.core.LogHelper;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HeaderInterceptor is an Interceptor that allows adding headers to the request before sending it.
 */
public class HeaderInterceptor implements Interceptor {

    public Map<String, String> headers = new HashMap<>(); // The map of headers to be added to the request.

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // Get the original request.
        Request request = chain.request();

        // Build a new request with added headers.
        Headers.Builder headers = request.headers().newBuilder();
        for (String key : this.headers.keySet()) {
            String value = this.headers.get(key);
            if (value == null) {
                value = "";
            }
            headers.add(key, value);
        }
        Request request1 = request.newBuilder().headers(headers.build()).build();

        // Log the request method and URL.
        LogHelper.debug("NetRequest", request1.method() + " " + request1.url().toString());

        // Proceed with the request.
        return chain.proceed(request1);
    }
}
