/*
 * Holds six small suspend bodies with two arguments each, chosen by kind. invoke casts its first
 * two arguments and stores them on a fresh instance of the same kind. It takes the third argument
 * as that instance's continuation and runs invokeSuspend at once. The bodies format a string for
 * listed payment method types, test a string for length five, look a key up in a map, pick a text
 * for a pay strategy, prefer one ResultProvider's text over another's, and pair a set with a
 * config source.
 */
package com.tallara;

import java.util.Map;
import java.util.Set;

import ru.evtatia.sdk.kassa.payments.R;

import spay.sdk.domain.model.PayStrategy;

public final class ResolveValueSuspend extends F8.i_2 implements N8.o_2 {

    public Object first;
    public Object second;

    /**
     * Chooses the body in both invoke and invokeSuspend. Values 0 to 4 have their own cases; every
     * other value takes the default case, which pairs a set with a config source.
     */
    public final int kind;

    public ResolveValueSuspend(int arity, D8.d_2 continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    /**
     * Never works on this instance's fields. It builds a new instance with arity 3 and the same
     * kind, stores the two arguments and runs invokeSuspend directly, so separate calls never
     * share first and second.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                String str = (String) obj;
                PaymentSource paymentSource = (PaymentSource) obj2;
                D8.d_2 continuation = (D8.d_2) obj3;
                ResolveValueSuspend mapKey$1 = new ResolveValueSuspend(3, continuation, 0);
                mapKey$1.first = str;
                mapKey$1.second = paymentSource;
                return mapKey$1.invokeSuspend(y8.E_2.a);
            }
            case 1: {
                String str = (String) obj;
                TextItem textItem = (TextItem) obj2;
                D8.d_2 continuation2 = (D8.d_2) obj3;
                ResolveValueSuspend suspend2 = new ResolveValueSuspend(3, continuation2, 1);
                suspend2.first = str;
                suspend2.second = textItem;
                return suspend2.invokeSuspend(y8.E_2.a);
            }
            case 2: {
                // The order is reversed here: the map goes to second and the key to first, which
                // is how invokeSuspend case 2 reads them.
                Map map = (Map) obj;
                String str2 = (String) obj2;
                D8.d_2 continuation3 = (D8.d_2) obj3;
                ResolveValueSuspend suspend3 = new ResolveValueSuspend(3, continuation3, 2);
                suspend3.second = map;
                suspend3.first = str2;
                return suspend3.invokeSuspend(y8.E_2.a);
            }
            case 3: {
                TextItem textItem2 = (TextItem) obj;
                PayStrategy payStrategy = (PayStrategy) obj2;
                D8.d_2 continuation4 = (D8.d_2) obj3;
                ResolveValueSuspend suspend4 = new ResolveValueSuspend(3, continuation4, 3);
                suspend4.first = textItem2;
                suspend4.second = payStrategy;
                return suspend4.invokeSuspend(y8.E_2.a);
            }
            case 4: {
                ResultProvider resultProvider = (ResultProvider) obj;
                ResultProvider resultProvider2 = (ResultProvider) obj2;
                D8.d_2 continuation5 = (D8.d_2) obj3;
                ResolveValueSuspend suspend5 = new ResolveValueSuspend(3, continuation5, 4);
                suspend5.first = resultProvider;
                suspend5.second = resultProvider2;
                return suspend5.invokeSuspend(y8.E_2.a);
            }
            default: {
                Set set = (Set) obj;
                ru.fp.sdk.corext.L0_2 configSource = (ru.fp.sdk.corext.L0_2) obj2;
                D8.d_2 continuation6 = (D8.d_2) obj3;
                ResolveValueSuspend suspend6 = new ResolveValueSuspend(3, continuation6, 5);
                suspend6.first = set;
                suspend6.second = configSource;
                return suspend6.invokeSuspend(y8.E_2.a);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // textItem and emptyList are shared by cases 1 and 3. emptyList is the argument list given
        // to each TextResource built in this method.
        TextItem textItem = null;
        z8.u_2 emptyList = z8.u_2.a;
        switch (kind) {
            case 0: {
                E8.a_2 coroutineSingletons = E8.a_2.COROUTINE_SUSPENDED;
                u8.e_2.h(obj);
                String str = (String) this.first;
                PaymentSource paymentSource = (PaymentSource) this.second;
                // str is formatted through EffectHandler.format for a WrappedMethod whose provider
                // is a PriorityCard or PriorityMethod, or for a CardPayMethod, WalletPayMethod or
                // SbpPayMethod. A WrappedMethod with any other provider goes on to the later
                // instanceof checks. If none of them match, the result is null.
                PaymentMethod paymentMethod = paymentSource.method;
                if (paymentMethod instanceof WrappedMethod) {
                    ResultProvider resultProvider = ((WrappedMethod) paymentMethod).provider;
                    if (resultProvider instanceof PriorityCard) {
                        return EffectHandler.format(str);
                    }
                    if (resultProvider instanceof PriorityMethod) {
                        return EffectHandler.format(str);
                    }
                }
                if (paymentMethod instanceof CardPayMethod) {
                    return EffectHandler.format(str);
                }
                if (paymentMethod instanceof WalletPayMethod) {
                    return EffectHandler.format(str);
                }
                if (paymentMethod instanceof SbpPayMethod) {
                    return EffectHandler.format(str);
                }
                return null;
            }
            case 1: {
                E8.a_2 coroutineSingletons2 = E8.a_2.COROUTINE_SUSPENDED;
                u8.e_2.h(obj);
                String str2 = (String) this.first;
                TextItem textItem2 = (TextItem) this.second;
                // true only when str2 is non-null, has exactly five characters, and textItem2 is
                // null or equals the empty-string TextResource. For example, "12345" with null
                // text gives true, "1234" gives false, and "12345" with any other text gives
                // false.
                boolean ready = true;
                if (str2 != null && str2.length() == 5) {
                    if (textItem2 != null) {
                        int spay_empty_string = R.string.spay_empty_string;

                        if (!textItem2.equals(new TextResource(spay_empty_string, emptyList))) {
                            ready = false;
                        }
                    }
                } else {
                    ready = false;
                }
                return ready;
            }
            case 2: {
                E8.a_2 coroutineSingletons3 = E8.a_2.COROUTINE_SUSPENDED;
                u8.e_2.h(obj);
                Map map = (Map) this.second;
                String str3 = (String) this.first;
                // Gives null when the key or the map is null, and also when the map has no entry
                // for the key.
                return (str3 == null || map == null) ? null : (String) map.get(str3);
            }
            case 3: {
                E8.a_2 coroutineSingletons4 = E8.a_2.COROUTINE_SUSPENDED;
                u8.e_2.h(obj);
                TextItem textItem3 = (TextItem) this.first;
                PayStrategy payStrategy = (PayStrategy) this.second;
                // A PayWithPaymentAccount strategy always gets the empty-string text. Any other
                // strategy keeps the given text, or falls back to the spay_pay_text resource when
                // that text is null.
                if (payStrategy instanceof PayStrategy.PayWithPaymentAccount) {
                    int spay_empty_string = R.string.spay_empty_string;
                    textItem = new TextResource(spay_empty_string, emptyList);
                } else {
                    if (textItem3 == null) {
                        int spay_pay_text = R.string.spay_pay_text;
                        textItem3 = new TextResource(spay_pay_text, emptyList);
                    }
                    textItem = textItem3;
                }
                return textItem;
            }
            case 4: {
                E8.a_2 coroutineSingletons5 = E8.a_2.COROUTINE_SUSPENDED;
                u8.e_2.h(obj);
                ResultProvider first = (ResultProvider) this.first;
                ResultProvider second = (ResultProvider) this.second;
                TextResource textResource = null;
                // Prefers second's text. It falls back to first when second is null or second's
                // text is null; first is used without a null check, so it must be non-null on that
                // path.
                if (second != null) {
                    textResource = second.getText();
                    if (textResource != null) {
                        return textResource;
                    }
                }
                return first.getText();
            }
            default: {
                E8.a_2 coroutineSingletons6 = E8.a_2.COROUTINE_SUSPENDED;
                u8.e_2.h(obj);
                Set set = (Set) this.first;
                ru.fp.sdk.corext.L0_2 configSource = (ru.fp.sdk.corext.L0_2) this.second;
                return new ru.fp.sdk.corext.T2_2(set, configSource);
            }
        }
    }
}
