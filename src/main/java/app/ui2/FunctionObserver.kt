package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val callback: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) { callback.invoke(value) }
    override fun getFunctionDelegate(): kotlin.Function<*> = callback
    /**
     * Equality follows the wrapped callback, so a fresh wrapper around the same function matches
     * one already registered.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && callback == other.functionDelegate
    override fun hashCode(): Int = callback.hashCode()
}
