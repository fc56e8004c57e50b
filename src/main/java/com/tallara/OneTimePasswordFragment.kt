/*
 * Runs the one-time code screen. OtpViewModel keeps the seconds left before a resend in a state
 * flow that a countdown timer lowers, maps that flow to a CountdownState, and hands full codes and
 * resend taps to the shared PaymentInteractor in its scope. OneTimePasswordFragment feeds typed
 * text and taps in, and renders the countdown and the error while the screen is started. The value
 * -1 marks the countdown as over, and it is the only state in which a resend goes out.
 */
package com.tallara

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.evtatia.sdk.kassa.payments.R

/** The one-time code sent by SMS to the client's phone, with the resend countdown. */
internal class OtpViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    val phone: String = interactor.otpPhone
    private val secondsLeft = MutableStateFlow(OTP_TIMER_MS / 1000)

    @Suppress("UNCHECKED_CAST")
    val countdown: Flow<CountdownState> = secondsLeft.map(ResendCountdownText(2, null) as suspend (Long) -> CountdownState)
    val error = MutableStateFlow<Int?>(null)
    private var timer: ActionCountDownTimer? = null

    init {
        startTimer()
    }

    private fun startTimer() {
        // Cancelling first keeps a replaced timer from writing into secondsLeft after the restart.
        timer?.cancel()
        secondsLeft.value = OTP_TIMER_MS / 1000
        // Each tick rounds up to whole seconds, so the text shows 45 until a full second has
        // passed: 44001 gives 45 and 44000 gives 44. Only the finish callback writes -1.
        timer = ActionCountDownTimer(OTP_TIMER_MS, 1000L, { secondsLeft.value = (it + 999) / 1000 }, { secondsLeft.value = -1 })
            .also { it.start() }
    }

    /** A full code (5 digits) is checked at once. */
    fun onCodeChanged(code: String) {
        // Shorter or longer text is ignored, and every edit that leaves exactly five characters
        // sends a check, even for the same code.
        if (code.length != OTP_LENGTH) return
        error.value = null
        // The check is launched in the interactor's scope rather than this view model's, so it
        // runs on if the view model is cleared; a false answer shows the wrong-code text.
        interactor.scope.launch {
            if (!interactor.confirmOtp(code)) error.value = R.string.spay_otp_wrong_code
        }
    }

    /** Sends a new code once the countdown is over. */
    fun onResend() {
        if (secondsLeft.value != -1L) return
        interactor.scope.launch { interactor.requestOtp() }
        // The next countdown starts at once and does not wait for the request for the new code to
        // end.
        startTimer()
    }

    override fun onCleared() {
        timer?.cancel()
    }

    companion object {
        /** A code may be sent again 45 s after the last one. */
        const val OTP_TIMER_MS = 45_000L
        const val OTP_LENGTH = 5
    }
}

class SpayLayoutOtpBinding(
    private val rootView: ConstraintLayout,
    val title: AppCompatTextView,
    val code: AppCompatEditText,
    val error: AppCompatTextView,
    val resend: AppCompatTextView,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): SpayLayoutOtpBinding {
            // The layout is inflated without a parent. Each required child is looked up by id, and
            // a missing one fails with a NullPointerException from the !!.
            val view = inflater.inflate(R.layout.spay_layout_otp, null, false)
            return SpayLayoutOtpBinding(
                view as ConstraintLayout,
                ViewBindings.findChildViewById(view, R.id.spay_otp_actv_title)!!,
                ViewBindings.findChildViewById(view, R.id.spay_otp_acet_code)!!,
                ViewBindings.findChildViewById(view, R.id.spay_otp_actv_error)!!,
                ViewBindings.findChildViewById(view, R.id.spay_otp_actv_resend)!!,
            )
        }
    }
}

/** The one-time code screen. */
internal class OneTimePasswordFragment : BaseFragment<OtpViewModel, SpayLayoutOtpBinding>() {

    override fun getViewModelClass(): Class<*> = OtpViewModel::class.java

    override fun createViewBinding(): ViewBinding = SpayLayoutOtpBinding.inflate(layoutInflater)

    override fun setupListeners() {
        binding.code.doAfterTextChanged { viewModel.onCodeChanged(it.toString()) }
        binding.resend.setOnClickListener { viewModel.onResend() }
    }

    override fun observeState() {
        binding.title.text = getString(R.string.spay_otp_title, viewModel.phone)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each flow is collected in its own child coroutine, because a collect suspends until
            // it is cancelled. Both stop below STARTED and start again from the current values.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.countdown.collect(::render) }
                launch { viewModel.error.collect { binding.error.text = it?.let(::getString).orEmpty() } }
            }
        }
    }

    private fun render(state: CountdownState) {
        // With both a plural resource and a seconds count, the count picks the plural form and
        // fills it. For example, secs 45 gives getQuantityString(plurals, 45, 45), which is then
        // inserted into res.
        binding.resend.text = if (state.plurals != null && state.secs != null) {
            val secs = state.secs.toInt()
            getString(state.res, resources.getQuantityString(state.plurals, secs, secs))
        } else {
            getString(state.res)
        }
        if (state.color != 0) binding.resend.setTextColor(requireContext().getColor(state.color))
        // onResend checks the countdown itself, so a tap that gets through still sends nothing
        // before -1.
        binding.resend.isClickable = state.isResendEnabled
    }
}
