package m.n0.net;

import m.n0.net.base.BaseService;

public class ApiService extends BaseService<WeatherApi> {
    public static ApiService weatherClient = new ApiService();
    /** Setting: the weather server (a local one on this machine; tests point it at their own). */
    public static String host = "http://127.0.0.1:2005";

}
