/*
 * nextCallAdapter skips this factory and asks the ones registered after it, so installing it
 * changes how no call is adapted.
 */
package app.retrofit.call.factory

import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Leaves every call to Retrofit's own default adapter (a plain `Call`). */
class DefaultCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        retrofit.nextCallAdapter(this, returnType, annotations)
}
