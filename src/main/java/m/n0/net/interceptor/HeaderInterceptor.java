package m.n0.net.interceptor;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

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
        Headers.Builder builder = request.headers().newBuilder();
        for (String key : this.headers.keySet()) {
            String value = this.headers.get(key);
            if (value == null) {
                value = "";
            }
            builder.add(key, value);
        }
        Request newRequest = request.newBuilder().headers(builder.build()).build();

        // Log the request method and URL.
        Log.d("NetRequest", newRequest.method() + " " + newRequest.url().toString());

        // Proceed with the request.
        return chain.proceed(newRequest);
    }
}
