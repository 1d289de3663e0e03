// Stand-in for a Compose UI flow collector (shrunk name): sets the motion duration scale from each value.
package c1;

public final class z2 implements kotlinx.coroutines.flow.FlowCollector<Object> {
    private final u1_2 scale;

    public z2(u1_2 scale, int kind) {
        this.scale = scale;
    }

    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
        scale.scaleFactor = ((Number) value).floatValue();
        return kotlin.Unit.INSTANCE;
    }
}
