/*
 * Stand-in for the sign-in service's VK ID settings (the server is not rebuilt), in memory: the
 * service gives each host app (by its service id) one VK client secret, made on first request.
 */
package ru.evtatia.sdk.auth.backend

import java.security.SecureRandom
import ru.evtatia.sdk.auth.socialAccounts.vkId.repository.VkIdRepository

class InMemoryVkIdRepository(private val serviceId: String) : VkIdRepository {

    override suspend fun getClientSecretKey(): String? =
        if (serviceId.isEmpty()) null else secrets.getOrPut(serviceId) { newSecret() }

    companion object {
        private val secrets = mutableMapOf<String, String>()
        private val random = SecureRandom()

        private fun newSecret() = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    }
}
