/*
 * Packs layout values into Long bit fields, parses unsigned decimals, subtracts durations with
 * overflow handling, reads a metadata table out of a mapped font buffer, and offers small list,
 * flow, SQL and comparison helpers, all as stateless static functions in the companion.
 * createConstraints validates its arguments and hands off to packConstraints, which calls
 * bitsForSize to decide how many bits the width and height fields get; unboundedConstraints takes
 * the same path. The file-level suppression lets combine refer to an internal kotlinx.coroutines
 * flow class. The abstract members carry no implementation here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package util

import app.dispatch.ArgumentErrorReporter
import app.dispatch.ErrorReporter
import android.database.SQLException
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import futures.FutureState
import futures.ListenerNode
import futures.WaiterNode
import lists.RandomAccessReversedList
import lists.ReversedList
import lists.ReversibleList
import metadata.MetadataTable
import sqlite.SqlConnection
import kotlinx.coroutines.flow.Flow
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.RandomAccess

abstract class LayoutUtils {

    companion object {

        @JvmStatic
        public fun packFloats(first: Float, second: Float): Long {
            // first's raw IEEE bits fill the upper 32 bits and second's the lower 32. The
            // 0xffffffff mask stops a negative second, which sign-extends in toLong, from
            // overwriting the upper half. Example: 1.0f and 2.0f give 0x3F800000_40000000.
            return first.toRawBits().toLong() shl 32 or
                    (second.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        public fun bitsForSize(size: Int): Int {
            // 13 bits === 8191
            if (size < 8191) {
                return 13
            }

            // 15 bits === 32767
            if (size < 32767) {
                return 15
            }

            // 16 bits === 65535
            if (size < 65535) {
                return 16
            }

            // 18 bits === 262143
            if (size < 262143) {
                return 18
            }
            // a size the library can't handle
            return 255
        }

        @JvmStatic
        public fun packConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            val heightDefined = maxHeight != Int.MAX_VALUE
            // An unbounded dimension (max of Int.MAX_VALUE) is sized by its min instead, because
            // its max is stored as 0 below.
            val finalMaxHeight = if (heightDefined) maxHeight else minHeight
            val heightRequiredBits = bitsForSize(finalMaxHeight)

            val widthDefined = maxWidth != Int.MAX_VALUE
            val finalMaxWidth = if (widthDefined) maxWidth else minWidth
            val widthRequiredBits = bitsForSize(finalMaxWidth)

            // Both sizes have to fit together into 31 bits.
            if (heightRequiredBits + widthRequiredBits <= 31) {
                // Stores max+1, which becomes 0 when max+1 overflows, which happens only for
                // Int.MAX_VALUE. So a stored 0 marks unbounded and a max of 100 is stored as 101.
                // shr 31 gives all ones for a negative sum, and its inverse masks that sum away.
                val maxWidthValue = (maxWidth + 1) and ((maxWidth + 1) shr 31).inv()
                val maxHeightValue = (maxHeight + 1) and ((maxHeight + 1) shr 31).inv()
                // focus records the width field's size in the two low bits: 13 bits gives 0, 15
                // gives 1, 16 gives 2 and 18 gives 3.
                val focus = when (widthRequiredBits) {
                    13 -> 0
                    18 -> 3
                    15 -> 1
                    16 -> 2
                    else -> 0
                }
                // minHeightOffset is 0, 2, 3 or 5 for focus 0 to 3. minHeight therefore starts at
                // bit 2+widthBits, right after minWidth at bit 2, and maxHeight at bit
                // 33+widthBits, right after maxWidth at bit 33. Example: (0, 100, 0,
                // Int.MAX_VALUE) gives 13 bits each, focus 0 and maxHeightValue 0, so the result
                // is 101 shl 33.
                val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
                return (maxWidthValue.toLong() shl 33) or
                        (focus.toLong() or (minWidth.toLong() shl 2)) or
                        (minHeight.toLong() shl (minHeightOffset + 15)) or
                        (maxHeightValue.toLong() shl (minHeightOffset + 46))
            }
            // Sizes whose bit counts sum past 31 reach the report and the 0L return; for example,
            // width 20000 (15 bits) with height 70000 (18 bits) sums to 33.
            ArgumentErrorReporter.report(
                "Can't represent a width of $finalMaxWidth and height of $finalMaxHeight in Constraints"
            )
            return 0L
        }

        @JvmStatic
        public fun packSingle(value: Int): Long {
            // value lands in the upper 32 bits and the lower half is zero; the sign extension of a
            // negative value is shifted out past bit 63.
            return (0L and 0xffffffffL) or (value.toLong() shl 32)
        }

        // Parses an unsigned decimal value; null when it is malformed or out of range.
        @JvmStatic
        fun parseUInt(s: String): UInt? {
            // Only a leading '+' is accepted as a sign; a '-', a lone '+' or any non-digit gives
            // null.
            kotlin.text.checkRadix(10)
            val length = s.length
            if (length == 0) {
                return null
            }
            var result = 0
            val firstChar = s[0]
            val start: Int
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                start = 0
            }
            // Overflow is checked in two stages. While result stays at or under the first bound,
            // no check is needed. Once it passes that bound, the bound is raised once to the
            // unsigned maximum divided by 10 (429496729), and a result above that would overflow
            // on the multiply.
            var limitBeforeMul = 119304647
            for (i in start until length) {
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) {
                    return null
                }
                if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 119304647) {
                        return null
                    }
                    limitBeforeMul = Integer.divideUnsigned(-1, 10)
                    if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                        return null
                    }
                }
                val beforeAdding = result * 10
                result = digit + beforeAdding
                // After the add, an unsigned result below beforeAdding means it wrapped. Example:
                // "4294967295" reaches 429496729, times 10 is 4294967290, and adding 5 still fits.
                // "4294967296" wraps to 0 and returns null.
                if (Integer.compareUnsigned(result, beforeAdding) < 0) {
                    return null
                }
            }
            // UInt(result) reinterprets the Int bits, so values above Int.MAX_VALUE, held here as
            // negative Ints, come back as the intended unsigned numbers.
            return UInt(result)
        }

        @JvmStatic
        fun parseULong(s: String): ULong? {
            kotlin.text.checkRadix(10)
            val length = s.length
            if (length == 0) {
                return null
            }
            var start = 0
            val firstChar = s[0]
            if (firstChar < '0') {
                start = 1
                if (length == 1 || firstChar != '+') {
                    return null
                }
            }
            val radix = 10L
            var result = 0L
            // Uses the same two-stage scheme on 64 bits; the raised bound is 18446744073709551615
            // / 10 = 1844674407370955161.
            var limitBeforeMul = 512409557603043100L
            for (i in start until length) {
                val digit = Character.digit(s[i].code, 10)
                if (digit < 0) {
                    return null
                }
                if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return null
                    }
                    limitBeforeMul = java.lang.Long.divideUnsigned(-1L, radix)
                    if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                        return null
                    }
                }
                val beforeAdding = result * radix
                // The digit is masked to unsigned before the add, and a wrap shows as result below
                // beforeAdding, so "18446744073709551616" returns null.
                result = (digit.toLong() and 0xffffffffL) + beforeAdding
                if (java.lang.Long.compareUnsigned(result, beforeAdding) < 0) {
                    return null
                }
            }
            return ULong(result)
        }

        @JvmStatic
        fun execSql(connection: SqlConnection, sql: String) {
            // Prepares the statement, steps it once and closes it through use, even if step
            // throws; any rows produced are not read.
            connection.prepare(sql).use { it.step() }
        }

        @JvmStatic
        fun sign(value: Long): Long {
            // Zero counts as non-negative and maps to positive infinity.
            if (value < 0L) {
                return (-Duration.INFINITE).rawValue
            } else {
                return Duration.INFINITE.rawValue
            }
        }

        @JvmStatic
        fun diffDuration(first: Long, second: Long): Long {
            val difference: Long = first - second
            val unit: DurationUnit = DurationUnit.NANOSECONDS
            if (((difference xor first) and (difference xor second).inv()) < 0L) {
                /*
                 * The subtraction overflowed: first and second have different signs
                 * and second and difference have the same sign.
                 */
                val millis: DurationUnit = DurationUnit.MILLISECONDS
                if (unit.compareTo(millis) < 0) {
                    // Splitting both values into whole milliseconds and leftover nanoseconds keeps
                    // each subtraction in range. Example: first Long.MAX_VALUE and second -1 give
                    // 9223372036854 ms and 775808 ns, which are added as Durations.
                    val wholeMillis: Long = first / 1000000L - second / 1000000L
                    val remainderNanos: Long = first % 1000000L - second % 1000000L
                    return (
                        wholeMillis.toDuration(millis) +
                        remainderNanos.toDuration(unit)
                    ).rawValue
                }
                // difference wrapped, so its sign is opposite the true difference; negating gives the
                // correctly signed infinity.
                return (-Duration(sign(difference))).rawValue
            }
            return difference.toDuration(unit).rawValue
        }

        @JvmStatic
        fun throwSqlError(code: Int, message: String) {
            // Always throws, so callers never see a normal return.
            throw SQLException("Error code: ${code}, message: ${message}")
        }

        // Looks up the metadata table in the font's table directory.
        @JvmStatic
        fun readMetadata(map: MappedByteBuffer): MetadataTable? {
            // duplicate gives an independent position and byte order, so walking the table and
            // switching to little-endian leave map untouched.
            val bb: ByteBuffer = map.duplicate()
            bb.order(ByteOrder.BIG_ENDIAN)
            // Header: skips 4 bytes, reads an unsigned 16-bit table count, refuses counts above
            // 100, then skips the remaining 6 header bytes.
            bb.position(bb.position() + 4)
            val numTags: Int = 0xffff and bb.short.toInt()
            if (numTags <= 100) {
                bb.position(bb.position() + 6)
                var dataOffset: Long = -1
                // Each directory entry is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit
                // offset and 4 more skipped bytes. The first entry with the wanted tag wins, and
                // -1 means none was found.
                for (i in 0 until numTags) {
                    val tag: Int = bb.int
                    bb.position(bb.position() + 4)
                    val offset: Long = 0xffffffffL and bb.int.toLong()
                    bb.position(bb.position() + 4)
                    if (1835365473 == tag) {
                        dataOffset = offset
                        break
                    }
                }
                if (dataOffset != -1L) {
                    // Moves to the absolute dataOffset, skips 12 bytes, then reads the count of
                    // 12-byte sub-entries that follow.
                    bb.position(bb.position() + (dataOffset - bb.position()).toInt())
                    bb.position(bb.position() + 12)
                    val mapOffset: Long = 0xffffffffL and bb.int.toLong()
                    var i = 0
                    while (i < mapOffset) {
                        val tag: Int = bb.int
                        val offset: Long = 0xffffffffL and bb.int.toLong()
                        bb.int
                        // Either of two tags is accepted, and the sub-entry's offset is taken
                        // relative to dataOffset.
                        if (1164798569 == tag || 1701669481 == tag) {
                            bb.position((dataOffset + offset).toInt())
                            val metadata = MetadataTable()
                            metadata.buffer = bb
                            // From here the table is read little-endian. tablePosition adds the
                            // 32-bit value at the current position to that position, vtableStart
                            // subtracts the signed 32-bit value found at tablePosition, and
                            // vtableSize is the 16-bit value at vtableStart.
                            bb.order(ByteOrder.LITTLE_ENDIAN)
                            metadata.tablePosition = bb.getInt(bb.position()) + bb.position()
                            metadata.vtableStart = metadata.tablePosition - bb.getInt(metadata.tablePosition)
                            metadata.vtableSize = (metadata.buffer as ByteBuffer).getShort(metadata.vtableStart)
                            return metadata
                        }
                        i++
                    }
                }
                // Each failure path reports the same message before the null return: no matching
                // directory entry, no accepted sub-entry, or a count over 100.
                ErrorReporter.report("Cannot read metadata.")
            } else {
                ErrorReporter.report("Cannot read metadata.")
            }
            return null
        }

        @JvmStatic
        fun isInfiniteBits(value: Long): Boolean {
            // Clearing bit 63 and bit 31 ignores the sign of each 32-bit half, so the check holds
            // for either sign in either half when the remaining bits match the fixed pattern.
            return (value and 0x7fffffff7fffffffL) == 9205357640488583168L
        }

        @JvmStatic
        fun wrapList(list: List<*>): List<*> {
            // ReversibleList is tested first, so a list that is also a ReversedList uses its own
            // reverse(). A ReversedList hands back forward instead of being wrapped a second time.
            if (list is ReversibleList<*>) {
                return (list as ReversibleList<*>).reverse()
            } else if (list is ReversedList<*>) {
                return (list as ReversedList<*>).forward
            }
            // Any other list is wrapped, and the RandomAccess variant is chosen when the list
            // implements that marker.
            return if ((list is RandomAccess)) RandomAccessReversedList(list) else ReversedList(list)
        }

        @JvmStatic
        fun unboundedConstraints(): Long {
            // Trace: both maxes of Int.MAX_VALUE are stored as 0, both sizes fall back to mins of
            // 0 (13 bits each) and focus is 0, so every field is zero and the result is 0L.
            return createConstraints(0, Int.MAX_VALUE, 0, Int.MAX_VALUE)
        }

        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // require throws IllegalArgumentException when a max is below its min; these checks
            // run before the negative-min check.
            require(maxWidth >= minWidth) { "maxWidth($maxWidth) must be >= than minWidth($minWidth)" }

            require(maxHeight >= minHeight) {
                "maxHeight($maxHeight) must be >= than minHeight($minHeight)"
            }

            // Negative mins are reported instead of thrown and end in the 0L return.
            if (minWidth < 0 || minHeight < 0) {
                ArgumentErrorReporter.report("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
                return 0L
            }

            return packConstraints(
                minWidth = minWidth,
                maxWidth = maxWidth,
                minHeight = minHeight,
                maxHeight = maxHeight
            )
        }

        @JvmStatic
        fun combine(vararg constraints: Flow<Any?>): Flow<Any?>? {
            // An empty vararg is reported and yields null; otherwise all the flows are passed as
            // one iterable to the internal merge class.
            if (constraints.size > 0) {
                return kotlinx.coroutines.flow.internal.ChannelLimitedFlowMerge(constraints.asIterable())
            }
            ArgumentErrorReporter.report("Failed requirement.")
            return null
        }

        @JvmStatic
        fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
            // The identity check covers the both-null case and gives 0. Otherwise null sorts
            // before any value, and two non-null values use a's compareTo.
            if (a === b) {
                return 0
            }
            if (a == null) {
                return -1;
            }
            if (b == null) {
                return 1;
            }
            return a.compareTo(b)
        }
    }

    /**
     * The abstract members declare no state or behaviour here. What each one returns, including
     * what the Boolean results of the replace methods report, is defined only by subclasses.
     */
    abstract fun scaleFactor(length: Int): Float

    abstract fun canDragView(view: View?): Boolean

    abstract fun getViewIndex(view: View?): Int

    abstract fun onNestedPreFling(velocityX: Float, velocityY: Float): Boolean

    abstract fun setOwnerThread(ref: WaiterNode, thread: Thread)

    abstract fun resolveRef(ref: FutureState): ListenerNode?

    abstract fun replaceEntry(ref: FutureState, entry: ListenerNode, entry2: ListenerNode): Boolean

    abstract fun createRef(ref: FutureState): WaiterNode?

    abstract fun replaceNode(ref: FutureState, node: WaiterNode, node2: WaiterNode): Boolean

    abstract fun replaceValue(ref: FutureState, value: Any, value2: Any): Boolean

    abstract fun replaceSlot(ref: WaiterNode, slot: WaiterNode)

    abstract fun shouldAcceptFling(view: View?, velocity: Float): Boolean

    abstract fun getOffset(): Int

    abstract fun getFlags(): Int

    abstract fun getBehaviorOrder(coordinatorLayout: CoordinatorLayout?): Int

    abstract fun getMarginStart(marginLayoutParams: ViewGroup.MarginLayoutParams?): Int

    abstract fun setMarginStart(marginLayoutParams: ViewGroup.MarginLayoutParams?, left: Int)

    abstract fun getMarginEnd(marginLayoutParams: ViewGroup.MarginLayoutParams?): Int

    abstract fun setMarginsPair(marginLayoutParams: ViewGroup.MarginLayoutParams?, start: Int, end: Int)

    /**
     * getMinSize, getMaxSize, isInRange and getDefaultValue have no shown link to one another, so
     * any consistency between them is left to each implementation.
     */
    abstract fun getMinSize(): Int

    abstract fun getMaxSize(): Int

    abstract fun isInRange(value: Float): Boolean

    abstract fun getDefaultValue(): Int

}
