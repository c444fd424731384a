/*
 * Forwards each new location to viewModel.resolveCity, the same call RequestLocationLambda makes
 * with the last known fix.
 */
package app.calendar.tasks

import android.location.Location
import android.location.LocationListener
import com.zalledex.dqjdbtzs.ui.fragment.Fragment3HuaweiHonorVM

class LocationUpdateListener(
    private val viewModel: Fragment3HuaweiHonorVM
) : LocationListener {

    override fun onLocationChanged(location: Location) = viewModel.resolveCity(location)

}
