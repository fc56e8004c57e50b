/*
 * Three NamedValue request kinds. Each carries a fixed string, returned by getValue, that differs
 * from the constant's own name.
 */
package com.tallara;

public enum PayOnlineRequest implements NamedValue {
    RQ_PAY_ONLINE("RQPayOnline"),
    RQ_GOOD_PAY_ONLINE("RQGoodPayOnline"),
    RQ_FAIL_PAY_ONLINE("RQFailPayOnline");

    public final String value;

    PayOnlineRequest(String name) {
        this.value = name;
    }

    @Override
    public final String getValue() {
        return this.value;
    }
}
