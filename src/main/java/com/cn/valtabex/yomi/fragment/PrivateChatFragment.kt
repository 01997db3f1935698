/*
 * Shows a contact's greetings for the current room, then swaps them for a web chat. The
 * newInstance argument decides which room model type the view model's current data is read as.
 * Taps go to the view model, and the reply comes back through its data.
 */
package com.cn.valtabex.yomi.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.adapter.PriveateChatAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentPrivateChatBinding
import com.cn.valtabex.yomi.model.AddPrivateChatModel
import com.cn.valtabex.yomi.model.DetailsInfoDataModel
import com.cn.valtabex.yomi.model.PlaytBackInfoModel
import com.cn.valtabex.yomi.vm.DetailsViewModel

/**
 * Private chat tab of a room: the contact's greetings; tapping one adds the contact as a private
 * chat on the server and opens the chat link it returns in the page's WebView.
 */
class PrivateChatFragment : BaseFragment() {
    private lateinit var binding: LayoutFragmentPrivateChatBinding

    // The activity's view model, which holds the room model this tab was created for.
    private val detailsViewModel: DetailsViewModel by lazy {
        // Scoped to the activity, so fragments of that activity share one instance and its data;
        // first use needs an attached fragment.
        ViewModelProvider(requireActivity())[DetailsViewModel::class.java]
    }

    override fun layoutId(): View {
        return binding.root
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentPrivateChatBinding.inflate(inflater, container, false)
        // Any contacter value other than 1 takes the playback branch. The room must match the
        // chosen type or the cast throws ClassCastException, and a null contacter throws at !!.
        val room = detailsViewModel.currentData()
        // contacter 1 is a live room, 2 a playback room
        val (avatar, greetings, roomGameId) = if (requireArguments().getInt(ARG_CONTACTER) == 1)
            (room as DetailsInfoDataModel).run { Triple(contacter!!.avatar, salutation, id) }
        else (room as PlaytBackInfoModel).run { Triple(contacter!!.avatar, salutation, gameid) }
        val adapter = PriveateChatAdapter(avatar)
        adapter.setList(greetings)
        // Which greeting was tapped is ignored; every item sends the same request with the room's
        // game id as text.
        adapter.setOnItemClickListener { _, _, _ ->
            detailsViewModel.launchUI {
                detailsViewModel.AddPrivateChatFriend(roomGameId.toString())
            }
        }
        binding.mRecyclerView.adapter = adapter

        binding.mWebView.settings.javaScriptEnabled = true
        binding.mWebView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.mWebView.webViewClient = WebViewClient()
        detailsViewModel.data.observe(viewLifecycleOwner) {
            // Other values on the shared data are ignored; only an add-chat result swaps the list
            // for the web page.
            if (it is AddPrivateChatModel) {
                binding.mRecyclerView.visibility = View.GONE
                binding.mWebView.loadUrl(it.chatLink)
            }
        }
    }

    companion object {
        private const val ARG_CONTACTER = "contacter"

        fun newInstance(contacter: Int): PrivateChatFragment {
            val fragment = PrivateChatFragment()
            val args = Bundle()
            // Kept in the arguments bundle so it survives recreation; requireArguments throws if
            // the fragment was built without newInstance.
            args.putInt(ARG_CONTACTER, contacter)
            fragment.arguments = args
            return fragment
        }
    }
}
