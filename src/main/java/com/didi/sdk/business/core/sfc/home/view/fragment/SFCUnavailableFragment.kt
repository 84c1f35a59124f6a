/*
 * Shows an empty-state screen whose title follows the home container's shared live data, and keeps
 * its content below the title bar. The fragment registers with HomeContainerManager once its view
 * exists and unregisters in onDestroyView, so title bar height callbacks only arrive while a view
 * is shown.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated lazily on first access and then held by the fragment, so onCreateView returns this
     * same root.
     */
    private val binding: HhSfcFragmentUnavailableBinding by lazy { HhSfcFragmentUnavailableBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): Fragment {
            return SFCUnavailableFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initData()
        initListener()
    }

    override fun onDestroyView() {
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun initData() {
        HomeContainerManager.getInstance().addListener(this)
    }

    private fun initListener() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; a null
        // value or missing emptyInfo sets the title text to null, leaving it blank.
        HomeContainerManager.getInstance().liveData.observe(viewLifecycleOwner) {
            binding.emptyState.icon.setImageResource(R.drawable.hh_sfc_icon_empty)
            binding.emptyState.title.text = it?.emptyInfo?.message
            binding.emptyState.extra.visibility = View.GONE
        }
    }

    override fun onTitleBarHeightChanged(height: Int) {
        // Reassigning the params object makes the view lay out again so the new margin takes
        // effect; a height of 96 places the content 96 pixels below the top.
        binding.contentView.layoutParams = (binding.contentView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.topMargin = height
        }
    }
}
