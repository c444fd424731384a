package m.n0.net;

import m.n0.net.base.BaseService;

public class ApiService extends BaseService<WeatherApi> {
    public static ApiService weatherClient = new ApiService();
    /**
     * Setting: the one server the app's outside calls go to (almanac, weather, goods search): the stand-in server
     * on this machine (stubs/server); tests point it at their own.
     */
    public static String host = "http://127.0.0.1:9007";

}
