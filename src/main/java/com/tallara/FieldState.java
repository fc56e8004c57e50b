/*
 * Pairs a BonusDataSource with a mutable isActive flag, which starts as true.
 */
package com.tallara;

public final class FieldState {

    public final BonusDataSource source;
    public boolean isActive;


    public FieldState(BonusDataSource switchBonusesUsecase) {
        this.source = switchBonusesUsecase;
        this.isActive = true;
    }
}
