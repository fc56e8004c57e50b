/*
 * Binds one EmailConfirmBusinessLogic object and one Content state into a single-argument action.
 * invoke() casts its argument to Out.Builder and passes logic, content and builder to one of two
 * static EmailConfirmBusinessLogic methods, chosen by variant. All three fields are fixed at
 * construction, so each call on one instance reaches the same method with the same logic and
 * content.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.impl;

import N8.k;

import ru.evtatia.sdk.march.Out;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;

public final class EmailConfirmContentAction implements k {
  // Selects which business logic function invoke() calls.
  public final int variant;
  public final EmailConfirmBusinessLogic logic;
  public final EmailConfirm.State.Content content;

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0: {
        EmailConfirmBusinessLogic emailConfirmBusinessLogic = this.logic;
        EmailConfirm.State.Content content = this.content;
        Out.Builder builder = (Out.Builder) obj;
        return EmailConfirmBusinessLogic.o(emailConfirmBusinessLogic, content, builder);
      }
      // Any variant other than 0, including negative values, goes to l.
      default: {
        EmailConfirmBusinessLogic emailConfirmBusinessLogic = this.logic;
        EmailConfirm.State.Content content = this.content;
        Out.Builder builder = (Out.Builder) obj;
        return EmailConfirmBusinessLogic.l(emailConfirmBusinessLogic, content, builder);
      }
    }
  }

  public EmailConfirmContentAction(EmailConfirmBusinessLogic emailConfirmBusinessLogic, EmailConfirm.State.Content content, int variant) {
    this.variant = variant;
    this.logic = emailConfirmBusinessLogic;
    this.content = content;
  }
}
