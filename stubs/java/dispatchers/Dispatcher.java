// Stand-in for an unidentified library dispatcher type, passed to a ProviderWrapper constructor.
package dispatchers;

public class Dispatcher {
}
