/*
 * Checks the cost, sorted order, multiplicity and selector text of an And evaluator and an Or
 * evaluator.
 */
package selector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CompositeEvaluatorTest {

    @Test
    fun combinedEvaluatorsSortByCostAndPrintTheirSelectors() {
        val blank = BlankEvaluator()
        val eq = IndexEvaluator(3, 0)
        val and = AndEvaluator(listOf(eq, blank))
        // sorted puts blank ahead of eq, although the list passed in gives eq first.
        assertEquals(listOf(blank, eq), and.sorted)
        assertEquals(9, and.cost())
        assertTrue(and.isMultiple)
        // The text keeps the order the parts were given in, not the sorted one.
        assertEquals(":eq(3):blank", and.toString())

        val or = OrEvaluator(IndexEvaluator(1, 1), IndexEvaluator(2, 2))
        assertEquals(":gt(1), :lt(2)", or.toString())
        assertEquals(10, or.cost())
        assertFalse(or.isMultiple)
    }
}
