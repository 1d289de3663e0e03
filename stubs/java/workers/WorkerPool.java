// Stand-in for a Google DataTransport WorkScheduler / EventStore (held by ComponentSet).
package workers;

public class WorkerPool {
}
