/*
 * Four holder types that add no fields or behaviour of their own; each passes its view and
 * callback unchanged to Holder, so only the class tells the kinds apart.
 */
package com.peltelin.driver.message.holder

import android.view.View
import com.didi.sdk.business.core.msg.api.config.Holder
import com.didi.sdk.business.core.msg.api.config.ICardFactory

/** The message box's cards, one per kind of message. */
class TextHolder(view: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(view, callBack)

class SpeakerHolder(view: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(view, callBack)

class ImageHolder(view: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(view, callBack)

class ServiceNoticeHolder(view: View, callBack: ICardFactory.ViewHolderCallBack) : Holder(view, callBack)
