/*
 * Contract for a container that names its module and receives load results.
 */
package com.didi.sdk.foundation.drn.container

import com.didi.drn.business.delegate.LoadResult

interface IRNContainer {

    fun getModuleName(): String

    fun onLoadSuccess(result: LoadResult?)



    fun  onLoadError(result: LoadResult?)

}
