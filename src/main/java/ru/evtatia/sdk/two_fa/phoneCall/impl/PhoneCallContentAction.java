/*
 * Binds a PhoneCallBusinessLogic and a phone-call Content state into a single-argument action.
 * invoke() casts its argument to Out.Builder and calls l for variant 0, f for variant 1, and s for
 * any other value, each time passing logic, content and builder.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl;

import N8.k;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;

public final class PhoneCallContentAction implements k {
  // Selects which business logic function invoke() calls.
  public final int variant;
  public final PhoneCallBusinessLogic logic;
  public final PhoneCall.State.Content content;

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        PhoneCall.State.Content content = this.content;
        Out.Builder builder = (Out.Builder) obj;
        return PhoneCallBusinessLogic.l(this.logic, content, builder);
      case 1:
        return PhoneCallBusinessLogic.f(this.logic, this.content, (Out.Builder) obj);
      // Negative variants also land here.
      default:
        return PhoneCallBusinessLogic.s(this.logic, this.content, (Out.Builder) obj);
    }
  }

  public PhoneCallContentAction(PhoneCallBusinessLogic phoneCallBusinessLogic, PhoneCall.State.Content content, int variant) {
    this.variant = variant;
    this.logic = phoneCallBusinessLogic;
    this.content = content;
  }
}
