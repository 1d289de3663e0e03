package appset;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelCreator;

import safeparcel.AbstractSafeParcelable;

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
    // The value returned here must reach the closing call after all field writes. Fields written
    // in between belong to this parcel.
    int start = android.support.v4.media.session.a_2.F(out, 20293);
    android.support.v4.media.session.a_2.A(out, 1, this.appSetId);
    android.support.v4.media.session.a_2.E(out, 2, 4);
    // Scope is written straight after the call above for field 2.
    out.writeInt(this.scope);
    android.support.v4.media.session.a_2.H(out, start);
  }
}
