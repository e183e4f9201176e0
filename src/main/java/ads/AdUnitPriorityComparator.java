package ads;

import java.util.Comparator;

public final class AdUnitPriorityComparator<T> implements Comparator {
    @Override
    public final int compare(final Object t, final Object t2) {
        // The arguments are swapped, so units come out in the reverse of compareValues' order on
        // quanzId.
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdUnit)t2).quanzId, ((AdUnit)t).quanzId);
    }
}
