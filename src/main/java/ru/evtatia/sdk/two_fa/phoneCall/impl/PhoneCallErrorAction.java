/*
 * Binds a PhoneCallBusinessLogic and a phone-call Error state into a single-argument action.
 * invoke() casts its argument to Out.Builder and calls i for variant 0, k for variant 1, and n
 * otherwise, each time passing logic, error and builder.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import N8.k;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;

public final class PhoneCallErrorAction implements k {
  // Selects which business logic function invoke() calls.
  public final int variant;
  public final PhoneCallBusinessLogic logic;
  public final PhoneCall.State.Error error;

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        return PhoneCallBusinessLogic.i(this.logic, this.error, (Out.Builder) obj);
      case 1:
        return PhoneCallBusinessLogic.k(this.logic, this.error, (Out.Builder) obj);
      // Any variant other than 0 or 1, including negative values, reaches n.
      default:
        PhoneCallBusinessLogic phoneCallBusinessLogic = this.logic;
        PhoneCall.State.Error error = this.error;
        Out.Builder builder = (Out.Builder) obj;
        return PhoneCallBusinessLogic.n(phoneCallBusinessLogic, error, builder);
    }
  }

  public PhoneCallErrorAction(PhoneCallBusinessLogic phoneCallBusinessLogic, PhoneCall.State.Error error, int variant) {
    this.variant = variant;
    this.logic = phoneCallBusinessLogic;
    this.error = error;
  }
}
