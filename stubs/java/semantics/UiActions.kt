// Stand-in for Compose UI SemanticsActions (the text substitution key).
package semantics

object UiActions {
    val setTextSubstitution = "SetTextSubstitution"
}
