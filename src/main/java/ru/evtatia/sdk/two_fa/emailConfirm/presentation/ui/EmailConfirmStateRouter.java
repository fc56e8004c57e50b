/*
 * Captures a resource mapper, an Android Context, a callback and a RuntimeViewModel. When invoked
 * with a screen state, it passes them and that state to the controller function of the
 * email-confirm, phone-call or SMS-confirm screen. Variant 0 picks email confirm, 1 picks phone
 * call, and any other value picks SMS confirm. The argument must be the matching State type or the
 * cast fails.
 */
package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui;

import N8.a_2;
import N8.k;

import android.content.Context;

import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm;
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class EmailConfirmStateRouter implements k {
  // Selects which controller function invoke() calls.
  public final int variant;
  public final ResourceMapper resourceMapper;
  public final Context context;
  public final a_2 callback;
  public final RuntimeViewModel viewModel;

  /**
   * Fixes variant 0 and takes the view model before the callback, unlike the general constructor
   * below.
   */
  public EmailConfirmStateRouter(ResourceMapper resourceMapper, Context context, RuntimeViewModel runtimeViewModel, a_2 callback) {
    this.variant = 0;
    this.resourceMapper = resourceMapper;
    this.context = context;
    this.viewModel = runtimeViewModel;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0: {
        a_2 callback = this.callback;
        EmailConfirm.State state = (EmailConfirm.State) obj;
        // The email-confirm controller receives the view model before the callback; the phone-call
        // and SMS-confirm controllers take the callback first.
        return EmailConfirmControllerKt.b(this.resourceMapper, this.context, this.viewModel, callback, state);
      }
      case 1: {
        RuntimeViewModel runtimeViewModel = this.viewModel;
        PhoneCall.State state = (PhoneCall.State) obj;
        return PhoneCallControllerKt.h(this.resourceMapper, this.context, this.callback, runtimeViewModel, state);
      }
      default: {
        RuntimeViewModel runtimeViewModel = this.viewModel;
        SmsConfirm.State state = (SmsConfirm.State) obj;
        return SmsConfirmControllerKt.e(this.resourceMapper, this.context, this.callback, runtimeViewModel, state);
      }
    }
  }

  /**
   * Values are stored as given; no argument is checked for null here.
   */
  public EmailConfirmStateRouter(ResourceMapper resourceMapper, Context context, a_2 callback, RuntimeViewModel runtimeViewModel, int variant) {
    this.variant = variant;
    this.resourceMapper = resourceMapper;
    this.context = context;
    this.callback = callback;
    this.viewModel = runtimeViewModel;
  }
}
