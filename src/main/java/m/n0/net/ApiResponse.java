/*
 * Holds a code, a message and a payload, and only toString reads them, printing all three.
 */
package m.n0.net;

public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    @Override
    public String toString() {
        return "Response{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
