/*
 * A general holder whose int kind, fixed at construction, decides what the two untyped slots first
 * and second contain, and each method casts those slots to the types its kind stores. The kinds
 * fall into a few groups: HTTP/2 frame logging through a Logger and Level pair, a serializer
 * cache, a cross-process file lock plus a persisted installation record in JSON, rewarded-ad
 * callbacks that update shared AdManager static state, a VIP status HTTP callback, and proxy and
 * support dialogs shown over the main activity. Further kinds relay RxJava Single events, chain or
 * track Play services tasks, and merge gRPC attributes. A method called on a holder built for
 * another kind fails its cast with a ClassCastException, so callers must pair each method with the
 * constructor that filled the matching slots.
 */
package app.core;

import app.dispatch.ActionInvoker;
import app.dispatch.Checks;
import app.dispatch.ClickHandler;
import app.dispatch.DismissListener;
import app.dispatch.DispatchClickListener;
import app.dispatch.ListChecker;
import app.dispatch.MessageBuilder;
import app.dispatch.RunnableTask;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.enums.EnumSupport;
import app.format.Format;
import app.proxy.GenericClickListener;
import app.proxy2.ActionClickListener;
import app.proxy2.ProxyItem;
import app.proxy2.SimpleClickListener;
import app.text.StringHelper;
import app.ui2.ActivityCallbackRunnable;
import app.ui2.AdManager;
import app.ui2.AlertDismissClickListener;
import app.ui2.MainActivityDelayedAction;
import app.ui2.RewardedAdResetTask;
import app.vip.VipStatusStore;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The interfaces map onto separate kinds. The ad listener methods expect an AppCompatActivity in
 * first and a RewardedAd in second. The OkHttp Callback expects a MainActivity and a Function1.
 * SingleObserver expects the downstream observer in first and, for the kinds that run a callback,
 * an sf.b_2 in second. Continuation expects an Rpc client and a request Bundle. OnCompleteListener
 * expects a TaskCompletionSource and an owning holder.
 */
public final class TaggedHolder implements RewardedAdEventListener, Callback, io.reactivex.SingleObserver, com.google.android.gms.tasks.Continuation, com.google.android.gms.tasks.OnCompleteListener {
    // Selects how the two untyped slots below are interpreted.
    public final int kind;
    /**
     * The primary slot. For example, it holds the Logger for kind 21, the LRUMap for kind 17, the
     * SparseIntArray for kind 27 and the FileChannel for kind 5. getInstallationFile fills it
     * lazily, and build replaces it with the merged attributes.
     */
    public Object first;
    /**
     * The secondary slot. For example, it holds the Level for kind 21, the FileLock for kind 5 and
     * the availability checker for kind 27. build sets it back to null, and putEntry recreates it
     * when it is null.
     */
    public Object second;

    /**
     * Kinds 4, 11, 17, 21, 22 and 27 preallocate the slots read by listFor/findAssignable,
     * registerWrapper, findByKey, the log methods, completeAll and lookupErrorCode respectively.
     * Every other kind gets an AtomicReference and an empty ArrayMap.
     */
    public TaggedHolder(int kind) {
        super();
        this.kind = kind;
        switch(kind) {
            case 4: {
                this.first = new ArrayList();
                this.second = new HashMap();
                return;
            }
            case 11: {
                this.first = new HashMap();
                this.second = new HashMap();
                return;
            }
            case 17: {
                this.second = new AtomicReference();
                // Math.min(64, 1000) evaluates to 64, so the cache starts sized for 64 entries and
                // holds at most 4000 serializers. findByKey and findByType both read it under this
                // object's monitor.
                int size = Math.min(64, 1000);
                this.first = new com.fasterxml.jackson.databind.util.LRUMap(size, 4000);
                return;
            }
            case 21: {
                Level level = Level.FINE;
                // The logger is named after the SocketTransport class and paired with FINE.
                // isLoggable tests that pair, so the frame log methods produce output only when
                // that logger has FINE enabled.
                Logger logger = Logger.getLogger(transport.SocketTransport.class.getName());
                com.google.common.base.Preconditions.checkNotNull(level, "level");
                this.second = level;
                com.google.common.base.Preconditions.checkNotNull(logger, "logger");
                this.first = logger;
                return;
            }
            case 22: {
                // Both maps hold their keys weakly and are wrapped for synchronized access.
                // completeAll copies each one while holding that map's own lock, and onComplete on
                // a kind-24 holder removes keys from the second map.
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            }
            case 27: {
                // This instance is queried only when lookupErrorCode cannot answer from the
                // version cache held in first.
                com.google.android.gms.common.GoogleApiAvailabilityLight availability = com.google.android.gms.common.GoogleApiAvailabilityLight.getInstance();
                this.first = new SparseIntArray();
                this.second = availability;
                return;
            }
            default: {
                // Every kind not listed above lands here, including kinds that later reassign both
                // slots.
                this.first = new AtomicReference();
                this.second = new androidx.collection.ArrayMap(0);
            }
        }
    }

    /**
     * The arguments arrive as second and then first, the reverse of the three-argument constructor
     * below, so a caller that swaps them stores the slots backwards.
     */
    public TaggedHolder(int kind, Object second, Object first, boolean swapped) {
        super();
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * first is left null. getInstallationFile treats a null first as "path not yet resolved" and
     * builds the path from the component in second.
     */
    public TaggedHolder(Object second, int kind) {
        super();
        this.kind = kind;
        this.second = second;
    }

    /**
     * Kind 26 keeps the Resources together with the package name that owns a known library string.
     * getStringResource then resolves string names inside that package, not inside the app's own
     * package.
     */
    public TaggedHolder(Context context) {
        super();
        this.kind = 26;
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 9 fills exactly one slot: first receives a platform Messenger, or second receives the
     * compat wrapper, depending on the binder's interface descriptor. Any other descriptor is
     * logged and makes the constructor throw RemoteException, so no holder is created.
     */
    public TaggedHolder(IBinder binder) throws RemoteException {
        super();
        this.kind = 9;
        String descriptor = binder.getInterfaceDescriptor();
        if(Objects.equals(descriptor, "android.os.IMessenger")) {
            this.first = new Messenger(binder);
            this.second = null;
        }
        else if(Objects.equals(descriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.second = new u7.g_2(binder);
            this.first = null;
        }
        else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + descriptor);
            throw new RemoteException();
        }
    }

    /**
     * Kind 25 stores the described instance in second and an empty list in first. addParam appends
     * "name=value" strings to that list, and toString joins them after the instance's simple class
     * name.
     */
    public TaggedHolder(Object instance) {
        super();
        this.kind = 25;
        this.second = instance;
        this.first = new ArrayList();
    }

    /**
     * Kind 20 keeps the name in second and the client builder in first.
     */
    public TaggedHolder(String name, builders.ClientBuilder value, com.google.android.gms.common.api.Api.ClientKey extra) {
        super();
        this.kind = 20;
        this.second = name;
        this.first = value;
    }

    /**
     * Kind 24 ties a completion source to an owner whose second slot is a Map. When the task
     * completes, onComplete removes the source from that map. A null owner throws at once.
     */
    public TaggedHolder(TaggedHolder owner, com.google.android.gms.tasks.TaskCompletionSource completion) {
        super();
        this.kind = 24;
        this.first = completion;
        Objects.requireNonNull(owner);
        this.second = owner;
    }

    /**
     * A general constructor that stores first and second exactly as given.
     */
    public TaggedHolder(int kind, Object first, Object second) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 16 takes an inflater from the activity once. showProxyDialog and showSupportDialog
     * reuse it and cast first back to MainActivity.
     */
    public TaggedHolder(MainActivity activity) {
        super();
        this.kind = 16;
        this.first = activity;
        this.second = LayoutInflater.from(activity);
    }

    // Kind 16 (the main screen's dialogs): the inflater and the activity under the names its callers use.
    public LayoutInflater getInflater() { return (LayoutInflater) this.second; }
    public Context getContext() { return (Context) this.first; }

    /**
     * The copy constructor gives kind 11 fresh HashMaps filled from the source maps, so later puts
     * such as those made by registerWrapper do not reach the source's maps.
     */
    public TaggedHolder(ua.n_2 source) {
        super();
        this.kind = 11;
        this.first = new HashMap(source.a);
        this.second = new HashMap(source.b);
    }

    /**
     * Kind 13 requires a non-null status. The accompanying value may be null.
     */
    public TaggedHolder(io.grpc.Status status, Object value) {
        super();
        this.kind = 13;
        com.google.common.base.Preconditions.checkNotNull(status, "status");
        this.first = status;
        this.second = value;
    }

    /**
     * Kind 29 pairs the value provider in first with an initially empty synchronized map in
     * second.
     */
    public TaggedHolder(providers.ValueProvider source) {
        super();
        this.kind = 29;
        this.second = Collections.synchronizedMap(new HashMap());
        this.first = source;
    }

    /**
     * The same LinkedHashSet object is kept in first and handed to the yc.j_2 built into second,
     * so listeners added through first are the ones that object holds.
     */
    public TaggedHolder(db.h_2 component, remote.IdentityProvider provider, yc.g_2 fetcher, yc.c_2 storage, Context context, config.ConfigMetadata metadata, ScheduledExecutorService executor) {
        super();
        this.kind = 28;
        LinkedHashSet listeners = new LinkedHashSet();
        this.first = listeners;
        this.second = new yc.j_2(component, provider, fetcher, storage, context, listeners, metadata, executor);
    }

    /**
     * Kind 12 starts from the base attributes. second stays null until putEntry adds an override,
     * and build merges the overrides with the base.
     */
    public TaggedHolder(rpc.Attributes base) {
        super();
        this.kind = 12;
        this.first = base;
    }

    /**
     * Kind 14 pairs a runnable with the future of its scheduled run. cancel works on both, and the
     * future must not be null.
     */
    public TaggedHolder(rpc.ManagedRunnable task, ScheduledFuture future) {
        super();
        this.kind = 14;
        this.first = task;
        com.google.common.base.Preconditions.checkNotNull(future, "future");
        this.second = future;
    }

    /**
     * Takes an exclusive lock on generatefid.lock in the app files directory. On success it
     * returns a kind-5 holder with the channel in first and the lock in second; releaseLock undoes
     * both. On any IOException, Error or overlapping-lock failure, it logs the problem, releases
     * whatever it had acquired and returns null, so callers must handle null.
     */
    public static TaggedHolder acquireFileLock(Context context) {
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
            fileChannel = randomAccessFile.getChannel();
            // lock() blocks until no other process holds the file. If this JVM already holds an
            // overlapping lock, it throws OverlappingFileLockException instead of blocking.
            fileLock = fileChannel.lock();
            return new TaggedHolder(5, fileChannel, fileLock);
        }
        catch(IOException | Error | OverlappingFileLockException throwable) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", throwable);
        }
        // This cleanup runs only on the failure path, because the success path has already
        // returned. It releases the lock before closing the channel and ignores errors from either
        // step.
        if(fileLock != null) {
            try {
                fileLock.release();
            }
            catch(IOException ignored) {
            }
        }
        if(fileChannel != null) {
            try {
                fileChannel.close();
            }
            catch(IOException ignored) {
            }
        }
        return null;
    }

    /**
     * All three views share one ActionInvoker that carries the label, the full value and onCopy.
     * The value view always receives a listener, while the row and the copy button are optional
     * and skipped when null. Each listener is created with its own mode number: 0, 1 or 2.
     */
    public static void bindCopyClicks(View row, TextView valueView, View copyButton, String label, String value, kotlin.jvm.functions.Function2 onCopy) {
        ActionInvoker copyAction = new ActionInvoker(onCopy, label, value, 6);
        valueView.setOnClickListener(new SimpleClickListener(copyAction, 0));
        if(row != null) {
            row.setOnClickListener(new SimpleClickListener(copyAction, 1));
        }
        if(copyButton != null) {
            copyButton.setOnClickListener(new SimpleClickListener(copyAction, 2));
        }
        // The copy button is explicitly made clickable and focusable, so it can react even if the
        // layout did not declare it that way.
        if(copyButton != null) {
            copyButton.setClickable(true);
        }
        if(copyButton != null) {
            copyButton.setFocusable(true);
        }
    }

    /**
     * A buffer whose size is at most 64 is rendered whole. For example, a size of 100 renders the first 64
     * bytes followed by "...".
     */
    public static String previewBuffer(okio.Buffer buffer) {
        long size = buffer.size();
        // hex() writes two characters per byte, so a preview is at most 128 hex characters plus
        // "...". An empty buffer yields an empty string.
        return size <= 64L ? buffer.snapshot().hex() : buffer.snapshot(((int)Math.min(size, 64L))).hex() + "...";
    }

    /**
     * The key wraps the JavaType with the untyped flag, so this looks up a serializer stored
     * without type information. It returns null when the cache has no entry. It holds the same
     * monitor as findByType.
     */
    public com.fasterxml.jackson.databind.JsonSerializer findByKey(com.fasterxml.jackson.databind.JavaType key) {
        synchronized(this) {
            com.fasterxml.jackson.databind.util.LRUMap cache = (com.fasterxml.jackson.databind.util.LRUMap)this.first;
            com.fasterxml.jackson.databind.util.TypeKey cacheKey = new com.fasterxml.jackson.databind.util.TypeKey(key, false);
            return (com.fasterxml.jackson.databind.JsonSerializer)cache.get(cacheKey);
        }
    }

    /**
     * The same lookup as findByKey, but the key is built from a raw Class.
     */
    public com.fasterxml.jackson.databind.JsonSerializer findByType(Class type) {
        synchronized(this) {
            com.fasterxml.jackson.databind.util.LRUMap cache = (com.fasterxml.jackson.databind.util.LRUMap)this.first;
            com.fasterxml.jackson.databind.util.TypeKey cacheKey = new com.fasterxml.jackson.databind.util.TypeKey(type, false);
            return (com.fasterxml.jackson.databind.JsonSerializer)cache.get(cacheKey);
        }
    }

    /**
     * Caches one availability code for each minimum APK version. If a higher version is already
     * cached with code 0, the lower version is answered as 0 without asking Play services. For
     * example, with {10: 0} cached, a call for version 5 scans, finds 10 > 5 with code 0, and
     * stores and returns 0. If no such entry exists, the checker in second is called and its
     * result is stored.
     */
    public int lookupErrorCode(Context context, com.google.android.gms.common.api.Api.Client feature) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        com.google.android.gms.common.internal.Preconditions.checkNotNull(feature);
        int version = feature.getMinApkVersion();
        SparseIntArray codes = (SparseIntArray)this.first;
        int cached;
        // The first lookup holds the lock only briefly. A miss leads to a second locked block that
        // scans the map and writes to it, so a value stored by another thread in between is
        // overwritten by this thread's result.
        synchronized(codes) {
            cached = codes.get(version, -1);
        }
        // -1 is the value that codes.get returns for an absent version, so it means "not cached".
        if(cached != -1) {
            return cached;
        }
        SparseIntArray lockedCodes = (SparseIntArray)this.first;
        synchronized(lockedCodes) {
            int code = 0;
            int index = 0;
            while(true) {
                if(index >= lockedCodes.size()) {
                    code = -1;
                    break;
                }
                int key = lockedCodes.keyAt(index);
                // A higher version already known to be available implies this one is too.
                if(key > version && lockedCodes.get(key) == 0) {
                    break;
                }
                ++index;
            }
            if(code == -1) {
                code = ((com.google.android.gms.common.GoogleApiAvailabilityLight)this.second).isGooglePlayServicesAvailable(context, version);
            }
            // Every computed code is stored under the requested version, so the next call for that
            // version returns from the first locked block.
            lockedCodes.put(version, code);
            return code;
        }
    }

    /**
     * Both maps are copied while holding their own locks, and the loops then walk the copies. This
     * lets onComplete remove keys from the live map during the walk without disturbing iteration.
     * When all is true every entry is selected; otherwise only entries whose value is Boolean true
     * are selected.
     */
    public void completeAll(boolean all, Status status) {
        Map firstMap = (Map)this.first;
        HashMap firstCopy;
        synchronized(firstMap) {
            firstCopy = new HashMap(firstMap);
        }
        Map secondMap = (Map)this.second;
        HashMap secondCopy;
        synchronized(secondMap) {
            secondCopy = new HashMap(secondMap);
        }
        // If any entry of the first map is selected, the method returns here after the ListChecker
        // call, so the second map is processed only when no entry of the first map is selected.
        for(Object item: firstCopy.entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            if(all || ((Boolean)entry.getValue()).booleanValue()) {
                Objects.requireNonNull(entry.getKey());
                ListChecker.throwClassCast();
                return;
            }
        }
        // Each selected TaskCompletionSource key is completed with an ApiException wrapping status. Keys leave the live
        // map through onComplete, not through this loop.
        for(Object item: secondCopy.entrySet()) {
            Map.Entry entry = (Map.Entry)item;
            if(all || ((Boolean)entry.getValue()).booleanValue()) {
                ((com.google.android.gms.tasks.TaskCompletionSource)entry.getKey()).trySetException(new com.google.android.gms.common.api.ApiException(status));
            }
        }
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable handle) {
        switch(this.kind) {
            case 7: {
                ((io.reactivex.SingleObserver)this.first).onSubscribe(handle);
                return;
            }
            default: {
                ((io.reactivex.SingleObserver)this.first).onSubscribe(handle);
            }
        }
    }

    /**
     * Builds "name=value" and appends it to the list in first. For example, name "id" with value 5
     * gives "id=5", and a null value gives "id=null" through String.valueOf. The builder is sized
     * to exactly name length + 1 + text length.
     */
    public void addParam(Object value, String name) {
        int nameLength = name.length();
        String text = String.valueOf(value);
        String entry = StringHelper.appendThree(new StringBuilder(nameLength + 1 + text.length()), name, "=", text);
        ((ArrayList)this.first).add(entry);
    }

    /**
     * Without overrides, build returns the base unchanged. With overrides, it copies each base
     * entry whose key was not overridden, so putEntry values win. For example, base {a:1, b:2}
     * with putEntry(b, 3) produces {b:3, a:1}.
     */
    public rpc.Attributes build() {
        if(((IdentityHashMap)this.second) != null) {
            for(Object item: ((rpc.Attributes)this.first).data.entrySet()) {
                Map.Entry entry = (Map.Entry)item;
                if(!((IdentityHashMap)this.second).containsKey(entry.getKey())) {
                    ((IdentityHashMap)this.second).put(((io.grpc.Attributes.Key)entry.getKey()), entry.getValue());
                }
            }
            // The merged map becomes the new base and the overrides are cleared. Repeated builds
            // therefore return the same object, and a later putEntry starts a new override map on
            // top of the merged result.
            this.first = new rpc.Attributes(((IdentityHashMap)this.second));
            this.second = null;
        }
        return (rpc.Attributes)this.first;
    }

    /**
     * The flag on the runnable is set before the future is cancelled. cancel(false) does not
     * interrupt a run that is already in progress.
     */
    public void cancel() {
        ((rpc.ManagedRunnable)this.first).isCancelled = true;
        ((ScheduledFuture)this.second).cancel(false);
    }

    /**
     * Resolves the path lazily with a re-check under this object's lock, so only one caller builds
     * it. The file name includes d() of the component. The file is placed in the no-backup
     * directory; if it does not exist there but does exist in the ordinary files directory, it is
     * moved across.
     */
    public File getInstallationFile() {
        if(((File)this.first) == null) {
            synchronized(this) {
                if(((File)this.first) == null) {
                    String fileName = "PersistedInstallation." + ((db.h_2)this.second).d() + ".json";
                    db.h_2 appHolder = (db.h_2)this.second;
                    appHolder.a();
                    File noBackupFilesDir = appHolder.a.getNoBackupFilesDir();
                    this.first = new File(noBackupFilesDir, fileName);
                    if(((File)this.first).exists()) {
                        return (File)this.first;
                    }
                    db.h_2 backupHolder = (db.h_2)this.second;
                    backupHolder.a();
                    File filesDir = backupHolder.a.getFilesDir();
                    File backupFile = new File(filesDir, fileName);
                    if(backupFile.exists()) {
                        // If the move fails, this call returns the old location once. first
                        // already holds the no-backup path, so later calls return that path.
                        if(!backupFile.renameTo(((File)this.first))) {
                            Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory", new IOException("Unable to move the file from back up to non back up directory"));
                            return backupFile;
                        }
                    }
                }
            }
        }
        return (File)this.first;
    }

    /**
     * Records the name once, keeping first-registration order, and returns the live list stored
     * under that name, creating an empty list the first time. Callers add entries directly to the
     * returned list, and findAssignable reads them in name order.
     */
    public synchronized List listFor(String name) {
        List entries;
        if(!((List)this.first).contains(name)) {
            ((List)this.first).add(name);
        }
        entries = (List)((HashMap)this.second).get(name);
        if(entries == null) {
            entries = new ArrayList();
            ((HashMap)this.second).put(name, entries);
        }
        return entries;
    }

    /**
     * Walks the names in registration order and, for each entry, collects entry.b when entry.a is
     * a supertype of sourceClass and entry.b is a subtype of targetClass. Duplicates are dropped,
     * keeping the first occurrence. Names without a list are skipped.
     */
    public synchronized ArrayList findAssignable(Class sourceClass, Class targetClass) {
        ArrayList result = new ArrayList();
        for(Object name: ((List)this.first)) {
            List entries = (List)((HashMap)this.second).get(((String)name));
            if(entries != null) {
                for(Object item: entries) {
                    r5.d_2 entry = (r5.d_2)item;
                    boolean matches = entry.a.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(entry.b);
                    if(matches && !result.contains(entry.b)) {
                        result.add(entry.b);
                    }
                }
            }
        }
        return result;
    }

    /**
     * getIdentifier returns 0 when the name has no string resource in the stored package, and that
     * case yields null instead of throwing.
     */
    public String getStringResource(String name) {
        int identifier = ((Resources)this.first).getIdentifier(name, "string", ((String)this.second));
        if(identifier == 0) {
            return null;
        }
        return ((Resources)this.first).getString(identifier);
    }

    /**
     * Tasks for which isSuccessful() is false are returned unchanged. A result bundle with "google.messenger"
     * triggers a resend of the request bundle through the client in first, and that new task is
     * returned.
     */
    @Override
    public Object then(Task task) {
        com.google.android.gms.cloudmessaging.Rpc client = (com.google.android.gms.cloudmessaging.Rpc)this.first;
        Bundle request = (Bundle)this.second;

        if(!task.isSuccessful()) {
            return task;
        }
        // A successful task with a null result, or with a result that lacks the key, is passed
        // through unchanged.
        BaseBundle result = (Bundle)task.getResult();
        if(result != null) {
            if(result.containsKey("google.messenger")) {
                return client.send(request).onSuccessTask(h.p_2.d, q8.z_2.o);
            }
        }
        return task;
    }

    /**
     * Writes each field under the key that readInstallation reads, with Status stored as the
     * ordinal of entry.b. The JSON is written completely to a temporary file in the files
     * directory and only then renamed onto the installation path. Both JSON and I/O exceptions are
     * swallowed, so a failed save leaves no trace to the caller.
     */
    public void saveInstallation(sc.b_2 entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.a);
            json.put("Status", EnumSupport.ordinal(entry.b));
            json.put("AuthToken", entry.c);
            json.put("RefreshToken", entry.d);
            json.put("TokenCreationEpochInSecs", entry.f);
            json.put("ExpiresInSecs", entry.e);
            json.put("FisError", entry.g);
            db.h_2 appHolder = (db.h_2)this.second;
            appHolder.a();
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", appHolder.a.getFilesDir());
            try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                byte[] bytes = json.toString().getBytes("UTF-8");
                outputStream.write(bytes);
            }
            // getInstallationFile resolves the target here, which may first migrate an older file
            // from the files directory.
            if(!tempFile.renameTo(this.getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        }
        catch(JSONException ignored) {
        }
        catch(IOException ignored) {
        }
    }

    /**
     * Each frame log method checks this before building its message, so no strings are formatted
     * while FINE is disabled for the logger.
     */
    public boolean isLoggable() {
        return ((Logger)this.first).isLoggable(((Level)this.second));
    }

    /**
     * Produces, for example, "<origin> DATA: streamId=3 endStream=true length=5 bytes=68656c6c6f".
     * The byte preview is capped by previewBuffer.
     */
    public void logData(int origin, int streamId, okio.Buffer buffer, int length, boolean endStream) {
        if(this.isLoggable()) {
            ((Logger)this.first).log(((Level)this.second), Format.nameOf(origin) + " DATA: streamId=" + streamId + " endStream=" + endStream + " length=" + length + " bytes=" + TaggedHolder.previewBuffer(buffer));
        }
    }

    public void logGoAway(int origin, int lastStreamId, transport.FrameErrorCode errorCode, okio.ByteString debugData) {
        if(this.isLoggable()) {
            String prefix = Format.nameOf(origin);
            String code = String.valueOf(errorCode);
            int size = debugData.size();
            okio.Buffer buffer = new okio.Buffer();
            // debugData is copied into a fresh buffer because previewBuffer takes an okio.Buffer,
            // while debugData is a ByteString.
            buffer.write(debugData);
            ((Logger)this.first).log(((Level)this.second), prefix + " GO_AWAY: lastStreamId=" + lastStreamId + " errorCode=" + code + " length=" + size + " bytes=" + TaggedHolder.previewBuffer(buffer));
        }
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Clears the shared rewarded-ad state: it detaches and drops the ad, cancels the retry and
     * removes the pending reset task. The branch taken depends on appOpenStuck, which onRewarded
     * sets. With a reward, delayed action 1 is posted and the pending action runs; without one,
     * the pending action is discarded and action 2 is posted. Both branches end by calling
     * showRewardedAdNoCallback with the same activity.
     */
    @Override
    public void onAdDismissed() {
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity)this.first;
        AdManager.appOpenShowing = false;
        if(AdManager.rewardedAd != null) {
            // The listener is removed before the reference is dropped, so the old ad stops
            // delivering events to this holder.
            AdManager.rewardedAd.setAdEventListener(null);
        }
        AdManager.rewardedAd = null;
        AdManager.cancelRetry();
        if(AdManager.rewardedResetTask != null) {
            AdManager.uiHandler.removeCallbacks(AdManager.rewardedResetTask);
        }
        if(AdManager.appOpenStuck) {
            AdManager.appOpenStuck = false;
            if(activity instanceof MainActivity) {
                ((MainActivity)activity).runOnUiThread(new MainActivityDelayedAction((MainActivity)activity, 1));
            }
            AdManager.runPendingAction();
        }
        else {
            AdManager.pendingAction = null;
            if(activity instanceof MainActivity) {
                ((MainActivity)activity).runOnUiThread(new MainActivityDelayedAction((MainActivity)activity, 2));
            }
        }
        AdManager.showRewardedAdNoCallback(activity);
    }

    /**
     * Resets every flag, including pendingAction and adActionFlushed, so no deferred action runs
     * after a failed show. It then removes the reset task and calls showRewardedAdNoCallback
     * again.
     */
    @Override
    public void onAdFailedToShow(AdError adError) {
        Log.e("AdManager", "❌ Rewarded ad failed to show: " + adError.getDescription());
        AdManager.appOpenShowing = false;
        AdManager.rewardedAd = null;
        AdManager.appOpenStuck = false;
        AdManager.adActionFlushed = false;
        AdManager.pendingAction = null;
        AdManager.cancelRetry();
        if(AdManager.rewardedResetTask != null) {
            AdManager.uiHandler.removeCallbacks(AdManager.rewardedResetTask);
        }
        AdManager.showRewardedAdNoCallback(((androidx.appcompat.app.AppCompatActivity)this.first));
    }

    @Override
    public void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public void onAdShown() {
        // Marks an ad as showing and schedules a RewardedAdResetTask on the UI handler 65000 ms
        // (65 s) later. onAdDismissed and onAdFailedToShow remove that task when they run first.
        AdManager.appOpenShowing = true;
        SystemClock.elapsedRealtime();
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity)this.first;
        RewardedAd rewardedAd = (RewardedAd)this.second;
        AdManager.rewardedResetTask = new RewardedAdResetTask(activity, rewardedAd, 0);
        AdManager.uiHandler.postDelayed(AdManager.rewardedResetTask, 65000L);
    }

    @Override
    public void onComplete(Task task) {
        ((Map)((TaggedHolder)this.second).second).remove(((com.google.android.gms.tasks.TaskCompletionSource)this.first));
    }

    /**
     * For kind 7, the callback in second sees the error first. If that callback throws, the
     * observer receives a CompositeException combining both errors.
     */
    @Override
    public void onError(Throwable error) {
        // Kinds other than 7 forward the error unchanged.
        if(this.kind != 7) {
            ((io.reactivex.SingleObserver)this.first).onError(error);
            return;
        }
        try {
            ((io.reactivex.functions.Consumer)((sf.b_2)this.second).c).accept(error);
        }
        catch(Throwable callbackError) {
            // Fatal throwables such as VirtualMachineError are rethrown here instead of being
            // combined with the original error.
            io.reactivex.exceptions.Exceptions.throwIfFatal(callbackError);
            error = new io.reactivex.exceptions.CompositeException(error, callbackError);
        }
        ((io.reactivex.SingleObserver)this.first).onError(error);
    }

    @Override  // okhttp3.Callback
    public void onFailure(Call call, IOException exception) {
        MainActivity activity = (MainActivity)this.first;
        activity.requestInFlight = false;
        Log.e("VIP_CHECK", "Network error when checking VIP status: " + exception.getMessage());
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.second;
        activity.runOnUiThread(new ActivityCallbackRunnable(activity, callback));
    }

    @Override  // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = (MainActivity)this.first;
        activity.requestInFlight = false;
        kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.second;
        try {
            if(!response.isSuccessful()) {
                Log.w("VIP_CHECK", "Server error: " + response.code());
                activity.runOnUiThread(new ActivityCallbackRunnable(callback, activity, 1));
            }
            else {
                ResponseBody body = response.body();
                // string() reads the whole body into memory. A null body is handled separately as
                // an empty response.
                String text = body != null ? body.string() : null;
                if(text != null) {
                    try {
                        // optBoolean returns false when "is_vip" is missing or not a boolean. Only
                        // text that is not valid JSON reaches the parse-error branch.
                        boolean isVip = new JSONObject(text).optBoolean("is_vip", false);
                        VipStatusStore.INSTANCE.save(activity, isVip, System.currentTimeMillis());
                        activity.runOnUiThread(new RunnableTask(callback, isVip, 3));
                    }
                    catch(Exception parseError) {
                        Log.e("VIP_CHECK", "JSON parse error: " + parseError.getMessage());
                        activity.runOnUiThread(new ActivityCallbackRunnable(callback, activity, 2));
                    }
                }
                else {
                    Log.w("VIP_CHECK", "Empty response body");
                    activity.runOnUiThread(new ActivityCallbackRunnable(callback, activity, 3));
                }
            }
        }
        catch(Throwable throwable) {
            // Closes the response, keeping any close failure as a suppressed exception.
            kotlin.io.CloseableKt.closeFinally(response, throwable);
            // On any throwable the response is closed through closeFinally and the original
            // throwable is rethrown. The normal path closes the response below instead.
            throw throwable;
        }
        response.close();
    }

    @Override
    public void onRewarded(Reward reward) {
        AdManager.appOpenStuck = true;
        Activity activity = (androidx.appcompat.app.AppCompatActivity)this.first;
        AdManager.startAdSession(activity);
        long hours = AdManager.cooldownHours;
        AdManager.grantAdFree(hours <= 0L ? 2L : hours);
        Application application = activity.getApplication();
        AdManager.restoreTimestamps(application);
    }

    /**
     * Kind 7 forwards the value directly. Every other kind first passes the value to the Consumer
     * in sf.b_2. If that consumer throws a non-fatal error, the observer receives onError with it
     * instead of onSuccess, so exactly one of the two is delivered.
     */
    public void onSuccess(Object value) {
        switch(this.kind) {
            case 7: {
                ((io.reactivex.SingleObserver)this.first).onSuccess(value);
                return;
            }
            default: {
                io.reactivex.SingleObserver observer = (io.reactivex.SingleObserver)this.first;
                try {
                    ((io.reactivex.functions.Consumer)((sf.b_2)this.second).c).accept(value);
                }
                catch(Throwable throwable) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(throwable);
                    observer.onError(throwable);
                    return;
                }
                observer.onSuccess(value);
            }
        }
    }

    public void logPing(int origin, long payload) {
        if(this.isLoggable()) {
            ((Logger)this.first).log(((Level)this.second), Format.nameOf(origin) + " PING: ack=false bytes=" + payload);
        }
    }

    public void logRstStream(int origin, int streamId, transport.FrameErrorCode errorCode) {
        if(this.isLoggable()) {
            ((Logger)this.first).log(((Level)this.second), Format.nameOf(origin) + " RST_STREAM: streamId=" + streamId + " errorCode=" + errorCode);
        }
    }

    /**
     * Produces, for example, "<origin> SETTINGS: ack=false settings={…}". Each value is read from
     * settings.values at the setting's bit index.
     */
    public void logSettings(int origin, transport.FrameSettings settings) {
        if(this.isLoggable()) {
            StringBuilder builder = new StringBuilder();
            builder.append(Format.nameOf(origin));
            builder.append(" SETTINGS: ack=false settings=");
            // Only settings reported present by settings.isSet(id) are listed. EnumMap prints them in
            // enum order.
            EnumMap values = new EnumMap(transport.SettingParams.class);
            for(transport.SettingParams setting: transport.SettingParams.values()) {
                if(settings.isSet(setting.bit)) {
                    values.put(setting, Integer.valueOf(settings.values[setting.bit]));
                }
            }
            ((Logger)this.first).log(((Level)this.second), builder.append(values.toString()).toString());
        }
    }

    public void logWindowUpdate(int origin, int streamId, long increment) {
        if(this.isLoggable()) {
            ((Logger)this.first).log(((Level)this.second), Format.nameOf(origin) + " WINDOW_UPDATE: streamId=" + streamId + " windowSizeIncrement=" + increment);
        }
    }

    /**
     * Reads the whole file in 0x4000-byte (16384) chunks before parsing. A missing file, an I/O
     * error or invalid JSON all fall back to an empty object, so every field takes its default:
     * null strings, 0 status and 0 times.
     */
    public sc.b_2 readInstallation() {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        byte[] chunk = new byte[0x4000];
        JSONObject json;
        try(FileInputStream inputStream = new FileInputStream(this.getInstallationFile())) {
            while(true) {
                int read = inputStream.read(chunk, 0, 0x4000);
                if(read < 0) {
                    json = new JSONObject(content.toString());
                    break;
                }
                content.write(chunk, 0, read);
            }
        }
        catch(IOException | JSONException ignored) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreation = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        // Bit 0 marks expiresInSecs as set, bit 1 tokenCreationEpochInSecs.
        byte setFlags = (byte)((byte)(0 | 2) | 1);
        // The stored status is used as an index into the table returned by EnumSupport.values(5).
        // A mapped value of 0 takes the "Null registrationStatus" failure below.
        int registrationStatus = EnumSupport.values(5)[status];
        if(registrationStatus != 0) {
            byte checkedFlags = (byte)((byte)(setFlags | 2) | 1);
            if(checkedFlags == 3 && registrationStatus != 0) {
                return new sc.b_2(fid, registrationStatus, authToken, refreshToken, expiresIn, tokenCreation, fisError);
            }
            StringBuilder missing = new StringBuilder();
            if(registrationStatus == 0) {
                missing.append(" registrationStatus");
            }
            if((checkedFlags & 1) == 0) {
                missing.append(" expiresInSecs");
            }
            if((checkedFlags & 2) == 0) {
                missing.append(" tokenCreationEpochInSecs");
            }
            MessageBuilder.fail(missing, "Missing required properties:");
            return null;
        }
        Checks.fail("Null registrationStatus");
        return null;
    }

    /**
     * Wrappers are keyed by their input primitive class. Registering a wrapper that is equal in
     * both directions to the existing one is a no-op, while a different wrapper for an already
     * registered class throws GeneralSecurityException. A null wrapper goes to Checks.fail before
     * any lookup.
     */
    public void registerWrapper(com.google.crypto.tink.PrimitiveWrapper wrapper) throws GeneralSecurityException {
        HashMap wrappers = (HashMap)this.second;
        if(wrapper == null) {
            Checks.fail("wrapper must be non-null");
            return;
        }
        Class inputClass = wrapper.getInputPrimitiveClass();
        if(wrappers.containsKey(inputClass)) {
            com.google.crypto.tink.PrimitiveWrapper existing = (com.google.crypto.tink.PrimitiveWrapper)wrappers.get(inputClass);
            if(existing.equals(wrapper) && wrapper.equals(existing)) {
                return;
            }
            throw new GeneralSecurityException(StringHelper.appendClass(inputClass, "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type"));
        }
        wrappers.put(inputClass, wrapper);
    }

    /**
     * The lock is released before its channel is closed, and an IOException from either step is
     * logged and ignored.
     */
    public void releaseLock() {
        try {
            ((FileLock)this.second).release();
            ((FileChannel)this.first).close();
        }
        catch(IOException exception) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", exception);
        }
    }

    /**
     * The override map is created on first use with capacity 1. IdentityHashMap compares keys by
     * reference, so two distinct Key objects never replace each other, while a second put with the
     * same Key replaces its value.
     */
    public void putEntry(io.grpc.Attributes.Key key, Object value) {
        if(((IdentityHashMap)this.second) == null) {
            this.second = new IdentityHashMap(1);
        }
        ((IdentityHashMap)this.second).put(key, value);
    }

    /**
     * Returns without building anything when the activity is finishing or destroyed. Otherwise it
     * inflates the connect dialog, shows shortened server and secret texts, and wires every
     * button. The connect listener receives the proxy and the dialog, and onDismiss is attached
     * before the dialog is shown.
     */
    public void showProxyDialog(ProxyItem proxy, kotlin.jvm.functions.Function1 onConnect, kotlin.jvm.functions.Function0 onGroup, kotlin.jvm.functions.Function0 onRate, kotlin.jvm.functions.Function1 onShare, kotlin.jvm.functions.Function2 onCopy, kotlin.jvm.functions.Function0 onHowItWorks, kotlin.jvm.functions.Function0 onDismiss) {
        int port = proxy.getPort();
        MainActivity activity = (MainActivity)this.first;
        if(activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        View dialogView = ((LayoutInflater)this.second).inflate(R.layout.dialog_connect_proxy, null);
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(activity);
        builder.setView(dialogView);
        androidx.appcompat.app.AlertDialog dialog = builder.create();

        TextView serverValue = (TextView)dialogView.findViewById(R.id.tvServerValue);
        TextView portValue = (TextView)dialogView.findViewById(R.id.tvPortValue);
        TextView secretValue = (TextView)dialogView.findViewById(R.id.tvSecretValue);
        View serverRow = dialogView.findViewById(R.id.serverRow);
        View portRow = dialogView.findViewById(R.id.portRow);
        View secretRow = dialogView.findViewById(R.id.secretRow);
        View btnCopyServer = dialogView.findViewById(R.id.btnCopyServer);
        View btnCopyPort = dialogView.findViewById(R.id.btnCopyPort);
        View btnCopySecret = dialogView.findViewById(R.id.btnCopySecret);
        View btnDialogConnect = ((Button)dialogView.findViewById(R.id.btnDialogConnect));
        View btnDialogGroup = ((MaterialButton)dialogView.findViewById(R.id.btnDialogGroup));
        View btnDialogRate = ((MaterialButton)dialogView.findViewById(R.id.btnDialogRate));
        // The share button is optional and may be missing from the layout.
        int shareAppId = activity.getResources().getIdentifier("btnDialogShareApp", "id", activity.getPackageName());
        View btnDialogShareApp = null;
        // getIdentifier returns 0 when the layout set defines no such id, and in that case the
        // share-app button is skipped.
        if(shareAppId != 0) {
            btnDialogShareApp = (MaterialButton)dialogView.findViewById(shareAppId);
        }
        View btnDialogShareAction = (MaterialButton)dialogView.findViewById(R.id.btnDialogShareAction);
        View btnDialogHowItWorks = (MaterialButton)dialogView.findViewById(R.id.btnDialogHowItWorks);

        String serverText = proxy.getHost();
        if(serverText == null) {
            serverText = "";
        }
        // Server and secret texts longer than 3 characters are shown through take(…, 3) plus
        // "...". A null value shows as empty.
        if(serverText.length() > 3) {
            serverText = kotlin.text.StringsKt.take(serverText, 3) + "...";
        }
        serverValue.setText(serverText);
        portValue.setText(String.valueOf(port));
        String secretText = proxy.getSecret();
        if(secretText == null) {
            secretText = "";
        }
        if(secretText.length() > 3) {
            secretText = kotlin.text.StringsKt.take(secretText, 3) + "...";
        }
        secretValue.setText(secretText);
        // The copy actions receive the full host and secret, not the shortened texts shown in the
        // dialog.
        bindCopyClicks(serverRow, serverValue, btnCopyServer, "server", proxy.getHost(), onCopy);
        bindCopyClicks(portRow, portValue, btnCopyPort, "port", String.valueOf(port), onCopy);
        bindCopyClicks(secretRow, secretValue, btnCopySecret, "secret", proxy.getSecret(), onCopy);

        btnDialogConnect.setOnClickListener(new GenericClickListener(onConnect, proxy, dialog, 2));
        btnDialogGroup.setOnClickListener(new ActionClickListener(0, onGroup));
        btnDialogRate.setOnClickListener(new ActionClickListener(1, onRate));
        if(btnDialogShareApp != null) {
            // The share-app listener is given this holder itself with mode 10, not one of the
            // passed callbacks.
            btnDialogShareApp.setOnClickListener(new DispatchClickListener(this, 10));
        }
        btnDialogShareAction.setOnClickListener(new ClickHandler(9, onShare, proxy));
        btnDialogHowItWorks.setOnClickListener(new ActionClickListener(2, onHowItWorks));

        // The cancel button's listener is built around the dialog with mode 3.
        dialogView.findViewById(R.id.btnDialogCancel).setOnClickListener(new AlertDismissClickListener(dialog, 3));

        dialog.setOnDismissListener(new DismissListener(1, onDismiss));
        dialog.show();
    }

    public void showSupportDialog(kotlin.jvm.functions.Function0 onDonate) {
        // Inflates the support layout into a new dialog and shows it. The donate button's handler
        // receives both onDonate and the dialog.
        View dialogView = ((LayoutInflater)this.second).inflate(R.layout.dialog_support_project, null);
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(((MainActivity)this.first));
        builder.setView(dialogView);
        Dialog dialog = builder.create();
        dialogView.findViewById(R.id.btnSupportDonate).setOnClickListener(new ClickHandler(12, onDonate, dialog));
        dialog.show();
    }

    @Override
    public String toString() {
        switch(this.kind) {
            case 0: {
                return "Bounds{lower=" + ((androidx.core.graphics.Insets)this.first) + " upper=" + ((androidx.core.graphics.Insets)this.second) + "}";
            }
            case 18: {
                w1.e_2 target = (w1.e_2)this.first;
                String text = "[ ";
                if(target != null) {
                    for(int index = 0; index < 9; ++index) {
                        text = Format.builderOf(text).append(((w1.e_2)this.first).i[index]).append(" ").toString();
                    }
                }
                return Format.concatToBuilder(text, "] ").append(((w1.e_2)this.first)).toString();
            }
            case 25: {
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.second.getClass().getSimpleName());
                builder.append('{');
                int size = ((List)this.first).size();
                for(int index = 0; index < size; ++index) {
                    builder.append(((String)((List)this.first).get(index)));
                    if(index < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
}
