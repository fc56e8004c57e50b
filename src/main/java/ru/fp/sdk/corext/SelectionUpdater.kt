/*
 * Rewrites one field on items kept in a shared state flow, key by key, then resets one completion
 * flow. All three methods take the same path. If the key's item is already in the current state's
 * groups, they rewrite that group in place. Otherwise they load the item from the selection source
 * and its group from the remote source, then merge the group into the state with a compare-and-set
 * retry loop. The state is read again at the start of every key, and the completion flow is
 * written only after the loop ends.
 */
package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each Unit? flow is reset by exactly one method: applyFilters resets finishFlowB, applyItems
 * resets cancelFlow, and applySelection resets finishFlow.
 */
class SelectionUpdater(
    val dataSource: SelectionSource,
    val remoteSource: RemoteSource,
    val cancelFlow: MutableStateFlow<Unit?>,
    val finishFlow: MutableStateFlow<Unit?>,
    val finishFlowB: MutableStateFlow<Unit?>,
    val stateFlow: MutableStateFlow<BnplState?>
) {

    /**
     * Clears filterKey on each key's item; a key is skipped silently when the source has no item
     * or the remote source has no group.
     */
    suspend fun applyFilters(item: BnplPaymentItem) {
        for (key in item.keys) {
            val currentState = stateFlow.value
            // Mutable copy of the groups snapshot; it is null when the state or its groups are
            // null, which sends the key down the remote path.
            val map = currentState?.groups?.toMutableMap()

            val foundInStateKey = map?.values?.any { group ->
                group.items.any { it.id == key }
            } == true

            if (foundInStateKey && map != null) {
                // If several groups hold the key, the first one wins; a match must exist, since
                // foundInStateKey was computed from this same snapshot.
                val (_, group) = map.entries.first { (_, group) ->
                    group.items.any { it.id == key }
                }

                val original = group.items.first { it.id == key }
                val updated = original.copy(filterKey = null)

                // No write happens when filterKey is already null, because the copy then equals
                // the original.
                if (original != updated) {
                    // The rewritten group carries only the updated item, so other items in that
                    // group are not kept.
                    stateFlow.updateGroup(map, group.copy(items = listOf(updated)))
                }
            } else {
                val remote = dataSource.fetchItem(key) ?: continue
                val updated = remote.copy(filterKey = null)

                if (remote != updated) {
                    val groupRemote = remoteSource.fetchGroup(key, reset = false) ?: continue
                    val replacedGroup = groupRemote.copy(items = listOf(updated))

                    // Drops any entry still identical to the unmodified fetched item.
                    val updatedGroup = replacedGroup.copy(
                        items = replacedGroup.items.filterNot { remote.id == it.id && remote == it }
                    )

                    // The state write is skipped if filtering left the group empty.
                    if (updatedGroup.items.isNotEmpty()) {
                        // retry until the state is swapped atomically
                        while (true) {
                            val oldState = stateFlow.value
                            // The swap succeeds only if the state is still the value read just
                            // above; otherwise the loop re-reads and rebuilds from the fresh
                            // state, so a concurrent write is not lost.
                            if (stateFlow.compareAndSet(oldState, oldState.withGroup(updatedGroup))) {
                                break
                            }
                        }
                    }
                }
            }
        }

        // Reached only after every key is handled; an exception from a fetch leaves the flow
        // untouched.
        finishFlowB.value = null
    }

    /**
     * Sets each referenced item's position. For example, if ref.position is 3 and the stored item
     * has 1, the copy differs and the group is rewritten; if the stored item already has 3,
     * nothing is written.
     */
    suspend fun applyItems(batch: ItemBatch) {
        for (ref in batch.items) {
            val key = ref.id

            val map = stateFlow.value?.groups?.toMutableMap()

            val foundInStateKey = map?.values?.any { group ->
                group.items.any { it.id == key }
            } == true

            if (foundInStateKey && map != null) {
                val (_, group) = map.entries.first { (_, group) ->
                    group.items.any { it.id == key }
                }

                val original = group.items.first { it.id == key }
                val updated = original.copy(position = ref.position)

                if (original != updated) {
                    stateFlow.updateGroup(map, group.copy(items = listOf(updated)))
                }
            } else {
                val remote = dataSource.fetchItem(key) ?: continue
                val updated = remote.copy(position = ref.position)

                if (remote != updated) {
                    val groupRemote = remoteSource.fetchGroup(key, reset = false) ?: continue
                    val replacedGroup = groupRemote.copy(items = listOf(updated))

                    val updatedGroup = replacedGroup.copy(
                        items = replacedGroup.items.filterNot { remote.id == it.id && remote == it }
                    )

                    if (updatedGroup.items.isNotEmpty()) {
                        // retry until the state is swapped atomically
                        while (true) {
                            val oldState = stateFlow.value
                            if (stateFlow.compareAndSet(oldState, oldState.withGroup(updatedGroup))) {
                                break
                            }
                        }
                    }
                }
            }
        }

        // Reset only after the whole batch has been handled.
        cancelFlow.value = null
    }

    /**
     * Clears groupKey on each key's item, following the same in-state and remote paths as the
     * other methods.
     */
    suspend fun applySelection(input: SelectionInput) {
        for (key in input.keys) {
            val currentState = stateFlow.value
            val map = currentState?.groups?.toMutableMap()

            val foundInState = map?.values?.any { group ->
                group.items.any { it.id == key }
            } == true

            if (foundInState && map != null) {
                val (_, group) = map.entries.first { (_, group) ->
                    group.items.any { it.id == key }
                }

                val original = group.items.first { it.id == key }
                val updated = original.copy(groupKey = null)

                if (original != updated) {
                    stateFlow.updateGroup(map, group.copy(items = listOf(updated)))
                }
            } else {
                val remote = dataSource.fetchItem(key) ?: continue
                val updated = remote.copy(groupKey = null)

                if (remote != updated) {
                    val groupRemote = remoteSource.fetchGroup(key, reset = false) ?: continue
                    val replacedGroup = groupRemote.copy(items = listOf(updated))

                    val updatedGroup = replacedGroup.copy(
                        items = replacedGroup.items.filterNot { remote.id == it.id && remote == it }
                    )

                    if (updatedGroup.items.isNotEmpty()) {
                        // retry until the state is swapped atomically
                        while (true) {
                            val oldState = stateFlow.value
                            if (stateFlow.compareAndSet(oldState, oldState.withGroup(updatedGroup))) {
                                break
                            }
                        }
                    }
                }
            }
        }

        // Signals that every key in the input has been handled.
        finishFlow.value = null
    }

}
