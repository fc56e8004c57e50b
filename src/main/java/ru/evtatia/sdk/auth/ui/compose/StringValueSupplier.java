/*
 * Supplies a value derived from one stored string: kind 0 asks the password view and kind 1 the
 * ChaCha20-Poly1305 cipher helper, while any other kind wraps the string in a new p2.s each time
 * invoke runs.
 */
package ru.evtatia.sdk.auth.ui.compose;

import p2.s;

import ru.evtatia.sdk.auth.utils.CipherChaCha20Poly1305Kt;

public final class StringValueSupplier implements N8.a_2 {
    public final int kind;
    public final String text;

    public StringValueSupplier(String string, int n) {
        this.kind = n;
        this.text = string;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return PasswordInputViewKt.passwordValueProvider(this.text);
            }
            case 1: {
                return CipherChaCha20Poly1305Kt.cipherTextProvider(this.text);
            }
        }
        return new s(this.text);
    }
}
