/*
 * View contract for that chooser, refreshed with a whole GetVerifyTypesResponse rather than single
 * entries.
 */
package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

/**
 *  多种验证方式的选择展示功能
 *
 */
interface ISelectVerifyTypeView: ILoginBaseFragment {

    fun refreshResponse(verifyTypesResponse: GetVerifyTypesResponse)
}
