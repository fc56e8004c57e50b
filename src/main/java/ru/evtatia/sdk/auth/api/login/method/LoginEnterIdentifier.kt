package ru.evtatia.sdk.auth.api.login.method

import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The login, phone or e-mail the user signs in with. */
data class LoginEnterIdentifierRequest(val value: String)

sealed interface LoginEnterIdentifierResponse

data class LoginEnterIdentifierSuccessResponse(val process: LoginProcess) : LoginEnterIdentifierResponse

data class LoginEnterIdentifierErrorResponse(val error: ProcessError) : LoginEnterIdentifierResponse
