/*
 * Checks whether the bytes from offset up to the exclusive end index len form well-formed UTF-8.
 * It steps through one sequence at a time by its signed lead byte and returns false at the first
 * bad byte.
 */
package app.measurement;

public final class Utf8Validator {
    public final boolean isValidUtf8(byte[] arr, int offset, int len) {
        // Skip the leading ASCII run.
        while (offset < len && arr[offset] >= 0) {
            offset++;
        }
        while (offset < len) {
            int e = offset + 1;
            byte b = arr[offset];
            if (b >= 0) {
                offset = e;
            } else if (b < -32) {
                // Two-byte sequence.
                if (e >= len) {
                    return false;
                }
                // Leads -64 and -63 (0xC0, 0xC1) could only encode ASCII in overlong form.
                // Continuation bytes are -128..-65.
                if (b >= -62) {
                    offset = e + 1;
                    if (arr[e] <= -65) {
                        continue;
                    }
                }
                return false;
            } else if (b < -16) {
                // Three-byte sequence; a truncated tail is checked separately.
                if (e >= len - 1) {
                    return Utf8Decoder.tailState(arr, e, len) == 0;
                }
                int f = e + 1;
                byte c = arr[e];
                // After 0xE0 the second byte must be at least 0xA0, which rejects overlong forms.
                // After 0xED it must be below 0xA0, which rejects surrogates.
                if (c <= -65 && (b != -32 || c >= -96) && (b != -19 || c < -96)) {
                    offset = f + 1;
                    if (arr[f] <= -65) {
                        continue;
                    }
                }
                return false;
            } else {
                // Four-byte sequence; a truncated tail is checked separately.
                if (e >= len - 2) {
                    return Utf8Decoder.tailState(arr, e, len) == 0;
                }
                int f = e + 1;
                int c = arr[e];
                // One shift test bounds the second byte by its lead. For 0xF0, c must be at least
                // -112; for 0xF4, below -112; leads above 0xF4 always fail.
                if (c <= -65 && ((c + 112) + (b << 28)) >> 30 == 0) {
                    int g = f + 1;
                    if (arr[f] <= -65) {
                        offset = g + 1;
                        if (arr[g] <= -65) {
                            continue;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }
}
