/*
 * Backs the calendar screen: click commands for refresh, date picking, the almanac and adding a
 * plan, plus the location and weather flow. Location goes through the permission helper and
 * LocationUpdateListener into resolveCity, which stops updates, reverse-geocodes the fix into
 * WeatherState and then fires the one-shot onLocationCallback. That callback, set by
 * requestLocationPermission, calls fetchWeather, which reads the city and coordinates back from
 * WeatherState. fetchWeather lazily builds a Retrofit service, caches its parts in the shared
 * ApiService.weatherClient, and posts the parsed result to WeatherState through WeatherCallback.
 */
package com.zalledex.dqjdbtzs.ui.fragment

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.svkj.basemvvm.base.BaseViewModel
import com.zalledex.dqjdbtzs.MyApplication
import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfoOuter
import android.app.Activity
import me.goldze.mvvmhabit.binding.command.BindingCommand
import m.n0.net.ApiCallback
import m.n0.net.ApiService
import m.n0.net.interceptor.HeaderInterceptor
import m.n0.net.interceptor.ResultCallback
import weather.state.WeatherState
import app.calendar.tasks.LoadDataAction
import app.calendar.tasks.LocationUpdateListener
import app.calendar.tasks.OpenAddPlanAction
import app.calendar.tasks.OpenAlmanacAction
import app.calendar.tasks.OpenCalendarAction
import app.calendar.tasks.RequestLocationLambda
import app.calendar.core.util.AppConfig
import app.calendar.core.util.GsonHelper
import app.permission.core.request.PermissionHelper
import app.retrofit.call.factory.DefaultCallAdapterFactory
import app.retrofit.call.factory.PlainConverterFactory
import java.io.IOException
import java.net.Proxy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Fragment3HuaweiHonorVM(application: Application) : BaseViewModel(application) {
    //操作结果
    val resultCode = MutableLiveData<Int>()
    //定位回调
    var onLocationCallback: (() -> Unit)? = null
    /**
     * When null, resolveCity skips removeUpdates.
     */
    var locationManager: LocationManager? = null
    @JvmField val refreshWeatherClick = BindingCommand<Any>(LoadDataAction(this))
    /**
     * The same instance is passed to removeUpdates, so it must be the listener that was
     * registered.
     */
    val locationListener: LocationListener = LocationUpdateListener(this)
    @JvmField val pickDateClick = BindingCommand<Any>(OpenCalendarAction(this))
    @JvmField val almanacClick = BindingCommand<Any>(OpenAlmanacAction(this))
    @JvmField val addPlanClick = BindingCommand<Any>(OpenAddPlanAction(this))

    //请求定位权限
    fun requestLocationPermission(activity: Context) {
        // Set before the request so a later resolveCity triggers exactly one weather fetch;
        // resolveCity clears it after invoking it.
        onLocationCallback = { fetchWeather() }
        // The Context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        PermissionHelper.requestPermission(activity as Activity, PermissionHelper.LOCATION, reason = "获取当前城市天气需要定位权限", callback = RequestLocationLambda(this, activity))
    }

    //获取当前天气数据
    fun fetchWeather() {
        val weatherCallback = WeatherCallback()
        val city = WeatherState.cityName.value
        val lng = WeatherState.longitude.value
        val lat = WeatherState.latitude.value
        // Any null value returns silently; non-null but empty values reach the else branch, which
        // logs them instead.
        if (city == null || lng == null || lat == null) {
            return
        }
        if (city.isNotEmpty() && lng.isNotEmpty() && lat.isNotEmpty()) {
            val jsonParams = HashMap<String, String>()
            jsonParams["location"] = city
            jsonParams["lat"] = lat
            jsonParams["lng"] = lng
            // The client object is shared, so every null field below is filled once and reused by
            // every later call.
            val client = ApiService.weatherClient
            // 首次请求时创建Retrofit服务
            if (client.service == null) {
                val retrofitBuilder = Retrofit.Builder()
                if (client.okHttpClient == null) {
                    val okHttpBuilder = OkHttpClient.Builder()
                    // All header values are read once, when the interceptor is first created;
                    // later requests send the same values, including time and authorization.
                    if (client.headerInterceptor == null) {
                        val headerInterceptor = HeaderInterceptor()
                        client.headerInterceptor = headerInterceptor
                        val context = MyApplication.getContext()
                        val versionName = try {
                            // On lookup failure the version header falls back to an empty string;
                            // the version code below falls back to 0.
                            context.packageManager.getPackageInfo(context.packageName, 0).versionName
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            ""
                        }
                        headerInterceptor.headers["version"] = versionName
                        headerInterceptor.headers["platform"] = "Android"
                        headerInterceptor.headers["time"] = "${System.currentTimeMillis()}"
                        headerInterceptor.headers["packageName"] = MyApplication.getContext().packageName
                        headerInterceptor.headers["type"] = AppConfig.type
                        headerInterceptor.headers["channel"] = "1"
                        val appContext = MyApplication.getContext()
                        val packageManager = appContext.packageManager
                        val versionCode = try {
                            packageManager.getPackageInfo(appContext.packageName, 0).versionCode
                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                            0
                        }
                        headerInterceptor.headers["androidVersionCode"] = "$versionCode"
                        headerInterceptor.headers["androidSysVersion"] = "${Build.VERSION.RELEASE}"
                        val token = MyApplication.getContext().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                            .getString("token", "")
                        // The authorization header is added only when a non-empty token is stored.
                        if (!TextUtils.isEmpty(token)) {
                            headerInterceptor.headers["authorization"] = token
                        }
                    }
                    // redactHeader keeps the token out of the BODY-level logs, and Proxy.NO_PROXY
                    // makes requests ignore any system proxy.
                    client.okHttpClient = okHttpBuilder.addInterceptor(client.headerInterceptor!!)
                        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY).apply { redactHeader("authorization") })
                        .proxy(Proxy.NO_PROXY).build()
                }
                val urlBuilder = retrofitBuilder.client(client.okHttpClient!!).baseUrl(ApiService.host + "/api/tianqi/")
                if (client.callAdapterFactory == null) {
                    client.callAdapterFactory = DefaultCallAdapterFactory()
                }
                // Retrofit tries converter factories in the order they are added, so
                // PlainConverterFactory gets the first chance before Gson.
                val factoryBuilder = urlBuilder.addCallAdapterFactory(client.callAdapterFactory!!).addConverterFactory(PlainConverterFactory())
                if (client.gsonConverterFactory == null) {
                    client.gsonConverterFactory = GsonConverterFactory.create()
                }
                // serviceClass must already be set on the client; the !! throws otherwise.
                client.service = factoryBuilder.addConverterFactory(client.gsonConverterFactory!!).build().create(client.serviceClass!!)
            }
            // The params go as a JSON object with location, lat and lng keys, sent in a text/plain
            // body rather than application/json.
            client.service
                .getRealtimeWeather(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), GsonHelper.getInstance().getGson().toJson(jsonParams)))
                .enqueue(ApiCallback(weatherCallback, RealtimeWeatherInfoOuter::class.java))
        } else {
            Log.e("TAG", "getWeatherInfo: getCityName isempty${WeatherState.cityName.value}")
            Log.e("TAG", "getWeatherInfo: getLng isempty" + WeatherState.longitude.value)
            Log.e("TAG", "getWeatherInfo: getLat isempty" + WeatherState.latitude.value)
        }
    }

    /**
     * Only RealtimeWeatherInfoOuter results update state; any other result type is logged and
     * dropped.
     */
    class WeatherCallback : ResultCallback {
        override fun onSuccess(result: Any) {
            Log.e("TAG", "getWeatherInfo: success== $result")
            if (result is RealtimeWeatherInfoOuter) {
                val currentTimeMillis = System.currentTimeMillis()
                // The current time is always positive, so this yields "更新 " plus HH:mm; at 14:05
                // it posts "更新 14:05" as the update label.
                val dateString = if (currentTimeMillis <= 0) {
                    ""
                } else {
                    val dateFormat = SimpleDateFormat("HH:mm")
                    "更新 ${dateFormat.format(Date(currentTimeMillis))}"
                }
                // postValue can be called off the main thread, so the network callback thread
                // needs no switch.
                WeatherState.errorMessage.postValue(dateString)
                WeatherState.weatherInfo.postValue(result.realtime)
            }
        }

        /**
         * Failures are only logged; WeatherState keeps its previous values.
         */
        override fun onError(code: String?, error: String?, requestId: String?) {
            Log.e("TAG", "getWeatherInfo: error===$error")
        }
    }

    //解析当前城市，并回调定位结果
    fun resolveCity(location: Location) {
        // Removing updates first makes each registration deliver a single resolved fix.
        locationManager?.removeUpdates(locationListener)
        val geocoder = Geocoder(MyApplication.getContext(), Locale.getDefault())
        try {
            // getFromLocation blocks on a lookup and is asked for at most one address; an
            // IOException is caught below and leaves WeatherState unchanged.
            val addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addressList != null && addressList.isNotEmpty()) {
                val address = addressList[0]
                val province = address.adminArea
                val city = address.locality
                val district = address.subLocality
                val street = address.featureName
                // 更新经纬度
                WeatherState.longitude.value = location.longitude.toString()
                WeatherState.latitude.value = location.latitude.toString()
                // Coordinates are stored even without a city, and the callback still fires then,
                // so fetchWeather may run with an older or null city.
                if (!city.isNullOrEmpty()) {
                    // 更新城市
                    WeatherState.cityName.value = city
                    WeatherState.districtName.value = district
                }
                // Reached only when an address was found; with no result the callback stays set
                // for the next fix.
                onLocationCallback?.invoke()
                onLocationCallback = null
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
