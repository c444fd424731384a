package m.n0.net;

import m.n0.net.base.BaseService;

public class ApiService extends BaseService<WeatherApi> {
    public static ApiService instance = new ApiService();

}
