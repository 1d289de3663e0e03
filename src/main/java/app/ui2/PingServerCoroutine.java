/*
 * Coroutine body with two jobs chosen by variant. Variant 0 treats candidate as a Long hour count,
 * stores it in AdManager.cooldownHours and logs it; any other variant treats candidate as a
 * VlessCandidate and times a TLS handshake to it. create casts candidate to the expected type, so
 * a mismatch fails with ClassCastException when the copy is made, before the body runs. The
 * handshake path does blocking network I/O inside invokeSuspend, with each connect and read
 * bounded by 1800 ms.
 */
package app.ui2;

import android.os.SystemClock;
import android.util.Log;

import kotlin.collections.CollectionsKt;
import app.proxy.VlessCandidate;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Locale;

import javax.net.SocketFactory;
import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PingServerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Holds a Long for variant 0 and a VlessCandidate otherwise; it is typed Object so one class
     * can serve both.
     */
    public final Object candidate;

    public PingServerCoroutine(Object candidate, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.candidate = candidate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                Object hoursValue = this.candidate;
                Long l = (Long) hoursValue;
                // Variants other than 0 become 1 in the copy, which behaves the same because every
                // switch sends them to its default branch.
                return new PingServerCoroutine(hoursValue, continuation, 0);
            default:
                Object candidateValue = this.candidate;
                VlessCandidate vlessCandidate = (VlessCandidate) candidateValue;
                return new PingServerCoroutine(candidateValue, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((PingServerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PingServerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                Long l = (Long) this.candidate;
                ResultKt.throwOnFailure(obj);
                boolean logging = AdManager.loggingEnabled;
                // The assignment inside the message sets cooldownHours while the text is built; a
                // null Long throws NullPointerException at longValue.
                return new Integer(Log.d("AdManager", "Using Yandex Cloud ad-free-hours: " + (AdManager.cooldownHours = l.longValue()) + " hours"));
            default:
                // Measures the TLS handshake time to the candidate in milliseconds; null when it fails.
                VlessCandidate vlessCandidate = (VlessCandidate) this.candidate;
                ResultKt.throwOnFailure(obj);
                // createSocket returns an unconnected socket, so the connect timeout can be set
                // explicitly on the next steps.
                SocketFactory factory = SSLSocketFactory.getDefault();
                Socket socket = null;
                try {
                    socket = factory.createSocket();
                    SSLSocket sslSocket = socket instanceof SSLSocket ? (SSLSocket) socket : null;
                    // A factory that returns a non-SSL socket yields null, and the finally block
                    // still closes that socket.
                    if (sslSocket == null) {
                        return null;
                    }
                    // The SNI name is sni, unless sni is null or kotlin.text.StringsKt.isBlank(sni) is true. In those
                    // cases host is used.
                    String serverName = vlessCandidate.sni;
                    if (serverName != null) {
                        if (kotlin.text.StringsKt.isBlank(serverName)) {
                            serverName = null;
                        }
                        if (serverName == null) {
                            serverName = vlessCandidate.host;
                        }
                    } else {
                        serverName = vlessCandidate.host;
                    }
                    // 1800 ms bounds each blocking read during the handshake, and the same value
                    // bounds the TCP connect.
                    sslSocket.setSoTimeout(1800);
                    sslSocket.connect(new InetSocketAddress(vlessCandidate.host, vlessCandidate.port), 1800);
                    SSLParameters sslParameters = sslSocket.getSSLParameters();
                    Locale locale = Locale.getDefault();
                    // The name is lowercased with the default locale before SNIHostName is built.
                    // An invalid name makes that constructor throw, and the catch turns this into
                    // null.
                    String lowerCase = serverName.toLowerCase(locale);
                    sslParameters.setServerNames(CollectionsKt.listOf(new SNIHostName(lowerCase)));
                    sslSocket.setSSLParameters(sslParameters);
                    // Timing starts after the connect and the parameter setup, so only the
                    // handshake is measured: a start of 10,000 and an end of 10,085 give 85 ms.
                    long startedAt = SystemClock.elapsedRealtime();
                    sslSocket.startHandshake();
                    return new Long(SystemClock.elapsedRealtime() - startedAt);
                } catch (Exception e) {
                    // Any failure, from a connect timeout to a handshake error, is logged with
                    // host and port and reported as null.
                    Log.w("VlessMonitorViewModel", "Ping failed for " + vlessCandidate.host + ":" + vlessCandidate.port + " - " + e.getMessage());
                    return null;
                } finally {
                    // The socket is closed on every path, including the early null return. A
                    // failure to close is rethrown unchecked and replaces the result.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException closeError) {
                            throw rethrow(closeError);
                        }
                    }
                }
        }
    }

    // invokeSuspend cannot declare checked exceptions, so they are passed on unchecked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
