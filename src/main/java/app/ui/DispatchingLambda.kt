/*
 * Bundles two captured values with a case number so that one parameterless lambda class can stand
 * for many small actions. invoke() switches on caseIndex, casts firstArg and secondArg to that
 * case's types and runs it. The cases cover opening shared preferences, collecting semantics along
 * a modifier chain, placing a layout node and notifying a coordinator callback. They also build a
 * preferences DataStore file, forward key events, detach an interop view holder, resolve an action
 * into a ref, build an enum descriptor, map JSON alternative names and visit every element of a
 * scatter set. Arguments of the wrong type for their case fail with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui

import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.collection.MutableScatterSet
import datastore.DataStoreConfig
import kotlinx.serialization.descriptors.SerialDescriptor
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import jsonnames.JsonNamesMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.PlacementScope
import node.CallbackScope
import node.CoordinatorHandle
import node.LayoutNode
import node.NodeCoordinator
import node.OwnerLookup
import node.Placement
import node.LayoutNodeLayoutDelegate
import node.SemanticsModifierNode
import platform.AndroidComposeView
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.EnumSerializer
import semantics.SemanticsConfiguration
import kotlinx.serialization.SerializationException
import state.ActionRef
import ui.ModifierNode
import unit.IntOffsets
import viewinterop.ViewFactoryHolder

/** Многоцелевая лямбда без аргументов: ветка в invoke() выбирается по caseIndex. */
class DispatchingLambda(
    /** Номер ветки в invoke(). */
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Lambda<Any?>(0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                // Mode 0 is Context.MODE_PRIVATE, and secondArg is the preferences file name.
                return (firstArg as Context).getSharedPreferences(secondArg as String, 0)
            }
            1 -> {
                // The walk runs from tail to head through parent links, so nodes nearer the head
                // apply their semantics last, into whichever configuration the ref holds at that
                // moment.
                val nodes = (firstArg as LayoutNode).nodes
                val config = secondArg as Ref.ObjectRef<SemanticsConfiguration>

                // Обход узлов от хвоста к голове, только если среди них есть узлы с флагом 8
                if ((nodes.head.aggregateChildKindSet and 8) != 0) {
                    var node: ModifierNode? = nodes.tail
                    while (node != null) {
                        // Only nodes whose own kindSet has bit 8 are examined, and the inner loop
                        // looks at that node alone before ending after one pass.
                        if ((node.kindSet and 8) != 0) {
                            var delegate: ModifierNode? = node
                            while (delegate != null) {
                                if (delegate is SemanticsModifierNode) {
                                    // A fresh SemanticsConfiguration replaces whatever the ref held,
                                    // so semantics gathered from nodes nearer the tail are
                                    // dropped. Later nodes write into the new object.
                                    if (delegate.shouldClearDescendantSemantics) {
                                        val callbacks = SemanticsConfiguration()
                                        config.element = callbacks
                                        callbacks.isClearingSemantics = true
                                    }
                                    // Merging is flagged on the current config, which may be the
                                    // one a clearing node just created.
                                    if (delegate.shouldMergeDescendantSemantics) {
                                        config.element.isMergingSemanticsOfDescendants = true
                                    }
                                    // Semantics are written into config.element, which is read
                                    // after any replacement above.
                                    delegate.applySemantics(config.element)
                                }
                                delegate = null
                            }
                        }
                        node = node.parent
                    }
                }

                return Unit
            }
            2 -> {
                val layoutDelegate = firstArg as LayoutNodeLayoutDelegate
                // The scope comes from the coordinator wrapping the outer one. A node with no
                // wrapper uses its owner's scope instead, and requireOwner fails if the node has
                // no owner.
                val parent = layoutDelegate.outerCoordinator().wrappedBy
                val scope = parent?.placementScope ?: OwnerLookup.requireOwner(layoutDelegate.layoutNode).placementScope
                val item = secondArg as Placement
                val layerBlock = item.layerBlock
                // Both branches place the outer coordinator the same way at zIndex 0; they differ
                // only in whether a layer block is passed.
                if (layerBlock == null) {
                    val placeable = layoutDelegate.outerCoordinator()
                    val position = item.position
                    PlacementScope.markPlacement(scope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), 0.0F, null)
                } else {
                    val placeable = layoutDelegate.outerCoordinator()
                    val position = item.position
                    PlacementScope.markPlacement(scope, placeable)
                    placeable.placeAt(IntOffsets.plus(position, placeable.apparentToRealOffset), 0.0F, layerBlock)
                }
                return Unit
            }
            3 -> {
                // Nothing happens when the owner has no callback. Otherwise the coordinator is
                // wrapped in a new CoordinatorHandle on each call.
                val callback = (firstArg as CallbackScope).owner.callback()
                if (callback != null) {
                    callback(CoordinatorHandle(secondArg as NodeCoordinator))
                }
                return Unit
            }
            4 -> {
                val applicationContext = firstArg as Context
                val dataStoreConfig = secondArg as DataStoreConfig
                // Using applicationContext keeps the path the same whichever context was passed,
                // so name "settings" resolves to filesDir/datastore/settings.preferences_pb.
                return File(applicationContext.applicationContext.filesDir, "datastore/${dataStoreConfig.name}.preferences_pb")
            }
            5 -> {
                // The key event goes to the superclass dispatch, bypassing the view's own
                // handling, and that boolean result is returned.
                return AndroidComposeView.dispatchKeyEventToSuper(firstArg as AndroidComposeView, secondArg as KeyEvent)
            }
            6 -> {
                val view = firstArg as AndroidComposeView
                val holder = secondArg as ViewFactoryHolder
                // The holder leaves the view hierarchy first, and then both lookup maps are
                // cleared.
                view.androidViewsHandler.removeViewInLayout(holder)
                val layoutNodeToHolder = view.androidViewsHandler.layoutNodeToHolder
                // The layout node removed from holderToLayoutNode is the key then removed from
                // layoutNodeToHolder, so this order is required. For an unknown holder, both
                // removals get null.
                val layoutNode = view.androidViewsHandler.holderToLayoutNode.remove(holder)
                layoutNodeToHolder.remove(layoutNode)
                // Accessibility importance is reset to auto once the holder is detached.
                holder.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                return Unit
            }
            // Stores the resolved action in the shared ref, replacing its previous element.
            7 -> {
                (firstArg as Ref.ObjectRef<Any?>).element = (secondArg as ActionRef).resolve()
                return Unit
            }
            8 -> {
                val serializer = firstArg as EnumSerializer<*>
                // A descriptor already set on the serializer wins. Otherwise a new one is built on
                // every call, named by secondArg and sized to the enum's constant count.
                var descriptor = serializer.overriddenDescriptor
                if (descriptor == null) {
                    val values = serializer.values
                    descriptor = EnumDescriptor(secondArg as String, values.size)
                    for (value in values) {
                        // Each constant adds an element under its name, marked non-optional, so
                        // constants RED and BLUE give two elements in declaration order.
                        descriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }
            9 -> {
                val descriptor = firstArg as SerialDescriptor
                val json = secondArg as Json
                val map = LinkedHashMap<String, Int>()
                // Name validation runs before any mapping, so its failures come before the
                // duplicate check below.
                JsonNamesMap.validateNames(descriptor, json)
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    // Only a property with exactly one JsonNames annotation contributes; none or
                    // several give null and the property is skipped. Primary element names are
                    // never added, only the alternatives.
                    val jsonNames = descriptor.getElementAnnotations(index).filterIsInstance<JsonNames>().singleOrNull()
                    val names = jsonNames?.names
                    if (names != null) {
                        for (name in names) {
                            // Any repeat throws, even a name listed twice for the same property.
                            // For example, property 0 naming a and b and property 1 naming b fails
                            // on b.
                            if (map.containsKey(name)) {
                                throw SerializationException(
                                    "The suggested name '$name' for property ${descriptor.getElementName(index)}" +
                                        " is already one of the names for property ${descriptor.getElementName(map.getValue(name))}" +
                                        " in $descriptor"
                                )
                            }
                            map[name] = index
                        }
                    }
                }
                // An empty result is returned as emptyMap rather than the empty LinkedHashMap.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
            else -> {
                // Any caseIndex not matched above lands here. Every full slot of the scatter set
                // is handed to consumer, reading one metadata word per group of eight slots.
                val set = firstArg as MutableScatterSet<*>
                val consumer = secondArg as Function1<Any?, Unit>
                val elements = set.elements
                val metadata = set.metadata
                // The final metadata word is never scanned as a group. With a metadata size of 1,
                // lastIndex is -1 and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        val chunk = metadata[i]
                        // A word that passes this mask test is skipped whole, without reading any
                        // of its slots.
                        if (((chunk.inv() shl 7) and chunk and -9187201950435737472L) == -9187201950435737472L) {
                            if (i == lastIndex) break
                            i++
                            continue
                        }
                        // This gives 8 for every group before lastIndex and 7 for the group at
                        // lastIndex. With lastIndex 3, i = 3 gives inv(0) = -1, whose sign bit
                        // shifts down to 1.
                        val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                        for (j in 0 until slotCount) {
                            // Byte j of the word is read by shifting 8*j bits, and a value below
                            // 128 marks that slot as holding an element.
                            if (((chunk shr (j shl 3)) and 0xFFL) < 128L) {
                                // Group i, slot j maps to element index 8*i + j, so i = 2 and j =
                                // 5 give 21.
                                consumer.invoke(elements[(i shl 3) + j])
                            }
                        }
                        // Неполная группа бывает только последней
                        if (slotCount != 8) break
                        // The walk stops after the lastIndex group whether or not that group was
                        // skipped above.
                        if (i == lastIndex) break
                        i++
                    }
                }
                return Unit
            }
        }
    }
}
