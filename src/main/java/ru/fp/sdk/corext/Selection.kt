package ru.fp.sdk.corext

import kotlinx.coroutines.flow.MutableStateFlow

/** One selectable item: its filter, its place in the list and the group it is chosen in. */
data class SelectionItem(val id: String, val filterKey: String?, val position: Int, val groupKey: String?)

data class ItemGroup(val key: String, val items: List<SelectionItem>)

/** The selection state: the item groups by key. */
data class BnplState(val groups: Map<String, ItemGroup>)

/** The item ids whose filter is cleared. */
class BnplPaymentItem(val keys: List<String>)

/** An item id and its new position. */
class ItemRef(val id: String, val position: Int)

class ItemBatch(val items: List<ItemRef>)

/** The item ids whose group choice is cleared. */
class SelectionInput(val keys: List<String>)

/** Finds an item that the state does not hold. */
interface SelectionSource {
    suspend fun fetchItem(key: String): SelectionItem?
}

/** Finds the group of an item that the state does not hold. */
interface RemoteSource {
    suspend fun fetchGroup(key: String, reset: Boolean): ItemGroup?
}

/** Puts the patch's items in place of the same ids in its group of [groups], and publishes the result. */
fun MutableStateFlow<BnplState?>.updateGroup(groups: MutableMap<String, ItemGroup>, patch: ItemGroup) {
    groups[patch.key] = merge(groups[patch.key], patch)
    value = BnplState(groups.toMap())
}

/** The state with the patch's items put in its group (the group is added when missing). */
fun BnplState?.withGroup(patch: ItemGroup): BnplState {
    val groups = this?.groups.orEmpty().toMutableMap()
    groups[patch.key] = merge(groups[patch.key], patch)
    return BnplState(groups)
}

private fun merge(group: ItemGroup?, patch: ItemGroup): ItemGroup {
    if (group == null) return patch
    val patched = patch.items.associateBy { it.id }
    val items = group.items.map { patched[it.id] ?: it } + patch.items.filter { p -> group.items.none { it.id == p.id } }
    return group.copy(items = items)
}
