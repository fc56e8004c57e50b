/*
 * Adapts one zero-argument action for many call sites. On invoke it either runs the action and
 * returns Unit, or passes the action, uncalled, to a factory or composable function picked by
 * type, and returns whatever that function gives back. Both fields are final and set only in the
 * constructor, so an instance always takes the same branch.
 */
package app.ui.compose;

import core.Unit;

import functions.Function0;

import pager.DefaultPagerState;

import ru.evtatia.sdk.auth.ui.compose.PasswordInputViewKt;
import ru.evtatia.sdk.kassa.payments.contract.U_2;
import ru.evtatia.sdk.kassa.payments.paymentAuth.x0_2;
import ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpControllerKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointControllerKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;

/**
 * Zero-argument lambda; {@code type} selects what is done with {@code action}.
 */
public final class ActionLambda implements Function0 {
    public final Function0 action;
    public final int type;

    /**
     * No range check is made on i: any int is accepted, and a value outside 0 through 16 goes to
     * the default branch at invoke time.
     */
    public ActionLambda(int i, Function0 function0) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Only type 0 calls the action here; every other type hands it on without calling
                // it.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                // A new DefaultPagerState is built on each invoke, with 0 and 0.0F as its first
                // two arguments, so repeated calls never share one instance.
                return new DefaultPagerState(0, 0.0F, this.action);
            case 2:
                return PasswordInputViewKt.c(this.action);
            case 3:
                return U_2.a(this.action);
            case 4:
                return ru.evtatia.sdk.kassa.payments.contract.additional_info.h_2.a(this.action);
            case 5:
                return x0_2.b(this.action);
            case 6:
                return x0_2.a(this.action);
            case 7:
                return ru.evtatia.sdk.kassa.payments.tokenize.ui.l.a(this.action);
            case 8:
                return ru.evtatia.sdk.kassa.payments.unbind.impl.d_2.a(this.action);
            case 9:
                return ConfirmationHelpControllerKt.a(this.action);
            case 10:
                return EmailConfirmControllerKt.a(this.action);
            case 11:
                return EmailConfirmControllerKt.c(this.action);
            case 12:
                return EmailConfirmScreenKt.c(this.action);
            case 13:
                return EntryPointControllerKt.d(this.action);
            case 14:
                return PhoneCallControllerKt.g(this.action);
            case 15:
                return PhoneCallControllerKt.b(this.action);
            case 16:
                return SmsConfirmControllerKt.c(this.action);
            // Type 17 ends here, and so does any value the switch does not list, such as -1 or 40.
            default:
                return SmsConfirmControllerKt.h(this.action);
        }
    }
}
