/*
 * Serializable wrapper that holds one RealtimeWeatherInfo in its public realtime field, null until
 * set.
 */
package com.zalledex.dqjdbtzs.bean;

import java.io.Serializable;

public class RealtimeWeatherInfoOuter implements Serializable {
    public RealtimeWeatherInfo realtime;

    public RealtimeWeatherInfo getRealtime() {
        return realtime;
    }

    public void setRealtime(RealtimeWeatherInfo realtime) {
        this.realtime = realtime;
    }
}
