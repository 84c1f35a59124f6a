/*
 * Checks that StaticOrderDelegate.bindOrder passes a static order on to the view and throws
 * ClassCastException for any other object, including another kind of order; it runs as plain JVM
 * code without Robolectric.
 */
package com.didi.nav.sdk.driver.staticorder.impl

import com.didi.nav.sdk.common.NavigationAdapter
import com.didi.nav.sdk.driver.order.impl.OrderContract
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class StaticOrderTest {
    @Test fun boundStaticOrderReachesTheView() {
        val view = StaticOrderAdapter(NavigationAdapter())
        val presenter = StaticOrderDelegate(view)
        val order = object : StaticOrderContract.Order {}
        presenter.bindOrder(order as Any)
        assertSame(order, view.shownOrder)

        // only static orders fit: another order or any other object is refused
        assertThrows(ClassCastException::class.java) { presenter.bindOrder(object : OrderContract.Order {}) }
        assertThrows(ClassCastException::class.java) { presenter.bindOrder("order" as Any) }
    }
}
