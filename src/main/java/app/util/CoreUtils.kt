/*
 * Collects unrelated helpers: an abstract base whose hashCode and toString depend on kind and
 * which pairs a Jackson serializer lookup with copyWith, plus companion functions for packing a
 * float into a Long, resolving theme colors, measuring layout bounds, starting and intercepting
 * coroutines, index and NaN checks, color math and building a store object. The only state the
 * companion functions share is the per-thread DoubleArray that isLightColor reuses.
 * boundingBoxInRoot takes its root from findLastNode, and requireOwner and addDescendants go
 * through requireCoordinator, which findNearestCoordinator mirrors without its null check. Failed
 * checks call a reporting helper, then return 0 or throw NullPointerException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.util

import app.dispatch.i1_2
import app.dispatch.x1_2
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import b1.a1_2
import b1.z0_2
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.wrapWithContinuationImpl
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import app.core.t0_2

/**
 * kind is the only state; the Boolean constructor ignores its argument and always passes 2, so
 * instances built that way never get the kind-8 behavior of hashCode and toString.
 */
abstract class CoreUtils(val kind: Int) {
    constructor(flag: Boolean): this(2)

    /**
     * addChildNode calls this with the raw class of the requested type and the serializer it
     * found, which may be null.
     */
    abstract fun copyWith(type: Class<*>, factory: com.fasterxml.jackson.databind.JsonSerializer<*>?): CoreUtils?

    abstract fun getParent(): com.fasterxml.jackson.databind.JavaType?

    abstract fun getName(): String?

    abstract fun getProvider(type: Class<*>): com.fasterxml.jackson.databind.JsonSerializer<*>?

    override fun hashCode(): Int {
        // For kind 8 the hash comes from toString, the simple class name, so every kind-8 instance
        // of the same subclass hashes alike; other kinds keep identity hashing.
        return if (kind == 8) {
            return toString().hashCode()
        } else {
            super.hashCode()
        }
    }

    fun hasOwner(): Boolean {
        return getParent() != null
    }

    fun addChildNode(type: com.fasterxml.jackson.databind.JavaType, provider: com.fasterxml.jackson.databind.SerializerProvider, property: com.fasterxml.jackson.databind.BeanProperty): t0_2 {
        // The Jackson provider's primary serializer for this type and property may be null and is
        // passed on unchecked to copyWith and into the result.
        val serializer: com.fasterxml.jackson.databind.JsonSerializer<*>? = provider.findPrimaryPropertySerializer(type, property)
        val newParent = copyWith(type.rawClass, serializer)

        // The returned t0_2 carries the serializer together with the copy from copyWith, which may
        // also be null.
        return t0_2(19, serializer, newParent)
    }

    override fun toString(): String {
        return if (kind == 8) {
            // simpleName is null for anonymous classes, so !! throws NullPointerException for an
            // anonymous kind-8 instance.
            val name = javaClass.kotlin.simpleName!!
            name
        } else {
            super.toString()
        }
    }

    companion object {

        /**
         * Keeps every bit of packedDimensions and ORs the raw IEEE-754 bits of value into the low
         * 32 bits; 1.0f has bits 1065353216, so packing it into 0 gives 1065353216. Because it ORs
         * rather than replaces, bits already set in the low half stay set.
         */
        fun packFloat(packedDimensions: Long, value: Float): Long {
            val floatBits = value.toBits().toLong()

            val packed: Long = packedDimensions or (floatBits and 4294967295L)

            r1.j_2.b

            return packed
        }

        fun getThemeColorOrThrow(view: View, attrResId: Int): Int {
            var context = view.context
            val canonicalName = view.javaClass.canonicalName

            // A resolved attribute that points at a resource is read through getColor; otherwise
            // its inline data is the color. A null TypedValue means the theme does not define the
            // attribute.
            val typedValue: TypedValue? = com.google.android.material.resources.MaterialAttributes.resolve(context, attrResId)
            val color = if (typedValue == null) {
                null
            } else {
                val resourceId = typedValue.resourceId
                if (resourceId != 0) {
                    context.getColor(resourceId)
                } else {
                    typedValue.data
                }
            }
            if (color != null) {
                return color
            }

            // Reached only when the attribute is unresolved: the message names the view's class
            // and the attribute's resource name, and 0 is returned if the reporting call comes
            // back.
            val formatArgs = arrayOf<Any?>(canonicalName, context.resources.getResourceName(attrResId))
            rb.c_2.k(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                formatArgs
            )

            return 0
        }

        fun localBoundingBox(node: z0.d_2): l0.d_2 {
            // When o() returns a node, the box is measured through its k with this node and true;
            // otherwise the box starts at the origin.
            node.o()?.let { return it.k(node, true) }

            // The size is split from i(): the upper 32 bits give the third argument and the lower
            // 32 bits the fourth, so (200 shl 32) or 80 yields a 200 by 80 box.
            return l0.d_2(
                0f,
                0f,
                (node.i() shr 32).toInt().toFloat(),
                (4294967295L and node.i()).toInt().toFloat()
            )
        }

        /**
         * Follows o() until it returns null; if that last node is a z0_2 it then follows n until
         * null and returns the final one, so a lone layout yields itself.
         */
        fun findLastNode(layout: z0.d_2): z0.d_2 {
            var last: z0.d_2 = layout
            var parent: z0.d_2? = layout.o()
            while (parent != null) {
                last = parent
                parent = parent.o()
            }
            val lastLayout = last as? z0_2 ?: return last
            var current = lastLayout
            var next = lastLayout.n
            while (next != null) {
                val nextLayout = next
                current = nextLayout
                next = nextLayout.n
            }
            return current
        }

        fun boundingBoxInRoot(layout: z0_2): l0.d_2 {
            val root: z0.d_2 = findLastNode(layout)
            // The root's size is split from i() the same way localBoundingBox does.
            val rootWidth = (root.i() shr 32).toInt().toFloat()
            val rootHeight = (root.i() and 4294967295L).toInt().toFloat()

            var roundedRelativeBoundsWithChildren: l0.d_2 =
                findLastNode(layout).k(layout, true)

            var left = roundedRelativeBoundsWithChildren.a
            var top = roundedRelativeBoundsWithChildren.b
            var right = roundedRelativeBoundsWithChildren.c
            var bottom = roundedRelativeBoundsWithChildren.d

            // Each edge is clamped into the root, e.g. with a 100 by 50 root the box (-10, 20,
            // 120, 60) becomes (0, 20, 100, 50).
            left = if (left < 0.0f) 0.0f else left
            if (left > rootWidth) left = rootWidth

            top = if (top < 0.0f) 0.0f else top
            if (top > rootHeight) top = rootHeight

            right = if (right < 0.0f) 0.0f else right
            if (right > rootWidth) right = rootWidth

            bottom = if (bottom < 0.0f) 0.0f else bottom
            if (bottom > rootHeight) bottom = rootHeight

            // A box with zero width or height after clamping returns the zero Rect without mapping
            // any corners.
            if (left == right || top == bottom) return l0.d_2.e

            // All four clamped corners are mapped through root.b because the mapping need not keep
            // them in order; the min and max of the mapped points give the enclosing box.
            val topLeftOffset = root.b(l0.Offsets.pack(left, top))
            val topRightOffset = root.b(l0.Offsets.pack(right, top))
            val bottomRightOffset = root.b(l0.Offsets.pack(right, bottom))
            val bottomLeftOffset = root.b(l0.Offsets.pack(left, bottom))

            val xs = floatArrayOf(
                l0.Offsets.x(topLeftOffset),
                l0.Offsets.x(topRightOffset),
                l0.Offsets.x(bottomLeftOffset),
                l0.Offsets.x(bottomRightOffset)
            )
            val yCoordinates = floatArrayOf(
                l0.Offsets.y(topLeftOffset),
                l0.Offsets.y(topRightOffset),
                l0.Offsets.y(bottomLeftOffset),
                l0.Offsets.y(bottomRightOffset)
            )

            var minX = minOf(xs[0], xs[1], xs[2], xs[3])
            var maxX = maxOf(xs[0], xs[1], xs[2], xs[3])

            var minY = minOf(yCoordinates[0], yCoordinates[1], yCoordinates[2], yCoordinates[3])
            val maxY = maxOf(yCoordinates[0], yCoordinates[1], yCoordinates[2], yCoordinates[3])

            return l0.d_2(minX, minY, maxX, maxY)
        }

        fun createCoroutine(
            receiver: kotlin.coroutines.Continuation<*>,
            completion: kotlin.coroutines.Continuation<Any?>,
            function2: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>
        ): kotlin.coroutines.Continuation<Unit> {
            // A BaseContinuationImpl builds its own continuation through create.
            if (function2 is kotlin.coroutines.jvm.internal.BaseContinuationImpl) {
                return function2.create(receiver, completion)
            }

            // Any other function is treated as a suspend lambda with a receiver and handed to the
            // stdlib, which builds the coroutine without interception; nothing runs until the
            // returned continuation is resumed.
            return (function2 as suspend Any?.() -> Any?).createCoroutineUnintercepted(receiver, completion)
        }

        // Wraps the completion before invoking the function with the receiver.
        fun startCoroutine(
            function2: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>,
            receiver: Any?,
            completion: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            val context = completion.context
            // The stdlib wraps completion (restricted when context === EmptyCoroutineContext) and invokes.
            return (function2 as suspend Any?.() -> Any?).wrapWithContinuationImpl(receiver, completion)
        }

        fun interceptContinuation(continuation: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
            // This falls back to the given continuation when it is not a ContinuationImpl or intercepted()
            // returns null.
            val continuationImpl = continuation as? kotlin.coroutines.jvm.internal.ContinuationImpl
            if (continuationImpl != null) {
                val intercepted = continuationImpl.intercepted()
                if (intercepted != null) {
                    return intercepted
                }
            }
            return continuation
        }

        fun requireNotNull(value: Any?, message: String) {
            // Only a null value triggers x1_2.c with the message; a non-null value returns with no
            // effect.
            value ?: x1_2.c(message)
        }

        fun checkToIndex(toIndex: Int, size: Int) {
            // toIndex equal to size passes, as an exclusive end; toIndex 5 with size 4 fails and
            // builds a message from both numbers.
            if (toIndex <= size) {
                return
            }
            i1_2.f(u3.c_2.d("toIndex (", toIndex, ") is greater than size (", size, ")."))
        }

        fun findNearestCoordinator(node: b1.g_2, hierarchy: Int): z0_2 {
            // The cast and the !! throw if the node is another type or b.i is null;
            // requireCoordinator follows the same path with a message.
            return (node as f0.j_2)
                .b
                .i!!
                .run {
                    // When that coordinator's f0() is this very node and a1_2.d accepts hierarchy,
                    // its m is returned instead and must then be non-null.
                    if (f0() === node && a1_2.d(hierarchy))
                        this.m!!
                    else this
                }
        }

        fun requireCoordinator(node: b1.g_2): b1.y_2 {
            val coordinator =
                (node as f0.j_2)
                    .b
                    .i

            // A null coordinator is reported through f_2.s and then NullPointerException is
            // thrown, so callers never receive null.
            coordinator ?: run {
                com.bumptech.glide.f_2.s("Cannot obtain node coordinator. Is the Modifier.Node attached?")
                throw NullPointerException()
            }

            // The result is the coordinator's l, not the coordinator itself.
            return coordinator.l
        }

        fun resolveThemeColor(context: Context, colorAttr: Int): Int {
            // Same resolution as getThemeColorOrThrow, but an unresolved attribute yields 0, which
            // callers cannot tell from a resolved color of 0.
            val typedValue = com.google.android.material.resources.MaterialAttributes.resolve(context, colorAttr)
            val resolvedColor =
                typedValue
                    ?.run {
                        if (resourceId != 0) context.getColor(resourceId)
                        else data
                    }

            return resolvedColor ?: 0
        }

        fun roundToIntSafe(value: Double): Int {
            // NaN is reported through i1_2.d and mapped to 0; values beyond the Int range clamp,
            // so 3.0e9 gives Int.MAX_VALUE.
            if (value.isNaN()) {
                i1_2.d("Cannot round NaN value.")
                return 0
            } else if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            } else if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }

            // roundToInt rounds ties toward positive infinity: 2.5 gives 3 and -2.5 gives -2.
            return value.roundToInt()
        }

        /**
         * No range check: Kotlin's roundToLong itself clamps values beyond the Long range, so only
         * NaN needs handling.
         */
        fun roundToLongSafe(value: Double): Long {
            if (value.isNaN()) {
                i1_2.d("Cannot round NaN value.")
                return 0L
            }

            return value.roundToLong()
        }

        /**
         * Float.roundToInt also clamps to the Int range, so only NaN is handled.
         */
        fun roundFloatSafe(value: Float): Int {
            if (value.isNaN()) {
                i1_2.d("Cannot round NaN value.")
                return 0
            }

            return value.roundToInt()
        }

        fun isLightColor(color: Int): Boolean {
            // A color of 0 returns false before any work; alpha is otherwise ignored.
            if (color == 0) return false

            // One DoubleArray per thread is reused through the thread-local in j2.a_2.a, created
            // with length 3 on first use on that thread.
            val threadLocal = j2.a_2.a
            var parsedColor = threadLocal.get() as DoubleArray?
            if (parsedColor == null) {
                parsedColor = DoubleArray(3)
                threadLocal.set(parsedColor)
            }
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            // An array of another length already stored in that thread-local is reported and the
            // method returns false.
            if (parsedColor.size != 3) {
                i1_2.d("outXyz must have a length of 3.")
            } else {
                // Each channel is scaled to 0..1 and converted from sRGB gamma to linear light:
                // values below 0.04045 are divided by 12.92, the rest use ((v + 0.055) /
                // 1.055)^2.4.
                var redAdjusted = red.toDouble() / 255.0
                redAdjusted =
                    if (redAdjusted < 0.04045) {
                        redAdjusted / 12.92
                    } else {
                        ((redAdjusted + 0.055) / 1.055).pow(2.4)
                    }

                var greenAdjusted = green.toDouble() / 255.0
                greenAdjusted =
                    if (greenAdjusted < 0.04045) {
                        greenAdjusted / 12.92
                    } else {
                        ((greenAdjusted + 0.055) / 1.055).pow(2.4)
                    }

                var blueAdjusted = blue.toDouble() / 255.0
                blueAdjusted =
                    if (blueAdjusted < 0.04045) {
                        blueAdjusted / 12.92
                    } else {
                        ((blueAdjusted + 0.055) / 1.055).pow(2.4)
                    }

                // The linear channels become CIE XYZ scaled by 100 and only Y decides; opaque
                // white gives Y = (0.2126 + 0.7152 + 0.0722) * 100 = 100, so true, while opaque
                // black gives 0, so false.
                parsedColor[0] = ((redAdjusted * 0.4124) + (greenAdjusted * 0.3576) + (blueAdjusted * 0.1805)) * 100.0
                parsedColor[1] = ((redAdjusted * 0.2126) + (greenAdjusted * 0.7152) + (blueAdjusted * 0.0722)) * 100.0
                parsedColor[2] = ((redAdjusted * 0.0193) + (greenAdjusted * 0.1192) + (blueAdjusted * 0.9505)) * 100.0

                val luminance = parsedColor[1] / 100.0
                return luminance > 0.5
            }

            return false
        }

        fun withAlpha(color: Int, alphaFactor: Float, alphaReference: Int): Int {
            // The reference's alpha is scaled by alphaFactor and rounded, e.g. 255 * 0.5 = 127.5
            // becomes 128; the reference with that alpha is composited over color.
            val alphaInt = Math.round(Color.alpha(alphaReference) * alphaFactor)
            return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(alphaReference, alphaInt), color)
        }

        fun addDescendants(resultSet: x.d_2, node: f0.j_2) {
            val children = requireCoordinator(node).q()

            // Walks indices d - 1 down to 0 of b, so children are added in reverse order and
            // nothing is added when d is 0.
            var size = children.d - 1

            if (-1 < size) {
                val elements = children.b

                do {
                    // An element whose type or v_3.f does not match the casts throws
                    // ClassCastException.
                    val child: f0.j_2 = (elements[size] as b1.y_2).v_3.f as f0.j_2
                    resultSet.b(child)
                    --size
                } while (-1 < size)
            }
        }

        fun requireOwner(node: b1.g_2): c1.v_2 {
            // requireCoordinator already throws when the coordinator is missing; a null j is then
            // reported and NullPointerException thrown.
            val owner = requireCoordinator(node).j
            owner ?: run {
                com.bumptech.glide.f_2.s("This node does not have an owner.")
                throw NullPointerException()
            }
            return owner
        }

        fun createDataStore(context: Context): l1.d_2 {
            u9.e_2(19)
            context.applicationContext
            // l1.i.a.a is consulted only on API 31 and later; older releases pass 0 to l1.a_2.
            val weightAdjustment = if (Build.VERSION.SDK_INT >= 31) l1.i.a.a(context) else 0
            l1.a_2(weightAdjustment)
            val sharedInstance = l1.e_2.a
            val contextElement = l1.g_2.a
            val sharedInstanceAgain = l1.e_2.a
            kotlinx.coroutines.CoroutineScope(l1.g_2.a.plus(o1.c_2.a).plus(kotlin.coroutines.EmptyCoroutineContext).plus(kotlinx.coroutines.SupervisorJob(null)))
            df.c_2(20)
            // The store is constructed after those calls and handed to i0.c_2 with 1 before being
            // returned.
            val store = l1.d_2()
            i0.c_2(store, 1)

            return store
        }
    }
}
