/*
 * FieldSchema for general list fields. It freezes a list by whichever means the list's type
 * supports, and it merges by turning the target into a writable list before appending.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.UnsafeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnmodifiableListFieldSchema extends FieldSchema {
   /**
    * Runtime class of the JDK's unmodifiable list wrapper, used to recognise lists that are
    * already wrapped.
    */
   public static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

   public final void makeImmutableAt(Object message, long offset) {
      List list = (List)UnsafeUtil.getObject(message, offset);
      // An ExtendedList returns its frozen form, which replaces the field. A list that is already
      // wrapped is left as it is.
      if (list instanceof ExtendedList) {
         list = ((ExtendedList)list).makeImmutable();
      } else if (!UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
         // Protobuf random-access lists are frozen in place, so nothing is written back to the
         // field.
         if (list instanceof RandomAccessListMarker && list instanceof ProtobufMutableList) {
            ProtobufMutableList mutableList = (ProtobufMutableList)list;
            if (mutableList.isMutable()) {
               mutableList.makeImmutable();
            }

            return;
         }

         list = Collections.unmodifiableList(list);
      } else {
         return;
      }

      UnsafeUtil.putObject(message, offset, list);
   }

   public final <E> void mergeListsAt(Object target, Object source, long offset) {
      List sourceList = (List)UnsafeUtil.getObject(source, offset);
      int sourceSize = sourceList.size();
      List targetList = (List)UnsafeUtil.getObject(target, offset);
      // An empty target is replaced by a new list of the matching kind, sized for the source.
      // Because targetSize is then 0, the final write stores the source's own list instead.
      if (targetList.isEmpty()) {
         if (targetList instanceof ExtendedList) {
            targetList = new LazyArrayList(sourceSize);
         } else if (targetList instanceof RandomAccessListMarker && targetList instanceof ProtobufMutableList) {
            targetList = ((ProtobufMutableList)targetList).mutableCopyWithCapacity(sourceSize);
         } else {
            targetList = new ArrayList(sourceSize);
         }

         UnsafeUtil.putObject(target, offset, targetList);
      } else {
         // A non-empty target that cannot grow in place is copied with room for both lists: a
         // wrapped list becomes an ArrayList, a fixed-size list a LazyArrayList, and a frozen
         // protobuf list a mutable copy.
         if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(targetList.getClass())) {
            ArrayList copy = new ArrayList(targetList.size() + sourceSize);
            copy.addAll(targetList);
            UnsafeUtil.putObject(target, offset, copy);
            targetList = copy;
         } else if (targetList instanceof FixedSizeList) {
            LazyArrayList copy = new LazyArrayList(targetList.size() + sourceSize);
            FixedSizeList fixedList = (FixedSizeList)targetList;
            copy.addAll(copy.size(), fixedList);
            UnsafeUtil.putObject(target, offset, copy);
            targetList = copy;
         } else if (targetList instanceof RandomAccessListMarker && targetList instanceof ProtobufMutableList) {
            ProtobufMutableList mutableList = (ProtobufMutableList)targetList;
            if (!mutableList.isMutable()) {
               targetList = mutableList.mutableCopyWithCapacity(targetList.size() + sourceSize);
               UnsafeUtil.putObject(target, offset, targetList);
            }
         }
      }

      int targetSize = targetList.size();
      int addedSize = sourceList.size();
      // Elements are appended only when both sides are non-empty; for example, [x] merged with [a,
      // b] gives [x, a, b] in the target's list.
      if (targetSize > 0 && addedSize > 0) {
         targetList.addAll(sourceList);
      }

      List merged = targetSize > 0 ? targetList : sourceList;
      UnsafeUtil.putObject(target, offset, merged);
   }
}
