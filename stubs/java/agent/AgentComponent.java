// Stand-in for Firebase common LibraryVersion (component qualifier).
package agent;

public final class AgentComponent {
}
