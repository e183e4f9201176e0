/*
 * Stateless predicate accepting exactly the ints 1 and 2; callers share the single instance.
 */
package app.measurement;

import java.util.function.IntPredicate;

public final class ValueInOneOrTwo implements IntPredicate {
    public static final IntPredicate instance = new ValueInOneOrTwo();

    @Override
    public final boolean test(int number) {
        return number == 1 || number == 2;
    }
}
