/*
 * FieldSchema for protobuf mutable lists that freezes them in place and merges them by appending.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.UnsafeUtil;

import java.util.List;

public final class MutableListFieldSchema extends FieldSchema {
   public final void makeImmutableAt(Object message, long offset) {
      ((ProtobufMutableList)UnsafeUtil.getObject(message, offset)).makeImmutable();
   }

   public final <E> void mergeListsAt(Object target, Object source, long offset) {
      ProtobufMutableList targetList = (ProtobufMutableList)UnsafeUtil.getObject(target, offset);
      List sourceList = (ProtobufMutableList)UnsafeUtil.getObject(source, offset);
      int targetSize = targetList.size();
      int sourceSize = sourceList.size();
      List merged = targetList;
      // When both lists have elements, the source is appended to the target. A frozen target is
      // first copied with room for both, so a frozen [x] merged with [a] becomes a new list [x,
      // a].
      if (targetSize > 0) {
         if (sourceSize > 0) {
            if (!targetList.isMutable()) {
               merged = targetList.mutableCopyWithCapacity(sourceSize + targetSize);
            }

            merged.addAll(sourceList);
         }
      }

      // If the target was empty, the field is set to the source's own list object, so both objects
      // then hold the same list.
      if (targetSize > 0) {
         sourceList = merged;
      }

      UnsafeUtil.putObject(target, offset, sourceList);
   }
}
