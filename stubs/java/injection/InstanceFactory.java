// Stand-in for Firebase components ComponentFactory.
package injection;

import serialization.SerializedKey;

public interface InstanceFactory {
    Object create(SerializedKey container);
}
