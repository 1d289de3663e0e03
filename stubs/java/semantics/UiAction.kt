// Stand-in for Compose UI AccessibilityAction.
package semantics

class UiAction(label: String?, val action: Any?)
