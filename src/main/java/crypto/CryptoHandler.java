/*
 * Serves as one implementation of three interfaces, with the int given to the constructor deciding
 * which branch each interface method takes. As a factory it delegates to a registrar's static a
 * method, or builds an aggregator over a set of components and a lazily shared holder. As a task
 * function it returns an already-completed task. As a key parser it turns a serialized AES-CMAC or
 * HMAC key into a MAC key. Each static helper builds a message by concatenation and throws, so a
 * call to any of them never returns normally.
 */
package crypto;

import agent.AgentAggregator;
import agent.AgentComponent;
import agent.ValueHolder;

import app.dispatch.ErrorReporter2;

import com.google.crypto.tink.InsecureSecretKeyAccess;
import com.google.crypto.tink.util.SecretBytes;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import continuations.TaskFunction;

import injection.InstanceFactory;
import injection.Qualifier;

import java.security.GeneralSecurityException;
import java.util.Set;

import mac.CmacConversions;
import mac.HmacConversions;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.mac.MacKey;

import com.google.crypto.tink.proto.AesCmacKey;
import com.google.crypto.tink.proto.HmacKey;
import com.google.crypto.tink.proto.OutputPrefixType;

import com.google.android.gms.tasks.Tasks;

import serialization.KeyParser;
import serialization.SerializedKey;

import values.EndValue;
import values.StartValue;

/**
 * CryptoHandler — merged implementation whose behaviour is chosen by
 * {@code method}.
 */
public final class CryptoHandler
    implements
        InstanceFactory,
        KeyParser,
        TaskFunction
{

  // --------------------------------------------------------------------
  // helpers that build a message and throw.
  // --------------------------------------------------------------------

  public static void throwTypeBindingsError(int count, Object first, Object second) {
    // Concatenates with no separators and puts count last, so count=2, first="A", second="<B>"
    // gives "Cannot create TypeBindings for class A<B>2".
    String message = "Cannot create TypeBindings for class " + first + second + count;
    throw new IllegalArgumentException(message);
  }

  public static void throwWithNumberAndPeriod(int number, String prefix) {
    StringBuilder sb = new StringBuilder(prefix);
    // Example: number=3, prefix="size " gives "size 3.".
    String error = sb.append(number).append('.').toString();
    throw new IllegalArgumentException(error);
  }

  /**
   * Calls message.toString(), so a null message raises NullPointerException instead of
   * IllegalStateException.
   */
  public static void throwIllegalState(Object message) {
    throw new IllegalStateException(message.toString());
  }

  /**
   * The message comes first, then type, then value, whatever the parameter order; type="X",
   * value="Y", message="bad: " gives "bad: XY".
   */
  public static void throwWithTwoValues(Object type, Object value, String message) {
    throw new IllegalArgumentException(new StringBuilder(message).append(type).append(value).toString());
  }

  public static void throwWithValue(Object component, String message) {
    throw new IllegalArgumentException(new StringBuilder(message).append(component).toString());
  }

  /**
   * Appends the three values in order right after message, with no separators.
   */
  public static void throwWithThreeValues(String message, Object first, Object second, Object third) {
    throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).toString());
  }

  /**
   * Same layout as throwWithThreeValues, with a leading tag and four values.
   */
  public static void throwWithFourValues(String tag, Object first, Object second, Object third, Object fourth) {
    StringBuilder sb = new StringBuilder(tag);
    String error = sb.append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalArgumentException(error);
  }

  /**
   * Keeps e as the cause; the message is type followed directly by key.
   */
  public static void throwSecurity(String type, Object key, Throwable e) {
    throw new SecurityException(new StringBuilder(type).append(key).toString(), e);
  }

  /**
   * If the format string does not fit args, String.format throws its own IllegalFormatException
   * before this throw is reached.
   */
  public static void throwFormatted(String formatterString, Object[] args) {
    throw new IllegalArgumentException(String.format(formatterString, args));
  }

  /**
   * Appends to the caller's builder, so sb still holds the number after the exception.
   */
  public static void throwWithAppendedNumber(StringBuilder sb, int number) {
    sb.append(number);
    String error = sb.toString();
    throw new IllegalArgumentException(error);
  }

  public static void throwWithAppendedValues(StringBuilder sb, Object first, Object second) {
    sb.append(first);
    sb.append(second);
    String error = sb.toString();
    throw new IllegalArgumentException(error);
  }

  /**
   * The only helper that throws a checked exception, so its callers must catch or declare
   * GeneralSecurityException.
   */
  public static void throwGeneralSecurity(Object type, String message) throws GeneralSecurityException {
    throw new GeneralSecurityException(new StringBuilder(message).append(type).toString());
  }

  /**
   * Same layout as throwWithThreeValues but throws IllegalStateException.
   */
  public static void throwIllegalStateWithThreeValues(String message, Object first, Object second, Object third) {
    String error = new StringBuilder(message).append(first).append(second).append(third).toString();
    throw new IllegalStateException(error);
  }

  /**
   * The value goes after the message, so value=7, message="size " gives "size 7".
   */
  public static void throwWithSuffix(Object value, String message) {
    String error = new StringBuilder(message).append(value).toString();
    throw new IllegalArgumentException(error);
  }

  /**
   * Fixed at construction; create uses 0, 1 and 14, toTask uses 20, parseKey uses 8, and any other
   * value takes each method's default branch.
   */
  public final int method;

  public CryptoHandler(int method) {
    this.method = method;
  }

  @Override
  public Object create(SerializedKey container) {
    // Any value other than 0, 1 or 14, including those meant for the other interfaces, falls
    // through to the Firestore registrar.
    switch (method) {
      case 0:
        return TransportRegistrar.a(container);
      case 1:
        return FirebaseInstallationsRegistrar.a(container);
      case 14:
        {
          // Asks the container for the set bound to the AgentComponent qualifier.
          Set setOfType = container.setOf(Qualifier.of(AgentComponent.class));
          // Reads the shared holder first without locking, so once it exists later calls skip
          // synchronization.
          ValueHolder holder = ValueHolder.shared;
          if (holder == null) {
            synchronized (ValueHolder.class) {
              // Re-reads under the class lock so that, of two threads that both saw null, only the
              // first to enter creates and stores the holder.
              holder = ValueHolder.shared;
              if (holder == null) {
                holder = new ValueHolder(0);
                ValueHolder.shared = holder;
              }
            }
          }

          // Every aggregator built by this branch receives the same shared holder.
          return new AgentAggregator(setOfType, holder);
        }
      default:
        return FirestoreRegistrar.a(container);
    }
  }

  @Override
  public Task toTask(Object arg) {
    // Only 20 selects StartValue; every other value, 0 included, treats arg as EndValue.
    switch (method) {
      case 20:
        {
          StartValue value = (StartValue) arg;
          // The cast rejects a non-StartValue argument with ClassCastException; otherwise the task
          // is already complete with a null result.
          return Tasks.forResult(null);
        }
      default:
        {
          EndValue value = (EndValue) arg;
          // Likewise, an argument of the wrong type fails the cast before the completed
          // null-result task is returned.
          return Tasks.forResult(null);
        }
    }
  }

  @Override
  public MacKey parseKey(SerializedKey key) throws GeneralSecurityException {
    // 8 parses AES-CMAC keys; every other value parses HMAC keys.
    switch (method) {
      case 8:
        // Needs an exact type URL match; the cast assumes typeUrl holds a String.
        if (((String) key.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
          try {
            // Decodes with an empty extension registry; malformed bytes raise
            // InvalidProtocolBufferException, which the catch below wraps.
            AesCmacKey keyProto = AesCmacKey.parseFrom((ByteString) key.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            // This GeneralSecurityException is not among the caught types, so it leaves the method
            // unwrapped.
            if (keyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            AesCmacParameters.Builder paramsBuilder = AesCmacParameters.builder();
            // Key size comes from the stored key bytes, so a 32-byte key value sets size 32.
            paramsBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
            int tagSize = keyProto.getParams().getTagSize();
            // Accepts 10 to 16 inclusive: 10 and 16 pass, 9 or 17 throw here, also unwrapped,
            // before the builder sees them.
            if (tagSize < 10 || 16 < tagSize) {
              throw new GeneralSecurityException(h2_2.n(tagSize, "Invalid tag size for AesCmacParameters: "));
            }
            paramsBuilder.setTagSizeBytes(tagSize);
            // The serialized key's output prefix type chooses the parameters' variant.
            paramsBuilder.setVariant(CmacConversions.toVariant((OutputPrefixType) key.prefixType));
            AesCmacParameters params = paramsBuilder.build();
            com.google.crypto.tink.mac.AesCmacKey.Builder keyBuilder = com.google.crypto.tink.mac.AesCmacKey.builder();
            keyBuilder.setParameters(params);
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            // SecretBytes.copyFrom copies the raw bytes, and InsecureSecretKeyAccess.get()
            // supplies the access token it requires.
            keyBuilder.setAesKeyBytes(SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get()));
            // keyId must be an Integer, or the cast throws ClassCastException.
            keyBuilder.setIdRequirement((Integer) key.keyId);
            return keyBuilder.build();
          } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing AesCmacKey failed", e);
          }
        } else {
          // A mismatched URL is reported, not thrown; if reportError returns, execution reaches
          // the null return below.
          ErrorReporter2.reportError("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        return null;
      default:
        // Mirrors the AES-CMAC branch but needs the HMAC type URL.
        if (((String) key.typeUrl).equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
          try {
            HmacKey keyProto = HmacKey.parseFrom((ByteString) key.value, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.getVersion() != 0) {
              throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            HmacParameters.Builder paramsBuilder = HmacParameters.builder();
            paramsBuilder.setKeySizeBytes(keyProto.getKeyValue().size());
            // Unlike the AES-CMAC branch, the tag size goes to the builder with no range check
            // here.
            paramsBuilder.setTagSizeBytes(keyProto.getParams().getTagSize());
            // The stored hash enum is mapped to the builder's hash type.
            paramsBuilder.setHashType(HmacConversions.toHashType(keyProto.getParams().getHash()));
            paramsBuilder.setVariant(HmacConversions.toVariant((OutputPrefixType) key.prefixType));
            HmacParameters params = paramsBuilder.build();
            com.google.crypto.tink.mac.HmacKey.Builder keyBuilder = com.google.crypto.tink.mac.HmacKey.builder();
            keyBuilder.setParameters(params);
            byte[] keyBytes = keyProto.getKeyValue().toByteArray();
            keyBuilder.setKeyBytes(SecretBytes.copyFrom(keyBytes, InsecureSecretKeyAccess.get()));
            keyBuilder.setIdRequirement((Integer) key.keyId);
            return keyBuilder.build();
          } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            throw new GeneralSecurityException("Parsing HmacKey failed", e);
          }
        } else {
          ErrorReporter2.reportError("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
        // Reached after a wrong type URL when reportError returns.
        return null;
    }
  }
}
