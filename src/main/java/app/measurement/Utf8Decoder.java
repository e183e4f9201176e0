/*
 * Checks a cut-off UTF-8 tail byte by byte with signed comparisons, returning early at the first
 * byte that rules the sequence out.
 */
package app.measurement;

public final class Utf8Decoder {
    /**
     * The state of a multi-byte sequence that starts at index - 1 and is cut off by limit: -1 when
     * what is there is already malformed, else the bytes seen so far packed into an int, which is
     * never 0 (0 would mean a complete sequence).
     */
    public static int tailState(byte[] bytes, int index, int limit) {
        int state = bytes[index - 1];
        // Leads from 0xF5 up start no sequence.
        if (state > -12) {
            return -1;
        }
        for (int i = index; i < limit; i++) {
            // Each following byte must be a continuation byte, 0x80..0xBF.
            if (bytes[i] > -65) {
                return -1;
            }
            // Each byte, sign-extended, is XORed in 8 bits further left than the one before. With
            // no bytes after the lead, for example 0xE2, the result is just the lead, -30.
            state ^= bytes[i] << (8 * (i - index + 1));
        }
        return state;
    }
}
