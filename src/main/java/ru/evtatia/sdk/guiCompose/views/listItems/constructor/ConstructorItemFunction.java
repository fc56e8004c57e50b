/*
 * Holds the arguments of a list-item or detail-item call and forwards them, with the two invoke
 * arguments, to one of three functions chosen by classId. The Object fields content, leading,
 * trailing, detail and secondary are shared slots whose real types depend on classId. For 0 they
 * hold ContentElement, LeftElement, RightElement, n1.f_2 and N8.a_2. For other values they hold a
 * String title, a TextType, a String subtitle, a detail object and a D0.c_2. invoke casts each
 * slot back to the type its branch expects, so a slot filled for one branch throws
 * ClassCastException in another.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.detail.DetailItemsKt;

public final class ConstructorItemFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final Object content;
    public final q_2 modifier;
    public final Object leading;
    public final Object trailing;
    public final Object detail;
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final N8.a_2 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Always sets classId to 0, so every object built here takes the invokeListItem branch.
     * onClick and secondary are kept in separate fields and passed back in that order.
     */
    public ConstructorItemFunction(ContentElement content, q_2 modifier, LeftElement leading, RightElement trailing, boolean firstFlag, boolean secondFlag, boolean thirdFlag, n1.f_2 detail, N8.a_2 onClick, N8.a_2 secondary, int changed, int defaults) {
        this.classId = 0;
        this.content = content;
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.detail = detail;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        e0.n_2 composer = (e0.n_2) composerArg;
        switch (classId) {
            case 0: {
                int intValue = ((Integer) changedArg).intValue();
                ContentElement contentElement = (ContentElement) this.content;
                return ListItemsConstructorKt.invokeListItem(contentElement, this.modifier, (LeftElement) this.leading, (RightElement) this.trailing, this.firstFlag, this.secondFlag, this.thirdFlag, (n1.f_2) this.detail, this.onClick, (N8.a_2) this.secondary, this.changed, this.defaults, composer, intValue);
            }
            // In this branch detail must be a String. In the default branch it must be an n_2
            // instead, which is why the second constructor takes it as Object.
            case 1: {
                int intValue = ((Integer) changedArg).intValue();
                String title = (String) this.content;
                return DetailItemsKt.invokeItemValueDetailView(title, this.modifier, (TextType) this.leading, (String) this.trailing, (String) this.detail, (D0.c_2) this.secondary, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.defaults, composer, intValue);
            }
            default: {
                int intValue = ((Integer) changedArg).intValue();
                String title = (String) this.content;
                return DetailItemsKt.invokeItemCustomDetailView(title, this.modifier, (TextType) this.leading, (String) this.trailing, (n_2) this.detail, (D0.c_2) this.secondary, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * classId must be nonzero here: with 0, the invoke branch would cast the String title to
     * ContentElement and throw ClassCastException.
     */
    public ConstructorItemFunction(String title, q_2 modifier, TextType textType, String subtitle, Object detail, D0.c_2 image, boolean firstFlag, boolean secondFlag, boolean thirdFlag, N8.a_2 onClick, int changed, int defaults, int classId) {
        this.classId = classId;
        this.content = title;
        this.modifier = modifier;
        this.leading = textType;
        this.trailing = subtitle;
        this.detail = detail;
        this.secondary = image;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
