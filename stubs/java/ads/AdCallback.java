// Stand-in for an ad-mediation adapter callback.
package ads;

public interface AdCallback {
    void onResult(Object result);
}
