/*
 * Wraps a no-argument function whose body is picked by a fixed index, so one class can stand in
 * for many callbacks and preview builders spread across the auth and UI packages. invoke forwards
 * to the function for that index and returns its result unchanged, and the index is the only state
 * kept.
 */
package ru.evtatia.sdk.auth.socialAccounts.sberId.presentation;

import ru.evtatia.sdk.auth.socialAccounts.vkId.presentation.VkIdScreenPreviewKt;
import ru.evtatia.sdk.auth.ui.compose.ItemImageRoundIconServicesViewKt;
import ru.evtatia.sdk.auth.ui.compose.PasswordInputViewKt;
import ru.evtatia.sdk.guiCompose.theme.ThemesKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipLargeViewsKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;
import ru.evtatia.sdk.guiCompose.views.dialogs.PopupDialogKt;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialogKt;
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeViewKt;
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateViewKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesDefaultKt;

// index selects which no-argument lambda body this instance runs
public final class SberIdPreviewProvider implements N8.a_2 {
    /**
     * Fixed at construction with an expected range of 0 to 28; every other value, including
     * negatives, falls through to the headline default preview.
     */
    public final int index;

    /**
     * Takes the index as given with no range check, so a wrong value only shows up in which
     * function invoke calls.
     */
    public SberIdPreviewProvider(int n) {
        this.index = n;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 reach the Sber ID and VK ID presentation code, 4 to 6 the auth compose
        // views, and 7 to 28 the shared theme, chip, dialog, empty-state and headline functions;
        // each case returns directly, so none falls into the next.
        switch (this.index) {
            case 0: {
                // Index 0 is the only case that calls into the Sber ID controller rather than a
                // preview or view file.
                return SberIdControllerKt.createBooleanState();
            }
            case 1: {
                return SberIdScreenPreviewKt.noOpCallback();
            }
            case 2: {
                return SberIdScreenPreviewKt.noOpAction();
            }
            case 3: {
                return VkIdScreenPreviewKt.noOpVkIdAction();
            }
            case 4: {
                return ItemImageRoundIconServicesViewKt.previewCallbackUnit();
            }
            case 5: {
                return ItemImageRoundIconServicesViewKt.viewCallbackUnit();
            }
            case 6: {
                return PasswordInputViewKt.passwordInputPreview();
            }
            case 7: {
                return ThemesKt.themePreviewLight();
            }
            case 8: {
                return ThemesKt.themePreviewDark();
            }
            case 9: {
                return ThemesKt.themePreviewDefault();
            }
            case 10: {
                return ChipLargeViewsKt.chipLargePreview();
            }
            case 11: {
                return ChipLargeViewsKt.chipLargeDefaultPreview();
            }
            case 12: {
                return ChipsKt.chipPreviewDefault();
            }
            case 13: {
                return ChipsKt.chipPreviewSelected();
            }
            case 14: {
                return ChipsKt.chipPreviewDisabled();
            }
            case 15: {
                return ChipsKt.chipPreviewIcon();
            }
            case 16: {
                return ChipsKt.chipPreviewLarge();
            }
            case 17: {
                return ChipsKt.chipPreviewDismiss();
            }
            case 18: {
                return PopupDialogKt.emptyDismissAction();
            }
            case 19: {
                return PopupDialogKt.emptyHideAction();
            }
            case 20: {
                return PopupDialogKt.emptyAction();
            }
            case 21: {
                return YmAlertDialogKt.alertDialogPreview();
            }
            case 22: {
                return YmAlertDialogKt.alertDialogPreviewDefault();
            }
            case 23: {
                return EmptyStateLargeViewKt.emptyStateLargePreview();
            }
            case 24: {
                return EmptyStateLargeViewKt.emptyStateLargePreviewAction();
            }
            case 25: {
                return EmptyStateViewKt.emptyStatePreview();
            }
            case 26: {
                return HeadlinesDefaultKt.headlinePreviewLarge();
            }
            case 27: {
                return HeadlinesDefaultKt.headlinePreviewSmall();
            }
            case 28: {
                return HeadlinesDefaultKt.headlinePreviewMedium();
            }
        }
        // Reached for any index outside 0 to 28, for example 29 or -1, so an unexpected index
        // silently yields this preview instead of throwing.
        return HeadlinesDefaultKt.headlinePreviewDefault();
    }
}
