/*
 * Raw List contract whose writability can be queried and switched off in place; the copy takes an
 * initial capacity.
 */
package app.measurement;

import java.util.List;

/**
 * A list that can be frozen: after makeImmutable() every write throws
 * UnsupportedOperationException, and mutableCopyWithCapacity gives a writable copy.
 */
public interface ProtobufMutableList extends List {
    boolean isMutable();

    void makeImmutable();

    ProtobufMutableList mutableCopyWithCapacity(int capacity);
}
