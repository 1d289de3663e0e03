// Stand-in for grpc-okhttp's OkHttpFrameLogger.SettingParams: settings and their bits.
package transport;

public enum SettingParams {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(4), MAX_FRAME_SIZE(5), MAX_HEADER_LIST_SIZE(6), INITIAL_WINDOW_SIZE(7);

    public final int bit;

    SettingParams(int bit) {
        this.bit = bit;
    }
}
