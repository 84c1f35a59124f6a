package com.didi.nav.sdk;

/** Navigation MVP contract. */
public interface NavContract {
    /** Shows the order the presenter binds. */
    interface View {
        void showOrder(Object order);
    }
}
