/*
 * Claims only String request and response types and returns null for anything else, which makes
 * Retrofit try the next converter factory in order.
 */
package app.retrofit.call.factory

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Plain text: a String body is sent and read as it is. */
class PlainConverterFactory : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.string() } else null

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) Converter<String, RequestBody> { RequestBody.create(TEXT, it) } else null

    private companion object {
        /**
         * Parsed once and shared by every request body this factory creates.
         */
        val TEXT: MediaType? = MediaType.parse("text/plain; charset=utf-8")
    }
}
