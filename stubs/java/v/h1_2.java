// Stand-in for the Compose runtime Recomposer (obfuscated name v.h1_2); r is its state flow.
package v;

public final class h1_2 {
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> r = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow("Idle");
}
