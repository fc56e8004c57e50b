/*
 * Routes a click to the fragment's ActionsViewModel: index 0 sends PRIMARY_CLICK, and any other
 * index sends SECONDARY_CLICK.
 */
package com.tallara

import android.view.View

internal class ActionClickListener(private val fragment: ActionsFragment, private val actionIndex: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionIndex) {
            0 -> (fragment.viewModel() as ActionsViewModel).onAction(ActionEvent.PRIMARY_CLICK)
            else -> (fragment.viewModel() as ActionsViewModel).onAction(ActionEvent.SECONDARY_CLICK)
        }
    }
}
