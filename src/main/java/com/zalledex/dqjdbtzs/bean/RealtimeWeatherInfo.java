/*
 * Serializable snapshot of current weather: each reading is kept as the raw string the setters
 * receive, and the getters decide how to read it. Temperature, apparent temperature, humidity,
 * pressure and visibility are parsed as double, and the air quality index as int, on every call,
 * each giving 0 when the string is null or empty; the other fields come back as stored. The Str
 * getters pass a parsed number through the shared format from
 * DateUtils.INSTANCE.getIntegerFormat() for display. RealtimeWeatherInfoOuter wraps one instance
 * under its realtime field.
 */
package com.zalledex.dqjdbtzs.bean;

import android.text.TextUtils;

import java.io.Serializable;

import app.search.DateUtils;

public class RealtimeWeatherInfo implements Serializable {
        /** 空气质量指数 */
        private String airAqi;
        /** 空气质量指数说明 */
        private String airAqiDesc;
        /** 体感温度 */
        private String apparentTemperature;
        /** 湿度 */
        private String humidity;
        /** 大气压 */
        private String pressure;
        /** 天气现象 */
        private String skycon;
        /** 天气现象说明 */
        private String skyconDesc;
        /** 温度 */
        private String temperature;
        /** 紫外线 */
        private String ultraviolet;
        /** 能见度 */
        private String visibility;
        /** 臭氧 */
        private String airQuality03;
        /** 一氧化碳 */
        private String airQualityCo;
        /** 二氧化氮 */
        private String airQualityNo2;
        /** 可吸入颗粒物 */
        private String airQualityPm10;
        /** 颗粒物(粒径小于等于2.5um) */
        private String airQualityPm25;
        /** 二氧化硫 */
        private String airQualitySo2;

        /** 风向 */
        private String windDirection;
        /** 风速 */
        private String windSpeed;
        /** 舒适度 */
        private String comfortDesc;


    public String getAirQuality03() {
        return airQuality03;
    }

    public String getAirQualityCo() {
        return airQualityCo;
    }

    public String getAirQualityNo2() {
        return airQualityNo2;
    }

    public String getAirQualityPm10() {
        return airQualityPm10;
    }

    public String getAirQualityPm25() {
        return airQualityPm25;
    }

    public String getAirQualitySo2() {
        return airQualitySo2;
    }

    /**
     * Parsed with Integer.parseInt, so the stored text must be a whole number: "75" gives 75,
     * while "75.0" or non-numeric text throws NumberFormatException; null or empty gives 0.
     */
    public int getAirAqi() {
        if (TextUtils.isEmpty(airAqi)) return 0;
        return Integer.parseInt(airAqi);
    }

    public String getAirAqiDesc() {
        return airAqiDesc;
    }

    /**
     * Parsed with Double.parseDouble on every call; text that is not a number throws
     * NumberFormatException instead of falling back to 0.
     */
    public double getApparentTemperature() {
        if (TextUtils.isEmpty(apparentTemperature)) return 0;
        return Double.parseDouble(apparentTemperature);
    }

    /**
     * Passes the parsed double, or 0 when the field is empty, to the shared DateUtils format; the
     * rounding and digits shown are up to that format.
     */
    public String getApparentTemperatureStr() {
        return DateUtils.INSTANCE.getIntegerFormat().format(getApparentTemperature());
    }

    /**
     * Maps null to an empty string so callers can show it without a null check, unlike the plain
     * String getters here, which return null as stored.
     */
    public String getComfortDesc() {
        return comfortDesc == null ? "" : comfortDesc;
    }

    /**
     * Returns the raw parsed number; getHumidityStr scales it by 100 before formatting.
     */
    public double getHumidity() {
        if (TextUtils.isEmpty(humidity)) return 0;
        return Double.parseDouble(humidity);
    }
    /**
     * Multiplies the parsed humidity by 100 before formatting, so a stored "0.5" becomes 50.0
     * before it reaches the format; empty humidity formats 0.
     */
    public String getHumidityStr() {
        return DateUtils.INSTANCE.getIntegerFormat().format(getHumidity()*100);
    }

    /**
     * Same parsing as the other numeric getters: null or empty gives 0, and text that is not a
     * number throws.
     */
    public double getPressure() {
        if (TextUtils.isEmpty(pressure)) return 0;
        return Double.parseDouble(pressure);
    }

    public String getSkycon() {
        return skycon;
    }

    public String getSkyconDesc() {
        return skyconDesc;
    }

    public double getTemperature() {
        if (TextUtils.isEmpty(temperature)) return 0;
        return Double.parseDouble(temperature);
    }
    /**
     * Formats the parsed temperature with the same shared format as getApparentTemperatureStr; a
     * stored "21.4" reaches the format as 21.4.
     */
    public String getTemperatureStr() {
        return DateUtils.INSTANCE.getIntegerFormat().format(getTemperature());
    }

    public String getUltraviolet() {
        return ultraviolet;
    }

    /**
     * Parsed as a double, with 0 for null or empty.
     */
    public double getVisibility() {
        if (TextUtils.isEmpty(visibility)) return 0;
        return Double.parseDouble(visibility);
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * Stores the text unchecked; a parse failure only shows up later, when getAirAqi is called.
     */
    public void setAirAqi(String airAqi) {
        this.airAqi = airAqi;
    }

    public void setAirAqiDesc(String airAqiDesc) {
        this.airAqiDesc = airAqiDesc;
    }

    public void setAirQuality03(String airQuality03) {
        this.airQuality03 = airQuality03;
    }

    public void setAirQualityCo(String airQualityCo) {
        this.airQualityCo = airQualityCo;
    }

    public void setAirQualityNo2(String airQualityNo2) {
        this.airQualityNo2 = airQualityNo2;
    }

    public void setAirQualityPm10(String airQualityPm10) {
        this.airQualityPm10 = airQualityPm10;
    }

    public void setAirQualityPm25(String airQualityPm25) {
        this.airQualityPm25 = airQualityPm25;
    }

    public void setAirQualitySo2(String airQualitySo2) {
        this.airQualitySo2 = airQualitySo2;
    }

    public void setApparentTemperature(String apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public void setComfortDesc(String comfortDesc) {
        this.comfortDesc = comfortDesc;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSkycon(String skycon) {
        this.skycon = skycon;
    }

    public void setSkyconDesc(String skyconDesc) {
        this.skyconDesc = skyconDesc;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setUltraviolet(String ultraviolet) {
        this.ultraviolet = ultraviolet;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    @Override
    public String toString() {
        // Prints the stored strings as name='value' pairs, with null fields shown as null, rather
        // than the parsed numbers.
        return "RealtimeWeatherInfo{" +
                "airAqi='" + airAqi + '\'' +
                ", airAqiDesc='" + airAqiDesc + '\'' +
                ", apparentTemperature='" + apparentTemperature + '\'' +
                ", humidity='" + humidity + '\'' +
                ", pressure='" + pressure + '\'' +
                ", skycon='" + skycon + '\'' +
                ", skyconDesc='" + skyconDesc + '\'' +
                ", temperature='" + temperature + '\'' +
                ", ultraviolet='" + ultraviolet + '\'' +
                ", visibility='" + visibility + '\'' +
                ", airQuality03='" + airQuality03 + '\'' +
                ", airQualityCo='" + airQualityCo + '\'' +
                ", airQualityNo2='" + airQualityNo2 + '\'' +
                ", airQualityPm10='" + airQualityPm10 + '\'' +
                ", airQualityPm25='" + airQualityPm25 + '\'' +
                ", airQualitySo2='" + airQualitySo2 + '\'' +
                ", windDirection='" + windDirection + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                '}';
    }
}
