package clicklisteners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tallara.PhoneNumberFragment
import com.tallara.SpayLayoutPhoneNumberBinding

/** Clicks that read their screen's views; [kind] tells which. */
class BindingClickListener(
    private val kind: Int,
    private val fragment: Fragment,
    private val binding: ViewBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Phone number: continue with the number typed
            7 -> (fragment as PhoneNumberFragment).viewModel.onContinue(
                (binding as SpayLayoutPhoneNumberBinding).spaySlpnAcetPhoneNumber.text,
            )
        }
    }
}
