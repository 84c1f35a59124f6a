package com.didi.unifylogin.base.presenter

/** Base of the login steps' presenters. */
interface ILoginBasePresenter
