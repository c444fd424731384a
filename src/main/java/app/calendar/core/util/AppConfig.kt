/*
 * Declares one compile-time string constant that callers read without creating an instance.
 */
package app.calendar.core.util

/** The app type sent to the servers (the weather request's "type" header). */
object AppConfig {
    const val type: String = "1"
}
