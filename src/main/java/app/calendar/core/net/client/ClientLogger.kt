package app.calendar.core.net.client

import android.util.Log
import m.n0.net.base.BaseService
import okhttp3.logging.HttpLoggingInterceptor

/** Writes the HTTP log of a service's client to logcat. */
class ClientLogger(private val service: BaseService<*>) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.d(service.javaClass.simpleName, message)
    }
}
