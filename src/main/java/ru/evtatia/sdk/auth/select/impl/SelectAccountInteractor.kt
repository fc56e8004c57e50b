package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.select.SelectAccount

/** Each call answers with the action the business logic takes next. */
internal interface SelectAccountInteractor {

    suspend fun selectAccount(action: SelectAccount.Action.SelectAccount): SelectAccount.Action

    suspend fun createNewAccount(action: SelectAccount.Action.CreateNewAccount): SelectAccount.Action
}
