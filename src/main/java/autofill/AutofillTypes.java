package autofill;

import com.bumptech.glide.d_2;

import autofill.e_2;

/**
 * Static initializers run in textual order, so INSTANCE is created while passwordHint is still
 * null. The constructor must not read passwordHint.
 */
public final class AutofillTypes {
    public static final AutofillTypes INSTANCE = new AutofillTypes();

    public static final e_2 passwordHint;
    static {
        // Every hint is passed to d_2.a once during class initialization, but only the "password"
        // result is kept in a field.
        d_2.a("username");
        passwordHint = d_2.a("password");
        d_2.a("emailAddress");
        d_2.a("newUsername");
        d_2.a("newPassword");
        d_2.a("postalAddress");
        d_2.a("postalCode");
        d_2.a("creditCardNumber");
        d_2.a("creditCardSecurityCode");
        d_2.a("creditCardExpirationDate");
        d_2.a("creditCardExpirationMonth");
        d_2.a("creditCardExpirationYear");
        d_2.a("creditCardExpirationDay");
        d_2.a("addressCountry");
        d_2.a("addressRegion");
        d_2.a("addressLocality");
        d_2.a("streetAddress");
        d_2.a("extendedAddress");
        d_2.a("extendedPostalCode");
        d_2.a("personName");
        d_2.a("personGivenName");
        d_2.a("personFamilyName");
        d_2.a("personMiddleName");
        d_2.a("personMiddleInitial");
        d_2.a("personNamePrefix");
        d_2.a("personNameSuffix");
        d_2.a("phoneNumber");
        d_2.a("phoneNumberDevice");
        d_2.a("phoneCountryCode");
        d_2.a("phoneNational");
        d_2.a("gender");
        d_2.a("birthDateFull");
        d_2.a("birthDateDay");
        d_2.a("birthDateMonth");
        d_2.a("birthDateYear");
        d_2.a("smsOTPCode");
    }
}
