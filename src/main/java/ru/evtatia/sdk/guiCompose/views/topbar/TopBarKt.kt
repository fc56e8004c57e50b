/*
 * Draws top bars. Four public entry points fill in theme-based defaults for every parameter
 * flagged in defaults. The title-string overloads hand off to TitleTopBar_wqdebIU, which wraps the
 * title in a content lambda. The content-lambda overloads go straight to TopBar_wqdebIU, which
 * gives background, content color, elevation and padding to y_2.b and lays out an optional
 * navigation icon, a content row and an actions row under a ripple theme. LargeTopBar_fjX7ZhI
 * builds its own box whose height, title size and title offset follow scrollState between expanded
 * and collapsed values. Each composable here gives every parameter a three-bit slot in
 * changed/dirty and a bit in defaults, and ends by registering a restart lambda.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import D0.c_2
import F.b0_2
import F.e0_2
import N8.o_2
import U8.H_2
import Z.H0_2
import Z.H2_2
import Z.J0_2
import Z.Y_2
import Z.r1_2
import Z.y_2
import androidx.appcompat.widget.u_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.K_2
import androidx.compose.ui.platform.q0_2
import e0.m_2
import e0.n_2
import e0.s
import n1.i_2
import n1.p_2
import r0.q_2
import ru.evtatia.sdk.auth.confirmationHelp.presentation.PresentationHelpers
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleThemeKt
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import y8.E_2
import z.E0_2
import z.v_2

/**
 * Light-theme entry point that takes the title as a String. It resolves defaults, then calls
 * TitleTopBar_wqdebIU with isInverse false. Bits of defaults follow parameter order: 1 title, 2
 * modifier, 4 navigationPainter, 8 navigationContentDescription, 0x10 onNavigationClick, 0x20
 * actions, 0x40 backgroundColor, 0x80 contentColor and 0x100 withElevation. A set bit means the
 * passed value is ignored and replaced. The Inverse variant below differs only in its default
 * colors, its actions lambda, its group key and the isInverse flag it forwards.
 */
fun TopBarDefault_wqdebIU(
    title: String,
    modifier: q_2?,
    navigationPainter: c_2?,
    navigationContentDescription: String?,
    onNavigationClick: N8.a_2?,
    actions: o_2?,
    backgroundColor: Long,
    contentColor: Long,
    withElevation: Boolean,
    composer: n_2?,
    changed: Int,
    defaults: Int
) {
    // The parameters are copied into locals because the default block reassigns them. The restart
    // lambda at the end captures these locals, so it sees the filled-in defaults rather than the
    // raw arguments.
    var modifier = modifier
    var navigationPainter = navigationPainter
    var navigationContentDescription = navigationContentDescription
    var onNavigationClick = onNavigationClick
    var actions = actions
    var backgroundColor = backgroundColor
    var contentColor = contentColor
    var withElevation = withElevation
    // The rest of the function calls members of s directly, so a null or differently typed
    // composer makes this cast throw.
    val composerImpl = composer as s
    composerImpl.Y(-1686109846)
    // Parameter k owns bits 3k+1..3k+3. Title is slot 0, so its mask is 0xe, and only the low two
    // bits (6) are tested to see whether the caller already settled it. If not, f(title) decides
    // between 4 and 2. A defaulted title is stamped with 6 without any check.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        changed
    }
    // Modifier is slot 1 (mask 0x70), so its values are the slot-0 values shifted left by 3: 16,
    // 32 or 0x30. When defaulted, it is stamped 0x30 like a fixed value, because the default is
    // always the same r0.n_2.a object.
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    // For navigationPainter the default is read from resources during composition, so it is never
    // stamped fixed. A defaulted painter skips the h() check and gets 128; that slot is cleared
    // again once the default is loaded. backgroundColor and contentColor follow the same pattern
    // at 0x180000 and 0xc00000.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.h(navigationPainter)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(navigationContentDescription)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(withElevation)) 67108864 else 33554432)
    }
    // The mask 0x2492493 selects bit 0 plus the low bit of each of the nine slots (bits 1, 4, 7 …
    // 25). The target 38347922 is 0x2492492: every slot's low bit set and bit 0 clear. So the body
    // is skipped only when no slot holds the lone 4-type value and z() returns true. For example,
    // if modifier got 32, bit 4 is clear and the body runs. A changed argument with bit 0 set also
    // always forces the body to run.
    if ((dirty and 0x2492493) == 38347922 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        // This branch applies when changed has bit 0 set and x() is false, as on a restart through
        // the lambda below. The default block is skipped, so the values the lambda captured, with
        // defaults already filled in, stay as passed.
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            if ((defaults and 4) != 0) {
                // Slots of defaulted values that are computed in composition are zeroed, so the
                // callee checks them again instead of trusting the earlier 128 stamp.
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            // Each flagged parameter is replaced here. The order does not matter, because no
            // default reads another parameter.
            if ((defaults and 2) != 0) {
                modifier = r0.n_2.a
            }
            if ((defaults and 4) != 0) {
                // The default navigation icon is the ic_back_m drawable, loaded through a.a_2.K
                // with this composer.
                navigationPainter = a.a_2.K(R.drawable.ic_back_m, composerImpl, 0)
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                navigationContentDescription = null
            }
            if ((defaults and 0x10) != 0) {
                // A new no-op object is built only when K() returns the m_2.a marker, and it is
                // then passed to h0. Any other K() result is cast and used as the click handler,
                // so a navigation icon is still drawn and clickable even when no handler was
                // given.
                composerImpl.W(-1104422372)
                var noOpClick = composerImpl.K()
                if (noOpClick === m_2.a) {
                    // Default navigation click does nothing.
                    noOpClick = object : N8.a_2 {
                        override fun invoke(): Any? = E_2.a
                    }
                    composerImpl.h0(noOpClick)
                }
                onNavigationClick = noOpClick as N8.a_2?
                composerImpl.p(false)
            }
            if ((defaults and 0x20) != 0) {
                // The default actions come from a shared lambda on ComposableSingletons$TopBarKt,
                // so no new lambda is allocated per call. The light and inverse variants use
                // different getters.
                actions = `ComposableSingletons$TopBarKt`.INSTANCE.`getLambda_1$guiCompose_release`()
            }
            if ((defaults and 0x40) != 0) {
                // The light bar takes its background from the theme's tintBg color. Clearing the
                // slot afterwards keeps the callee from treating the freshly read color as
                // settled.
                backgroundColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getTintBg_0d7_KjU()
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                // The default content color is the theme icon's symbolDefault. TitleTopBar_wqdebIU
                // ignores this color for the title text when isInverse is false.
                contentColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getIcon().getSymbolDefault_0d7_KjU()
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                withElevation = false
            }
        }
        composerImpl.q()
        // The nine slot masks together equal 0xffffffe, so dirty is forwarded with bit 0 dropped.
        // 0x30000000 then stamps slot 9 (isInverse) with 6-type bits, because the literal false
        // never changes.
        TitleTopBar_wqdebIU(
            title, modifier, navigationPainter, navigationContentDescription, onNavigationClick, actions,
            backgroundColor, contentColor, withElevation, false, composerImpl,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (dirty and 0xe000) or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                (dirty and 0xe000000)
        )
    }
    // r() may return null. In that case no restart lambda is registered and the function is only
    // recomposed through its caller.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                // The restart passes the captured locals, the same defaults mask and changed with
                // bit 0 set (through e0.b_2.A). That combination sends the call down the branch
                // that keeps captured defaults.
                TopBarDefault_wqdebIU(
                    title, modifier, navigationPainter, navigationContentDescription, onNavigationClick, actions,
                    backgroundColor, contentColor, withElevation, p1 as n_2?, e0.b_2.A(changed or 1), defaults
                )
                return E_2.a
            }
        }
    }
}

/**
 * Dark-surface counterpart of the title overload, and it accepts a null title. Parameter slots and
 * defaults bits are identical to the light title overload. Defaults here are the background's
 * inverse color, the icon's symbolInverse color and the lambda_4 actions, and isInverse true is
 * forwarded. With isInverse true, the title text uses contentColor and the ripple becomes
 * AlwaysBlack.
 */
fun TopBarDefaultInverse_wqdebIU(
    title: String?,
    modifier: q_2?,
    navigationPainter: c_2?,
    navigationContentDescription: String?,
    onNavigationClick: N8.a_2?,
    actions: o_2?,
    backgroundColor: Long,
    contentColor: Long,
    withElevation: Boolean,
    composer: n_2?,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    var navigationPainter = navigationPainter
    var navigationContentDescription = navigationContentDescription
    var onNavigationClick = onNavigationClick
    var actions = actions
    var backgroundColor = backgroundColor
    var contentColor = contentColor
    var withElevation = withElevation
    val composerImpl = composer as s
    composerImpl.Y(-1674781532)
    // Title is nullable here. Its slot is still filled from f(title), so passing null is treated
    // like any other value.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.h(navigationPainter)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(navigationContentDescription)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(withElevation)) 67108864 else 33554432)
    }
    if ((dirty and 0x2492493) == 38347922 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            if ((defaults and 4) != 0) {
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            if ((defaults and 2) != 0) {
                modifier = r0.n_2.a
            }
            if ((defaults and 4) != 0) {
                navigationPainter = a.a_2.K(R.drawable.ic_back_m, composerImpl, 0)
                dirty = dirty and 0x380.inv()
            }
            if ((defaults and 8) != 0) {
                navigationContentDescription = null
            }
            if ((defaults and 0x10) != 0) {
                // This no-op click group uses a different key from the light overload, so each
                // function keeps its own group for the stored handler.
                composerImpl.W(60316568)
                var noOpClick = composerImpl.K()
                if (noOpClick === m_2.a) {
                    // Default navigation click does nothing.
                    noOpClick = object : N8.a_2 {
                        override fun invoke(): Any? = E_2.a
                    }
                    composerImpl.h0(noOpClick)
                }
                onNavigationClick = noOpClick as N8.a_2?
                composerImpl.p(false)
            }
            if ((defaults and 0x20) != 0) {
                // lambda_4 is the default actions lambda for the inverse title bar.
                actions = `ComposableSingletons$TopBarKt`.INSTANCE.`getLambda_4$guiCompose_release`()
            }
            if ((defaults and 0x40) != 0) {
                // The inverse bar defaults its background to the theme background's inverse color,
                // not the tint color used by the light bar.
                backgroundColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getBackground().getInverse_0d7_KjU()
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                // symbolInverse is the default content color, and TitleTopBar_wqdebIU also uses it
                // for the title text because isInverse is true.
                contentColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getIcon().getSymbolInverse_0d7_KjU()
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                withElevation = false
            }
        }
        composerImpl.q()
        // Slots are forwarded as in the light overload, but isInverse is passed as true and still
        // stamped fixed through 0x30000000.
        TitleTopBar_wqdebIU(
            title, modifier, navigationPainter, navigationContentDescription, onNavigationClick, actions,
            backgroundColor, contentColor, withElevation, true, composerImpl,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (dirty and 0xe000) or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                (dirty and 0xe000000)
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                TopBarDefaultInverse_wqdebIU(
                    title, modifier, navigationPainter, navigationContentDescription, onNavigationClick, actions,
                    backgroundColor, contentColor, withElevation, p1 as n_2?, e0.b_2.A(changed or 1), defaults
                )
                return E_2.a
            }
        }
    }
}

/**
 * Light-theme overload that takes arbitrary content in place of a title string and calls
 * TopBar_wqdebIU directly. With no title parameter, every parameter moves one slot down: modifier
 * is slot 0 and defaults bit 1, painter is bit 2, description 4, click 8, content 0x10, actions
 * 0x20, colors 0x40 and 0x80, elevation 0x100.
 */
fun TopBarDefault_wqdebIU(
    modifier: q_2?,
    navigationPainter: c_2?,
    navigationContentDescription: String?,
    onNavigationClick: N8.a_2?,
    content: o_2?,
    actions: o_2?,
    backgroundColor: Long,
    contentColor: Long,
    withElevation: Boolean,
    composer: n_2?,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    var navigationPainter = navigationPainter
    var navigationContentDescription = navigationContentDescription
    var onNavigationClick = onNavigationClick
    var content = content
    var actions = actions
    var backgroundColor = backgroundColor
    var contentColor = contentColor
    var withElevation = withElevation
    val composerImpl = composer as s
    composerImpl.Y(-1688906785)
    // Slot 0 now belongs to modifier. When defaults bit 1 is set it is stamped 6 and never
    // checked.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // The navigationPainter slot is now 0x30. As before, a defaulted painter gets the 16 stamp,
    // and the default block clears it with 0x70.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.h(navigationPainter)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(navigationContentDescription)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        // content is slot 4 (mask 0xe000). When defaulted it is stamped 0x6000, because the
        // replacement is a shared singleton lambda.
        dirty = dirty or (if (composerImpl.h(content)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(withElevation)) 67108864 else 33554432)
    }
    // The same nine-slot skip test as the title overloads applies. The slot positions changed, but
    // the mask did not, since there are still nine parameters before composer.
    if ((dirty and 0x2492493) == 38347922 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        // The restart path clears the painter and color slots, now at 0x70, 0x380000 and
        // 0x1c00000.
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            // The default tests here use bit 1 for modifier rather than bit 2, matching the
            // shifted parameter order.
            if ((defaults and 1) != 0) {
                modifier = r0.n_2.a
            }
            if ((defaults and 2) != 0) {
                navigationPainter = a.a_2.K(R.drawable.ic_back_m, composerImpl, 0)
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 4) != 0) {
                navigationContentDescription = null
            }
            if ((defaults and 8) != 0) {
                // A separate group key holds the stored no-op click for this overload. K() and h0
                // are handled the same way as in the title overloads.
                composerImpl.W(-1104395012)
                var noOpClick = composerImpl.K()
                if (noOpClick === m_2.a) {
                    // Default navigation click does nothing.
                    noOpClick = object : N8.a_2 {
                        override fun invoke(): Any? = E_2.a
                    }
                    composerImpl.h0(noOpClick)
                }
                onNavigationClick = noOpClick as N8.a_2?
                composerImpl.p(false)
            }
            if ((defaults and 0x10) != 0) {
                // Both content and actions fall back to shared singleton lambdas, lambda_2 and
                // lambda_3, when flagged. TopBar_wqdebIU then always gets non-null lambdas for
                // flagged parameters.
                content = `ComposableSingletons$TopBarKt`.INSTANCE.`getLambda_2$guiCompose_release`()
            }
            if ((defaults and 0x20) != 0) {
                actions = `ComposableSingletons$TopBarKt`.INSTANCE.`getLambda_3$guiCompose_release`()
            }
            if ((defaults and 0x40) != 0) {
                backgroundColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getTintBg_0d7_KjU()
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                contentColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getIcon().getSymbolDefault_0d7_KjU()
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                withElevation = false
            }
        }
        composerImpl.q()
        // dirty minus bit 0 is forwarded slot for slot, because TopBar_wqdebIU lists the same
        // first nine parameters in the same order. isInverse false is stamped fixed at 0x30000000.
        TopBar_wqdebIU(
            modifier, navigationPainter, navigationContentDescription, onNavigationClick, content, actions,
            backgroundColor, contentColor, withElevation, false, composerImpl,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (dirty and 0xe000) or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                (dirty and 0xe000000)
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                // The restart lambda repeats this call with the captured locals and changed bit 0
                // set, so defaults resolved earlier are reused.
                TopBarDefault_wqdebIU(
                    modifier, navigationPainter, navigationContentDescription, onNavigationClick, content, actions,
                    backgroundColor, contentColor, withElevation, p1 as n_2?, e0.b_2.A(changed or 1), defaults
                )
                return E_2.a
            }
        }
    }
}

/**
 * Dark-surface content overload. Slots and defaults bits match the light content overload.
 * Defaults are the inverse background color, the icon's symbolInverse color and the lambda_5 and
 * lambda_6 singletons. TopBar_wqdebIU receives isInverse true, which selects the AlwaysBlack
 * ripple.
 */
fun TopBarDefaultInverse_wqdebIU(
    modifier: q_2?,
    navigationPainter: c_2?,
    navigationContentDescription: String?,
    onNavigationClick: N8.a_2?,
    content: o_2?,
    actions: o_2?,
    backgroundColor: Long,
    contentColor: Long,
    withElevation: Boolean,
    composer: n_2?,
    changed: Int,
    defaults: Int
) {
    var modifier = modifier
    var navigationPainter = navigationPainter
    var navigationContentDescription = navigationContentDescription
    var onNavigationClick = onNavigationClick
    var content = content
    var actions = actions
    var backgroundColor = backgroundColor
    var contentColor = contentColor
    var withElevation = withElevation
    val composerImpl = composer as s
    composerImpl.Y(-102496539)
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if ((defaults and 2) == 0 && composerImpl.h(navigationPainter)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(navigationContentDescription)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if ((defaults and 0x80) == 0 && composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(withElevation)) 67108864 else 33554432)
    }
    if ((dirty and 0x2492493) == 38347922 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            if ((defaults and 2) != 0) {
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0x1c00000.inv()
            }
        } else {
            if ((defaults and 1) != 0) {
                modifier = r0.n_2.a
            }
            if ((defaults and 2) != 0) {
                navigationPainter = a.a_2.K(R.drawable.ic_back_m, composerImpl, 0)
                dirty = dirty and 0x70.inv()
            }
            if ((defaults and 4) != 0) {
                navigationContentDescription = null
            }
            if ((defaults and 8) != 0) {
                // This group key is unique to this overload for the stored no-op click handler.
                composerImpl.W(60344312)
                var noOpClick = composerImpl.K()
                if (noOpClick === m_2.a) {
                    // Default navigation click does nothing.
                    noOpClick = object : N8.a_2 {
                        override fun invoke(): Any? = E_2.a
                    }
                    composerImpl.h0(noOpClick)
                }
                onNavigationClick = noOpClick as N8.a_2?
                composerImpl.p(false)
            }
            if ((defaults and 0x10) != 0) {
                // lambda_5 and lambda_6 are the inverse-bar defaults for content and actions. They
                // are used only when their defaults bits are set.
                content = `ComposableSingletons$TopBarKt`.INSTANCE.`getLambda_5$guiCompose_release`()
            }
            if ((defaults and 0x20) != 0) {
                actions = `ComposableSingletons$TopBarKt`.INSTANCE.`getLambda_6$guiCompose_release`()
            }
            if ((defaults and 0x40) != 0) {
                // The default background is read from getBackground().getInverse, and the content
                // color from symbolInverse, as in the inverse title overload.
                backgroundColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getBackground().getInverse_0d7_KjU()
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                contentColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getIcon().getSymbolInverse_0d7_KjU()
                dirty = dirty and 0x1c00000.inv()
            }
            if ((defaults and 0x100) != 0) {
                withElevation = false
            }
        }
        composerImpl.q()
        // The only difference from the light content overload's forwarding is isInverse true in
        // the stamped slot 9.
        TopBar_wqdebIU(
            modifier, navigationPainter, navigationContentDescription, onNavigationClick, content, actions,
            backgroundColor, contentColor, withElevation, true, composerImpl,
            (dirty and 0xe) or 0x30000000 or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or
                (dirty and 0xe000) or (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or
                (dirty and 0xe000000)
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                TopBarDefaultInverse_wqdebIU(
                    modifier, navigationPainter, navigationContentDescription, onNavigationClick, content, actions,
                    backgroundColor, contentColor, withElevation, p1 as n_2?, e0.b_2.A(changed or 1), defaults
                )
                return E_2.a
            }
        }
    }
}

/**
 * Collapsing bar driven by scrollState. The box height runs from maxHeight down to minHeight, and
 * the title's font size and padding move between a Title1/below-the-row layout and a
 * Title3/inside-the-row layout. The navigation button is always drawn, while the action button
 * appears only when both actionIcon and actionClick are present. Defaults bits: 4 actionIcon, 8
 * actionClick, 0x10 backgroundColor, 0x20 titleColor, 0x40 contentColor, 0x80 scrollState, 0x100
 * maxHeight, 0x200 minHeight.
 */
fun LargeTopBar_fjX7ZhI(
    title: String,
    onNavigationClick: N8.a_2,
    actionIcon: c_2?,
    actionClick: N8.a_2?,
    backgroundColor: Long,
    titleColor: Long,
    contentColor: Long,
    scrollState: E0_2,
    maxHeight: Float,
    minHeight: Float,
    composer: n_2?,
    changed: Int,
    defaults: Int
) {
    var actionIcon = actionIcon
    var actionClick = actionClick
    var backgroundColor = backgroundColor
    var titleColor = titleColor
    var contentColor = contentColor
    var maxHeight = maxHeight
    var minHeight = minHeight
    // Here dirty starts as changed and is replaced or ORed per slot, giving the same result as the
    // expression form used by the other composables.
    var dirty = changed
    val composerImpl = composer as s
    composerImpl.Y(-885185417)
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(title)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(actionIcon)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(actionClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaults and 0x10) == 0 && composerImpl.e(backgroundColor)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.e(titleColor)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.e(contentColor)) 1048576 else 524288)
    }
    // scrollState is slot 7 (mask 0x1c00000 region, tested through 0xc00000). When flagged it is
    // stamped 0xc00000, but no replacement value is assigned in the default block.
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.f(scrollState)) 8388608 else 4194304)
    }
    // maxHeight and minHeight are Float slots 8 and 9, checked with c(). When defaulted they get
    // the 2-type stamp, which the default block clears after reading the theme dimens.
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.c(maxHeight)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.c(minHeight)) 536870912 else 268435456)
    }
    // There are ten parameters before composer, so the mask adds bit 28 for minHeight's slot:
    // 0x12492493. The target 306783378 is 0x12492492, meaning every slot's low bit is set and bit
    // 0 is clear.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.x()) {
            composerImpl.Q()
            // On the restart path the slots of theme-derived defaults are zeroed, so the
            // downstream calls recheck them. Bits 4 and 8 (actionIcon, actionClick) are not
            // cleared because their defaults are plain nulls.
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xe000000.inv()
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty and 0x70000000.inv()
            }
        } else {
            // A null actionIcon or actionClick suppresses the action button further down, so
            // defaulting either one removes it.
            if ((defaults and 4) != 0) {
                actionIcon = null
            }
            if ((defaults and 8) != 0) {
                actionClick = null
            }
            if ((defaults and 0x10) != 0) {
                backgroundColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getTintBg_0d7_KjU()
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x20) != 0) {
                titleColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getIcon().getSymbolDefault_0d7_KjU()
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                // The default contentColor uses the same symbolDefault color as titleColor, so by
                // default the icons and the title share one color.
                contentColor = YooTheme.INSTANCE.getColors(composerImpl, 6).getTheme().getIcon().getSymbolDefault_0d7_KjU()
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                // Both height defaults come from the theme dimens. Passing only one of them can
                // make maxHeight smaller than minHeight, and then heightRange goes negative.
                maxHeight = YooTheme.INSTANCE.getDimens(composerImpl, 6).getMaxHeightLargeToolbar_D9Ej5fM()
                dirty = dirty and 0xe000000.inv()
            }
            if ((defaults and 0x200) != 0) {
                minHeight = YooTheme.INSTANCE.getDimens(composerImpl, 6).getMinHeightLargeToolbar_D9Ej5fM()
                dirty = dirty and 0x70000000.inv()
            }
        }
        composerImpl.q()
        // density is read from the composer through j(q0_2.h) and is used for every px value
        // below. Results are turned back with getDensity() before being used as padding.
        val density = composerImpl.j(q0_2.h) as n1.c_2
        // Example: maxHeight 112 and minHeight 56 give heightRange 56. heightRangePx is that range
        // passed through density.Z.
        val heightRange = maxHeight - minHeight
        val heightRangePx = density.Z(heightRange)
        // If scrollState.d.h() is not positive, the bar never collapses and the fraction stays 0
        // whatever the scroll value.
        val canCollapse = scrollState.d.h() > 0
        val scrollValue = scrollState.a
        // Once scrollValue.h() reaches scrollState.d.h(), the fraction is forced to 1 without
        // dividing by heightRangePx.
        val fullyCollapsed = scrollValue.h() >= scrollState.d.h()
        // 0 while expanded, 1 once scrolled by the whole height range.
        val collapseFraction = if (!canCollapse) {
            0.0f
        } else if (fullyCollapsed) {
            1.0f
        } else {
            // Otherwise the scroll value, limited by l between 0 and heightRangePx, is divided by
            // heightRangePx and passed through l with 0 and 1 again.
            Ca.a_2.l(Ca.a_2.l(scrollValue.h().toFloat(), 0.0f, heightRangePx) / heightRangePx, 0.0f, 1.0f)
        }
        // Height shrinks linearly with the fraction. With max 112 and min 56, fraction 0 gives
        // 112, 0.5 gives 112 − 56 × 0.5 = 84, and 1 gives 56, which equals minHeight.
        val barHeight = maxHeight - heightRange * collapseFraction
        val theme = YooTheme.INSTANCE
        // The title size is mixed from Title1 (the expanded end) and Title3 (the collapsed end).
        // Each size is taken from the .a.b field of the typography style.
        val expandedFontSize = theme.getTypography(composerImpl, 6).getTitle1().a.b
        val collapsedFontSize = theme.getTypography(composerImpl, 6).getTitle3().a.b
        val expandedFontType = expandedFontSize and 0xff00000000L
        // The high bits selected by 0xff00000000 must be non-zero for both sizes. When either is
        // zero, i_2.a is called with the "Unspecified type" message before any mixing happens.
        if (expandedFontType == 0L || (collapsedFontSize and 0xff00000000L) == 0L) {
            i_2.a("Cannot perform operation for Unspecified type.")
        }
        // Both sizes must also pass p_2.a on their n1.o_2.b values. Otherwise i_2.a receives a
        // message built from both p_2.b strings.
        if (!p_2.a(n1.o_2.b(expandedFontSize), n1.o_2.b(collapsedFontSize))) {
            i_2.a(
                "Cannot perform operation for " + p_2.b(n1.o_2.b(expandedFontSize)) + " and " +
                    p_2.b(n1.o_2.b(collapsedFontSize))
            )
        }
        // The mixed value from Ca.a_2.A uses the two n1.o_2.c values and collapseFraction, and
        // H_2.L rebuilds a size with the expanded size's type bits.
        val titleFontSize = H_2.L(
            expandedFontType,
            Ca.a_2.A(n1.o_2.c(expandedFontSize), n1.o_2.c(collapsedFontSize), collapseFraction)
        )
        val minHeightPx = density.Z(minHeight)
        composerImpl.W(-1446879745)
        val spaceMPx = density.Z(theme.getDimens(composerImpl, 6).getSpaceM_D9Ej5fM())
        composerImpl.p(false)
        // The vertical title offset is passed to lerp as minHeightPx and spaceMPx with the same
        // fraction. It is then divided by getDensity() before being used as top padding.
        val titleTop = lerp(minHeightPx, spaceMPx, collapseFraction) / density.getDensity()
        val spaceM = theme.getDimens(composerImpl, 6).getSpaceM_D9Ej5fM()
        composerImpl.W(-1446869870)
        // collapsedStart adds spaceS to minHeight in px, and titleStart moves from spaceM toward
        // that value. The collapsed title then sits after a minHeight-wide stretch plus spaceS.
        val collapsedStartBase = density.Z(minHeight)
        val collapsedStart = density.Z(theme.getDimens(composerImpl, 6).getSpaceS_D9Ej5fM()) + collapsedStartBase
        composerImpl.p(false)
        val titleStart = lerp(toPx_D5KLDUw(spaceM, density), collapsedStart, collapseFraction) / density.getDensity()
        val modifierCompanion = r0.n_2.a
        // The outer box takes the animated barHeight and paints backgroundColor with y0.H_2.a. Its
        // 1.0f fraction argument is used here and again for the row.
        val boxModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f),
                barHeight
            ),
            backgroundColor,
            y0.H_2.a
        )
        val topStart = r0.c_2.a
        // The box aligns children to topStart, and the title is placed through boxScope with the
        // same topStart. Its position therefore depends only on titleStart and titleTop padding.
        val boxMeasurePolicy = F.n_2.d(topStart, false)
        val boxKeyHash = composerImpl.T.hashCode()
        val boxLocals = composerImpl.l()
        val boxMaterialized = r0.a_2.c(composerImpl, boxModifier)
        val nodeFactory = Q0.i_2.b
        // Node emission order: a0(), then k(nodeFactory) when S is true or k0() otherwise, then
        // the measure policy, the locals and the modifier through e0.b_2.x. Each node must be
        // closed later with p(true).
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        val setMeasurePolicy = Q0.i_2.f
        e0.b_2.x(setMeasurePolicy, composerImpl, boxMeasurePolicy)
        val setLocals = Q0.i_2.e
        e0.b_2.x(setLocals, composerImpl, boxLocals)
        val setKeyHash = Q0.i_2.i
        // The composite key hash is written only when S is true or the value from K() differs from
        // boxKeyHash.
        if (composerImpl.S || composerImpl.K() != boxKeyHash) {
            PresentationHelpers.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        val setModifier = Q0.i_2.c
        e0.b_2.x(setModifier, composerImpl, boxMaterialized)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        // The inner row is exactly minHeight tall and is padded by space2XS on one side. It stays
        // pinned while the box around it shrinks, and the title moves into it.
        val rowModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.d_2.b(modifierCompanion, 1.0f),
                minHeight
            ),
            theme.getDimens(composerImpl, 6).getSpace2XS_D9Ej5fM(),
            0.0f,
            2
        )
        val centerVertically = r0.c_2.k
        val rowMeasurePolicy = b0_2.a(F.j_2.a, centerVertically, composerImpl, 48)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocals = composerImpl.l()
        val rowMaterialized = r0.a_2.c(composerImpl, rowModifier)
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.k0()
        }
        e0.b_2.x(setMeasurePolicy, composerImpl, rowMeasurePolicy)
        e0.b_2.x(setLocals, composerImpl, rowLocals)
        if (composerImpl.S || composerImpl.K() != rowKeyHash) {
            PresentationHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        e0.b_2.x(setModifier, composerImpl, rowMaterialized)
        // Navigation button. ((dirty shr 3) and 0xe) moves the onNavigationClick slot (mask 0x70)
        // into the first slot, where onNavigationClick is the first argument. 0x6000 stamps the
        // slot at bits 13-14 as fixed.
        H0_2.a(onNavigationClick, null, false, m0.d_2.d(-2080543951, object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                val iconComposer = p1 as n_2?
                val iconChanged = (p2 as Number).toInt()
                // When bit 0 is clear and bit 1 is set, and z() is true, the icon lambda only
                // calls Q() and returns.
                if ((iconChanged and 3) == 2) {
                    val iconComposerImpl = iconComposer as s
                    if (iconComposerImpl.z()) {
                        iconComposerImpl.Q()
                        return E_2.a
                    }
                }
                // The navigation icon is always ic_back_m, drawn with contentColor and a null
                // description. Unlike TopBar_wqdebIU, this bar has no parameter for replacing it.
                J0_2.a(a.a_2.K(R.drawable.ic_back_m, iconComposer, 0), null, null, contentColor, iconComposer, 48, 4)
                return E_2.a
            }
        }, composerImpl), composerImpl, ((dirty shr 3) and 0xe) or 0x6000)
        // A gap of width spaceS follows the navigation button.
        F.d_2.b(
            composerImpl,
            androidx.compose.foundation.layout.d_2.l(modifierCompanion, theme.getDimens(composerImpl, 6).getSpaceS_D9Ej5fM())
        )
        if (!(1.0f > 0.0)) {
            G.a_2.a("invalid weight; must be greater than zero")
        }
        // The weight-1 element with fill true takes up the rest of the row, so the optional action
        // button ends up at the far end.
        F.d_2.b(composerImpl, LayoutWeightElement(1.0f, true))
        composerImpl.W(-110159661)
        // Both values are needed. An icon without a click handler, or a handler without an icon,
        // draws nothing. ((dirty shr 9) and 0xe) moves the actionClick slot (mask 0x1c00) into the
        // first slot.
        if (actionIcon != null && actionClick != null) {
            H0_2.a(actionClick, null, false, m0.d_2.d(-120454218, object : N8.n_2 {
                override fun invoke(p1: Any?, p2: Any?): Any? {
                    val iconComposer = p1 as n_2?
                    val iconChanged = (p2 as Number).toInt()
                    if ((iconChanged and 3) == 2) {
                        val iconComposerImpl = iconComposer as s
                        if (iconComposerImpl.z()) {
                            iconComposerImpl.Q()
                            return E_2.a
                        }
                    }
                    J0_2.a(actionIcon, null, null, contentColor, iconComposer, 48, 4)
                    return E_2.a
                }
            }, composerImpl), composerImpl, ((dirty shr 9) and 0xe) or 0x6000)
        }
        composerImpl.p(false)
        // The row node is closed before the title is emitted. The title is therefore a direct
        // child of the box, placed by padding and laid over the row rather than inside it.
        composerImpl.p(true)
        val titleFontWeight = e1.s.h
        // The title keeps its slot at 0xe, and ((dirty shr 9) and 0x380) moves titleColor's slot
        // (0x70000) into the third slot, matching its argument position. The padding uses
        // titleStart and titleTop, with spaceM as the third padding value.
        H2_2.b(
            title,
            boxScope.a(
                androidx.compose.foundation.layout.c_2.i(
                    modifierCompanion, titleStart, titleTop,
                    theme.getDimens(composerImpl, 6).getSpaceM_D9Ej5fM(), 0.0f, 8
                ),
                topStart
            ),
            titleColor, titleFontSize, titleFontWeight, 0L, null, 0L, 2, false, 1, 0, null, null, composerImpl,
            (dirty and 0xe) or 0x30000 or ((dirty shr 9) and 0x380), 3120, 120784
        )
        composerImpl.p(true)
    }
    // The restart lambda passes the captured locals, including resolved colors and heights, back
    // in with changed bit 0 set and the original defaults mask.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                LargeTopBar_fjX7ZhI(
                    title, onNavigationClick, actionIcon, actionClick, backgroundColor, titleColor, contentColor,
                    scrollState, maxHeight, minHeight, p1 as n_2?, e0.b_2.A(changed or 1), defaults
                )
                return E_2.a
            }
        }
    }
}

/**
 * Wraps a nullable title into a content lambda for TopBar_wqdebIU and passes every other parameter
 * through. It has no defaults mask, so every slot is checked here unless the caller already
 * settled it.
 */
private fun TitleTopBar_wqdebIU(
    title: String?,
    modifier: q_2?,
    navigationPainter: c_2?,
    navigationContentDescription: String?,
    onNavigationClick: N8.a_2?,
    actions: o_2?,
    backgroundColor: Long,
    contentColor: Long,
    withElevation: Boolean,
    isInverse: Boolean,
    composer: n_2?,
    changed: Int
) {
    val composerImpl = composer as s
    composerImpl.Y(-44470125)
    // There are ten parameters before composer, so the slots run from 0xe up to isInverse at bits
    // 28-30. The skip test uses the same ten-slot mask as LargeTopBar_fjX7ZhI.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(title)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(navigationPainter)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(navigationContentDescription)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(withElevation)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.g(isInverse)) 536870912 else 268435456)
    }
    if ((dirty and 0x12492493) == 306783378 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // titleContent is built inside the non-skipped branch and captures title, isInverse and
        // contentColor. It is stamped fixed when forwarded, so a new title reaches it only through
        // this function recomposing.
        val titleContent = m0.d_2.d(-673445956, object : o_2 {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val titleComposer = p2 as n_2?
                val titleChanged = (p3 as Number).toInt()
                // The content lambda skips only when bit 0 is clear and bit 4 is set in its
                // changed value, and z() returns true. The row-scope slot is not tested.
                if ((titleChanged and 0x11) == 16) {
                    val skipComposer = titleComposer as s
                    if (skipComposer.z()) {
                        skipComposer.Q()
                        return E_2.a
                    }
                }
                // A null title leaves the content slot empty. The navigation icon and actions
                // still render around it.
                if (title == null) {
                    return E_2.a
                }
                // The title modifier carries the "TopBar.title" string and adds spaceM as the
                // third padding value, keeping space between the title and the actions.
                val taggedModifier = K_2.I(r0.n_2.a, "TopBar.title")
                val theme = YooTheme.INSTANCE
                val titleModifier = androidx.compose.foundation.layout.c_2.i(
                    taggedModifier, 0.0f, 0.0f, theme.getDimens(titleComposer, 6).getSpaceM_D9Ej5fM(), 0.0f, 11
                )
                val titleComposerImpl = titleComposer as s
                titleComposerImpl.W(2105944233)
                // The light bar asks PresentationHelpers.defaultTitleColor for the title color and
                // ignores contentColor. The inverse bar draws the title in contentColor.
                val textColor = if (!isInverse) {
                    PresentationHelpers.defaultTitleColor(theme, titleComposerImpl, 6)
                } else {
                    contentColor
                }
                titleComposerImpl.p(false)
                // The text uses Title3 from the theme. The 2 and 1 arguments are passed in the
                // positions used by the LargeTopBar title call.
                H2_2.b(
                    title, titleModifier, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, null,
                    theme.getTypography(titleComposerImpl, 6).getTitle3(), titleComposerImpl, 0, 3120, 55288
                )
                return E_2.a
            }
        }, composerImpl)
        // Example of the shift: TopBar_wqdebIU has no title slot, so shifting right by 3 moves
        // modifier's 0x20 to 0x4 in slot 0. Painter, description and click move down one slot the
        // same way. Content's slot is stamped 0x6000, and actions and later slots keep their
        // positions because both functions list actions sixth.
        val shifted = dirty shr 3
        TopBar_wqdebIU(
            modifier, navigationPainter, navigationContentDescription, onNavigationClick, titleContent, actions,
            backgroundColor, contentColor, withElevation, isInverse, composerImpl,
            (shifted and 0xe) or 0x6000 or (shifted and 0x70) or (shifted and 0x380) or (shifted and 0x1c00) or
                (dirty and 0x70000) or (dirty and 0x380000) or (dirty and 0x1c00000) or (dirty and 0xe000000) or
                (dirty and 0x70000000)
        )
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                // The restart repeats the call with the same arguments and changed bit 0 set. This
                // function has no defaults mask to forward.
                TitleTopBar_wqdebIU(
                    title, modifier, navigationPainter, navigationContentDescription, onNavigationClick, actions,
                    backgroundColor, contentColor, withElevation, isInverse, p1 as n_2?, e0.b_2.A(changed or 1)
                )
                return E_2.a
            }
        }
    }
}

/**
 * Builds the bar itself. The root modifier is tagged, elevation and padding come from theme
 * dimens, and y_2.b gets a three-level lambda. That lambda sets the ripple type, provides
 * contentColor at full alpha, then emits the navigation icon, a content row and an actions row in
 * that order. content and actions must be non-null when the lambda runs.
 */
private fun TopBar_wqdebIU(
    modifier: q_2?,
    navigationPainter: c_2?,
    navigationContentDescription: String?,
    onNavigationClick: N8.a_2?,
    content: o_2?,
    actions: o_2?,
    backgroundColor: Long,
    contentColor: Long,
    withElevation: Boolean,
    isInverse: Boolean,
    composer: n_2?,
    changed: Int
) {
    val composerImpl = composer as s
    composerImpl.Y(-1280875598)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(navigationPainter)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(navigationContentDescription)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(onNavigationClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.h(actions)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.e(backgroundColor)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.e(contentColor)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.g(withElevation)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.g(isInverse)) 536870912 else 268435456)
    }
    if ((dirty and 0x12492493) == 306783378 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        // The caller's modifier carries the "TopBar.root" string and is passed to y_2.b as its
        // first argument.
        val rootModifier = K_2.I(modifier, "TopBar.root")
        composerImpl.W(1747745275)
        // withElevation false gives 0.0f. Otherwise the theme's elevationS dimension is used.
        val elevation = if (withElevation) YooTheme.INSTANCE.getDimens(composerImpl, 6).getElevationS_D9Ej5fM() else 0.0f
        composerImpl.p(false)
        // Horizontal padding for the whole bar is spaceM, passed with mask 2 to c_2.a.
        val contentPadding = androidx.compose.foundation.layout.c_2.a(YooTheme.INSTANCE.getDimens(composerImpl, 6).getSpaceM_D9Ej5fM(), 2)
        val barContent = m0.d_2.d(-252612829, object : o_2 {
            override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
                val appBarScope = p1 as e0_2
                val barComposer = p2 as n_2?
                val barChanged = (p3 as Number).toInt()
                // The scope parameter gets its slot stamp from f(appBarScope) only when the caller
                // left bits 1-2 unset.
                val barDirty = if ((barChanged and 6) == 0) {
                    barChanged or (if ((barComposer as s).f(appBarScope)) 4 else 2)
                } else {
                    barChanged
                }
                // Mask 0x13 keeps bits 0, 1 and 4. Skipping needs bits 1 and 4 set, bit 0 clear
                // and z() true; then the bar's content is not re-emitted.
                if ((barDirty and 0x13) == 18) {
                    val skipComposer = barComposer as s
                    if (skipComposer.z()) {
                        skipComposer.Q()
                        return E_2.a
                    }
                }
                // An inverse bar gets the AlwaysBlack ripple and a light bar gets Colored,
                // whichever colors were passed in.
                RippleThemeKt.RippleTheme(
                    if (isInverse) RippleType.AlwaysBlack else RippleType.Colored,
                    m0.d_2.d(188857558, object : N8.n_2 {
                        override fun invoke(p1: Any?, p2: Any?): Any? {
                            val rippleComposer = p1 as n_2?
                            val rippleChanged = (p2 as Number).toInt()
                            if ((rippleChanged and 3) == 2) {
                                val skipRipple = rippleComposer as s
                                if (skipRipple.z()) {
                                    skipRipple.Q()
                                    return E_2.a
                                }
                            }
                            // Provide the bar's content color at full alpha to everything inside it.
                            val providedValues = arrayOfNulls<u_2>(2)
                            val localContentColor = Y_2.a
                            providedValues[0] = localContentColor.a(y0.r(contentColor))
                            providedValues[1] = Z.X_2.a.a(1.0f)
                            e0.b_2.b(
                                providedValues,
                                m0.d_2.d(-167480938, object : N8.n_2 {
                                    override fun invoke(p1: Any?, p2: Any?): Any? {
                                        val rowComposer = p1 as n_2?
                                        val rowChanged = (p2 as Number).toInt()
                                        if ((rowChanged and 3) == 2) {
                                            val skipRow = rowComposer as s
                                            if (skipRow.z()) {
                                                skipRow.Q()
                                                return E_2.a
                                            }
                                        }
                                        // navigationPainter is read into a local so the null check
                                        // and the J0_2.a call use the same value.
                                        val painter = navigationPainter
                                        val rowComposerImpl = rowComposer as s
                                        rowComposerImpl.W(-117548209)
                                        val modifierCompanion = r0.n_2.a
                                        // A null painter removes both the clickable icon and the
                                        // gap after it. Content then starts right at the bar's
                                        // padding, and onNavigationClick is never attached.
                                        if (painter != null) {
                                            val description = navigationContentDescription
                                            val onClick = onNavigationClick
                                            // The navigation icon modifier carries the
                                            // "TopBar.navigation" string. The click is attached
                                            // through foundation.a_2.d with the interaction
                                            // source, r1_2.b(6, false) and onClick.
                                            val navigationModifier = K_2.I(modifierCompanion, "TopBar.navigation")
                                            rowComposerImpl.W(812069098)
                                            val remembered = rowComposerImpl.K()
                                            // A new interaction source comes from v_2.a only when
                                            // K() returns the m_2.a marker. Any other value is
                                            // cast to D.i_2 and reused.
                                            val interactionSource = (if (remembered === m_2.a) v_2.a(rowComposerImpl) else remembered) as D.i_2?
                                            rowComposerImpl.p(false)
                                            J0_2.a(
                                                painter,
                                                description,
                                                androidx.compose.foundation.a_2.d(
                                                    navigationModifier, interactionSource, r1_2.b(6, false), false, null, onClick, 28
                                                ),
                                                0L,
                                                rowComposerImpl,
                                                0,
                                                8
                                            )
                                            // After the icon comes a spacer that adds Space2XL as
                                            // the third padding value, separating the icon from
                                            // the content row.
                                            F.d_2.b(
                                                rowComposerImpl,
                                                androidx.compose.foundation.layout.c_2.i(
                                                    modifierCompanion, 0.0f, 0.0f,
                                                    YooTheme.INSTANCE.getDimens(rowComposerImpl, 6).getSpace2XL_D9Ej5fM(), 0.0f, 11
                                                )
                                            )
                                        }
                                        rowComposerImpl.p(false)
                                        // The content row's modifier goes through e0_2.a with
                                        // appBarScope. Its measure policy centers children
                                        // vertically, like the actions row.
                                        val contentModifier = e0_2.a(appBarScope, modifierCompanion)
                                        val centerVertically = r0.c_2.k
                                        val contentMeasurePolicy = b0_2.a(F.j_2.a, centerVertically, rowComposerImpl, 48)
                                        val contentKeyHash = rowComposerImpl.T.hashCode()
                                        val contentLocals = rowComposerImpl.l()
                                        val contentMaterialized = r0.a_2.c(rowComposerImpl, contentModifier)
                                        val nodeFactory = Q0.i_2.b
                                        rowComposerImpl.a0()
                                        if (rowComposerImpl.S) {
                                            rowComposerImpl.k(nodeFactory)
                                        } else {
                                            rowComposerImpl.k0()
                                        }
                                        val setMeasurePolicy = Q0.i_2.f
                                        e0.b_2.x(setMeasurePolicy, rowComposerImpl, contentMeasurePolicy)
                                        val setLocals = Q0.i_2.e
                                        e0.b_2.x(setLocals, rowComposerImpl, contentLocals)
                                        val setKeyHash = Q0.i_2.i
                                        if (rowComposerImpl.S || rowComposerImpl.K() != contentKeyHash) {
                                            PresentationHelpers.updateCompositeKeyHash(contentKeyHash, rowComposerImpl, contentKeyHash, setKeyHash)
                                        }
                                        val setModifier = Q0.i_2.c
                                        e0.b_2.x(setModifier, rowComposerImpl, contentMaterialized)
                                        val rowScope = F.f0_2.a
                                        // content is dereferenced with !!, so a null content
                                        // throws here during composition. The public overloads
                                        // substitute a singleton only when defaults bit 0x10 is
                                        // set.
                                        content!!.invoke(rowScope, rowComposerImpl, 6)
                                        // The content row node is closed before the actions row
                                        // opens, which makes the two rows siblings inside the bar.
                                        rowComposerImpl.p(true)
                                        val spaceM = YooTheme.INSTANCE.getDimens(rowComposerImpl, 6).getSpaceM_D9Ej5fM()
                                        // The actions row spaces its children by spaceM through
                                        // F.h_2. It uses the plain modifier, so it takes only the
                                        // width its actions need.
                                        val actionsArrangement = F.h_2(spaceM, true, D8.b_2(2))
                                        val actionsMeasurePolicy = b0_2.a(actionsArrangement, centerVertically, rowComposerImpl, 48)
                                        val actionsKeyHash = rowComposerImpl.T.hashCode()
                                        val actionsLocals = rowComposerImpl.l()
                                        val actionsMaterialized = r0.a_2.c(rowComposerImpl, modifierCompanion)
                                        rowComposerImpl.a0()
                                        if (rowComposerImpl.S) {
                                            rowComposerImpl.k(nodeFactory)
                                        } else {
                                            rowComposerImpl.k0()
                                        }
                                        e0.b_2.x(setMeasurePolicy, rowComposerImpl, actionsMeasurePolicy)
                                        e0.b_2.x(setLocals, rowComposerImpl, actionsLocals)
                                        if (rowComposerImpl.S || rowComposerImpl.K() != actionsKeyHash) {
                                            PresentationHelpers.updateCompositeKeyHash(actionsKeyHash, rowComposerImpl, actionsKeyHash, setKeyHash)
                                        }
                                        e0.b_2.x(setModifier, rowComposerImpl, actionsMaterialized)
                                        // actions is dereferenced with !! as well, so it must be
                                        // non-null whenever this lambda runs.
                                        actions!!.invoke(rowScope, rowComposerImpl, 6)
                                        rowComposerImpl.p(true)
                                        return E_2.a
                                    }
                                }, rippleComposer),
                                rippleComposer,
                                56
                            )
                            return E_2.a
                        }
                    }, barComposer),
                    barComposer,
                    48,
                    0
                )
                return E_2.a
            }
        }, composerImpl)
        // Shifting right by 15 moves backgroundColor's slot (0x380000) to 0x70 and contentColor's
        // (0x1c00000) to 0x380, the second and third argument positions of y_2.b. 0x30000 stamps
        // slot 5, where barContent sits, as fixed.
        val shifted = dirty shr 15
        y_2.b(rootModifier, backgroundColor, contentColor, elevation, contentPadding, barContent, composerImpl, (shifted and 0x380) or ((shifted and 0x70) or 0x30000))
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = object : N8.n_2 {
            override fun invoke(p1: Any?, p2: Any?): Any? {
                // The restart lambda re-invokes with identical arguments and changed bit 0 set.
                // This keeps the content and actions lambdas passed by the caller.
                TopBar_wqdebIU(
                    modifier, navigationPainter, navigationContentDescription, onNavigationClick, content, actions,
                    backgroundColor, contentColor, withElevation, isInverse, p1 as n_2?, e0.b_2.A(changed or 1)
                )
                return E_2.a
            }
        }
    }
}

/**
 * Forwards to PresentationHelpers.interpolate with stop first and start given twice.
 * LargeTopBar_fjX7ZhI passes collapseFraction as fraction and divides the result by density.
 */
private fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return PresentationHelpers.interpolate(stop, start, fraction, start)
}

/**
 * Passes value through density.Z. Only LargeTopBar_fjX7ZhI calls it, for the spaceM start of the
 * title.
 */
private fun toPx_D5KLDUw(value: Float, density: n1.c_2): Float {
    return density.Z(value)
}
