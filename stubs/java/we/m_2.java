// Stand-in for grpc-okhttp's OkHttpFrameLogger.SettingParams (obfuscated name we.m_2): settings and their bits.
package we;

public enum m_2 {
    HEADER_TABLE_SIZE(1), ENABLE_PUSH(2), MAX_CONCURRENT_STREAMS(4), MAX_FRAME_SIZE(5), MAX_HEADER_LIST_SIZE(6), INITIAL_WINDOW_SIZE(7);

    public final int b;

    m_2(int b) {
        this.b = b;
    }
}
