package m.n0.net.base;

import java.lang.reflect.ParameterizedType;

import m.n0.net.interceptor.HeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Base class for creating network services.
 *
 * @param <T> The type of API interface.
 */
public abstract class BaseService<T> {
    public Converter.Factory gsonConverterFactory; // Converter factory for parsing responses.
    public CallAdapter.Factory callAdapterFactory; // Call adapter factory for handling the server's response.
    public HeaderInterceptor headerInterceptor; // Interceptor for adding headers to requests.
    public Class<T> serviceClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]; // Type of the API interface.
    public T service; // Instance of the API interface.
    public final String lineSeparator = System.getProperty("line.separator"); // Line separator for the operating system.
    public OkHttpClient okHttpClient; // OkHttpClient instance.
}
