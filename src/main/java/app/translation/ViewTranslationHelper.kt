/*
 * Moves text between composed UI nodes and the platform view translation API. `buildRequests`
 * turns each requested virtual id into a `ViewTranslationRequest` that carries the node's text,
 * and `applyResponses` feeds translated text back through each node's text substitution action.
 * `applyResponsesSafely` is the entry point for responses: it ignores them on API levels below S
 * and runs `applyResponses` on the main thread, posting a kind 0 `DispatchRunnable` to the host
 * view when called from another thread. In both directions nodes are looked up in
 * `host.currentNodes()` by the id converted to `Int`.
 */
package app.translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import app.dispatch.TranslationApi
import platform.NodeWithBounds
import richtext.StyledText
import semantics.UiAction
import semantics.UiActions
import semantics.UiProperties
import strings.TextJoiner
import java.util.function.Consumer

object ViewTranslationHelper {
    // Hands each translated text to the node's text substitution action
    @JvmStatic
    fun applyResponses(host: TranslationHost, array: LongSparseArray<ViewTranslationResponse>) {
        // Each response is applied on its own; a missing response, value, text, node or
        // substitution action skips that key and leaves the others unaffected.
        for (index in 0..<array.size()) {
            val key = array.keyAt(index)

            val response = array.get(key) ?: continue

            val value = TranslationApi.textValue(response) ?: continue

            val text = value.text ?: continue

            val entry = host.currentNodes().get(key.toInt()) as NodeWithBounds? ?: continue

            val viewInfo = entry.node ?: continue

            val substitution = viewInfo.config
                .props
                .get(UiActions.setTextSubstitution) as UiAction?
                ?: continue

            val action = substitution.action as Function1<Any?, Any?>? ?: continue

            // Only the plain translated string is passed on, wrapped in `StyledText` with every
            // other argument set to null.
            action.invoke(StyledText(text.toString(), null, null, null))
        }
    }

    fun buildRequests(
        host: TranslationHost,
        virtualIds: LongArray,
        formats: IntArray,
        consumer: Consumer<ViewTranslationRequest>
    ) {
        for (virtualId in virtualIds) {
            // Ids with no current node, or a node with no view info, produce no request.
            val entry = host.currentNodes().get(virtualId.toInt()) as NodeWithBounds?

            if (entry != null) {
                val viewInfo = entry.node
                if (viewInfo != null) {
                    TranslationApi.prepareRequestBuilder()
                    // The request is keyed by the host view's autofill id plus the node id, which
                    // lets a response be matched back to the node by `applyResponses`.
                    val builder = TranslationApi.newRequestBuilder(host.view.autofillId, viewInfo.id.toLong())

                    val list = viewInfo.config
                        .props
                        .get(UiProperties.text) as List<*>?
                        ?: continue

                    // A node's text entries are joined with a newline separator into one string,
                    // so a node with several text entries still yields a single request.
                    val joined = TextJoiner.join("\n", list)
                    TranslationApi.setTextValue(
                        builder,
                        TranslationRequestValue.forText(StyledText(joined, null, null, null))
                    )

                    consumer.accept(builder.build())
                }
            }
        }
    }

    fun applyResponsesSafely(host: TranslationHost, array: LongSparseArray<ViewTranslationResponse>) {
        // Requests below API level S are dropped silently, since view translation only exists on S
        // and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyResponses(host, array)
        } else {
            host.view.post(DispatchRunnable(0, host, array))
        }
    }
}
