package app.calendar.tasks

import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor

/**
 * Passes each weather update to the UI thread. A null value is passed through unchanged.
 */
class WeatherObserver(private val fragment: Fragment3HuaweiHonor) : Observer<Any> {

    override fun onChanged(value: Any?) {

        val realTimeInfo = value as RealtimeWeatherInfo?

        fragment.requireActivity().runOnUiThread(
            WeatherInfoUpdateTask(
                fragment,
                realTimeInfo
            )
        )
    }
}
