// Stand-in for kotlinx.coroutines' old channel queue contracts Send and ReceiveOrClosed (gone from
// kotlinx-coroutines 1.8): what a node waiting in a channel's queue answers to senders and receivers.
package channels;

import org.jetbrains.annotations.Nullable;

public interface ChannelListener<E> {

    Object getOfferResult();

    Object getReceiveResult();

    @Nullable
    internal.Token tryResumeSend(E value, @Nullable internal.Node.Operation idempotent);

    void completeResumeSend(E value);

    @Nullable
    internal.Token tryResumeReceive(@Nullable internal.Node.Operation idempotent);

    void completeResumeReceive();
}
