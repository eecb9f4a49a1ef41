package rx.subscriptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Represents a group of {@code Subscription}s that are unsubscribed together.
 */
public final class CompositeSubscription implements Subscription {
    /**
     * Null until the first add; a composite that never holds anything allocates no set. Guarded by
     * this instance's lock.
     */
    private Set<Subscription> subscriptions;
    /**
     * Volatile so the unlocked fast-path checks see a teardown at once; it only ever goes from
     * false to true.
     */
    private volatile boolean unsubscribed;

    public CompositeSubscription() {
    }

    /**
     * Constructs a {@code CompositeSubscription} with the given array of Subscription as its
     * initial members.
     *
     * @param subscriptions the subscriptions already associated with this {@code CompositeSubscription}
     */
    public CompositeSubscription(final Subscription... subscriptions) {
        // Duplicates collapse because the members are kept in a set.
        this.subscriptions = new HashSet<Subscription>(Arrays.asList(subscriptions));
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }

    /**
     * Adds a new {@link Subscription} to this {@code CompositeSubscription} if the {@code CompositeSubscription} is not yet unsubscribed. If the {@code CompositeSubscription} <em>is</em> unsubscribed, {@code add} will indicate this by explicitly unsubscribing the new {@code Subscription} as well.
     *
     * @param s the {@link Subscription} to add
     */
    public void add(final Subscription s) {
        // A subscription that is already unsubscribed is never stored, so the set holds only live
        // members.
        if (s.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                // Checked again under the lock because unsubscribe may have run between the
                // unlocked check and taking the lock.
                if (!unsubscribed) {
                    if (subscriptions == null) {
                        subscriptions = new HashSet<Subscription>(4);
                    }
                    subscriptions.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * Removes a {@link Subscription} from this {@code CompositeSubscription}, and unsubscribes the {@link Subscription}.
     *
     * @param s the {@link Subscription} to remove
     */
    public void remove(final Subscription s) {
        if (unsubscribed) {
            return;
        }
        boolean unsubscribe = false;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            }
            // Only the caller that actually removed the member unsubscribes it, so a duplicate
            // remove does nothing.
            unsubscribe = subscriptions.remove(s);
        }
        if (unsubscribe) {
            // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
            s.unsubscribe();
        }
    }

    /**
     * Removes and unsubscribes all {@link Subscription}s from this {@code CompositeSubscription}.
     */
    public void clear() {
        if (unsubscribed) {
            return;
        }
        Set<Subscription> _subscriptions = null;
        synchronized (this) {
            if (unsubscribed || subscriptions == null) {
                return;
            } else {
                _subscriptions = subscriptions;
                // Detaching the set under the lock lets the members be unsubscribed without
                // holding it, while the composite stays usable for later adds.
                subscriptions = null;
            }
        }
        unsubscribeFromAll(_subscriptions);
    }

    /**
     * Tears down the {@link Subscription}s associated with this {@link CompositeSubscription}. Any
     * {@link Subscription}s added after this point will be immediately unsubscribed, ignoring any
     * future calls to {@link CompositeSubscription#add(rx.Subscription)}.
     */
    @Override
    public void unsubscribe() {
        if (unsubscribed) {
            return;
        }
        Collection<Subscription> _subscriptions = null;
        synchronized (this) {
            if (unsubscribed) {
                return;
            }
            // Set inside the lock, together with detaching the set, so an add racing this call
            // either lands in the detached set or sees the flag and unsubscribes its argument
            // itself.
            unsubscribed = true;
            _subscriptions = subscriptions;
            subscriptions = null;
        }
        // we will only get here once
        unsubscribeFromAll(_subscriptions);
    }

    private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
        if (subscriptions == null) {
            return; // otherwise skip
        }

        List<Throwable> es = null;
        // Every member is unsubscribed even when one throws; the collected errors are rethrown
        // together afterwards, so one failure does not leave the others subscribed.
        for (Subscription s : subscriptions) {
            try {
                s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    public boolean hasSubscriptions() {
        if (unsubscribed) {
            return false;
        }
        synchronized (this) {
            return !unsubscribed && subscriptions != null && !subscriptions.isEmpty();
        }
    }

    /**
     * Members that are already unsubscribed are skipped; if the composite is torn down, every
     * argument is unsubscribed instead.
     */
    public void addAll(Subscription... subscriptions) {
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    if (this.subscriptions == null) {
                        // Sized to the argument count, e.g. addAll of three subscriptions starts a
                        // set with capacity 3.
                        this.subscriptions = new HashSet<Subscription>(subscriptions.length);
                    }

                    for (Subscription s : subscriptions) {
                        if (!s.isUnsubscribed()) {
                            this.subscriptions.add(s);
                        }
                    }
                    return;
                }
            }
        }
        // already unsubscribed: unsubscribe the new ones outside of the lock
        for (Subscription s : subscriptions) {
            s.unsubscribe();
        }
    }
}
