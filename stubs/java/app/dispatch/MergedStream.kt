// Stand-in for kotlinx.coroutines ChannelLimitedFlowMerge (internal).
package app.dispatch

class MergedStream(val flows: Array<out streams.Stream>, val kind: Int) : streams.Stream
