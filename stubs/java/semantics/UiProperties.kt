// Stand-in for Compose UI SemanticsProperties (the text key).
package semantics

object UiProperties {
    val text = "Text"
}
