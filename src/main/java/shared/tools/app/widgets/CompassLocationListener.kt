/*
 * Implements only onLocationChanged, the single abstract method of LocationListener, so it can be
 * registered for location updates on behalf of the view.
 */
package shared.tools.app.widgets

import android.location.Location
import android.location.LocationListener
import android.view.View

/** Location updates for a compass view; the view keeps no position, so an update changes nothing. */
class CompassLocationListener(private val view: View) : LocationListener {
    override fun onLocationChanged(location: Location) {
    }
}
