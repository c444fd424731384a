/*
 * Looks up the LocationManager, stores it on the view model, and picks a provider: network if
 * enabled, else GPS, else it shows a toast and stops. With a provider, it resolves any cached
 * last-known fix to a city at once. It then registers viewModel.locationListener for updates with
 * a minimum interval of 1000 ms and a minimum distance of 5 m.
 */
package app.calendar.tasks

import android.content.Context
import android.location.LocationManager
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM
import common.util.AppSettingsHelper

class RequestLocationLambda(
    private val viewModel: Fragment3HuaweiHonorVM,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        viewModel.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var locationProvider = ""
        val providers: List<String> = viewModel.locationManager!!.getProviders(true)

        //如果是网络定位
        when {
            providers.contains(LocationManager.NETWORK_PROVIDER) -> {
                locationProvider = LocationManager.NETWORK_PROVIDER
            }
            providers.contains(LocationManager.GPS_PROVIDER) -> {
                locationProvider = LocationManager.GPS_PROVIDER
            }
            else -> {
                AppSettingsHelper.showToast(context, "请打开GPS")
            }
        }

        val hasLocationProvider = locationProvider.isNotEmpty()
        if (hasLocationProvider) {
            val manager = viewModel.locationManager!!
            val knownLocation = manager.getLastKnownLocation(locationProvider)
            // getLastKnownLocation returns null when no fix is cached, and in that case the city
            // waits for the first update.
            knownLocation?.let { viewModel.resolveCity(it) }
            viewModel.locationManager!!.requestLocationUpdates(
                locationProvider,
                1000,
                5f,
                viewModel.locationListener)
        }
    }
}
