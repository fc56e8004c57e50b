/*
 * Wraps a PhoneCallBusinessLogic as a single-argument action with no captured state. invoke()
 * casts its argument to Out.Builder and forwards it, with the logic object, to d, b, e or r for
 * variants 0 to 3.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import N8.k;

import ru.evtatia.sdk.march.Out;

public final class PhoneCallLogicRouter implements k {
  // Selects which business logic function invoke() calls.
  public final int variant;
  public final PhoneCallBusinessLogic logic;

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        return PhoneCallBusinessLogic.d(this.logic, (Out.Builder) obj);
      case 1:
        return PhoneCallBusinessLogic.b(this.logic, (Out.Builder) obj);
      case 2:
        return PhoneCallBusinessLogic.e(this.logic, (Out.Builder) obj);
      case 3:
        return PhoneCallBusinessLogic.r(this.logic, (Out.Builder) obj);
      // Every other variant, such as 4 or -1, calls a.
      default:
        return PhoneCallBusinessLogic.a(this.logic, (Out.Builder) obj);
    }
  }

  public PhoneCallLogicRouter(PhoneCallBusinessLogic phoneCallBusinessLogic, int variant) {
    this.variant = variant;
    this.logic = phoneCallBusinessLogic;
  }
}
