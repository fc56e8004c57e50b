/*
 * Holds a notification's channel, texts, icon name, optional colour and tap behaviour as values.
 */
package app.locationservice

data class NotificationOptions(
        val channelName: String,
        val title:String,
        val iconName:String,
        val subtitle:String?,
        val description:String?,
        val color:Int?,
        val onTapBringToFront:Boolean
)
