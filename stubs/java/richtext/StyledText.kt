// Stand-in for Compose UI AnnotatedString.
package richtext

class StyledText(val text: String, spanStyles: Any?, paragraphStyles: Any?, annotations: Any?) : CharSequence by text {
    override fun toString() = text
}
