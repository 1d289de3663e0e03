/*
 * Packs three untyped slots and a kind into a no-argument callback that routes to one of several
 * handlers when invoked. Kinds 0 to 3 pass the slots to static methods and return their result.
 * Kind 4 sends a monitor item's raw URI to a client app, either straight to a single proxy-capable
 * client or through a bottom sheet that lists installed and not-installed clients. Kind 5 copies
 * the link and closes a dialog, and the default runs a two-string callback. Kind 4, kind 5 and the
 * default return Unit.
 */
package app.dispatch;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.BaseRoomConnectionManager;

import app.proxy.AvailableClientMeta;
import app.proxy.GenericClickListener;
import app.proxy.MonitorItem;
import app.proxy2.AvailableClient;
import app.proxy2.ClientInfo;
import app.proxy2.VlessListAdapter;

import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import yads.g81;
import yads.lj2;
import yads.m54;
import yads.ny1;
import yads.sl3;
import yads.ty1;
import yads.xx3;

/**
 * Closure whose behaviour is picked by kind. The three slots are untyped, so each case casts them
 * to its own types. A kind paired with the wrong arguments fails with ClassCastException when
 * invoked, not when constructed.
 */
public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    /**
     * What the three slots hold and in what order depends on kind; invoke is the only place they
     * are read.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    /**
     * No type checks happen here, so a bad pairing is found only when invoke runs.
     */
    public ActionInvoker(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Kind 4, kind 5 and the default have no value of their own, so they return this Unit.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Only kinds 0 to 5 are listed. Any other value, including a negative one, falls to the
        // default, which treats first as a two-string callback.
        switch (kind) {
            // Kinds 0 to 3 cast the slots in order to the parameter types of one static method and
            // return what it returns.
            case 0: return ny1.a((kotlin.jvm.functions.Function1) first, (ny1) second, (ty1) third);
            case 1: return sl3.a((m54) first, (lj2) second, (sl3) third);
            case 2: return xx3.a((xx3) first, (g81) second, (List) third);
            case 3: return BaseRoomConnectionManager.DriverWrapper.a((BaseRoomConnectionManager) first, (BaseRoomConnectionManager.DriverWrapper) second, (String) third);
            case 4:
                // Kind 4 expects a list of installed ClientInfo, the hosting activity and the
                // MonitorItem to open.
                ArrayList<ClientInfo> availableClients = (ArrayList<ClientInfo>) first;
                VlessMonitorActivity activity = (VlessMonitorActivity) second;
                MonitorItem item = (MonitorItem) third;
                // A direct launch needs exactly one client that supportsProxy. An empty list, a
                // list of two, or one client without proxy support all take the bottom-sheet
                // branch.
                if (availableClients.size() == 1 && availableClients.get(0).supportsProxy) {
                    final String vless = item.rawUri;
                    final String pkg = availableClients.get(0).packageName;
                    // The VIEW intent carries the raw URI and is pinned to the single client's
                    // package with setPackage. The DEFAULT and BROWSABLE categories limit matches
                    // to browsable handlers in that app.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(vless));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setPackage(pkg);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // resolveActivity returns null when nothing in that package handles the URI.
                    // Checking first avoids the ActivityNotFoundException that startActivity would
                    // throw, and a short toast is shown instead.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.vless_monitor_client_missing),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The sheet has two lists: clients passed in as installed, and known clients
                    // found missing on the device.
                    com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
                    View view = activity.getLayoutInflater().inflate(R.layout.bottomsheet_vless_clients, null);
                    // Taps on installed rows go to an ActionFunction that holds the activity, the
                    // item and this dialog, with kind 11.
                    VlessListAdapter adapterInstalled = new VlessListAdapter(
                            new ActionFunction(activity, item, dialog, 11));
                    RecyclerView rvInstalled = view.findViewById(R.id.rvVlessClientsInstalled);
                    rvInstalled.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                    rvInstalled.setAdapter(adapterInstalled);
                    // The installed section shows the passed list as it is, and its empty label is
                    // visible only when that list has no entries.
                    adapterInstalled.submitList((List) availableClients);
                    TextView tvEmpty = view.findViewById(R.id.tvVlessInstalledEmpty);
                    tvEmpty.setVisibility(availableClients.isEmpty() ? View.VISIBLE : View.GONE);
                    // Taps on not-installed rows go to a ContinuationDispatcher with kind 23, the
                    // activity and the dialog.
                    VlessListAdapter adapterAvailable = new VlessListAdapter(
                            new ContinuationDispatcher(23, activity, dialog));
                    RecyclerView rvAvailable = view.findViewById(R.id.rvVlessClientsAvailable);
                    rvAvailable.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                    rvAvailable.setAdapter(adapterAvailable);
                    PackageManager pm = activity.getPackageManager();
                    // Each AvailableClientMeta the activity knows about is probed in the
                    // PackageManager to build an AvailableClient.
                    Iterable supported = activity.availableClients;
                    // The capacity is the collection's size when supported is a Collection,
                    // otherwise 10.
                    ArrayList clients = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(supported, 10));
                    Iterator iterator = supported.iterator();
                    while (iterator.hasNext()) {
                        AvailableClientMeta meta = (AvailableClientMeta) iterator.next();
                        Object packageInfo;
                        // getPackageInfo throws when the package is absent. Any Throwable is
                        // wrapped in Result.Failure and then mapped to null, so a lookup error
                        // counts the same as a missing app.
                        try {
                            packageInfo = pm.getPackageInfo(meta.packageName, 0);
                        } catch (Throwable th) {
                            packageInfo = new kotlin.Result.Failure(th);
                        }
                        if (packageInfo instanceof kotlin.Result.Failure) {
                            packageInfo = null;
                        }
                        PackageInfo pkgInfo = (PackageInfo) packageInfo;
                        Drawable packageIcon;
                        // An icon is kept only when both the package info and its applicationInfo
                        // exist and the icon is non-null. Each other branch logs the package name
                        // under the VlessLog tag and leaves the icon null.
                        if (pkgInfo != null) {
                            ApplicationInfo appInfo = pkgInfo.applicationInfo;
                            if (appInfo != null) {
                                packageIcon = pm.getApplicationIcon(appInfo);
                                if (packageIcon == null) {
                                    Log.e("VlessLog", "Не нашел: ".concat(meta.packageName));
                                    packageIcon = null;
                                }
                            } else {
                                Log.e("VlessLog", "Не нашел: ".concat(meta.packageName));
                                packageIcon = null;
                            }
                        } else {
                            Log.e("VlessLog", "Не нашел: ".concat(meta.packageName));
                            packageIcon = null;
                        }
                        // installed is derived from icon presence, so any failed lookup marks the
                        // client not installed. The label comes from labelRes, and requireNonNull
                        // throws if getString returns null.
                        clients.add(new AvailableClient(meta.packageName,
                                Objects.requireNonNull(activity.getString(meta.labelRes)),
                                meta.placeholderRes,
                                packageIcon,
                                packageIcon != null));
                    }
                    // Only clients the probe marked not installed reach the second list. The
                    // installed list came from the caller, not from this probe.
                    ArrayList<Object> notInstalled = new ArrayList<>();
                    Iterator<Object> iterator2 = clients.iterator();
                    while (iterator2.hasNext()) {
                        Object next = iterator2.next();
                        if (!((AvailableClient) next).installed) {
                            notInstalled.add(next);
                        }
                    }
                    adapterAvailable.submitList(notInstalled);
                    // The copy button gets a GenericClickListener with kind 0, and the help button
                    // a ClickHandler with kind 6, both bound to this dialog and activity.
                    MaterialButton btnCopy = view.findViewById(R.id.vlessDialogCopyManual);
                    btnCopy.setOnClickListener(new GenericClickListener(dialog, activity, item, 0));
                    MaterialButton btnHelp = view.findViewById(R.id.vlessDialogHelpButton);
                    btnHelp.setOnClickListener(new ClickHandler(6, dialog, activity));
                    // The inflated view is set as content before show, so the sheet opens with
                    // both lists filled.
                    dialog.setContentView(view);
                    dialog.show();
                }
                return unit;
            case 5:
                // Kind 5 expects the activity, the item and an AlertDialog. The link is copied
                // before the dialog is dismissed.
                VlessMonitorActivity activity2 = (VlessMonitorActivity) first;
                MonitorItem item2 = (MonitorItem) second;
                androidx.appcompat.app.AppCompatDialog dialog2 = (androidx.appcompat.app.AlertDialog) third;
                activity2.copyLink(item2.rawUri);
                dialog2.dismiss();
                return unit;
            // Any kind outside 0 to 5 needs a two-argument function and two Strings in second and
            // third.
            default: ((kotlin.jvm.functions.Function2) first).invoke((String) second, (String) third); return unit;
        }
    }
}
