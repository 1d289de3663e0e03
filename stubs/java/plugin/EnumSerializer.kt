// Stand-in for kotlinx.serialization internal EnumSerializer.
package plugin

class EnumSerializer(val values: Array<out Enum<*>>, val overriddenDescriptor: kotlinx.serialization.descriptors.SerialDescriptor?)
