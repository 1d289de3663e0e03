/*
 * Packs a mode and up to three captured values into one Kotlin Function1, so a single class can
 * serve as many different callbacks. invoke switches on mode, casts the captured values and the
 * call argument to the types that branch expects, and forwards them. Most modes hand off to a
 * static helper. Mode 11 copies a monitor item's link and launches the chosen client app. The
 * default branch, reached through the EntryStore constructor's mode 12, updates grouped string
 * entries inside a MutablePreferences edit. A value of the wrong type for its mode fails with
 * ClassCastException at the cast.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.room.support.AutoClosingRoomOpenHelper;

import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

import kotlin.Unit;
import util.Database;
import androidx.appcompat.app.AppCompatDialog;
import app.proxy.MonitorItem;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import store.EntryStore;
import app.proxy2.ClientInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import yads.ak1;
import yads.dj3;
import yads.dp0;
import yads.dx0;
import yads.ff1;
import yads.gp;
import yads.h41;
import yads.jx0;
import yads.ly4;
import yads.mc1;
import yads.mt;
import yads.nt0;
import yads.ny0;
import yads.ny1;
import yads.qj1;
import yads.qw0;
import yads.t95;
import yads.tb1;
import yads.tp0;
import yads.ty1;
import yads.uj1;
import yads.wr;
import yads.y91;

/**
 * Forwards a one-argument call to the handler selected by mode.
 */
public final class ActionFunction implements kotlin.jvm.functions.Function1<Object, Object> {
  /**
   * Picks the branch in invoke; any number without its own case, such as 12, runs the default
   * branch.
   */
  public final int mode;
  public final Object first;
  public final Object second;
  public final Object third;

  /**
   * Presets mode 8; the fields are stored by name, and invoke passes them to uj1.a in the order
   * first, third, second.
   */
  public ActionFunction(ly4 second, qj1 first, ty1 third) {
    this.mode = 8;
    this.first = first;
    this.third = third;
    this.second = second;
  }

  public ActionFunction(Object first, Object second, Object third, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Presets mode 12, which has no case and so reaches the default branch; the store argument is
   * not kept, because that branch uses EntryStore's static members. first is the entry, second the
   * group name and third the group's key.
   */
  public ActionFunction(EntryStore store, String first, String second, Preferences.Key third) {
    this.mode = 12;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final Object invoke(Object argument) {
    switch (mode) {
      case 0: return dj3.a((kotlin.jvm.functions.Function1) first, (dj3) second, (ty1) third, argument);
      case 1: return gp.a((gp) first, (String) second, (String) third, (wr) argument);
      case 2: return h41.a((ff1) first, (ny0) second, (mt) third, argument);
      case 3: return jx0.a((jx0) first, (dx0) second, (ty1) third, argument);
      case 4: return nt0.a((dp0) first, second, (String) third, (t95) argument);
      case 5: return tb1.a((mc1) first, (ny0) second, (mt) third, argument);
      // Modes 6, 7 and 9 unbox the argument, so a null argument throws NullPointerException in
      // those branches.
      case 6: return tp0.a((tp0) first, (View) second, (qw0) third, ((Boolean) argument).booleanValue());
      case 7: return uj1.a((ak1) first, (uj1) second, (qj1) third, ((Boolean) argument).booleanValue());
      case 8: return uj1.a((qj1) first, (ty1) third, (ly4) second, argument);
      case 9: return y91.a((y91) first, (ny1) second, (ty1) third, ((Long) argument).longValue());
      case 10: return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.u((String) first, (String) second,
          (Object[]) third, (Database) argument);
      case 11: {
        // Opens the chosen client app, or reports that it is not installed.
        VlessMonitorActivity activity = (VlessMonitorActivity) first;
        MonitorItem item = (MonitorItem) second;
        AppCompatDialog dialog = (AppCompatDialog) third;
        ClientInfo client = (ClientInfo) argument;
        // copyLink runs before the launch attempt, even when the client turns out to be missing.
        activity.copyLink(item.rawUri);
        String packageName = client.packageName;
        // Returns null when no package of that name is installed or it has no launcher activity,
        // and that null selects the toast branch.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
          // Starts the client in its own task rather than on top of the monitor's task.
          launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          activity.startActivity(launchIntent);
        } else {
          Toast.makeText(activity, activity.getString(R.string.vless_monitor_client_missing), Toast.LENGTH_SHORT).show();
        }
        // The dialog is closed in both branches, whether or not the launch happened.
        dialog.dismiss();
        return Unit.INSTANCE;
      }
      default: {
        // Stores the entry under its group key; once 30 entries are reached the smallest stored entry is dropped.
        String entry = (String) first;
        String group = (String) second;
        Preferences.Key groupKey = (Preferences.Key) third;
        MutablePreferences prefs = (MutablePreferences) argument;
        Long zero = 0L;
        Preferences.Key countKey = EntryStore.COUNT_KEY;
        Preferences.Key lastKey = EntryStore.LAST_ENTRY_KEY;
        String oldestGroup = "";
        // Repeating the last stored entry adds nothing and leaves the count unchanged; the entry
        // is only moved when it sits under a group other than the requested one, and nothing
        // happens if findGroupKey finds no group.
        if (((String) EntryStore.getOrDefault(prefs, lastKey, "")).equals(entry)) {
          Preferences.Key currentKey = EntryStore.findGroupKey(prefs, entry);
          if (currentKey != null && !currentKey.getName().equals(group)) {
            EntryStore.removeEntry(prefs, entry);
            // Builds a copy of the stored set and writes it back, so the set held in prefs is
            // replaced rather than changed in place.
            HashSet set = new HashSet<>((Collection) EntryStore.getOrDefault(prefs, groupKey, new HashSet<>()));
            set.add(entry);
            prefs.set(groupKey, set);
          }
        } else {
          long count = (Long) EntryStore.getOrDefault(prefs, countKey, zero);
          // The test is an equality. With a stored count of 29, the smallest entry is removed and
          // count becomes 28; the write at the end then stores 29, so the count stays at 29.
          if (count + 1L == 30L) {
            long storedCount = (Long) EntryStore.getOrDefault(prefs, countKey, zero);
            Set oldestSet = new HashSet<>();
            String oldest = null;
            // Scans every preference whose value is a Set, not only group keys, and keeps the
            // smallest string by compareTo; on a tie, the first one found stays.
            for (Map.Entry mapEntry : (Set<Map.Entry>) (Set) prefs.asMap().entrySet()) {
              if (mapEntry.getValue() instanceof Set) {
                Set value = (Set) mapEntry.getValue();
                for (String candidate : (Set<String>) value) {
                  if (oldest != null && oldest.compareTo(candidate) <= 0) {
                    continue;
                  }
                  oldestGroup = ((Preferences.Key) mapEntry.getKey()).getName();
                  oldestSet = value;
                  oldest = candidate;
                }
              }
            }
            HashSet trimmed = new HashSet<>(oldestSet);
            trimmed.remove(oldest);
            // The evicted entry's group set is rewritten without it, under a key rebuilt from that
            // group's name.
            prefs.set(new Preferences.Key(oldestGroup), trimmed);
            count = storedCount - 1L;
            prefs.set(countKey, count);
          }
          HashSet set = new HashSet<>((Collection) EntryStore.getOrDefault(prefs, groupKey, new HashSet<>()));
          set.add(entry);
          prefs.set(groupKey, set);
          // count is the value read above, or 28 after an eviction, so this stores the new total
          // and records the entry as the last one.
          prefs.set(countKey, count + 1L);
          prefs.set(lastKey, entry);
        }
        return null;
      }
    }
  }
}
