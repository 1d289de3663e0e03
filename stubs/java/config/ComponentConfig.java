// Stand-in for a Google DataTransport SchedulerConfig (held by ComponentSet).
package config;

public class ComponentConfig {
}
