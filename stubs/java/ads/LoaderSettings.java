// Stand-in for an ad-mediation adapter's load settings.
package ads;

public class LoaderSettings {
    public Object targeting;
}
