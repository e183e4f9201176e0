/*
 * A single lookup whose values are untyped, so callers parse them.
 */
package app.measurement;

/**
 * Raw config values by key; null when the key has no row.
 */
public interface ConfigSource {
    Object getValue(String key);
}
