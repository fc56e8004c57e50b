/*
 * Holds one value of any type, possibly null, in sender.
 */
package shared

class ServiceHolder(val sender: Any?)
