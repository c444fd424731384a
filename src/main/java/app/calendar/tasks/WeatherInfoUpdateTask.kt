package app.calendar.tasks

import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import weather.state.WeatherState

class WeatherInfoUpdateTask(
    val activity: Fragment3HuaweiHonor, val weather: RealtimeWeatherInfo
) : Runnable {

    override fun run() {
        // City and error text come from WeatherState, not from this weather object.
        activity.mViewDataBinding.tvCity.text = WeatherState.cityName.value
        activity.mViewDataBinding.tvMessage.text = WeatherState.errorMessage.value
        // toInt truncates toward zero, so 23.7 shows "23℃" and -0.6 shows "0℃".
        activity.mViewDataBinding.tvTemperature.text = weather.temperature.toInt().toString() + "℃"
        activity.mViewDataBinding.tvWeather.text = weather.skyconDesc
        // Direction and speed are joined with no separator.
        activity.mViewDataBinding.tvWind.text = weather.windDirection + weather.windSpeed
        activity.mViewDataBinding.tvHumidity.text = weather.humidity.toString()

        // Descriptions not listed keep the icon set earlier. Rain grades share one icon and snow
        // grades share another.
        when (weather.skyconDesc) {
            "晴" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231361)
            "多云" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231354)
            "阴" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231365)
            "小雨" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231366)
            "大雨" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231366)
            "中雨" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231366)
            "雷阵雨" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231359)
            "中雪" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231362)
            "小雪" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231362)
            "大雪" -> activity.mViewDataBinding.ivWeather.setImageResource(2131231362)
        }
    }
}
