/*
 * Routes a state object to the view model factory of one of four two-factor screens, all sharing
 * the same handle. invoke() casts its argument to that screen's State type and returns what the
 * factory's static method returns. The variant fixed at construction decides both the factory and
 * the state type the argument must have.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import N8.k;

import androidx.lifecycle.f0_2;

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointViewModelFactory;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallViewModelFactory;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmViewModelFactory;

public final class EmailConfirmViewModelFactoryRouter implements k {
  // Selects which view model factory invoke() calls.
  public final int variant;
  public final f0_2 handle;

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        return EmailConfirmViewModelFactory.a(this.handle, (EmailConfirm.State) obj);
      case 1:
        return EntryPointViewModelFactory.c(this.handle, (EntryPoint.State) obj);
      case 2:
        return PhoneCallViewModelFactory.c(this.handle, (PhoneCall.State) obj);
      // Any variant above 2 or below 0 picks the SMS factory, so the argument must then be a
      // SmsConfirm.State or the cast throws.
      default:
        return SmsConfirmViewModelFactory.a(this.handle, (SmsConfirm.State) obj);
    }
  }

  public EmailConfirmViewModelFactoryRouter(f0_2 handle, int variant) {
    this.variant = variant;
    this.handle = handle;
  }
}
