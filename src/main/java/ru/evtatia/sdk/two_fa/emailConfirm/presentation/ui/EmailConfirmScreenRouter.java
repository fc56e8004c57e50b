/*
 * Holds a UI state, an extra argument, a callback and the changed int, and passes them into one of
 * three screen functions when invoked with a composer and an Integer flags value. Variant 0
 * targets the email-confirm screen, 1 the entry-point screen, and any other value the phone-call
 * screen. Each target casts uiState and argument to its own types, which is why both fields are
 * typed as Object.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import N8.a_2;
import N8.k;
import N8.n_2;

import ja.E_2;

import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointScreenKt;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointUiState;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallUiState;

public final class EmailConfirmScreenRouter implements n_2 {
  // Selects which screen function invoke() calls.
  public final int variant;
  public final Object uiState;
  public final Object argument;
  public final a_2 callback;
  public final int changed;

  /**
   * Fixes variant 0; its parameters take the callback before the argument, the reverse of the
   * general constructor below.
   */
  public EmailConfirmScreenRouter(EmailConfirmUiState emailConfirmUiState, a_2 callback, a_2 argument, int changed) {
    this.variant = 0;
    this.uiState = emailConfirmUiState;
    this.callback = callback;
    this.argument = argument;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0: {
        e0.n_2 composer = (e0.n_2) obj;
        // obj2 must be a non-null Integer; a null fails with a NullPointerException when unboxed.
        int flags = ((Integer) obj2).intValue();
        a_2 argument = (a_2) this.argument;
        int changed = this.changed;
        // The email-confirm screen takes the callback before the argument, while the entry-point
        // and phone-call screens take the argument first.
        return EmailConfirmScreenKt.g((EmailConfirmUiState) this.uiState, this.callback, argument, changed, composer, flags);
      }
      case 1: {
        e0.n_2 composer = (e0.n_2) obj;
        int flags = ((Integer) obj2).intValue();
        return EntryPointScreenKt.a((EntryPointUiState) this.uiState, (E_2) this.argument, this.callback, this.changed, composer, flags);
      }
      default: {
        e0.n_2 composer = (e0.n_2) obj;
        int flags = ((Integer) obj2).intValue();
        a_2 callback = this.callback;
        int changed = this.changed;
        // Here uiState must be a PhoneCallUiState.Content and argument a k, or the casts throw
        // ClassCastException.
        return PhoneCallScreenKt.f((PhoneCallUiState.Content) this.uiState, (k) this.argument, callback, changed, composer, flags);
      }
    }
  }

  public EmailConfirmScreenRouter(Object uiState, Object argument, a_2 callback, int changed, int variant) {
    this.variant = variant;
    this.uiState = uiState;
    this.argument = argument;
    this.callback = callback;
    this.changed = changed;
  }
}
