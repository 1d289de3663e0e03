/*
 * Handles clicks in the monitor activity's client flow, with the action fixed by which constructor
 * built the listener. Kind 0 hands an ActionInvoker for the item and dialog to activity.runAction.
 * Kind 1 closes the dialog and walks activity.availableClients. It keeps each package the package
 * manager can describe and records whether that package resolves a VIEW intent for any of three
 * test links. It then hands the resulting ClientInfo list to runAction. Any failure other than a
 * missing package on the non-link path leaves onClick through sneakyThrow.
 */
package app.proxy;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

import app.dispatch.ActionInvoker;

import app.proxy2.ClientInfo;

import androidx.appcompat.app.AlertDialog;

import kotlin.Result.Failure;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * kind 0 starts the item action. Any other kind scans the installed clients and passes on the
 * ones it finds.
 */
public final class ClientScanClickListener implements View.OnClickListener {
    public final int kind;
    public final VlessMonitorActivity activity;
    public final MonitorItem item;
    public final AlertDialog dialog;

    /**
     * Argument order selects the kind: activity first gives kind 0, dialog first gives kind 1.
     */
    public ClientScanClickListener(VlessMonitorActivity activity, MonitorItem item, AlertDialog dialog) {
        this.kind = 0;
        this.activity = activity;
        this.item = item;
        this.dialog = dialog;
    }

    public ClientScanClickListener(final AlertDialog dialog, final VlessMonitorActivity activity, final MonitorItem item) {
        super();
        this.kind = 1;
        this.dialog = dialog;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (kind) {
                case 0: {
                    activity.runAction(new ActionInvoker(activity, item, dialog, 5));
                    return;
                }
                default: {
                    dialog.dismiss();
                    PackageManager packageManager = activity.getPackageManager();
                    ArrayList<ClientInfo> clients = new ArrayList<>();
                    // Clients are checked in the order availableClients yields them, and that
                    // order is kept in the list passed on.
                    for (AvailableClientMeta meta : activity.availableClients) {
                        String packageName = meta.packageName;
                        Iterator<String> iterator = CollectionsKt.listOf(new String[]{"vless://test", "ss://test",
                                "hysteria2://test"}).iterator();
                        boolean handlesLinks;
                        // Stops at the first link that resolves. For a package that opens only ss
                        // links, the vless query comes back empty, the ss query matches, and the
                        // hysteria2 link is never tried.
                        while (true) {
                            if (!iterator.hasNext()) {
                                handlesLinks = false;
                                break;
                            }
                            String link = iterator.next();
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                            intent.setPackage(packageName);
                            List<ResolveInfo> activities;
                            // From API level 33 the ResolveInfoFlags overload is used; both
                            // branches pass no flags.
                            if (Build.VERSION.SDK_INT >= 33) {
                                activities = packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0));
                            } else {
                                activities = packageManager.queryIntentActivities(intent, 0);
                            }
                            if (!activities.isEmpty()) {
                                handlesLinks = true;
                                break;
                            }
                        }
                        ClientInfo clientInfo = null;
                        ApplicationInfo applicationInfo;
                        if (handlesLinks) {
                            // A package that resolved a link is looked up without a guard, so a
                            // lookup failure here escapes through the outer catch.
                            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
                        } else {
                            Object lookup;
                            // This mirrors runCatching followed by getOrNull: any failure becomes
                            // null, and the package is logged and skipped.
                            try {
                                lookup = packageManager.getApplicationInfo(packageName, 0);
                            } catch (Throwable lookupError) {
                                lookup = new Failure(lookupError);
                            }
                            if (lookup instanceof Failure) {
                                lookup = null;
                            }
                            applicationInfo = (ApplicationInfo) lookup;
                            if (applicationInfo == null) {
                                Log.e("VlessLog", "Не нашел: ".concat(packageName));
                                applicationInfo = null;
                            }
                        }
                        if (applicationInfo != null) {
                            // requireNonNull makes a null icon throw, which ends the whole scan
                            // through the outer catch.
                            clientInfo = new ClientInfo(meta.packageName, packageManager.getApplicationLabel(applicationInfo).toString(),
                                    Objects.requireNonNull(packageManager.getApplicationIcon(applicationInfo)), handlesLinks);
                        }
                        if (clientInfo != null) {
                            clients.add(clientInfo);
                        }
                    }
                    ActionInvoker invoker = new ActionInvoker(clients, activity, item, 4);
                    activity.runAction(invoker);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns. The
            // original Throwable, checked or not, leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the package lookup without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
