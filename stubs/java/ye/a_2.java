// Stand-in for grpc-okhttp's framed ErrorCode (obfuscated name ye.a_2), only printed by the frame logger.
package ye;

public enum a_2 {
}
