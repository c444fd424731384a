package m.n0.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Interface for weather API.
 */
public interface WeatherApi {
    /**
     * Posts the request body to the caiyun/integratedApi endpoint.
     *
     * @param body The request body.
     * @return Call object representing the network call.
     */
    @POST("caiyun/integratedApi")
    Call<ResponseBody> getRealtimeWeather(@Body RequestBody body);
}
