// Stand-in for the lifecycle-livedata LiveDataScopeImpl (shrunk name); b is its target MediatorLiveData.
package androidx.lifecycle;

public final class w_2 {
    public MediatorLiveData<Object> b;
}
