/*
 * Reacts to a compound button toggle by enabling the continue button only while it is checked,
 * then forwards the new checked value to the fragment's view model as a CheckedChanged event.
 */
package com.tallara

import android.widget.CompoundButton

internal class CheckedChangeListener(
    private val binding: ReportContinuation,
    private val fragment: OrderBnplFragment2,
) : CompoundButton.OnCheckedChangeListener

{
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        binding.continueButton.isEnabled = isChecked
        val viewModel = fragment.getViewModel() as OrderBnplViewModel

        viewModel.handle(CheckedChanged(isChecked))
    }

}
