package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

/** The stop-over point part of the passenger card, as its presenter sees it. */
interface ArriveStopoverPointView

/** The stop-over point view that PassengerCardTopPresenter binds to its presenter. */
interface ArriveStopoverPointView2 : ArriveStopoverPointView
