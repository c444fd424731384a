package app.calendar.tasks

import androidx.lifecycle.Observer
import com.zalledex.dqjdbtzs.bean.RealtimeWeatherInfo
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonor

/**
 * Passes each weather update to the UI thread. A null value (no realtime block) is skipped.
 */
class WeatherObserver(private val fragment: Fragment3HuaweiHonor) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        val realTimeInfo = value as RealtimeWeatherInfo? ?: return

        fragment.requireActivity().runOnUiThread(
            WeatherInfoUpdateTask(
                fragment,
                realTimeInfo
            )
        )
    }
}
