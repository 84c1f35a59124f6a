package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view

/** The passenger-info part of the passenger card, as its presenter sees it. */
interface SubPassengerInfoView

/** The passenger-info view that PassengerCardTopPresenter binds to its presenter. */
interface SubPassengerInfoView2 : SubPassengerInfoView
