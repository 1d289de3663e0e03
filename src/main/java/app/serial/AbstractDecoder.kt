/*
 * Provides a base kotlinx.serialization decoder where subclasses supply the integer reads and
 * lifecycle hooks, while the other primitive reads throw and every element read forwards to the
 * matching value read. Starting a structure returns the same instance, so nested objects and
 * inline values all read from one sequential source with no per-structure state. The companion
 * object holds unrelated static helpers: list index checks, pointer hit-testing, id filters,
 * dynamic proxies, font temp-file and memory-map I/O, elevation tracking, main-thread posting,
 * channel delivery and reflective static calls. The companion declares no fields, so the helpers
 * share no state with each other or with decoder instances.
 */
package app.serial

import app.dispatch.ErrorReporter2
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.ViewParent
import b1.LayoutNode
import b1.NodeWrapper
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import app.util.findNode
import h6.IdFilter
import kotlin.coroutines.EmptyCoroutineContext
import i0.PointerInputNode
import androidx.core.util.Pair as MultiPurposeHandler
import k9.ElevationOverlayProvider
import l0.Offset
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import androidx.core.view.ViewCompat
import u9.AlternateSettings
import u9.AppSettings
import u9.ShapeDrawableState
import u9.ShapeDrawable
import y5.LoadStrategy
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections

/** Implementation for decoders with unsupported operations. */
abstract class AbstractDecoder : CompositeDecoder, Decoder {

  /**
   * Subclasses report whether more input remains; nothing in this class calls it.
   */
  abstract fun hasNext(): Boolean

  abstract override fun decodeInt(): Int

  abstract override fun decodeLong(): Long

  abstract override fun decodeByte(): Byte

  abstract override fun decodeShort(): Short

  /**
   * Lifecycle hooks left entirely to subclasses; this class never invokes any of them.
   */
  abstract fun reset()

  abstract fun setActive(disposables: Boolean)

  abstract fun setEnabled(isPublicKeyRetrievalEnabled: Boolean)

  abstract fun release()

  /** Always throws, since untyped values can't be retrieved. */
  open fun unsupported(): Nothing {
    // Using this::class puts the concrete subclass in the message, so the error shows which
    // decoder was asked for an untyped value.
    throw SerializationException("${this::class} can't retrieve untyped values")
  }

  /**
   * Returning this means nested structures continue from the current read position, and the empty
   * endStructure matches it, so begin and end calls carry no state.
   */
  override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
    return this
  }

  override fun decodeBoolean(): Boolean {
    unsupported()
  }

  override fun decodeChar(): Char {
    unsupported()
  }

  override fun decodeEnum(descriptor: SerialDescriptor): Int {
    unsupported()
  }

  override fun decodeDouble(): Double {
    unsupported()
  }

  override fun decodeFloat(): Float {
    unsupported()
  }

  override fun decodeNotNullMark(): Boolean {
    return true
  }

  override fun <T : Any> decodeNullableSerializableElement(
    descriptor: SerialDescriptor,
    index: Int,
    deserializer: DeserializationStrategy<T?>,
    previousValue: T?,
  ): T? {
    // The value is skipped only when the target type is not nullable and the mark reports null;
    // nullable descriptors leave null handling to the deserializer itself. With the base mark
    // always true, the value is decoded unless a subclass overrides decodeNotNullMark.
    val isNull = !deserializer.descriptor.isNullable && !decodeNotNullMark()
    return if (isNull) null
    else decodeSerializableValue(deserializer)
  }

  override fun decodeString(): String {
    unsupported()
  }

  override fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder {
    // The element's descriptor is looked up, but decodeInline returns this, so inline values come
    // from the same stream.
    return decodeInline(descriptor.getElementDescriptor(index))
  }

  override fun decodeInline(descriptor: SerialDescriptor): Decoder = this

  override fun <T> decodeSerializableElement(
    descriptor: SerialDescriptor,
    index: Int,
    deserializer: DeserializationStrategy<T>,
    previousValue: T?,
  ): T {
    // previousValue is ignored, so each element is decoded from scratch rather than merged into an
    // existing value.
    return decodeSerializableValue(deserializer)
  }

  /**
   * Element readers disregard descriptor and index, so the source must yield values in exactly the
   * order the deserializer requests them.
   */
  override fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean {
    return decodeBoolean()
  }

  override fun decodeByteElement(descriptor: SerialDescriptor, index: Int) = decodeByte()

  override fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char {
    return decodeChar()
  }

  override fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double {
    return decodeDouble()
  }

  override fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float {
    return decodeFloat()
  }

  override fun decodeIntElement(descriptor: SerialDescriptor, index: Int) = decodeInt()

  override fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long {
    return decodeLong()
  }

  override fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short {
    return decodeShort()
  }

  override fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String {
    return decodeString()
  }

  override fun endStructure(descriptor: SerialDescriptor) {}

  /**
   * The deserializer drives decoding by calling back into this decoder's read methods.
   */
  override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
    return deserializer.deserialize(this)
  }

  companion object {
    @JvmStatic
    fun createStrategy(index: Int): LoadStrategy =
      when (index) {
        0 -> AppSettings()
        1 -> AlternateSettings()
        else -> AppSettings()
      }

    @JvmStatic
    fun <T> checkIndex(index: Int, list: List<T>) {
      val size = list.size
      // Valid indices run from 0 to size minus 1; with 3 elements, index 3 or -1 is reported
      // through ErrorReporter2.
      if (index< 0 || index>= size) {
        ErrorReporter2.fail("Index $index is out of bounds. The list has $size elements.")
      }
    }

    @JvmStatic
    fun <T> checkSubListRange(list: List<T>, fromIndex: Int, toIndex: Int) {
      val size = list.size
      // Order is checked first, so from 6 to 2 goes to failOrder before bounds are considered.
      if (fromIndex<= toIndex) {
        if (fromIndex< 0) {
          ErrorReporter2.fail("fromIndex ($fromIndex) is less than 0.")
          return
        }
        // toIndex equal to size is accepted as an exclusive end; with 5 elements, 2 to 5 passes
        // while 2 to 6 throws IndexOutOfBoundsException directly.
        if (toIndex<= size) return
        throw IndexOutOfBoundsException(
          "toIndex ($toIndex) is more than than the list size ($size)"
        )
      } else {
        ErrorReporter2.failOrder("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
      }
    }

    @JvmStatic
    fun PointerInputNode.isOffsetInBounds(offset: Offset): Boolean {
      // A detached node, or a detached coordinator node, never counts as a hit.
      if (!node.isAttached) return false
      val edge = findNode().nodeChain.coordinator as NodeWrapper
      if (!edge.node.isAttached) return false
      val size = edge.size
      // The bounds are built in window coordinates from the top-left corner plus the size,
      // inclusive at both ends; at position (10, 20) with size 100 by 50, x must lie in 10..110
      // and y in 20..70.
      val position = edge.localToWindow(Offset.Zero)
      val startX = position.x
      val startY = position.y
      val endX = startX + size.width
      val endY = startY + size.height
      return offset.x in startX..endX && offset.y in startY..endY
    }

    @JvmStatic
    fun createFilter(visibleIds: Set<CharSequence>?, invisibleIds: Set<CharSequence>?): IdFilter? {
      // No filter is built when there is nothing to hide and nothing to show.
      if (invisibleIds == null && (visibleIds == null || visibleIds.isEmpty())) return null
      return IdFilter().apply {
        // A null visible set becomes empty, while invisibleIds is stored as given and can still be
        // null; visible {a} with null invisible gives a filter holding {a} and null.
        this.visibleIds = visibleIds ?: Collections.emptySet()
        this.invisibleIds = invisibleIds
      }
    }

    @JvmStatic
    fun <T> newProxy(cls: Class<T>, handler: InvocationHandler?): T? {
      // A null handler yields null instead of a proxy. Otherwise the proxy is defined in this
      // class's loader and implements only cls, which Proxy requires to be an interface.
      return if (handler == null) null
      else cls.cast(Proxy.newProxyInstance(
        AbstractDecoder::class.java.classLoader,
        arrayOf<Class<*>>(cls),
        handler))
    }

    /**
     * Copies the contents of the given stream to the given destination
     * file.
     *
     * This will always overwrite
     * the contents of the destination file if it already exists.
     *
     * @param file   destination file
     * @param stream source stream
     * @return true on success, false if an I/O error occurred
     */
    @JvmStatic
    fun copyToFile(file: File, stream: InputStream): Boolean {
      // The previous thread policy is captured so the finally block can restore the caller's
      // StrictMode settings even when the copy fails.
      val savedPolicy = StrictMode.allowThreadDiskWrites()
      var outputStream: FileOutputStream? = null
      return try {
        outputStream = FileOutputStream(file, false)
        val buffer = ByteArray(1024)
        var bytesRead: Int
        // read returns -1 at end of stream; bytes are copied in chunks of up to 1024.
        while (stream.read(buffer).also { bytesRead = it } != -1) {
          outputStream.write(buffer, 0, bytesRead)
        }
        true
      } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        false
      } finally {
        // Close failures are swallowed, so the result reflects only whether the copy loop
        // succeeded.
        if (outputStream != null) {
          try {
            outputStream.close()
          } catch (ignored: IOException) {
          }
        }
        StrictMode.setThreadPolicy(savedPolicy)
      }
    }

    /**
     * Creates a new temporary font file in the cache directory.
     *
     * @param context context whose cache directory holds the file
     * @return temporary file on success, or null on failure
     */
    @JvmStatic
    fun createTempFontFile(context: Context): File? {
      // A context without a cache directory gives null.
      val dir: File = context.cacheDir ?: return null
      // The prefix combines process and thread ids, and createNewFile fails when the name already
      // exists, so each attempt claims a distinct name.
      val base: String = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
      // Try 100 times before calling it a failure.
      for (i in 0..99) {
        val file = File(dir, base + i)
        try {
          if (file.createNewFile()) {
            return file
          }
        } catch (ignored: IOException) {
        }
      }
      return null
    }


    /**
     * Gets the [MappedByteBuffer] representing the [Uri].
     *
     * @param context current context
     * @param uri     uri of the file
     * @return the mapped buffer, or null if the resource is unavailable
     */
    @JvmStatic
    fun mapFileToBuffer(context: Context, uri: Uri): MappedByteBuffer? {
      try {
        val cr: ContentResolver = context.contentResolver
        // A null descriptor from the resolver returns null; use closes the descriptor and stream,
        // and the read-only mapping stays valid after the channel closes.
        cr.openFileDescriptor(uri, "r", null).use { pfd ->
          if (pfd == null) return null
          FileInputStream(pfd.fileDescriptor).use { fis ->
            val fc = fis.channel
            return fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
          }
        }
      } catch (e: IOException) {
        // Only IOException is turned into null; other exceptions reach the caller.
        return null
      }
    }

    /**
     * Returns true if the given [LayoutNode] has an owner while its parent
     * has none.
     */
    @JvmStatic
    fun isTopLevel(node: LayoutNode): Boolean {
      // A node with no parent counts as top level when it has an owner, because the safe call
      // yields null for the parent's owner.
      return node.owner != null && node.parent?.owner == null
    }

    @JvmStatic
    fun updateScrollOffset(view: View, state: ShapeDrawable) {
      val scrollConfig: ElevationOverlayProvider? = state.drawableState.elevationOverlayProvider
      // Nothing happens unless an elevation overlay provider exists and is enabled.
      if (scrollConfig == null || !scrollConfig.enabled) return

      var cumulativeElevation = 0f
      var currentView: ViewParent? = view.parent

      // The loop sums elevation of every View ancestor and stops at the first parent that is not a
      // View.
      while (currentView is View) {
        val parentView = currentView as View
        cumulativeElevation += ViewCompat.getElevation(parentView)
        currentView = currentView.parent
      }
      val itemConfig: ShapeDrawableState = state.drawableState
      // Refresh runs only when the sum changed; ancestors at 4f and 2f give 6f, and a stored 6f
      // skips the refresh.
      if (itemConfig.parentAbsoluteElevation != cumulativeElevation) {
        itemConfig.parentAbsoluteElevation = cumulativeElevation
        state.refresh()
      }
    }

    /**
     * Posts the specified runnable to the UI thread using a handler.
     */
    @JvmStatic
    fun post(r: Runnable) {
      // A zero delay still queues the runnable on the main looper, so a call from the main thread
      // runs it after the current work, not inline.
      Handler(Looper.getMainLooper()).postDelayed(r, 0)
    }

    @JvmStatic
    fun matchesFilter(`object`: Any?, included: Collection<*>?, excluded: Collection<*>?): Boolean {
      // If both collections are null, the result is false. With only included, the result is membership
      // in included. With only excluded, it is absence from excluded. With both, it is absence from
      // excluded or membership in included.
      if (included == null && excluded == null) return false
      if (excluded == null) {
        // included is non-null here because the both-null case already returned; with both sets
        // given, an object that is excluded but also included still matches.
        return included!!.contains(`object`)
      }
      if (included == null) {
        return !excluded.contains(`object`)
      }
      return !excluded.contains(`object`) || included.contains(`object`)
    }

    @JvmStatic
    fun handleSettingsChange(
      handler: SendChannel<VolumeSettingsChange>,
      settings: VolumeSettingsChange,
    ) {
      // trySend never suspends, so the caller's thread is held only when the fast path fails.
      val outcome: ChannelResult<Unit> =
        handler.trySend(settings)

      if (outcome.isFailure) {
        // The immediate attempt failed, so block until the change is delivered
        runBlocking(EmptyCoroutineContext) {
          handler.send(settings)
        }
      }
    }

    @JvmStatic
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun invokeStatic(c: Class<*>, functionName: String, vararg params: MultiPurposeHandler<*, *>): Any? {
      // Each pair's first item must be a Class, or the cast throws, and its second item is the
      // matching argument. getDeclaredMethod finds only methods declared on c itself, and the null
      // receiver requires the method to be static.
      val paramTypes = params.map { it.first as Class<*> }.toTypedArray()
      val args = params.map { it.second }.toTypedArray()
      return c.getDeclaredMethod(functionName, *paramTypes).invoke(null, *args)
    }
  }
}
