package com.peltelin.driver.order_serving.serving.component.scenecard.view

/** The scene-card part of the passenger card, as its presenter sees it. */
interface SceneCardView

/** The scene-card view that PassengerCardTopPresenter binds to its presenter. */
interface SceneCardView2 : SceneCardView
