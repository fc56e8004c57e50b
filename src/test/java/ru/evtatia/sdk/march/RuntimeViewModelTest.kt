/*
 * Drives a RuntimeViewModel built from a counter's business logic with Int states, Int actions and
 * String effects. Each action passes through the logic with the current state. The resulting Out
 * sets the next state and runs input blocks, which show the state or an effect, or wait on the
 * loader. Before each test Dispatchers.Main is swapped for an UnconfinedTestDispatcher, and it is
 * restored afterwards. The tests advance the scheduler with runCurrent before reading states,
 * effects or exceptions.
 */
package ru.evtatia.sdk.march

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A counter feature: an action adds to the state, 0 emits an effect, a negative one throws, and
 * 100 starts a loader whose result becomes the next action.
 */
@RunWith(RobolectricTestRunner::class)
class RuntimeViewModelTest {

    /**
     * Only the test completes this deferred, and its value then feeds back into the model as an
     * action.
     */
    private val loader = CompletableDeferred<Int>()
    /**
     * Records (current state, action) for each call of the business logic.
     */
    private val seen = mutableListOf<Pair<Int, Int>>()

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * The arguments are the feature's name, the first Out, whose state 0 is shown, and the
     * business logic.
     */
    private fun counter() = RuntimeViewModel<Int, Int, String>(
        "Counter",
        { Out(0) { input { showState(state) } } },
        {
            { current, action ->
                seen += current to action
                // require throws IllegalArgumentException with the message "negative", which the
                // exceptions flow is expected to carry.
                require(action >= 0) { "negative" }
                when (action) {
                    // The state stays the same and the effect text embeds it, so state 3 gives
                    // "zero at 3".
                    0 -> Out(current) { input { showEffect("zero at $state"); source() } }
                    100 -> Out(current) {
                        input { showState(state) }
                        // The second input waits for the loader, and its value becomes the next
                        // action. With state 5 and a value of 7 the state becomes 12.
                        input { loader.await() }
                    }
                    else -> Out(current + action) { input { showState(state) } }
                }
            }
        }
    )

    @Test
    fun `an action reaches the business logic and its state reaches the collectors`() = runTest {
        val model = counter()
        // The first Out sets the starting state to 0.
        assertEquals(0, model.states.first())

        model.handleAction(5)

        runCurrent()
        // The logic ran exactly once, seeing state 0 and action 5.
        assertEquals(listOf(0 to 5), seen)
        assertEquals(5, model.states.first())

        // A source other than the screen: the loader's result is the next action.
        model.handleAction(100)
        runCurrent()
        loader.complete(7)
        runCurrent()
        // Action 100 leaves the state at 5, and the loader's 7 is then added, giving 12.
        assertEquals(12, model.states.first())
    }

    @Test
    fun `an effect reaches the collectors once`() = runTest {
        val model = counter()
        val effects = mutableListOf<String>()
        // The collector starts before any action, and backgroundScope cancels it when the test
        // ends.
        backgroundScope.launch { model.effects.collect { effects += it } }

        model.handleAction(3)

        runCurrent()
        model.handleAction(0)
        runCurrent()

        // The effect arrives exactly once, carrying the state 3 it was emitted from.
        assertEquals(listOf("zero at 3"), effects)
    }

    @Test
    fun `an exception surfaces and the feature goes on with the next action`() = runTest {
        val model = counter()
        val exceptions = mutableListOf<Throwable>()
        backgroundScope.launch { model.exceptions.collect { exceptions += it } }

        model.handleAction(-1)

        runCurrent()
        // single() fails unless exactly one exception was collected.
        assertEquals("negative", exceptions.single().message)

        model.handleAction(4)

        runCurrent()
        assertEquals(4, model.states.first())
        // The failed action left the state at 0, so 4 was applied to 0.
        assertTrue(seen.last() == 0 to 4)
    }
}
