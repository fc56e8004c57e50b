/*
 * Callback taking a StateCollector and a MutatePriority and returning an untyped result.
 */
package app.util;

public interface MutatorCallback {
    Object mutate(StateCollector state, MutatePriority priority);
}
