package ru.evtatia.sdk.guiCompose.views.notice

/**
 * Notice object for with config of notice shown in [NoticeHost]
 *
 * @property type type of notice [Type]
 * @property text message of notice [String]
 * @property action text representing the action button, if not supplied - action button will not be shown
 * @property onClick lambda on action button press
 */
class Notice private constructor(
    val type: Type,
    val text: String,
    val action: String?,
    val onClick: (() -> Unit)?
) {

    /**
     * helper which shows notice with helps [NoticeService]
     */
    fun show(noticeService: NoticeService) {
        // Display goes entirely through the given service; a notice keeps no reference to a host,
        // so the caller picks where it appears.
        noticeService.showNotice(this)
    }

    /**
     * Type of notice
     */
    enum class Type { SUCCESS, ALERT, NORMAL }

    /**
     * The constructor is private, so these factories are the only way to build a notice. Each
     * fixes the type; action and onClick default to null, giving a notice with no action.
     */
    companion object {

        /**
         * factory method for alert type notice
         */
        fun alert(text: String, action: String? = null, onClick: (() -> Unit)? = null) =
            Notice(Type.ALERT, text, action, onClick)

        /**
         * factory method for normal type notice
         */
        fun normal(text: String, action: String? = null, onClick: (() -> Unit)? = null) =
            Notice(Type.NORMAL, text, action, onClick)

        /**
         * factory method for success type notice
         */
        fun success(text: String, action: String? = null, onClick: (() -> Unit)? = null) =
            Notice(Type.SUCCESS, text, action, onClick)
    }
}
