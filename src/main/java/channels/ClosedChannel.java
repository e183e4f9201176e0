/*
 * Marks a closed channel as a list node that answers both send and receive resumption. Both
 * tryResume calls always succeed with the shared resume token, and both complete calls do nothing.
 * Both result getters return the node itself, so the caller gets this closed marker and its cause.
 */
package channels;

import kotlin.jvm.JvmField;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import coroutines.DebugStrings;
import coroutines.ResumeTokens;

public final class ClosedChannel<E> extends LockFreeLinkedListNode implements ChannelListener<E> {

    @JvmField
    @Nullable
    public final Throwable cause;

    public ClosedChannel(@Nullable Throwable cause) {
        this.cause = cause;
    }

    @Override
    @NotNull
    public internal.Token tryResumeSend(E u, @Nullable internal.Node.Operation idempotent) {

        return ResumeTokens.TOKEN;
    }

    @Override
    public void completeResumeSend(E u) {

    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder append = new StringBuilder("Closed@").append(DebugStrings.hexAddress(this)).append('[');
        return append.append(this.cause).append(']').toString();
    }

    @Override
    public Object getReceiveResult() {

        // Returns the node itself, with its cause, in place of an element.
        return this;
    }

    @Override
    @NotNull
    public internal.Token tryResumeReceive(@Nullable internal.Node.Operation idempotent) {

        return ResumeTokens.TOKEN;
    }

    @Override
    public void completeResumeReceive() {

    }

    @Override
    public Object getOfferResult() {

        return this;
    }
}
