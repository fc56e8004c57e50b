/*
 * Implements a composable lambda whose tag picks one of two bodies. Tag 0 emits a single layout
 * node: it remembers a StateLambda over param2, combines it with the param1 modifier, then creates
 * or reuses the node. It writes the node's measure policy, locals, key hash and modifier, and runs
 * the param3 content inside it. Any other tag passes two strings and an array to PreviewInvoker.
 * Both bodies first ask the composer whether to run, and otherwise skip to the end of their group.
 */
package app.tasks

import composables.ComposableBlock
import composer.ActiveComposer
import composer.ComposerApi
import composer.ComposerDefaults
import composer.NodeUpdater
import composer.StateHolder
import lambdas.StateLambda
import layouts.BoxPolicies
import modifiers.Alignments
import modifiers.ModifierMaterializer
import modifiers.UiModifier
import nodes.NodeSetters
import tooling.PreviewInvoker
import java.util.Arrays

class ContentLambda(
    val param1: Any?,
    val param2: Any?,
    val param3: Any?,
    val tag: Int,
) : Function2<ComposerApi, Int, Unit> {
    override fun invoke(composer: ComposerApi, changed: Int): Unit {
        when (tag) {
            0 -> {
                val currentComposer = composer as ActiveComposer
                // True unless the low two bits of changed equal 2: changed = 6 gives 6 and 3 = 2,
                // so false, while changed = 1 gives 1, so true. It goes to shouldExecute together
                // with bit 0.
                val skipping = changed and 3 != 2
                if (currentComposer.shouldExecute(changed and 1, skipping)) {
                    var rememberedValue = currentComposer.nextSlot()
                    // The slot holds EMPTY only on first composition, so the StateLambda is built
                    // once and the same instance is read back on later passes.
                    if (rememberedValue === ComposerDefaults.EMPTY) {
                        rememberedValue = StateLambda(5, param2 as StateHolder)
                        currentComposer.updateSlot(rememberedValue)
                    }
                    val materializedModifier =
                        androidx.compose.ui.layout.a_2.d(param1 as UiModifier, rememberedValue as Function1<Any?, Unit>)
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.DEFAULT, true)

                    val currentCompositeKeyHash = (currentComposer.compoundKeyHash).hashCode()
                    val currentCompositionLocalMap = currentComposer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(currentComposer, materializedModifier)

                    // The node is reused when not inserting and built from the factory when
                    // inserting. The content block runs before endNode, so what it emits is placed
                    // under this node.
                    currentComposer.startReusableNode()
                    if (!currentComposer.inserting) {
                        currentComposer.useNode()
                    } else {
                        currentComposer.createNode(NodeSetters.NODE_FACTORY)
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, currentComposer, measurePolicy)
                    NodeUpdater.set(NodeSetters.SET_LOCALS, currentComposer, currentCompositionLocalMap)
                    val materializerOf = NodeSetters.SET_KEY_HASH
                    // The key hash setter runs only on insert or when the hash differs from the
                    // value read from the next slot, so an unchanged hash writes nothing.
                    if (currentComposer.inserting || currentCompositeKeyHash != currentComposer.nextSlot()) {
                        ru.evtatia.sdk.auth.confirmationHelp.presentation.e_2.u(
                            currentCompositeKeyHash,
                            currentComposer,
                            currentCompositeKeyHash,
                            materializerOf
                        )
                    }
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, currentComposer, materialized)
                    (param3 as ComposableBlock).invoke(currentComposer, 0)
                    currentComposer.endNode(true)
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
            else -> {
                val currentComposer = composer as ActiveComposer
                val skipping = changed and 3 != 2
                if (currentComposer.shouldExecute(changed and 1, skipping)) {
                    val params = Arrays.copyOf(param3 as Array<Any?>, 0)
                    PreviewInvoker.call(
                        param1 as String,
                        param2 as String,
                        currentComposer,
                        params
                    )
                } else {
                    currentComposer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
