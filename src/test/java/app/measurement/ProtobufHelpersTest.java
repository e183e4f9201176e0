/*
 * Unit tests for protobuf-runtime helpers: the freezable float list, list merging and freezing
 * through a raw field offset, UTF-8 validation, zigzag decoding, bounded byte slices, the sorted
 * entry map and the event builder. After makeImmutable, mutators throw
 * UnsupportedOperationException while copies and merges still produce usable lists.
 */
package app.measurement;

import static org.junit.Assert.*;

import com.google.android.gms.internal.measurement.o0_2;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import sun.misc.Unsafe;

public class ProtobufHelpersTest {
    /**
     * A single List field whose raw offset the field schemas read and write.
     */
    static class Holder {
        List list;
        Holder(List list) { this.list = list; }
    }

    private static long offset() throws Exception {
        // Unsafe's own getter refuses ordinary callers, so the singleton is read from its private
        // field.
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        return ((Unsafe) f.get(null)).objectFieldOffset(Holder.class.getDeclaredField("list"));
    }

    private static FloatArrayList floats(float... values) {
        FloatArrayList list = new FloatArrayList();
        for (float v : values) list.addFloat(v);
        return list;
    }

    @Test
    public void floatListGrowsRemovesComparesAndFreezes() {
        FloatArrayList list = floats(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11);
        assertEquals(12, list.size());
        // remove(int) removes by index, returning the 1f at index 1 and leaving 0, 2, 3, … 11.
        assertEquals(1f, list.remove(1));
        // Clearing the first two of those removes 0 and 2.
        list.subList(0, 2).clear();
        assertEquals(Arrays.asList(3f, 4f, 5f, 6f, 7f, 8f, 9f, 10f, 11f), list);
        // Equality compares float bits: NaN equals NaN, while 0 and -0 differ.
        assertEquals(floats(Float.NaN), floats(Float.NaN));
        assertNotEquals(floats(0f), floats(-0f));
        list.makeImmutable();
        assertThrows(UnsupportedOperationException.class, () -> list.addFloat(1));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        // A copy of a frozen list is mutable again.
        assertTrue(list.mutableCopyWithCapacity(20).add(2f));
    }

    @Test
    public void schemasMergeAndFreeze() throws Exception {
        long off = offset();
        FloatArrayList frozen = floats(1);
        frozen.makeImmutable();
        Holder target = new Holder(frozen);
        // Merging into a frozen list replaces it with a new list holding 1 and 2, and the frozen
        // original keeps its one element.
        FieldSchema.LITE_INSTANCE.mergeListsAt(target, new Holder(floats(2)), off);
        assertEquals(floats(1, 2), target.list);
        assertEquals(1, frozen.size());
        FieldSchema.LITE_INSTANCE.makeImmutableAt(target, off);
        assertFalse(((ProtobufMutableList) target.list).isMutable());

        List<String> source = new ArrayList<>(Arrays.asList("b"));
        Holder empty = new Holder(new ArrayList<>());
        // An empty target simply takes the source list itself, not a copy.
        FieldSchema.FULL_INSTANCE.mergeListsAt(empty, new Holder(source), off);
        assertSame(source, empty.list);
        FieldSchema.FULL_INSTANCE.makeImmutableAt(empty, off);
        assertThrows(UnsupportedOperationException.class, () -> empty.list.add("c"));
        // Merging still works after freezing, and the field ends up holding b then c.
        FieldSchema.FULL_INSTANCE.mergeListsAt(empty, new Holder(Arrays.asList("c")), off);
        assertEquals(Arrays.asList("b", "c"), empty.list);

        LazyArrayList lazy = new LazyArrayList(1);
        // A slice over the two UTF-8 bytes of é, stored undecoded.
        lazy.add(new ByteSlice("é".getBytes(StandardCharsets.UTF_8), 2));
        Holder strings = new Holder(lazy);
        FieldSchema.FULL_INSTANCE.makeImmutableAt(strings, off);
        assertTrue(strings.list instanceof FixedSizeList);
        FieldSchema.FULL_INSTANCE.mergeListsAt(strings, new Holder(Arrays.asList("x")), off);
        // The merged result reads the slice back as the string é.
        assertEquals(Arrays.asList("é", "x"), strings.list);
    }

    @Test
    public void utf8Validation() {
        Utf8Validator v = new Utf8Validator();
        byte[] good = "aé€😀".getBytes(StandardCharsets.UTF_8);
        assertTrue(v.isValidUtf8(good, 0, good.length));
        // Each array is a byte sequence the validator must reject, and its text labels the failing
        // case.
        for (int[] bad : new int[][] {{0xC0, 0x80}, {0xED, 0xA0, 0x80}, {0xF5, 0x80, 0x80, 0x80}, {0xE2, 0x82}, {0xF0, 0x9F, 0x98}, {0xE2}}) {
            byte[] b = new byte[bad.length];
            for (int i = 0; i < b.length; i++) b[i] = (byte) bad[i];
            assertFalse(Arrays.toString(bad), v.isValidUtf8(b, 0, b.length));
        }
        assertEquals("Unpaired surrogate at index 3 of 5", new UnpairedSurrogateException(3, 5).getMessage());
    }

    @Test
    public void zigZagRoundTripAndSliceBounds() {
        for (int n : new int[] {0, -1, 1, -2, Integer.MAX_VALUE, Integer.MIN_VALUE}) {
            // (n << 1) ^ (n >> 31) is the zigzag encoding, for example 0, -1, 1, -2 become 0, 1,
            // 2, 3. Decoding must invert it right up to the int limits.
            assertEquals(n, ZigZag.zigZagDecode32((n << 1) ^ (n >> 31)));
            assertEquals((long) n, ZigZag.zigZagDecode64(((long) n << 1) ^ ((long) n >> 63)));
        }
        // A slice limited to the first four of five bytes.
        ByteSlice slice = new ByteSlice(new byte[] {1, 2, 3, 4, 5}, 4);
        assertEquals(4, slice.byteAt(3));
        // Index 4 is past the slice even though the array has a fifth byte.
        assertEquals("Index > length: 4, 4", assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(4)).getMessage());
        assertEquals("Index < 0: -1", assertThrows(ArrayIndexOutOfBoundsException.class, () -> slice.byteAt(-1)).getMessage());
        assertThrows(IndexOutOfBoundsException.class, () -> new ByteSlice(new byte[2], 3));
        assertFalse(EmptyIterators.EMPTY_ITERABLE.iterator().hasNext());
    }

    @Test
    public void sortedMapIteratesInOrderAndFreezes() {
        SortedEntryMap map = new SortedEntryMap(2);
        for (int k : new int[] {3, 1, 5, 2, 4}) map.put(k, "v" + k);
        assertEquals("v4", map.get(4));
        List<Object> keys = new ArrayList<>();
        for (Object e : map.entrySet()) keys.add(((Map.Entry) e).getKey());
        // Entries come out in key order although they were put as 3, 1, 5, 2, 4.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), keys);
        Iterator it = map.entrySet().iterator();
        it.next();
        // Removes key 1 through the iterator, after which the entries list starts with 2 and 3.
        it.remove();
        assertEquals(Arrays.asList(2, 3), Arrays.asList(map.entries.get(0).key, map.entries.get(1).key));
        map.makeImmutable();
        Map.Entry first = (Map.Entry) map.entrySet().iterator().next();
        // Once frozen, the entries reject setValue and the map rejects put.
        assertThrows(UnsupportedOperationException.class, () -> first.setValue("x"));
        assertThrows(UnsupportedOperationException.class, () -> map.put(9, "x"));
    }

    @Test
    public void eventBuiltFieldByFieldReadsBack() {
        o0_2 payload = new o0_2();
        EventBuilder builder = new EventBuilder().setStartTime(5).setName("n").setRegionCode("r")
                .setOrigin("o").setPayload(payload).setConfig(new ItemBuilder()).clearVersion();
        assertEquals(5, builder.getStartTime());
        assertEquals("n", builder.getLabel());
        assertEquals("r", builder.getRegion());
        assertEquals("o", builder.getSource());
        assertSame(payload, builder.getItem(0));
        assertEquals(1, builder.getItemCount());
        assertEquals("", builder.clearName().getLabel());
        assertEquals(0, new EventBuilder().getStartTime());
    }
}
