// Stand-in for kotlinx.coroutines ChannelLimitedFlowMerge (internal).
package app.dispatch

class MergedStream(flows: Array<out streams.Stream>, kind: Int) : streams.Stream
