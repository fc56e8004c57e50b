/*
 * Four Setting constants: S_BONUSES_V1, S_BONUSES_V2, BOTH and ONE_OF, with no extra data.
 */
package com.tallara;

public enum BonusMode implements Setting {
    S_BONUSES_V1,
    S_BONUSES_V2,
    BOTH,
    ONE_OF
}
