// Stand-in for Firebase common DefaultUserAgentPublisher.
package agent;

import java.util.Set;

public final class AgentAggregator {
    public AgentAggregator(Set versions, ValueHolder registrar) {
    }
}
