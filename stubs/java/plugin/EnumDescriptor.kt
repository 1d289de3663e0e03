// Stand-in for kotlinx.serialization internal EnumDescriptor.
package plugin

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
class EnumDescriptor(override val serialName: String, size: Int) : SerialDescriptor {
    private val names = ArrayList<String>(size)
    override val kind: SerialKind get() = SerialKind.ENUM
    override val elementsCount get() = names.size
    fun addElement(name: String, isOptional: Boolean) { names += name }
    override fun getElementName(index: Int) = names[index]
    override fun getElementIndex(name: String) = names.indexOf(name)
    override fun getElementAnnotations(index: Int) = emptyList<Annotation>()
    override fun getElementDescriptor(index: Int): SerialDescriptor = this
    override fun isElementOptional(index: Int) = false
}
