/*
 * Builds short labels for debug output: an object's simple class name, or "null" for null, and its
 * identity hash in hex.
 */
package shared.ext.core.common.util

/** Short names for debug strings. */
object CoroutineHelper {
    @JvmStatic
    fun simpleClassName(any: Any?): String = any?.javaClass?.simpleName ?: "null"

    @JvmStatic
    fun hexAddress(any: Any?): String = Integer.toHexString(System.identityHashCode(any))
}
