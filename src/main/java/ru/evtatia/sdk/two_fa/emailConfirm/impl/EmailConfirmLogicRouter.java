/*
 * Wraps an EmailConfirmBusinessLogic instance as a single-argument action that captures no state.
 * invoke() casts its argument to Out.Builder and forwards the logic object and the builder to one
 * of eight static methods, picked by variant.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import N8.k;

import ru.evtatia.sdk.march.Out;

public final class EmailConfirmLogicRouter implements k {
  // Selects which business logic function invoke() calls.
  public final int variant;
  public final EmailConfirmBusinessLogic logic;

  @Override
  public final Object invoke(Object obj) {
    // Values 0 to 6 map to n, j, d, i, p, f and b in that order; for example, variant 4 calls p.
    switch (this.variant) {
      case 0:
        return EmailConfirmBusinessLogic.n(this.logic, (Out.Builder) obj);
      case 1:
        return EmailConfirmBusinessLogic.j(this.logic, (Out.Builder) obj);
      case 2:
        return EmailConfirmBusinessLogic.d(this.logic, (Out.Builder) obj);
      case 3:
        return EmailConfirmBusinessLogic.i(this.logic, (Out.Builder) obj);
      case 4:
        return EmailConfirmBusinessLogic.p(this.logic, (Out.Builder) obj);
      case 5:
        return EmailConfirmBusinessLogic.f(this.logic, (Out.Builder) obj);
      case 6:
        return EmailConfirmBusinessLogic.b(this.logic, (Out.Builder) obj);
      // Every other value, such as 7 or -1, calls k.
      default:
        return EmailConfirmBusinessLogic.k(this.logic, (Out.Builder) obj);
    }
  }

  public EmailConfirmLogicRouter(EmailConfirmBusinessLogic emailConfirmBusinessLogic, int variant) {
    this.variant = variant;
    this.logic = emailConfirmBusinessLogic;
  }
}
