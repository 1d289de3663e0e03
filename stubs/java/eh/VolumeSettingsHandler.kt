// Stand-in for the send channel of Unity's volume settings source.
package eh

interface VolumeSettingsHandler {
    fun process(change: Any): Outcome<Unit, Error>
    suspend fun send(change: Any)
}
