package app.ui

import kotlinx.coroutines.CoroutineScope

// Collects repository.a with a Z.a0_2 built from source.
class SourceCollector(
    val repository: D.i_2,
    val source: p0.p_2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val coroutineDispatcher = repository.a
        // The scope argument is not used; only source and 0 go into the runnable.
        val runnable = Z.a0_2(source, 0)
        coroutineDispatcher.c(runnable)
    }
}
