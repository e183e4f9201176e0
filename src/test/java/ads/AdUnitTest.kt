/*
 * Tests how AdUnit.loadAdUnits parses placement JSON into unit lists sorted by priority.
 */
package ads

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdUnitTest {

    private fun unit(add: String, quanz: String) = """{"add":"$add","eqr":"e","ad_format":"native","quanz":"$quanz"}"""

    @Test
    fun phasesAreSortedByQuanzAndABadPhaseKeepsItsList() {
        val clean = ArrayList(AdUnit.adUnitsByPhase["ph_clean"]!!)
        // ph_clean holds an entry with only add, so that phase keeps its earlier list while
        // ph_main is replaced.
        AdUnit.loadAdUnits("""{"ph_main":[${unit("a", "1")},${unit("b", "3")},${unit("c", "2")}],"ph_clean":[${unit("d", "1")},{"add":"x"}]}""")
        // Highest quanz first: b (3), c (2), a (1).
        assertEquals(listOf("b", "c", "a"), AdUnit.adUnitsByPhase["ph_main"]!!.map { it.adUnitId })
        assertEquals(clean, AdUnit.adUnitsByPhase["ph_clean"])
    }

    @Test(expected = JSONException::class)
    fun invalidTopLevelJsonThrows() {
        AdUnit.loadAdUnits("[not an object")
    }
}
