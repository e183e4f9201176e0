/*
 * Elements live in a primitive array, and only the first size slots count; slots beyond size are
 * slack capacity. Every mutator except addFloat calls ensureMutable first. Structural changes
 * through remove, removeRange, add(int, Object) and addAll also bump modCount. Full arrays grow to
 * size * 3 / 2 + 1 on single adds, while addAll grows to exactly the needed length. equals and
 * hashCode compare raw float bit patterns.
 */
package app.measurement;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * Implements a dynamic list of floats, wrapping a primitive float[].
 * This list is RandomAccess.
 */
public final class FloatArrayList extends AbstractMutableList implements RandomAccess, RandomAccessListMarker {

  /**
   * The backing store for the list.
   */
  public float[] data;

  /**
   * The size of the list distinct from the length of the array. That is, it is the number of elements set in the list.
   */
  public int size;

  static {
    new FloatArrayList(new float[0], 0).mutable = false;
  }

  /**
   * Starts with ten slots of capacity and no elements.
   */
  public FloatArrayList() {
    this(new float[10], 0);
  }

  /**
   * The given array is used as is, not copied; entries at or past size are ignored.
   */
  public FloatArrayList(float[] other, int size) {
    data = other;
    this.size = size;
  }

  /**
   * Unboxes through a Float cast, so a non-Float element throws ClassCastException.
   */
  @Override
  public final boolean add(Object element) {
    addFloat((Float) element);
    return true;
  }

  @Override
  public final boolean contains(Object element) {
    return indexOf(element) != -1;
  }

  /**
   * For example index 5 in a three-element list gives "Index:5, Size:3".
   */
  public final String outOfBoundsMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }

  /**
   * Bitwise comparison makes NaN equal to NaN and 0.0f differ from -0.0f; any other kind of list
   * falls back to the superclass comparison.
   */
  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof FloatArrayList)) {
      return super.equals(object);
    }
    FloatArrayList otherList = (FloatArrayList) object;
    if (size != otherList.size) {
      return false;
    }
    float[] other = otherList.data;
    for (int index = 0; index < size; index++) {
      if (Float.floatToIntBits(data[index]) != Float.floatToIntBits(other[index])) {
        return false;
      }
    }
    return true;
  }

  /**
   * Valid indexes run from 0 to size - 1.
   */
  public final void ensureIndexInRange(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  @Override
  public final Object get(int index) {
    int size = this.size;
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
    return data[index];
  }

  /**
   * Uses the same bit patterns as equals, so equal lists hash alike; for [1.0f] the result is 31 +
   * 0x3f800000.
   */
  @Override
  public final int hashCode() {
    int hash = 1;
    for (int index = 0; index < size; index++) {
      hash = (hash * 31) + Float.floatToIntBits(data[index]);
    }
    return hash;
  }

  /**
   * Unlike equals, this uses ==, so NaN is never found and -0.0f matches 0.0f; a boxed Double such
   * as 1.0 returns -1.
   */
  @Override
  public final int indexOf(Object element) {
    if (!(element instanceof Float)) {
      return -1;
    }
    float floatValue = (float) element;
    int size = this.size;
    for (int index = 0; index < size; index++) {
      if (data[index] == floatValue) {
        return index;
      }
    }
    return -1;
  }

  /**
   * Capacity below size is rejected; extra slots in the copy are zero and lie beyond size.
   */
  @Override
  public final ProtobufMutableList mutableCopyWithCapacity(int capacity) {
    if (capacity >= size) {
      return new FloatArrayList(Arrays.copyOf(data, capacity), size);
    }
    throw new IllegalArgumentException();
  }

  /**
   * Shifts the tail left by one; removing index 1 from four elements copies two.
   */
  @Override
  public final Object remove(int index) {
    ensureMutable();
    ensureIndexInRange(index);
    float[] array = data;
    float value = array[index];
    int size = this.size;
    if (index < size - 1) {
      System.arraycopy(array, index + 1, array, index, (size - index) - 1);
    }
    this.size--;
    modCount++;
    return value;
  }

  /**
   * For [a,b,c,d,e], removeRange(1,3) copies d and e to index 1 and leaves size 3; equal indexes
   * remove nothing but still bump modCount.
   */
  @Override
  public final void removeRange(int fromIndex, int toIndex) {
    ensureMutable();
    if (toIndex >= fromIndex) {
      float[] array = data;
      System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
      this.size -= toIndex - fromIndex;
      modCount++;
      return;
    }
    throw new IndexOutOfBoundsException("toIndex < fromIndex");
  }

  /**
   * Replacing a value is not structural, so modCount stays unchanged; the old value is returned.
   */
  @Override
  public final Object set(int index, Object element) {
    float floatValue = (float) element;
    ensureMutable();
    ensureIndexInRange(index);
    float[] array = data;
    float value = array[index];
    array[index] = floatValue;
    return value;
  }

  @Override
  public final int size() {
    return size;
  }

  /**
   * An index equal to size appends; when full the array grows, for example from 10 slots to 16,
   * copying the elements before and after the gap separately.
   */
  @Override
  public final void add(int index, Object obj) {
    float floatValue = (float) obj;
    ensureMutable();
    int size = this.size;
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
    float[] array = data;
    if (size < array.length) {
        System.arraycopy(array, index, array, index + 1, size - index);
    } else {
      float[] grown = new float[size * 3 / 2 + 1];
      System.arraycopy(array, 0, grown, 0, index);
      System.arraycopy(data, index, grown, index + 1, this.size - index);
      data = grown;
    }
    data[index] = floatValue;
    this.size++;
    modCount++;
  }

  /**
   * Another FloatArrayList is copied in one bulk array copy; an empty one returns false with
   * nothing changed. The remaining-room check stops size + otherSize from overflowing int.
   */
  @Override
  public final boolean addAll(Collection collection) {
    ensureMutable();
    Charset charset = StandardCharsets.UTF_8;
    Objects.requireNonNull(collection);
    if (!(collection instanceof FloatArrayList)) {
        return super.addAll(collection);
    }
    FloatArrayList otherList = (FloatArrayList) collection;
    int otherSize = otherList.size;
    if (otherSize == 0) {
       return false;
    }
    int remaining = Integer.MAX_VALUE - this.size;
    if (remaining < otherSize) {
      throw new OutOfMemoryError();
    }
    int newSize = this.size + otherSize;
    float[] array = data;
    if (newSize > array.length) {
      data = Arrays.copyOf(array, newSize);
    }
    System.arraycopy(otherList.data, 0, data, this.size, otherList.size);
    this.size = newSize;
    modCount++;
    return true;
  }

  /**
   * Growth from a full array: 10 slots become 16, then 25; a zero-length array grows to 1.
   */
  public final void addFloat(float element) {
    ensureMutable();
    int compacity = size;
    if (compacity == data.length) {
      float[] newData = new float[compacity * 3 / 2 + 1];
      System.arraycopy(data, 0, newData, 0, compacity);
      data = newData;
    }
    float[] array = data;
    int index = size;
    size = index + 1;
    array[index] = element;
  }
}
