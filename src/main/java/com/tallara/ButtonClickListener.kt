/*
 * Handles taps on result-screen buttons through the fragment's ResultViewModel. Index 0 launches a
 * ResultActionCoroutine in viewModelScope, so the work outlives the click and is cancelled with
 * the view model. Any other index sends a CLOSE command to the view model's navigator.
 */
package com.tallara

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ButtonClickListener(private val fragment: ResultFragment, private val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionIndex){
            0 ->{
                val resultViewModel = fragment.viewModel() as ResultViewModel
                // With button fixed to ACTION, the CLOSE test is false and the second branch
                // launches the coroutine.
                val button = ResultButton.ACTION
                if (button.equals(ResultButton.CLOSE)) {
                    val command = NavigationCommand.CLOSE
                    (resultViewModel.navigator as Navigator).navigate(command)
                } else if (button.equals(button)) {
                    resultViewModel.viewModelScope.launch(block = ResultActionCoroutine(resultViewModel, null, 1))
                }

            }
            else -> {
                val resultViewModel = fragment.viewModel() as ResultViewModel
                // With button fixed to CLOSE, the first branch runs and the navigator closes the
                // screen.
                val button = ResultButton.CLOSE
                if (button.equals(button)) {
                    val command = NavigationCommand.CLOSE
                    (resultViewModel.navigator as Navigator).navigate(command)
                } else if (button.equals(ResultButton.ACTION)) {
                    resultViewModel.viewModelScope.launch(block = ResultActionCoroutine(resultViewModel, null, 1))
                }
            }
        }
    }
}
