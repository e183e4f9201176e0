/*
 * Covers how ChannelResult prints and compares by value, and the ClosedChannel that answers every
 * send, receive and offer with itself. A result holding a Closed prints as Closed(cause); any
 * other value prints as Value(...), with FAILURE shown as Failed.
 */
package channels;

import static org.junit.Assert.*;

import org.junit.Test;

public class ChannelResultTest {

    @Test
    public void resultsPrintAndCompare() {
        IllegalStateException cause = new IllegalStateException("boom");
        assertEquals("Value(5)", new ChannelResult<>(5).toString());
        assertEquals("Value(Failed)", new ChannelResult<>(ChannelResult.FAILURE).toString());
        assertEquals("Closed(" + cause + ")", new ChannelResult<>(new ChannelResult.Closed(cause)).toString());
        assertEquals(new ChannelResult<>(5), new ChannelResult<>(5));
        assertEquals(new ChannelResult<>(new ChannelResult.Closed(cause)), new ChannelResult<>(new ChannelResult.Closed(cause)));
        // Closed results compare by their cause, so a null cause differs from a real one.
        assertNotEquals(new ChannelResult<>(new ChannelResult.Closed(cause)), new ChannelResult<>(new ChannelResult.Closed(null)));
    }

    @Test
    public void closedChannelAnswersEveryAttemptWithItself() {
        ClosedChannel<String> closed = new ClosedChannel<>(null);
        // Both resume attempts hand back the same token object.
        assertSame(closed.tryResumeSend("x", null), closed.tryResumeReceive(null));
        assertSame(closed, closed.getReceiveResult());
        assertSame(closed, closed.getOfferResult());
        // toString is Closed@, hex digits, and the close cause in brackets, which is null here.
        assertTrue(closed.toString().matches("Closed@[0-9a-f]+\\[null]"));
        assertEquals(64, Channel.Companion.DEFAULT_BUFFER);
    }
}
