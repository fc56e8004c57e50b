/*
 * Packs the arguments for either ButtonsKt.h (kind 0) or YooBottomNavigationViewKt.b (kind 1) and
 * replays them on invoke, adding the two incoming arguments at the end. The Object fields content
 * and items, and the e_2 field onClick, hold different types per kind and are cast back in invoke
 * to match the constructor that set kind. The two targets receive enabled and the long delay in
 * opposite orders.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import java.util.List;

import p2.m_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationViewKt;

import y8.e_2;

import D0.c_2;

import N8.a_2;

import N8.k;

import N8.n_2;

public final class NavigationButtonLambda implements n_2 {
    public final int kind;
    public final Object content;
    /**
     * Kind 0 stores the c_2 image source here; kind 1 stores the List of items.
     */
    public final Object items;
    public final q_2 style;
    public final boolean enabled;
    public final long delay;
    public final e_2 onClick;
    public final int padding;
    public final int flags;

    public NavigationButtonLambda(String content, c_2 imageSource, q_2 modifier, boolean enabled, long delay, a_2 onClick, int padding, int flags) {
        this.kind = 0;
        this.content = content;
        this.items = imageSource;
        this.style = modifier;
        this.enabled = enabled;
        this.delay = delay;
        this.onClick = onClick;
        this.padding = padding;
        this.flags = flags;
    }

    /**
     * Kind 1 constructor: delay comes before enabled here, matching the order
     * YooBottomNavigationViewKt.b receives them.
     */
    public NavigationButtonLambda(m_2 serviceRegistry, List items, q_2 modifier, long delay, boolean enabled, k onClick, int padding, int flags) {
        this.kind = 1;
        this.content = serviceRegistry;
        this.items = items;
        this.style = modifier;
        this.delay = delay;
        this.enabled = enabled;
        this.onClick = onClick;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int padding;
        int flags;
        int changedInstance;
        e0.n_2 composer;
        // Any kind other than 0 uses the default branch; the constructors only ever set 0 or 1.
        switch (this.kind) {
            case 0:
                String drawable = (String) this.content;
                c_2 error = (c_2) this.items;
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                a_2 onCloseRequest = (a_2) this.onClick;
                // The local named flags takes padding, so ButtonsKt.h receives padding and then
                // the stored flags, the same order as kind 1.
                flags = this.padding;
                return ButtonsKt.h(drawable, error, this.style, this.enabled, this.delay, onCloseRequest, flags, this.flags, composer, (changedInstance)|0);
            default:
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                m_2 serviceRegistry = (m_2) this.content;
                List items = (List) this.items;
                k onItemClick = (k) this.onClick;
                padding = this.padding;
                flags = this.flags;
                return YooBottomNavigationViewKt.b(serviceRegistry, items, this.style, this.delay, this.enabled, onItemClick, padding, flags, composer, (changedInstance)|0);
        }

    }
}
