// Stand-in for kotlinx.serialization.json internal JsonNamesMap checks.
package jsonnames

object JsonNamesMap {
    fun validateNames(descriptor: kotlinx.serialization.descriptors.SerialDescriptor, json: kotlinx.serialization.json.Json) {
    }
}
