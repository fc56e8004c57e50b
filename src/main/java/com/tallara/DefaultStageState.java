/*
 * Shared default StageState that adds no fields of its own.
 */
package com.tallara;

public final class DefaultStageState extends StageState {
    public static final DefaultStageState instance = new DefaultStageState();
}
