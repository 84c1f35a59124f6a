package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

/** The recommended-passenger part of the passenger card, as its presenter sees it. */
interface RecommendPsgView

/** The recommended-passenger view that PassengerCardTopPresenter binds to its presenter. */
interface RecommendPsgView2 : RecommendPsgView
