/*
 * Routes one invoke(Object) entry point to many behaviours, chosen by the kind fixed at
 * construction and all bound to one state holder. Some kinds write the argument into target, some
 * read a function out of target and call it, and the rest pass target and the cast argument to a
 * helper and return the helper's result. Each branch casts the argument without checking, so a
 * caller must pass the type its kind expects.
 */
package app.util;

import java.util.List;

import org.threeten.bp.OffsetDateTime;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmControllerKt$a;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterControllerKt$a;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmControllerKt$a;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetPreviewKt$a;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt$a;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeKt;
import ru.evtatia.sdk.guiCompose.views.text.HtmlTextKt;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipsKt;
import ru.evtatia.sdk.two_fa.utils.ResendTimerButtonKt;

// Single-argument callback whose behaviour is selected by kind; each kind works on the shared target state.
public final class CallbackAdapter implements N8.k {
    /**
     * Chooses the branch in invoke and never changes; any value outside 0 to 19, negative ones
     * included, falls to the String branch.
     */
    public final int kind;
    /**
     * State holder that every branch reads, writes or passes on; only kind 1 checks it for null
     * before use.
     */
    public final e0.a0_2 target;

    public CallbackAdapter(int kind, e0.a0_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Float float1 = (Float) p1;
                // target must hold an N8.k; its result for the float is unboxed through Number, so
                // that function must return a Number.
                N8.k fn = (N8.k) target.getValue();
                Object r = fn.invoke(float1);
                return ((Number) r).floatValue();
            }
            case 1: {
                List p1List = (List) p1;
                e0.a0_2 state = target;
                // A null target is skipped, so the list is dropped; either way the shared y8.E_2.a
                // value is returned.
                if (state != null) {
                    state.setValue(p1List);
                }
                return y8.E_2.a;
            }
            case 2: {
                X.m_2 pair = (X.m_2) p1;
                a1.g_2 p1Item;
                // pair.c decides which item is stored: b when c is true, otherwise a.
                if (pair.c) {
                    p1Item = pair.b;
                } else {
                    p1Item = pair.a;
                }
                e0.a0_2 state = target;
                state.setValue(p1Item);
                return y8.E_2.a;
            }
            case 3:
                // The argument is ignored; a new I.u_2 is built from target with the constant 4.
                return new I.u_2(target, 4);
            case 4: {
                x0.a_2 packedVector = (x0.a_2) p1;
                e0.a0_2 state = target;
                // The function held in target runs for its effect only, and its result is
                // discarded.
                N8.k formatter = (N8.k) state.getValue();
                formatter.invoke(packedVector);
                return y8.E_2.a;
            }
            // Kinds 5, 6 and 7 do the same thing, storing the O0.x_2 argument into target.
            case 5: {
                O0.x_2 value = (O0.x_2) p1;
                e0.a0_2 state = target;
                state.setValue(value);
                return y8.E_2.a;
            }
            case 6: {
                O0.x_2 value = (O0.x_2) p1;
                e0.a0_2 state = target;
                state.setValue(value);
                return y8.E_2.a;
            }
            case 7: {
                O0.x_2 value = (O0.x_2) p1;
                e0.a0_2 state = target;
                state.setValue(value);
                return y8.E_2.a;
            }
            case 8: {
                Y.D_2 screenModel = (Y.D_2) p1;
                e0.a0_2 state = target;
                state.setValue(screenModel);
                return y8.E_2.a;
            }
            // Kinds 9 to 12 and 14 pass target and the timestamp to per-screen controller helpers
            // and return whatever those return.
            case 9: {
                OffsetDateTime offset = (OffsetDateTime) p1;
                e0.a0_2 state = target;
                return EmailConfirmControllerKt$a.a(state, offset);
            }
            case 10: {
                OffsetDateTime offset = (OffsetDateTime) p1;
                e0.a0_2 state = target;
                return EmailEnterControllerKt$a.a(state, offset);
            }
            case 11: {
                OffsetDateTime offset = (OffsetDateTime) p1;
                e0.a0_2 state = target;
                return LoginEnterControllerKt.g(state, offset);
            }
            case 12: {
                OffsetDateTime offset = (OffsetDateTime) p1;
                e0.a0_2 state = target;
                return PhoneConfirmControllerKt$a.a(state, offset);
            }
            case 13: {
                CountryCallingCode calling = (CountryCallingCode) p1;
                e0.a0_2 state = target;
                return PhoneCountriesBottomSheetPreviewKt$a.a(state, calling);
            }
            case 14: {
                OffsetDateTime offset = (OffsetDateTime) p1;
                e0.a0_2 state = target;
                return PhoneEnterControllerKt$a.a(state, offset);
            }
            // Kinds 15 and 16 hand the a1.Q_2 argument with target to NoticeKt.d and HtmlTextKt.a.
            case 15: {
                a1.Q_2 layout = (a1.Q_2) p1;
                e0.a0_2 state = target;
                return NoticeKt.d(state, layout);
            }
            case 16: {
                a1.Q_2 layout = (a1.Q_2) p1;
                e0.a0_2 state = target;
                return HtmlTextKt.a(state, layout);
            }
            // Kinds 17, 18 and 19 send the n1.f_2 argument to three different TooltipsKt helpers.
            case 17: {
                n1.f_2 dp = (n1.f_2) p1;
                e0.a0_2 state = target;
                return TooltipsKt.g(state, dp);
            }
            case 18: {
                n1.f_2 dp = (n1.f_2) p1;
                e0.a0_2 state = target;
                return TooltipsKt.f(state, dp);
            }
            case 19: {
                n1.f_2 dp = (n1.f_2) p1;
                e0.a0_2 state = target;
                return TooltipsKt.i(state, dp);
            }
            // A null argument passes this cast, but any other non-String one throws
            // ClassCastException.
            default:
                String s = (String) p1;
                e0.a0_2 state = target;
                return ResendTimerButtonKt.b(state, s);
        }
    }
}
