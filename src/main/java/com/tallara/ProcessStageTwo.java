/*
 * Single shared instance of a stage that has no fields of its own.
 */
package com.tallara;

public final class ProcessStageTwo extends StageBase {
    public static final ProcessStageTwo INSTANCE = new ProcessStageTwo();
}
