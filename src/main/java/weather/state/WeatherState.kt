/*
 * Process-wide observable weather state. The location fields start with preset values, while the
 * weather info and the error message start null until set.
 */
package weather.state

import androidx.lifecycle.MutableLiveData
import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo

object WeatherState {
    var cityName = MutableLiveData("北京")
    var districtName = MutableLiveData("")
    var latitude = MutableLiveData("39.9042")
    var longitude = MutableLiveData("116.4074")
    var weatherInfo = MutableLiveData<RealtimeWeatherInfo?>()
    var errorMessage = MutableLiveData<String?>()
}
