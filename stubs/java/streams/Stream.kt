// Stand-in for kotlinx.coroutines Flow as merged by ChannelLimitedFlowMerge (internal).
package streams

interface Stream
