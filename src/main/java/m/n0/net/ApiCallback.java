package m.n0.net;

import java.io.IOException;

import m.n0.net.interceptor.ResultCallback;
import common.util.AppSettingsHelper;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A callback to handle API responses.
 */
public class ApiCallback implements Callback<ResponseBody> {
    // Callback interface to handle success or error responses.
    public final ResultCallback callback;
    // The class to which the response data should be parsed.
    public final Class dataClass;

    /**
     * Constructs an ApiCallback with the specified callback and data class.
     *
     * @param callback  The result callback.
     * @param dataClass The class to which the response data should be parsed.
     */
    public ApiCallback(ResultCallback callback, Class dataClass) {
        this.callback = callback;
        this.dataClass = dataClass;
    }

    /**
     * Called when the request fails due to a failure (for example, network issues).
     *
     * @param call The call that failed.
     * @param t    The throwable representing the failure.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (callback != null) {
            // Request failed, pass null for response string.
            callback.onError("", "", null);
        }
    }

    /**
     * Called when the request receives a response.
     *
     * @param call     The call that received the response.
     * @param response The response received.
     */
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (callback != null) {
            try {
                int responseCode = response.code();
                if (responseCode == 200) {
                    String result = response.body().string(); // Convert response body to string.

                    JSONObject jsonObject = new JSONObject(result);
                    // Parse the JSON response.
                    int code = jsonObject.getInt("code");
                    if (code == 100) {
                        // If the response code is successful, extract the content and handle accordingly.
                        if (jsonObject.has("content") && dataClass != null) {
                            if (dataClass == String.class) {
                                // If the data class is String, directly pass the content as string.
                                callback.onSuccess(jsonObject.optString("content"));
                            } else {
                                // If the data class is not String, deserialize the content into the specified class.
                                callback.onSuccess(AppSettingsHelper.fromJson(jsonObject.optString("content"), dataClass));
                            }
                        } else {
                            // If content is not present or data class is null, pass null to onSuccess.
                            callback.onSuccess(null);
                        }
                    } else {
                        // If the response code is not successful, extract error message and pass to onError.
                        if (jsonObject.has("content")) {
                            callback.onError("" + code, jsonObject.getString("message"), jsonObject.getString("content"));
                        } else {
                            callback.onError("" + code, jsonObject.getString("message"), null);
                        }
                    }
                } else {
                    // Request failed, pass null for response string.
                    callback.onError("", response.message(), null);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                // Request failed, pass null for response string.
                callback.onError("", "", null);
            }
        }
    }
}
