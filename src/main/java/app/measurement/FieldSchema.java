/*
 * Strategy for freezing and merging list fields that are reached by raw offset inside an object.
 * It has two shared implementations.
 */
package app.measurement;

public abstract class FieldSchema {
   public static final FieldSchema FULL_INSTANCE = new UnmodifiableListFieldSchema();
   public static final FieldSchema LITE_INSTANCE = new MutableListFieldSchema();

   public abstract void makeImmutableAt(Object message, long offset);

   public abstract <L> void mergeListsAt(Object target, Object source, long offset);
}
