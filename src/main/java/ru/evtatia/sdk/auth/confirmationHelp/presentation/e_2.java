/*
 * Gathers unrelated static helpers: int-to-name tables, theme color lookups, string-builder
 * shortcuts, hash-combining steps and two failure-result builders. None of them keep state, so
 * each can be called on its own in any order.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import C9.J_2;

import Q0.h_2;

import e0.s;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDateTime;

import ru.evtatia.sdk.guiCompose.theme.YooTheme;

import y8.o_2;

public abstract class e_2 {

    /**
     * Modes 4 and 5 give true and modes 1 to 3 give false. Any other value throws a
     * NullPointerException through throw null.
     */
    public static boolean isWrapRequired(int mode) {
        switch (mode) {
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Builds the same u8.a_2 value as reportFailure, but this method returns the result of
     * u8.e_2.c, while reportFailure discards it.
     */
    public static o_2 toFailureResult(String s, String s2, String s3) {
        return u8.e_2.c(new u8.a_2(s, s2, s3));
    }

    /**
     * Calls h0 with i before calling b with the measure policy and i2. Both calls go to the same
     * composer.
     */
    public static void applyMeasurePolicy(int i, s composer, int i2, h_2 setMeasurePolicy) {
        composer.h0(i);
        composer.b(setMeasurePolicy, i2);
    }

    public static void reportFailure(String str, String str2, String str3) {
        u8.e_2.c(new u8.a_2(str, str2, str3));
    }

    /**
     * Each color helper returns the color as a raw long read from getColors(composer, mask). The
     * first four read from getType, and textLinkColor reads from getTheme().getButton().
     */
    public static long primaryColor(YooTheme yooTheme, s composer, int mask) {
        return yooTheme.getColors(composer, mask).getType().getPrimary_0d7_KjU();
    }

    public static long secondaryColor(YooTheme yooTheme, s composer, int mask) {
        return yooTheme.getColors(composer, mask).getType().getSecondary_0d7_KjU();
    }

    public static long inverseColor(YooTheme yooTheme, s composer, int mask) {
        return yooTheme.getColors(composer, mask).getType().getInverse_0d7_KjU();
    }

    public static long disabledColor(YooTheme yooTheme, s composer, int mask) {
        return yooTheme.getColors(composer, mask).getType().getDisable_0d7_KjU();
    }

    public static long textLinkColor(YooTheme yooTheme, s composer, int mask) {
        return yooTheme.getColors(composer, mask).getTheme().getButton().getTextLink_0d7_KjU();
    }

    public static String alignmentName(int id) {
        switch (id) {
            case 1: return "NONE";
            case 2: return "LEFT";
            case 3: return "TOP";
            case 4: return "RIGHT";
            case 5: return "BOTTOM";
            case 6: return "BASELINE";
            case 7: return "CENTER";
            case 8: return "CENTER_X";
            case 9: return "CENTER_Y";
            // Ids outside 1 to 9 throw a NullPointerException instead of returning a name.
            default: throw null;
        }
    }

    /**
     * Subtracts f2 from f, multiplies by f3 and adds f4. For example, (5, 1, 2, 3) gives (5 - 1) *
     * 2 + 3 = 11.
     */
    public static float interpolate(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * Passes str to N0.a_2.c first, then returns a new J_2 for the caller to use.
     */
    public static J_2 noWhenBranchFailure(String str) {
        N0.a_2.c(str);
        return new J_2();
    }

    /**
     * Appends Class.getName() to the given builder, so a nested class shows with a dollar sign,
     * such as Outer$Inner. The builder is changed in place.
     */
    public static String appendClassName(Class cls, StringBuilder sb2, String str) {
        sb2.append(cls.getName());
        sb2.append(str);
        return sb2.toString();
    }

    /**
     * With Java string concatenation, a null argument becomes the text "null" instead of throwing.
     */
    public static String concat2(String str, String str2) {
        return str + str2;
    }

    public static String concat3(String str, String str2, String str3) {
        return str + str2 + str3;
    }

    /**
     * The float is appended by its String.valueOf text, so 1.5f with the char '%' adds "1.5%".
     */
    public static String appendFloatChar(StringBuilder sb2, float f, char c) {
        sb2.append(f);
        sb2.append(c);
        return sb2.toString();
    }

    public static String appendStrings(StringBuilder sb2, String str, String str2) {
        sb2.append(str);
        sb2.append(str2);
        return sb2.toString();
    }

    /**
     * Returns the builder instead of a String so that callers can keep appending. For example, (3,
     * "a", "b") holds "a3b".
     */
    public static StringBuilder buildString(int i, String start, String end) {
        StringBuilder sb2 = new StringBuilder(start);
        sb2.append(i);
        sb2.append(end);
        return sb2;
    }

    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Each hash helper adds the hashCode of one value to a running int and multiplies by a factor.
     * int overflow wraps silently.
     */
    public static int hashFloat(int i, float f, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * Unlike the other helpers, the first argument is the value being hashed. Since
     * Integer.hashCode(i) is i, (7, 31, 2) gives (7 + 31) * 2 = 76.
     */
    public static int hashInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static int hashLong(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so (0, 31, true) gives 1231 * 31 =
     * 38161.
     */
    public static int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static int hashDateTime(LocalDateTime localDateTime, int i, int i2) {
        return (localDateTime.hashCode() + i) * i2;
    }

    /**
     * Appends in the order start, v1, middle, v2, end, which differs from the parameter order. For
     * example, ("a", 1, "-", ")", 2) gives "a1-2)".
     */
    public static StringBuilder buildStringWithInts(String start, int v1, String middle, String end, int v2) {
        StringBuilder builder = new StringBuilder(start);
        builder.append(v1);
        builder.append(middle);
        builder.append(v2);
        builder.append(end);
        return builder;
    }

    public static String countryCodeSourceName(int source) {
        switch (source) {
            case 1:
                return "FROM_NUMBER_WITH_PLUS_SIGN";
            case 2:
                return "FROM_NUMBER_WITH_IDD";
            case 3:
                return "FROM_NUMBER_WITHOUT_PLUS_SIGN";
            case 4:
                return "FROM_DEFAULT_COUNTRY";
            case 5:
                return "UNSPECIFIED";
            default:
                // Unknown sources return the four-letter string "null", not a null reference.
                return "null";
        }
    }

    public static StringBuilder buildFromStrings(String p0, String p1, String p2, String p3, String p4) {
        StringBuilder builder = new StringBuilder(p0);
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
        return builder;
    }

    /**
     * Puts list into the map under the boxed key i, replacing any earlier list for that key. It
     * then returns a separate new list with initial capacity i2 that holds only str. The returned
     * list is not added to the map.
     */
    public static ArrayList putAndCreateList(int i, HashMap map, ArrayList list, int i2, String str) {
        map.put(Integer.valueOf(i), list);
        ArrayList arrayList = new ArrayList(i2);
        arrayList.add(str);
        return arrayList;
    }
}
