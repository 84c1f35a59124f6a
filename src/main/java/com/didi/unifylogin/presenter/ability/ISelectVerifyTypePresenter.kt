/*
 * Presenter contract for choosing among several verification types: fetch them, then start
 * verification, optionally with one response entry.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.presenter.ILoginBasePresenter

/**
 *  多种验证方式的选择功能
 */
interface ISelectVerifyTypePresenter: ILoginBasePresenter {

    fun getCommonVerifyTypes()

    fun toCommonVerify()

    fun toVerify(data: GetVerifyTypesResponse.Data)
}
