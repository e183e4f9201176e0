/*
 * Mutable map entry stored in a SortedEntryMap and ordered against other entries by key alone.
 * equals and hashCode follow the Map.Entry contract and allow null keys and values, so this entry
 * matches any Map.Entry with equal contents. setValue asks the owning map to check that it may be
 * changed before it replaces the value.
 */
package app.measurement;

import java.util.Map;

public final class SortedMapEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /**
     * Only another SortedMapEntry can be compared. A null key raises NullPointerException here,
     * although equals and hashCode accept one.
     */
    public final int compareTo(Object other) {
        SortedMapEntry entry = (SortedMapEntry)other;
        return this.key.compareTo(entry.key);
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry)other;
        Comparable key = this.key;
        Object otherKey = entry.getKey();
        if (key == null ? otherKey == null : key.equals(otherKey)) {
            Object value = this.value;
            Object otherValue = entry.getValue();
            if (value == null ? otherValue == null : value.equals(otherValue)) {
                return true;
            }
        }
        return false;
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        Comparable key = this.key;
        int keyHash;
        if (key == null) {
            keyHash = 0;
        } else {
            keyHash = key.hashCode();
        }

        Object value = this.value;
        int valueHash;
        if (value == null) {
            valueHash = 0;
        } else {
            valueHash = value.hashCode();
        }

        // The result is the XOR of the two hashes, with a null part counting as zero. A key and
        // value with equal hashes give 0.
        return keyHash ^ valueHash;
    }

    public final Object setValue(Object newValue) {
        this.owner.checkMutable();
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    public final String toString() {
        String keyText = String.valueOf(this.key);
        String valueText = String.valueOf(this.value);
        int keyLength = keyText.length();
        int valueLength = valueText.length();
        // The builder is sized for the key, the equals sign and the value; for example, "a=1"
        // needs exactly 3 characters.
        return new StringBuilder(keyLength + 1 + valueLength).append(keyText).append("=").append(valueText).toString();
    }
}
