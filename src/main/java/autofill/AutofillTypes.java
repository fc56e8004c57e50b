/*
 * Builds autofill ContentType values from hint strings once, when the class is initialized, and
 * keeps a single shared instance plus the password hint for callers. INSTANCE and passwordHint are
 * both static, so every user of the class shares the same objects.
 */
package autofill;

import androidx.compose.ui.autofill.ContentType;


public final class AutofillTypes {
    /**
     * Static initializers run in textual order, so this instance is created before the static
     * block below runs; anything this construction read from passwordHint would still see null.
     */
    public static final AutofillTypes INSTANCE = new AutofillTypes();

    /**
     * Assigned exactly once, in the static block; as a static final field it cannot be reassigned
     * afterwards.
     */
    public static final ContentType passwordHint;
    static {
        // Every hint is made a ContentType once during class initialization, but only the "password"
        // result is kept in a field.
        new ContentType("username");
        passwordHint = new ContentType("password");
        new ContentType("emailAddress");
        new ContentType("newUsername");
        new ContentType("newPassword");
        new ContentType("postalAddress");
        new ContentType("postalCode");
        new ContentType("creditCardNumber");
        new ContentType("creditCardSecurityCode");
        new ContentType("creditCardExpirationDate");
        new ContentType("creditCardExpirationMonth");
        new ContentType("creditCardExpirationYear");
        new ContentType("creditCardExpirationDay");
        new ContentType("addressCountry");
        new ContentType("addressRegion");
        new ContentType("addressLocality");
        new ContentType("streetAddress");
        new ContentType("extendedAddress");
        new ContentType("extendedPostalCode");
        new ContentType("personName");
        new ContentType("personGivenName");
        new ContentType("personFamilyName");
        new ContentType("personMiddleName");
        new ContentType("personMiddleInitial");
        new ContentType("personNamePrefix");
        new ContentType("personNameSuffix");
        new ContentType("phoneNumber");
        new ContentType("phoneNumberDevice");
        new ContentType("phoneCountryCode");
        new ContentType("phoneNational");
        new ContentType("gender");
        new ContentType("birthDateFull");
        new ContentType("birthDateDay");
        new ContentType("birthDateMonth");
        new ContentType("birthDateYear");
        new ContentType("smsOTPCode");
    }
}
