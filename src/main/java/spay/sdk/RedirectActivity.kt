package spay.sdk

import androidx.fragment.app.FragmentActivity

/**
 * The SDK's Activity for the steps that need one of their own: the biometric prompt and the
 * return from a bank app or page.
 */
class RedirectActivity : FragmentActivity()
