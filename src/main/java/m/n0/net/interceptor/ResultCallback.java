package m.n0.net.interceptor;

/**
 * Interface for handling result callbacks from network requests.
 */
public interface ResultCallback {

    /**
     * Called when the request is successful.
     *
     * @param data The data returned from the request.
     */
    void onSuccess(Object data);

    /**
     * Called when an error occurs during the request.
     *
     * @param code     The error code.
     * @param message  The error message.
     * @param response The response from the server.
     */
    void onError(String code, String message, String response);
}
