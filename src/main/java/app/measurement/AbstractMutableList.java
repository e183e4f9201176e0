/*
 * mutable starts true; after makeImmutable() clears it, ensureMutable() throws
 * UnsupportedOperationException and isMutable() reports false.
 */
package app.measurement;

import java.util.AbstractList;

/**
 * Base of the freezable lists. Subclasses call ensureMutable() before each write.
 */
public abstract class AbstractMutableList extends AbstractList implements ProtobufMutableList {
    /**
     * Package-private, so classes in app.measurement can read or set it directly.
     */
    boolean mutable = true;

    public final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean isMutable() {
        return mutable;
    }

    @Override
    public final void makeImmutable() {
        mutable = false;
    }
}
