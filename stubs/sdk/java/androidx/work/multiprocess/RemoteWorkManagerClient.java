/*
 * Stand-in for androidx.work:work-multiprocess's RemoteWorkManagerClient, which no registry serves.
 * RemoteWorkManager.getInstance (in work-runtime) loads this class by name and builds it with
 * (Context, WorkManagerImpl). The real one talks to WorkManager in another process; the app runs in
 * one process, so this one hands every request on to the WorkManager it is given.
 */
package androidx.work.multiprocess;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each request runs directly on the WorkManagerImpl this was built with, and done turns that
 * work's operation result into a Void future that fails with the failure's cause; the real client
 * instead binds to a service and sends each request across processes.
 */
public class RemoteWorkManagerClient extends RemoteWorkManager {

    private final WorkManagerImpl mWorkManager;

    public RemoteWorkManagerClient(@NonNull Context context, @NonNull WorkManagerImpl workManager) {
        // The context is not kept here; the real client keeps it to bind to WorkManager's remote
        // service.
        mWorkManager = workManager;
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueue(@NonNull WorkRequest request) {
        return done(mWorkManager.enqueue(request).getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueue(@NonNull List<WorkRequest> requests) {
        return done(mWorkManager.enqueue(requests).getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueueUniqueWork(@NonNull String name, @NonNull ExistingWorkPolicy policy,
            @NonNull List<OneTimeWorkRequest> work) {
        return done(mWorkManager.enqueueUniqueWork(name, policy, work).getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueueUniquePeriodicWork(@NonNull String name,
            @NonNull ExistingPeriodicWorkPolicy policy, @NonNull PeriodicWorkRequest request) {
        return done(mWorkManager.enqueueUniquePeriodicWork(name, policy, request).getResult());
    }

    @NonNull
    @Override
    public RemoteWorkContinuation beginWith(@NonNull List<OneTimeWorkRequest> work) {
        return new Continuation(mWorkManager.beginWith(work));
    }

    @NonNull
    @Override
    public RemoteWorkContinuation beginUniqueWork(@NonNull String name, @NonNull ExistingWorkPolicy policy,
            @NonNull List<OneTimeWorkRequest> work) {
        return new Continuation(mWorkManager.beginUniqueWork(name, policy, work));
    }

    @NonNull
    @Override
    public ListenableFuture<Void> enqueue(@NonNull WorkContinuation continuation) {
        return done(continuation.enqueue().getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelWorkById(@NonNull UUID id) {
        return done(mWorkManager.cancelWorkById(id).getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelAllWorkByTag(@NonNull String tag) {
        return done(mWorkManager.cancelAllWorkByTag(tag).getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelUniqueWork(@NonNull String name) {
        return done(mWorkManager.cancelUniqueWork(name).getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<Void> cancelAllWork() {
        return done(mWorkManager.cancelAllWork().getResult());
    }

    @NonNull
    @Override
    public ListenableFuture<List<WorkInfo>> getWorkInfos(@NonNull WorkQuery query) {
        return mWorkManager.getWorkInfos(query);
    }

    /** Only remote workers in another process report progress through here; none runs in this app. */
    @NonNull
    @Override
    public ListenableFuture<Void> setProgress(@NonNull UUID id, @NonNull Data data) {
        return unsupported("setProgress");
    }

    /** Only remote workers in another process ask for the foreground through here; none runs in this app. */
    @NonNull
    @Override
    public ListenableFuture<Void> setForegroundAsync(@NonNull String id, @NonNull ForegroundInfo info) {
        return unsupported("setForegroundAsync");
    }

    /** A future that completes as {@code result} does, without its value. */
    static ListenableFuture<Void> done(ListenableFuture<?> result) {
        SettableFuture<Void> future = SettableFuture.create();
        result.addListener(() -> {
            try {
                result.get();
                future.set(null);
            } catch (Exception e) {
                future.setException(e.getCause() != null ? e.getCause() : e);
            }
        }, Runnable::run);
        return future;
    }

    private static ListenableFuture<Void> unsupported(String what) {
        SettableFuture<Void> future = SettableFuture.create();
        future.setException(new UnsupportedOperationException(what + ": no remote worker runs in this app"));
        return future;
    }

    /** A chain of work, handed on to WorkManager's own continuation. */
    static class Continuation extends RemoteWorkContinuation {

        final WorkContinuation mContinuation;

        Continuation(WorkContinuation continuation) {
            mContinuation = continuation;
        }

        @NonNull
        @Override
        public RemoteWorkContinuation then(@NonNull List<OneTimeWorkRequest> work) {
            return new Continuation(mContinuation.then(work));
        }

        @NonNull
        @Override
        public ListenableFuture<Void> enqueue() {
            return done(mContinuation.enqueue().getResult());
        }

        @NonNull
        @Override
        protected RemoteWorkContinuation combineInternal(@NonNull List<RemoteWorkContinuation> continuations) {
            // RemoteWorkContinuation.combine passes the whole list, this continuation first.
            List<WorkContinuation> chains = new ArrayList<>(continuations.size());
            for (RemoteWorkContinuation continuation : continuations) {
                chains.add(((Continuation) continuation).mContinuation);
            }
            return new Continuation(WorkContinuation.combine(chains));
        }
    }
}
