/*
 * Carries an app set ID string and an integer scope as immutable fields, written to a Parcel in
 * SafeParcel layout as field 1 and field 2; reading back is left to CREATOR, the ParcelCreator
 * built with 5.
 */
package appset;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Set of data specific to an app set ID.
 */
public final class AppSetIdInfo extends AbstractSafeParcelable {
  public static final Parcelable.Creator<AppSetIdInfo> CREATOR = new ParcelCreator(5);
  public final String appSetId;
  public final int scope;

  public AppSetIdInfo(final String appSetId, final int scope) {
    this.appSetId = appSetId;
    this.scope = scope;
  }

  @Override
  public final void writeToParcel(final Parcel out, final int flags) {
    // The returned start position must be handed to finishObjectHeader, which fills in the
    // object's length.
    int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(out);
    // With false, a null appSetId is left out rather than written as a null field.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(out, 1, this.appSetId, false);
    // Scope is written with its field 2 header.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(out, 2, this.scope);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(out, start);
  }
}
