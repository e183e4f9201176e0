/*
 * Wraps the outcome of a channel operation in one value field, which holds either an element or a
 * Failed marker; Closed is the Failed subtype that also carries a close cause. Equality and
 * hashing go through that field, so two results match when their values match. toString prints a
 * Closed value as it is and anything else as Value(...).
 */
package channels;

import kotlin.PublishedApi;
import kotlin.jvm.JvmField;
import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@JvmInline
public final class ChannelResult<T> {

    @Nullable
    public final Object value;

    @NotNull
    public static final Failed FAILURE;

    @PublishedApi
    public ChannelResult(Object u) {

        this.value = u;
    }

    @Override
    public boolean equals(Object u) {

        // areEqual is null-safe, so two results that both wrap null are equal.
        return u instanceof ChannelResult && Intrinsics.areEqual(value, ((ChannelResult)u).value);
    }

    @Override
    public int hashCode() {

        return value == null ? 0 : value.hashCode();
    }

    @Override
    @NotNull
    public String toString() {

        return value instanceof Closed ? value.toString() : "Value(" + value + ")";
    }

    public static class Failed {

        @Override
        @NotNull
        public String toString() {

            return "Failed";
        }
    }

    public static final class Closed extends Failed {

        @JvmField
        @Nullable
        public final Throwable cause;

        public Closed(@Nullable Throwable cause) {
            this.cause = cause;
        }

        @Override
        public boolean equals(@Nullable Object u) {
            return u instanceof Closed && Intrinsics.areEqual(cause, ((Closed) u).cause);
        }

        @Override
        public int hashCode() {
            return cause == null ? 0 : cause.hashCode();
        }

        @Override
        @NotNull
        public String toString() {
            StringBuilder append = new StringBuilder("Closed(");
            return append.append(cause).append(')').toString();
        }
    }

    static {
        // One shared Failed instance; Failed does not override equals, so results holding it
        // compare equal only by identity.
        FAILURE = new ChannelResult.Failed();
    }
}
