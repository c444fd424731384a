/*
 * Location source for a compass view. getLocation picks an enabled provider, preferring network
 * over GPS, and shows a shared toast when neither is enabled. When a provider exists and both fine
 * and coarse location permissions are granted, it registers a CompassLocationListener for updates.
 * getPermission asks PermissionHelper for location access and calls getLocation from its callback.
 */
package com.dalnomex.tools.widgets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationListener
import android.location.LocationManager
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.permission.core.request.PermissionHelper
import shared.tools.app.widgets.CompassLocationListener
import common.util.AppSettingsHelper

class CompassView protected constructor() : FrameLayout(null as Context?) {

    /**
     * The listener is created lazily in getLocation and then reused, so repeated calls pass the
     * same instance to the location manager.
     */
    var locationListener: LocationListener? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setLock(isLock: Boolean) {

    }

    private fun getLocation() {
        if (locationListener == null) {
            locationListener =  CompassLocationListener(this)
        }
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var locationProvider = ""

        // 获取所有可用的位置提供器
        val providers = locationManager.getProviders(true)
        // Only enabled providers are listed, so a disabled network provider falls through to GPS.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER
        } else {
            //没有可用的位置提供器
            val ctx: Context? = context
            if (ctx == null || TextUtils.isEmpty("请打开GPS")) {
                return
            }
            // The toast lives in AppSettingsHelper and is reused. The first call creates it, and
            // later calls only replace its text and duration, so repeats update one toast instead
            // of stacking new ones.
            if (AppSettingsHelper.toast == null) {
                AppSettingsHelper.toast = Toast.makeText(ctx, "请打开GPS", Toast.LENGTH_SHORT)
            } else {
                AppSettingsHelper.toast?.setText("请打开GPS")
                AppSettingsHelper.toast?.duration = Toast.LENGTH_SHORT
            }
            AppSettingsHelper.toast?.show()
        }
        // An empty provider means neither source was found, so no updates are requested.
        val isShouldRequest = locationProvider.isNotEmpty()
        if (isShouldRequest
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            locationManager.getLastKnownLocation(locationProvider)
            // Updates arrive only after at least 1000 ms and a move of at least 5 metres.
            locationManager.requestLocationUpdates(
                locationProvider, 1000, 5f,
                locationListener!!
            )
        }
    }

    /**
     * This casts context to Activity, so the view must live in an Activity context. The lambda
     * runs getLocation when the helper calls back.
     */
    private fun getPermission() {
        PermissionHelper.requestPermission(
            context as Activity,
            PermissionHelper.LOCATION
        ) { getLocation() }
    }

}
