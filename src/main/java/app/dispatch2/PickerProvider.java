/*
 * Supplies a gRPC SubchannelPicker whose pickSubchannel returns a no-result PickResult for every
 * kind, so calls stay buffered until a later picker arrives; kind only changes toString.
 */
package app.dispatch2;

import com.google.common.base.MoreObjects;
import io.grpc.LoadBalancer.PickResult;

public final class PickerProvider extends io.grpc.LoadBalancer.SubchannelPicker {
	public final int kind;

	public PickerProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final PickResult pickSubchannel(io.grpc.LoadBalancer.PickSubchannelArgs args) {
		switch (this.kind) {
			case 0:
				return PickResult.withNoResult();
			default:
				return PickResult.withNoResult();
		}
	}

	@Override
	public final String toString() {
		// Kind 0 prints the class's simple name; any other kind prints BUFFER_PICKER.
		switch (this.kind) {
			case 0:
				return MoreObjects.toStringHelper(PickerProvider.class.getSimpleName()).toString();
			default:
				return "BUFFER_PICKER";
		}
	}
}
