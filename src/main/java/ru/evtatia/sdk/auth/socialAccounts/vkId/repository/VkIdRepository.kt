package ru.evtatia.sdk.auth.socialAccounts.vkId.repository

/** The sign-in service's VK ID settings for the host app. */
interface VkIdRepository {
    /** The VK client secret of the host app, or null when VK ID is not set up for it. */
    suspend fun getClientSecretKey(): String?
}
