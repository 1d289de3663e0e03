package app.dispatch2;

import rpc.PickResult;
import strings.DescriptionBuilder;

public final class PickerProvider extends rpc.Picker {
	public final int kind;

	public PickerProvider(int kind) {
		this.kind = kind;
	}

	@Override
	public final PickResult pick(PickArgs args) {
		// Every kind picks PickResult.EMPTY; kind only changes the name that toString reports.
		switch (this.kind) {
			case 0:
				return PickResult.EMPTY;
			default:
				return PickResult.EMPTY;
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 0:
				return new DescriptionBuilder(PickerProvider.class.getSimpleName()).toString();
			default:
				return "BUFFER_PICKER";
		}
	}
}
