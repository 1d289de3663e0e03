// Stand-in for grpc-core RetriableStream.Substream.
package app.dispatch2;

public class Substream {
}
