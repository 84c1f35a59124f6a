/*
 * Empty marker type; IPublishSubject only accepts element types implementing it.
 */
package com.kf.universal.pay.onecar.manager

interface IManagerIntent
