/*
 * Runs one blocking HTTP GET for the given date string against ApiService.host and sends the
 * result to an Rx subscriber. A non-empty body is emitted once, followed by completion, and every
 * other outcome ends in onError.
 */
package m.n0.net;

import android.text.TextUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;

/**
 * Subscriber for fetching Wuxing data from the server.
 */
public final class WuxingSubscriber implements Observable.OnSubscribe<String> {
    public final String date;

    @Override
    public final void call(Subscriber<? super String> subscriber) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(ApiService.host + "/api/dataplatform/rl/getWuxing?dateStr=" + date)
                .build();
        try {
            // execute blocks the subscribing thread until the response arrives, so the
            // Observable's scheduler decides which thread waits.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                String body = null != response.body() ? response.body().string() : null;
                if (!TextUtils.isEmpty(body)) {
                    subscriber.onNext(body);
                    subscriber.onCompleted();
                } else {
                    // A 2xx reply with a null or empty body counts as a failure and is reported
                    // with its status code.
                    subscriber.onError(new Exception("Error code: " + response.code()));
                }
            } else {
                response.close();
                subscriber.onError(new Exception("Error code: " + response.code()));
            }
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    public WuxingSubscriber(String date) {
        this.date = date;
    }
}
