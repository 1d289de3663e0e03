// Stand-in for a Google DataTransport BackendRegistry (held by ComponentSet).
package prefs;

public class PrefsLoadTask {
}
