/*
 * Verify-type login step page: it builds a vertical list with one button per verify type and sends
 * clicks to its presenter. Loading, errors and the finished flow come back through the view
 * callbacks. newInstance must create it, because it reads the phone from its arguments.
 */
package com.didi.unifylogin.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.ErrorToast
import com.didi.sdk.business.api.LoadingDialogManager
import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.presenter.SelectVerifyTypePresenter
import com.didi.unifylogin.presenter.ability.ISelectVerifyTypePresenter
import com.didi.unifylogin.view.ability.ISelectVerifyTypeView

/** The login step that lists the account's verify types, one button each; the first is the common one. */
class SelectVerifyTypeFragment : Fragment(), ISelectVerifyTypeView {
    private lateinit var presenter: ISelectVerifyTypePresenter
    private lateinit var types: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment has no arguments; a missing phone becomes "".
        presenter = SelectVerifyTypePresenter(this, requireArguments().getString(KEY_PHONE).orEmpty())
        // The list is the fragment's whole view and is built in code, with no layout file.
        types = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return types
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loads only after the view exists, because refreshResponse adds buttons to types.
        presenter.getCommonVerifyTypes()
    }

    override fun refreshResponse(verifyTypesResponse: GetVerifyTypesResponse) {
        // Clears earlier buttons, so a repeated load replaces the list and doesn't append to it.
        types.removeAllViews()
        verifyTypesResponse.data.orEmpty().forEachIndexed { i, data ->
            types.addView(Button(types.context).apply {
                text = data.name
                // The first button goes through toCommonVerify, which verifies the presenter's
                // stored first type. Every other button passes its own entry.
                setOnClickListener { if (i == 0) presenter.toCommonVerify() else presenter.toVerify(data) }
            })
        }
    }

    override fun showLoading() = LoadingDialogManager.getInstance().show(activity)

    override fun hideLoading() = LoadingDialogManager.getInstance().dismiss()

    override fun showError(msg: String?) = ErrorToast.getInstance().show(msg)

    override fun onFlowFinish() {
        // commitAllowingStateLoss, because the reply can arrive after the activity saved its
        // state, where a plain commit would throw.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        private const val KEY_PHONE = "phone"

        /**
         * Stores the phone under KEY_PHONE, which onCreateView reads back.
         */
        @JvmStatic
        fun newInstance(phone: String) = SelectVerifyTypeFragment().apply { arguments = Bundle().apply { putString(KEY_PHONE, phone) } }
    }
}
