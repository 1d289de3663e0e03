package app.proxy2

import java.util.Locale

/** A two-letter country code as its flag (a pair of regional indicator symbols); anything else gives the globe. */
fun String.cc2Flag(): String {
    val code = trim().uppercase(Locale.ROOT)
    if (code.length != 2 || !code.all { it in 'A'..'Z' }) return "\uD83C\uDF10"
    return code.map { String(Character.toChars(it.code - 'A'.code + 0x1F1E6)) }.joinToString("")
}
