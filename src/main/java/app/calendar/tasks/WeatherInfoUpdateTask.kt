package app.calendar.tasks

import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import weather.state.WeatherState

class WeatherInfoUpdateTask(
    val activity: Fragment3HuaweiHonor, val weather: RealtimeWeatherInfo
) : Runnable {

    override fun run() {
        // City and error text come from WeatherState, not from this weather object.
        activity.binding.thirdTextView.text = WeatherState.cityName.value
        activity.binding.firstTextView.text = WeatherState.errorMessage.value
        // toInt truncates toward zero, so 23.7 shows "23℃" and -0.6 shows "0℃".
        activity.binding.secondTextView.text = weather.temperature.toInt().toString() + "℃"
        activity.binding.fifthTextView.text = weather.skyconDesc
        // Direction and speed are joined with no separator.
        activity.binding.fourthTextView.text = weather.windDirection + weather.windSpeed
        activity.binding.sixthTextView.text = weather.humidity.toString()

        // Descriptions not listed keep the icon set earlier. Rain grades share one icon and snow
        // grades share another.
        when (weather.skyconDesc) {
            "晴" -> activity.binding.ivWeather.setImageResource(2131231361)
            "多云" -> activity.binding.ivWeather.setImageResource(2131231354)
            "阴" -> activity.binding.ivWeather.setImageResource(2131231365)
            "小雨" -> activity.binding.ivWeather.setImageResource(2131231366)
            "大雨" -> activity.binding.ivWeather.setImageResource(2131231366)
            "中雨" -> activity.binding.ivWeather.setImageResource(2131231366)
            "雷阵雨" -> activity.binding.ivWeather.setImageResource(2131231359)
            "中雪" -> activity.binding.ivWeather.setImageResource(2131231362)
            "小雪" -> activity.binding.ivWeather.setImageResource(2131231362)
            "大雪" -> activity.binding.ivWeather.setImageResource(2131231362)
        }
    }
}
