/*
 * Single shared instance of a stage that has no fields of its own.
 */
package com.tallara;

public final class ProcessStageOne extends StageBase {
    public static final ProcessStageOne INSTANCE = new ProcessStageOne();

}
