// Stand-in for Google DataTransport's SchedulerConfig provider (a Dagger Provider).
package transport;

public interface ConfigProvider extends javax.inject.Provider {
}
