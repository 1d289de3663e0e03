/*
 * No-argument task whose invoke result depends on kind. It does one of four things: refreshes the
 * view model, marks the tour shown and proceeds, builds a new TourController, or returns the
 * activity's private preferences.
 */
package app.proxy;

import android.content.Context;

import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.ui2.TourController;

import app.monitor.TourListener;

public final class MonitorActionTask implements Function0 {
    public final int kind;
    public final VlessMonitorActivity activity;

    public MonitorActionTask(VlessMonitorActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                activity.viewModel().refresh();
                return Unit.INSTANCE;
            }

            case 1: {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the flag is already set when proceed() runs.
                activity.prefs.getValue().edit().putBoolean("tour_shown", true).apply();
                activity.proceed();
                return Unit.INSTANCE;
            }

            case 2: {
                return new TourController(activity, new TourListener(activity, 8));
            }

            default: {
                // The same name always returns the same preferences instance.
                return activity.getSharedPreferences("vless_monitor_prefs", Context.MODE_PRIVATE);
            }
        }
    }
}
