/*
 * Checks that DoubleCheckProvider runs its factory once and hands back that instance on each later
 * get.
 */
package di

import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class DoubleCheckProviderTest {

    @Test
    fun createsTheInstanceOnce() {
        var created = 0
        val provider = DoubleCheckProvider.of(ScopedFactory { created++; Any() })
        assertSame(provider.get(), provider.get())
        assertEquals(1, created)
    }

    @Test(expected = IllegalStateException::class)
    fun recursiveCreationWithAnotherResultIsACycle() {
        var nested = true
        lateinit var provider: Provider<*>
        provider = DoubleCheckProvider.of(ScopedFactory {
            if (nested) {
                nested = false
                // This nested get yields one object, and the outer call then makes a different
                // one, which the provider rejects as a cycle.
                provider.get()
            }
            Any()
        })
        provider.get()
    }
}
