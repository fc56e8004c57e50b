package ru.evtatia.sdk.two_fa.repository

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.domain.AuthSession
import ru.evtatia.sdk.two_fa.domain.CheckResult
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.domain.arrived

/** The two-factor server's endpoints. */
interface AuthenticatorApi {
    @POST("two-fa/getAuthContext")
    suspend fun getAuthContext(@Body body: AuthApiRequest): AuthContext

    @POST("two-fa/startAuthSession")
    suspend fun startAuthSession(@Body body: AuthApiRequest): AuthSession

    @POST("two-fa/checkAuthSession")
    suspend fun checkAuthSession(@Body body: AuthApiRequest): CheckAuthSessionApiResponse
}

/** A call's body: the process, and for a session its type and the entered code. */
data class AuthApiRequest(val processId: String, val type: SessionType? = null, val code: String? = null)

data class CheckAuthSessionApiResponse(val confirmed: Boolean)

/** A refusal's body: its [error] code. */
data class ApiErrorBodyResponse(val error: String?)

/**
 * The two-factor server's HTTP client: calls the server at [apiHost] for the user of [accessToken]
 * (sent as a bearer token when there is one); the refusals it answers become TwoFaFailure.
 */
class AuthenticatorRepositoryImpl(apiHost: String, accessToken: String?) : AuthenticatorRepository {

    private val gson = Gson()

    private val api: AuthenticatorApi = Retrofit.Builder()
        .baseUrl(apiHost.trimEnd('/') + "/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            accessToken?.let { request.header("Authorization", "Bearer $it") }
            chain.proceed(request.build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(AuthenticatorApi::class.java)

    override suspend fun getAuthContext(processId: String): AuthContext =
        call(processId, null) { api.getAuthContext(AuthApiRequest(processId)) }

    override suspend fun startAuthSession(processId: String, type: SessionType): AuthSession =
        call(processId, type) { api.startAuthSession(AuthApiRequest(processId, type)) }.arrived()

    override suspend fun checkAuthSession(processId: String, type: SessionType, code: String): CheckResult =
        call(processId, type) { api.checkAuthSession(AuthApiRequest(processId, type, code)) }
            .let { if (it.confirmed) CheckResult.Confirmed else CheckResult.Rejected }

    /** Runs [request]; a refusal the server names in its error body becomes the TwoFaFailure it stands for. */
    private suspend fun <T> call(processId: String, type: SessionType?, request: suspend () -> T): T = try {
        request()
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()?.string()
            ?.let { runCatching { gson.fromJson(it, ApiErrorBodyResponse::class.java) }.getOrNull() }
        throw when (body?.error) {
            "PROCESS_NOT_FOUND" -> TwoFaFailure.ProcessNotFound(processId)
            "SESSION_UNAVAILABLE" -> type?.let(TwoFaFailure::SessionUnavailable) ?: e
            "ATTEMPTS_EXHAUSTED" -> TwoFaFailure.AttemptsExhausted()
            else -> e
        }
    }
}
