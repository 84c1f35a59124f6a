package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when the driver's text feedback was submitted. */
interface SubCommitListener {
    fun onSubmitCommit()
}
