/*
 * Bundles an integer kind with a payload object into a Runnable, so one class can carry many
 * unrelated deferred actions for an executor. run() switches on kind and casts the payload to the
 * type that case expects, so a payload that does not match its kind fails with ClassCastException
 * only when the task runs. The kinds cover gRPC channel and subchannel lifecycle steps,
 * retrying-stream callbacks, a socket sink flush-and-close, a limit-doubling update, Play services
 * connection steps, a remote config fetch and ad loading. Any kind outside 0 to 22 falls to the
 * default case.
 */
package app.dispatch2;

import app.dispatch.IndexedContinuation;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.net.Socket;
import java.util.Date;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class DispatchTask implements Runnable {
	/**
	 * Selects the branch in run(); it is fixed at construction and never changes.
	 */
	public final int kind;
	public final Object payload;

	/**
	 * General constructor; the caller must pair the kind with a payload of the type that case
	 * casts to.
	 */
	public DispatchTask(Object payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}

	/**
	 * Fixes kind 18, so run() reports a sign-in-required result to this session's listener.
	 */
	public DispatchTask(client.ClientSession session) {
		this.kind = 18;
		Objects.requireNonNull(session);
		this.payload = session;
	}

	/**
	 * The host is only null-checked and is not kept; the builder becomes the payload for kind 19.
	 */
	public DispatchTask(client.ClientHost host, dialog.AlertDialogBuilder alertDialogBuilder) {
		this.kind = 19;
		Objects.requireNonNull(host);
		this.payload = alertDialogBuilder;
	}

	@Override
	public final void run() {
		// The kind chosen at construction decides how the payload is handled.
		switch (this.kind) {
			// Clears both pending fields before shutting the transport down, so the subchannel no
			// longer refers to the old transport once shutdown begins.
			case 0:
				Subchannel subchannel = (Subchannel) ((PairTask) this.payload).first;
				ManagedTransport oldTransport = subchannel.pendingTransport;
				subchannel.pendingShutdownHandle = null;
				subchannel.pendingTransport = null;
				oldTransport.shutdown(io.grpc.Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
				return;
			case 1:
				((ClientChannel) ((connection.ChannelRef) this.payload).channel).exitIdleMode();
				return;
			case 2:
				ClientChannel channel = (ClientChannel) this.payload;
				// Does nothing unless a load balancer helper is active, i.e. the channel is not
				// already idle.
				if (channel.activeHelper != null) {
					channel.clearLoadBalancer(true);
					DelayedTransport delayedTransport = channel.delayedTransport;
					delayedTransport.updatePicker(null);
					channel.channelLogger.log(2, "Entering IDLE state");
					channel.stateManager.gotoState(io.grpc.ConnectivityState.IDLE);
					// If either the calls marker or the delayed transport is still tracked as in
					// use, the channel leaves idle mode immediately and the loop stops.
					Object[] inUseCandidates = {channel.callsMarker, delayedTransport};
					tracking.InUseTracker inUseTracker = channel.inUseTracker;
					inUseTracker.getClass();
					for (int i = 0; i < 2; i++) {
						Object candidate = inUseCandidates[i];
						if (((Set) inUseTracker.inUseObjects).contains(candidate)) {
							channel.exitIdleMode();
							return;
						}
					}
					return;
				}
				return;
			case 3:
				// Must run inside the channel's synchronization context; the delegate is closed
				// only when the channel is already marked closed.
				ClientChannel idleChannel = ((ChannelIdleTask) this.payload).channel;
				idleChannel.syncContext.throwIfNotInThisSynchronizationContext();
				if (idleChannel.closed) {
					idleChannel.delegate.close();
					return;
				}
				return;
			case 4:
				((SubchannelHandle) this.payload).target.exitIdleMode();
				return;
			case 5:
				// Shutdown is not done here: it is posted as a PairTask of kind 15, carrying the
				// shared shutdown status, onto the subchannel's own executor.
				SubchannelWrapper subchannelWrapper = (SubchannelWrapper) this.payload;
				Subchannel wrappedSubchannel = subchannelWrapper.subchannel;
				io.grpc.Status shutdownStatus = ClientChannel.SHUTDOWN_STATUS;
				wrappedSubchannel.executor.execute(new PairTask(15, wrappedSubchannel, shutdownStatus));
				return;
			case 6:
				// Clears the scheduled handle first, so the task counts as no longer scheduled
				// whether or not it runs now.
				ScheduledTask scheduledTask = (ScheduledTask) this.payload;
				scheduledTask.scheduled = null;
				if (scheduledTask.state.isActive()) {
					scheduledTask.runNow();
					return;
				}
				return;
			case 7:
				((rpc.Resource) ((HandleTask) this.payload).handle).release();
				return;
			case 8:
				RetryingStream retryingStream = (RetryingStream) this.payload;
				// A cancelled stream does not notify its listener that it is ready.
				if (!retryingStream.cancelled) {
					retryingStream.listener.onReady();
					return;
				}
				return;
			case 9:
				SubstreamTask substreamTask = (SubstreamTask) this.payload;
				Substream substream = substreamTask.substream;
				RetryingStream drainingStream = (RetryingStream) substreamTask.outer.stream;
				drainingStream.drain(substream);
				return;
			case 10:
				((Resolver) this.payload).resolve();
				return;
			case 11:
				synchronized (((tasks.ListenerEntry) this.payload).lock) {
					tasks.TaskListener listener = (tasks.TaskListener) ((tasks.ListenerEntry) this.payload).listener;
					if (listener != null) {
						listener.notifyListener();
					}
				}
				return;
			case 12:
				// Flush, sink close and socket close each sit in their own try, so an IOException
				// in one step is passed to the transport and the later steps still run.
				transport.BufferedSocketSink socketSink = (transport.BufferedSocketSink) this.payload;
				transport.SocketTransport sinkTransport = socketSink.transport;
				try {
					okio.Sink byteSink = socketSink.sink;
					if (byteSink != null) {
						okio.Buffer buffer = socketSink.buffer;
						long size = buffer.size();
						// Writes only when the buffer holds bytes; an empty buffer skips straight
						// to closing.
						if (size > 0) {
							byteSink.write(buffer, size);
						}
					}
				} catch (IOException e) {
					sinkTransport.onException(e);
				}
				try {
					okio.Sink closingSink = socketSink.sink;
					if (closingSink != null) {
						closingSink.close();
					}
				} catch (IOException e) {
					sinkTransport.onException(e);
				}
				try {
					Socket socket = socketSink.socket;
					if (socket != null) {
						socket.close();
						return;
					}
					return;
				} catch (IOException e) {
					sinkTransport.onException(e);
					return;
				}
			case 13:
				// Doubles the limit, e.g. 100 becomes 200; if doubling overflows to a negative
				// number, Math.max keeps the current value.
				LimitUpdate limitUpdate = (LimitUpdate) this.payload;
				long current = limitUpdate.value;
				long increased = Math.max(2L * current, current);
				GrowableLimit limit = (GrowableLimit) limitUpdate.limit;
				// The swap succeeds only if the limit still equals the value this update read; if
				// another update changed it first, nothing is changed or logged.
				if (limit.value.compareAndSet(current, increased)) {
					Logger logger = GrowableLimit.logger;
					Level level = Level.WARNING;
					logger.log(level, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(increased)});
					return;
				}
				return;
			case 14:
				transport.SocketTransport socketTransport = (transport.SocketTransport) this.payload;
				// Starts the reader first, then, under the transport lock, lifts the stream limit
				// to Integer.MAX_VALUE so processPending can start any queued streams.
				socketTransport.executor.execute(socketTransport.readerTask);
				synchronized (((transport.SocketTransport) this.payload).lock) {
					transport.SocketTransport lockedTransport = (transport.SocketTransport) this.payload;
					lockedTransport.streamLimit = Integer.MAX_VALUE;
					lockedTransport.processPending();
				}
				return;
			case 15:
				((worker.Job) this.payload).dispatch(0);
				return;
			case 16:
				((client.ConnectionManager) this.payload).connect();
				return;
			case 17:
				// Disconnects the wrapped manager's API client, with a reason naming the client
				// class and saying it was signed out.
				client.ConnectionManager manager = (client.ConnectionManager) ((webview.compat.ProviderWrapper) this.payload).delegate;
				String name = manager.apiClient.getClass().getName();
				com.google.android.gms.common.api.Api.Client apiClient = manager.apiClient;
				com.google.android.gms.common.internal.BaseGmsClient baseClient = (com.google.android.gms.common.internal.BaseGmsClient) apiClient;
				baseClient.disconnect(name.concat(" disconnecting because it was signed out."));
				return;
			case 18:
				com.google.android.gms.common.ConnectionResult resultInfo = new com.google.android.gms.common.ConnectionResult(com.google.android.gms.common.ConnectionResult.SIGN_IN_REQUIRED, null, null);
				((client.ClientSession) this.payload).listener.onResult(resultInfo);
				return;
			case 19:
				throw null;
			case 20:
				config.ConfigFetcher fetcher = (config.ConfigFetcher) this.payload;
				boolean fetchStarted;
				// canFetch is checked and fetching set under the fetcher's monitor, so at most one
				// caller can start a fetch between checks.
				synchronized (fetcher) {
					boolean canFetch = fetcher.canFetch();
					fetchStarted = false;
					if (canFetch) {
						synchronized (fetcher) {
							fetcher.fetching = true;
							fetchStarted = true;
						}
					}
				}
				if (fetchStarted) {
					config.BackoffState backoffState = fetcher.metadata.getBackoffState();
					fetcher.clock.getClass();
					Date date = new Date(System.currentTimeMillis());
					// While the backoff end time is still in the future, the fetch is postponed
					// through retryLater and no requests are made.
					if (date.before(backoffState.endTime)) {
						fetcher.retryLater();
						return;
					}
					com.google.android.gms.tasks.Task idResult = ((remote.IdentityProvider) fetcher.source).fetchId();
					com.google.android.gms.tasks.Task tokenResult = ((remote.IdentityProvider) fetcher.source).fetchToken();
					// Requests the id and the token in parallel; once both finish, the
					// continuation combines them, and a handler then runs on the fetcher's
					// executor when that combined task completes.
					com.google.android.gms.tasks.Task combined = Tasks.whenAllComplete(idResult, tokenResult).continueWith(fetcher.executor, new IndexedContinuation(fetcher, idResult, tokenResult, 10));
					Tasks.whenAllComplete(combined).addOnCompleteListener(fetcher.executor, new callbacks.IndexedHandler(6, fetcher, combined));
					return;
				}
				return;
			case 21:
				ads.BannerAdLoader bannerLoader = (ads.BannerAdLoader) this.payload;
				// Builds the request from the loader's targeting settings before loading; kind 22
				// does the same for interstitials.
				AdRequest bannerRequest = ((adconfig.RequestFactory) bannerLoader.requestFactory).build(bannerLoader.settings.targeting);
				((com.bumptech.glide.e_2) bannerLoader.imageLoader).getClass();
				bannerLoader.load(bannerRequest);
				return;
			case 22:
				ads.InterstitialAdLoader interstitialLoader = (ads.InterstitialAdLoader) this.payload;
				AdRequest interstitialRequest = ((adconfig.RequestFactory) interstitialLoader.requestFactory).build(interstitialLoader.settings.targeting);
				((com.bumptech.glide.e_2) interstitialLoader.imageLoader).getClass();
				interstitialLoader.load(interstitialRequest);
				return;
			// Any kind outside 0 to 22 lands here and reports a null result to the payload as an
			// ad callback.
			default:
				((ads.AdCallback) this.payload).onResult(null);
				return;
		}
	}
}
