package shared.strings.core.builder

object StringConcatHelper {
    /** Appends [base] and [suffix] to [sb] and returns the whole text. */
    @JvmStatic
    fun buildUrl(sb: StringBuilder, base: String?, suffix: String): String = sb.append(base).append(suffix).toString()
}
