/*
 * An EffectHandler that keeps a BonusDataSource in the final field source and overrides nothing.
 */
package com.tallara;

public final class SubmitStep extends EffectHandler {

    public final BonusDataSource source;


    public SubmitStep(BonusDataSource switchBonusesUsecase) {
        this.source = switchBonusesUsecase;
    }
}
