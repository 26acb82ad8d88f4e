// Stand-in for androidx.room.RxRoom (room-rxjava2, not served here).
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns Room queries into RxJava streams.
 */
public class RxRoom {
    private static final Object CHANGED = new Object();

    /**
     * Runs callable on subscription and again after every change to tableNames, on the database's
     * query executor (its transaction executor when inTransaction). A null result is not emitted.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, final boolean inTransaction,
            final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    emitter.onNext(CHANGED);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(CHANGED);
        }, BackpressureStrategy.LATEST);
        // observeOn keeps the re-queries in order, one at a time; Maybe drops a null result.
        return changes.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .concatMapMaybe(changed -> Maybe.fromCallable(callable));
    }

    /** Runs callable once per subscription; its exception (or a null result) becomes the error. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
