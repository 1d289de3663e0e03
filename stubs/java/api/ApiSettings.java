// Stand-in for Play services GoogleApi.Settings.
package api;

public class ApiSettings {
}
