package fragmentlisteners

/** The screens' click listener (see [listeners.FragmentClickListener]). */
typealias FragmentClickListener = listeners.FragmentClickListener
