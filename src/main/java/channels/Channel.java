/*
 * Declares a channel type that can both send and receive elements, plus a Companion that holds the
 * default buffer capacity, read once when the class loads.
 */
package channels;

import org.jetbrains.annotations.NotNull;

import internal.SystemProps;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.channels.SendChannel;

public interface Channel<E> extends SendChannel<E>, ReceiveChannel<E> {

    @NotNull
    Companion Companion = Channel.Companion.INSTANCE;

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Assigned only in the static initializer below, so later changes to the property have no
         * effect.
         */
        public static final int DEFAULT_BUFFER;

        static {
            // Read from a system property: default 64, limited to 1..2147483646
            DEFAULT_BUFFER = (int) SystemProps.get(
                    "kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
        }
    }
}
