/*
 * Checks that HeaderInterceptor writes every entry of its headers map onto the outgoing request.
 * It runs first in an OkHttp chain ahead of a stub interceptor, which records the request it
 * receives and answers 200 with an empty body, so no network is touched. A null map value must go
 * out as an empty header, and a header the caller set must survive.
 */
package com.zalledex.dqjdbtzs

import m.n0.net.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedHelpersTest {

    /** The weather request's headers: each one is added to the request, a missing value goes out empty. */
    @Test
    fun headerInterceptorAddsEveryHeader() {
        val headers = HeaderInterceptor()
        headers.headers["platform"] = "Android"
        (headers.headers as MutableMap<String, String?>)["authorization"] = null
        var sent: Request? = null
        val client = OkHttpClient.Builder().addInterceptor(headers).addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, "")).build()
        }.build()
        // execute runs the whole chain on this thread, so sent is filled in before the assertions
        // read it.
        client.newCall(Request.Builder().url("http://localhost/api").header("keep", "1").build()).execute()

        assertEquals("Android", sent!!.header("platform"))
        assertEquals("", sent!!.header("authorization"))
        assertEquals("1", sent!!.header("keep"))
    }
}
