/*
 * Binds a target object to a kind, and on each one-argument call casts both target and argument to
 * the types the chosen static method takes, then returns its result. The casts run at call time,
 * so a mismatched target or argument throws ClassCastException only when invoked. Some kinds share
 * a method name and differ only in the type the target or argument is cast to.
 */
package app.dispatch;

import android.content.Context;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import com.monetization.ads.mediation.base.MediatedAdRequestError;

import java.util.List;

import yads.aa5;
import yads.aq4;
import yads.az1;
import yads.d70;
import yads.dp0;
import yads.ep4;
import yads.f81;
import yads.ff_2;
import yads.fm2;
import yads.gp;
import yads.h70;
import yads.h73;
import yads.i91;
import yads.jt0;
import yads.l70;
import yads.lt;
import yads.m54;
import yads.mc1;
import yads.mf1;
import yads.mq;
import yads.na3;
import yads.o83;
import yads.oj3;
import yads.oo1;
import yads.p83;
import yads.p94;
import yads.pp3;
import yads.r70;
import yads.rh1;
import yads.t95;
import yads.tb1;
import yads.tt1;
import yads.uk1;
import yads.uy1;
import yads.uy2;
import yads.vl2;
import yads.vu1;
import yads.w22;
import yads.wl2;
import yads.wu1;
import yads.xh1;
import yads.xu1;
import yads.y61;
import yads.yr3;
import yads.z32;

/**
 * One-argument function bound to a fixed target. kind picks both the static method and the casts
 * applied to target and arg.
 */
public final class ObjectFunctionDispatcher implements kotlin.jvm.functions.Function1 {
    /**
     * Typed as Object because its real type depends on kind. For example it is a d70 for kind 6, a
     * ViewGroup for 12 and a Context for 17.
     */
    public final Object instance;
    public final int kind;

    public ObjectFunctionDispatcher(Object instance, int kind) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public final Object invoke(Object arg) {
        int selector = this.kind;
        Object target = this.instance;
        switch (selector) {
            case 0: return aa5.a((aa5) target, (t95) arg);
            case 1: return aq4.a((aq4) target, (p94) arg);
            // Kinds 2, 3, 5, 6, 7, 8 and 24 take a Throwable argument.
            case 2: return ep4.a((ep4) target, (Throwable) arg);
            case 3: return ff_2.a((ff_2) target, (Throwable) arg);
            case 4: return fm2.a((fm2) target, (i91) arg);
            case 5: return gp.a((gp) target, (Throwable) arg);
            // Kinds 6 to 8 all call h70.a. The cast of target selects the overload, so the target
            // must be a d70, an r70 or an l70 in that order.
            case 6: return h70.a((d70) target, (Throwable) arg);
            case 7: return h70.a((r70) target, (Throwable) arg);
            case 8: return h70.a((l70) target, (Throwable) arg);
            case 9: return h73.a((h73) target, (oj3) arg);
            // Kind 10 passes target without a cast and needs a List argument.
            case 10: return jt0.a(target, (List) arg);
            case 11: return mf1.a((dp0) target, (az1) arg);
            // Kinds 12, 18, 19 and 27 unbox a Boolean and 13 unboxes a Double, so a null arg
            // throws NullPointerException.
            case 12: return mq.a((ViewGroup) target, ((Boolean) arg).booleanValue());
            case 13: return mq.a((View) target, ((Double) arg).doubleValue());
            case 14: return na3.a((na3) target, (MediatedAdRequestError) arg);
            case 15: return oo1.a((oo1) target, (String) arg);
            case 16: return p83.a((p83) target, (o83) arg);
            case 17: return pp3.a((Context) target, (m54) arg);
            case 18: return rh1.a((xh1) target, ((Boolean) arg).booleanValue());
            case 19: return tb1.a((mc1) target, ((Boolean) arg).booleanValue());
            case 20: return uk1.a((tt1) target, (Spanned) arg);
            case 21: return uy1.a((uy1) target, (t95) arg);
            case 22: return uy2.a((uy2) target, (String) arg);
            case 23: return vu1.a((vu1) target, (wu1) arg);
            case 24: return w22.a((w22) target, (Throwable) arg);
            case 25: return wl2.a((xg.c_2) target, (vl2) arg);
            case 26: return xu1.a((xu1) target, (lt) arg);
            case 27: return y61.a((f81) target, ((Boolean) arg).booleanValue());
            case 28: return yr3.a((yr3) target, (oj3) arg);
            // Any kind outside 0 to 28 lands here and needs an Integer arg.
            default: return z32.a((z32) target, ((Integer) arg).intValue());
        }
    }
}
