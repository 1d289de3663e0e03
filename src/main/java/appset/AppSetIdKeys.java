/*
 * Declares the single app set ID task key and an array holding just that key.
 */
package appset;

import features.TaskKey;

public abstract class AppSetIdKeys {
  public static final TaskKey APP_SET_ID_KEY = new TaskKey("app_set_id");
  public static final TaskKey[] ALL_KEYS = new TaskKey[]{APP_SET_ID_KEY};
}
