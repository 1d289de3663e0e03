// Stand-in for the unidentified library base class of app.codes.ConfigHolder (no members are used).
package app.flags;

public class AppFlags {
}
