/*
 * Writes one realtime weather reading into Fragment3HuaweiHonor's views. City and message come
 * from WeatherState's current values, and the icon is picked by the sky description.
 */
package app.calendar.tasks

import com.zalledex.dqjdbtzs.R
import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor
import weather.state.WeatherState

class WeatherInfoUpdateTask(
    val fragment: Fragment3HuaweiHonor, val weather: RealtimeWeatherInfo
) : Runnable {

    override fun run() {
        fragment.binding.tvCity.text = WeatherState.cityName.value
        fragment.binding.tvMessage.text = WeatherState.errorMessage.value
        // If the temperature is fractional, toInt truncates toward zero: 23.7 shows 23℃ and -3.9
        // shows -3℃.
        fragment.binding.tvTemperature.text = weather.temperature.toInt().toString() + "℃"
        fragment.binding.tvWeather.text = weather.skyconDesc
        // Direction and speed are joined with no separator.
        fragment.binding.tvWind.text = weather.windDirection + weather.windSpeed
        // Humidity is shown as its raw toString, with no unit.
        fragment.binding.tvHumidity.text = weather.humidity.toString()

        // The three rain kinds share one icon and the three snow kinds another. Any other
        // description leaves the previous image in place.
        when (weather.skyconDesc) {
            "晴" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_qingtian)
            "多云" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_duoyun)
            "阴" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_yintian)
            "小雨" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_yutian)
            "大雨" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_yutian)
            "中雨" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_yutian)
            "雷阵雨" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_lei)
            "中雪" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_snow)
            "小雪" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_snow)
            "大雪" -> fragment.binding.ivWeather.setImageResource(R.drawable.icon_snow)
        }
    }
}
