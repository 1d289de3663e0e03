// Stand-in for grpc-okhttp's framed ErrorCode, only printed by the frame logger.
package transport;

public enum FrameErrorCode {
}
