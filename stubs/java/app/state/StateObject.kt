// Stand-in for the Compose runtime StateObjectImpl.
package app.state

abstract class StateObject {
    abstract val firstRecord: BaseRecord
    abstract fun assignFirstRecord(record: BaseRecord)
    open fun merge(previous: BaseRecord, current: BaseRecord, applied: BaseRecord): BaseRecord? = null
}
