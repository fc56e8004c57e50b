package listeners

import android.view.View
import androidx.fragment.app.Fragment
import com.tallara.FraudDenyFragment
import com.tallara.NoCardFragment
import com.tallara.PhoneNumberFragment
import com.tallara.ProcessingPaymentFragment

/** Clicks of the SPay screens' buttons; [kind] tells which button of which screen. */
class FragmentClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // No card: cancel
            4 -> (fragment as NoCardFragment).viewModel.onCancel()
            // Fraud deny: return to the shop
            5 -> (fragment as FraudDenyFragment).viewModel.onReturnToShop()
            // Phone number: back
            9 -> (fragment as PhoneNumberFragment).viewModel.onBack()
            // Processing: close
            12 -> (fragment as ProcessingPaymentFragment).viewModel.onClose()
        }
    }
}
