/*
 * Requests the current user's data and, when the reply succeeds, marks the user as logged in
 * through UserHelper before passing the reply on.
 */
package com.tornebex.weather.live.domain.request

import app.common.config.user.UserHelper
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.createRequestCallback
import com.tornebex.weather.live.data.net.repository.DataRepository

/**
 * user ViewModel
 */

class UserViewModel : CommonViewModel() {

    fun userInfo(
        isShowLoading: Boolean = false,
        onResult: (ResultResponse) -> Unit
    ) {
        DataRepository.instance.fetchUserData(createRequestCallback<ResultResponse>(isShowLoading) {
            onSuccess { result ->
                if (result.isSuccess()) UserHelper.setLogin(true)
                onResult.invoke(result)
            }
        })
    }
}
