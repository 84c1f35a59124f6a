// Part of the backend stand-in (see BackendServer): the one list of every area's endpoints,
// registered when the server starts. An area adds its own file here and one line below.
package com.peltelin.backend

internal val AREA_ROUTES: List<() -> Unit> = listOf(
    OrderBoomRoutes::register,
    SfcRoutes::register,
    PayRoutes::register,
    RoadReportRoutes::register,
    LoginRoutes::register,
    BundleRoutes::register,
    AudioRoutes::register,
    ServingRoutes::register,
    MsgRoutes::register,
    BroadOrderRoutes::register,
    GrayStyleRoutes::register,
    PkgRoutes::register,
    HomeUiRoutes::register,
)
