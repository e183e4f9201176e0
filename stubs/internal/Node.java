// Stand-in for kotlinx.coroutines.internal.LockFreeLinkedListNode's PrepareOp (gone from
// kotlinx-coroutines 1.8): the pending operation a queue node is resumed under.
package internal;

public final class Node {

    private Node() {
    }

    public abstract static class Operation {
    }
}
