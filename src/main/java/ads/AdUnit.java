/*
 * Holds ad unit records grouped by placement phase and refreshes them from a JSON config. The
 * static initializer registers four empty mutable lists under fixed phase keys. loadAdUnits then
 * reads one JSON array per key, builds an AdUnit for each element, sorts them by quanzId from
 * highest to lowest and swaps the result into the existing list. equals, hashCode and toString
 * cover all five fields, so units behave as value objects.
 */
package ads;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnit {
    @NotNull
    public static final AdUnit EMPTY;
    /**
     * Keys are the phase names set in the static block. loadAdUnits changes only the contents of
     * these lists, never the lists themselves, so a reference taken earlier stays current.
     */
    @NotNull
    public static final Map<String, List<AdUnit>> adUnitsByPhase;
    @NotNull
    public final String adUnitId;
    @NotNull
    public final String eqrId;
    @NotNull
    public final String adFormat;
    @NotNull
    public final String quanzId;
    /**
     * loadAdUnits fills this with the phase key the unit was listed under, e.g. "ph_main".
     */
    @NotNull
    public final String placementType;

    public AdUnit(@NotNull final String adUnitId, @NotNull final String eqrId, @NotNull final String adFormat, @NotNull final String quanzId, @NotNull final String placementType) {
        Intrinsics.checkNotNullParameter(placementType, "type");
        this.adUnitId = adUnitId;
        this.eqrId = eqrId;
        this.adFormat = adFormat;
        this.quanzId = quanzId;
        this.placementType = placementType;
    }

    /**
     * JSON keys that are not already in adUnitsByPhase are ignored. Each registered phase is
     * parsed inside its own try, so one bad phase does not stop the others from updating.
     */
    public static final void loadAdUnits(@NotNull final String json) {
        try {
            Intrinsics.checkNotNullParameter(json, "json");
            final JSONObject jsonObject = new JSONObject(json);
            for (final Map.Entry<String, List<AdUnit>> entry : AdUnit.adUnitsByPhase.entrySet()) {
                final String key = entry.getKey();
                // stays null when the phase is missing, empty or malformed, so its current list is kept
                List parsed = null;
                try {
                    ArrayList units = new ArrayList();
                    // getJSONArray throws when the key is missing or is not an array; the catch
                    // below then leaves that phase's list unchanged.
                    final JSONArray jsonArray = jsonObject.getJSONArray(key);
                    if (jsonArray != null) {
                        final int length = jsonArray.length();
                        // An empty array also leaves parsed null, so [] cannot clear a phase.
                        if (length > 0) {
                            int index = 0;
                            while (true) {
                                final int next = index + 1;
                                final JSONObject jsonObject2 = jsonArray.getJSONObject(index);
                                // Every element needs all four string fields. If one is missing,
                                // getString throws and the whole phase is discarded, not just that
                                // element.
                                final String adUnitId = jsonObject2.getString("add");
                                final String eqrId = jsonObject2.getString("eqr");
                                final String adFormat = jsonObject2.getString("ad_format");
                                final String quanzId = jsonObject2.getString("quanz");
                                Intrinsics.checkNotNullExpressionValue(adUnitId, "add");
                                Intrinsics.checkNotNullExpressionValue(eqrId, "eqr");
                                Intrinsics.checkNotNullExpressionValue(adFormat, "format");
                                Intrinsics.checkNotNullExpressionValue(quanzId, "quanz");
                                units.add(new AdUnit(adUnitId, eqrId, adFormat, quanzId, key));
                                if (next >= length) {
                                    break;
                                }
                                index = next;
                            }
                            // Units are sorted by quanzId as strings, highest first: quanz values
                            // "1", "10", "2" end up in the order "2", "10", "1".
                            if (units.size() > 1) {
                                kotlin.collections.CollectionsKt.sortWith(units, new AdUnitPriorityComparator<Object>());
                            }
                            parsed = units;
                        }
                    }
                } catch (final Exception e) {
                    parsed = null;
                }
                if (parsed != null) {
                    // Clearing and refilling in place keeps the same list object registered in the
                    // map.
                    entry.getValue().clear();
                    entry.getValue().addAll(parsed);
                }
            }
        } catch (final Throwable thrown) {
            // Errors raised before the loop, such as unparseable JSON, propagate as the original
            // exception rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdUnit)) {
            return false;
        }
        final AdUnit other = (AdUnit)o;
        if (!Intrinsics.areEqual(this.adUnitId, other.adUnitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eqrId, other.eqrId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adFormat, other.adFormat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quanzId, other.quanzId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placementType, other.placementType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the same five fields that equals compares, multiplying by 31 at each step, so
        // equal units get equal hashes.
        final int adUnitIdHash = this.adUnitId.hashCode() * 31;
        final int eqrIdHash = (adUnitIdHash + this.eqrId.hashCode()) * 31;
        final int adFormatHash = (eqrIdHash + this.adFormat.hashCode()) * 31;
        final int quanzIdHash = (adFormatHash + this.quanzId.hashCode()) * 31;
        return this.placementType.hashCode() + quanzIdHash;
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("AdUnit(add=").append(this.adUnitId).append(", eqr=").append(this.eqrId).append(", format=")
                .append(this.adFormat).append(", quanz=").append(this.quanzId).append(", type=").append(this.placementType).append(')').toString();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        adUnitsByPhase = new LinkedHashMap<>();
        final ArrayList list = new ArrayList();
        final ArrayList list2 = new ArrayList();
        final ArrayList list3 = new ArrayList();
        final ArrayList list4 = new ArrayList();
        // The LinkedHashMap keeps these four keys in insertion order, which is the order in which
        // loadAdUnits visits them.
        AdUnit.adUnitsByPhase.put("ph_open", list);
        AdUnit.adUnitsByPhase.put("ph_main", list2);
        AdUnit.adUnitsByPhase.put("ph_clean", list3);
        AdUnit.adUnitsByPhase.put("ph_clean_res", list4);
        EMPTY = null;
    }
}
