// Stand-in for Firebase components OptionalProvider.
package components;

import providers.ProviderHandler;

public class DeferredProvider {
    public static final Object NOT_PROVIDED = new Object();
    public volatile Object delegate = NOT_PROVIDED;
    public ProviderHandler handler;
}
