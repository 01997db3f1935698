/*
 * Shows an anchor's profile header and a dated list of preview items, and lets the user follow the
 * anchor or toggle individual items. The companion keeps one shared instance, and the ids passed
 * to the first getInstance call stay in its arguments until destroyInstance clears it. initView
 * reads those arguments, wires the adapter and clicks, observes detailsViewModel.data and requests
 * the anchor info. The observer sends anchor models to setAnchorData and preview models to
 * setPreviewModelData, which flattens days into header and item rows. Item button taps call
 * mySetSubs and flip is_order on the row at once.
 */
package com.cn.valtabex.yomi.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.DetaisAchonAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentDetailsAnchorBinding
import com.cn.valtabex.yomi.model.AnchorDetailsInfoModel
import com.cn.valtabex.yomi.model.PreviewModel
import com.cn.valtabex.yomi.utils.GlideUtils
import com.cn.valtabex.yomi.vm.DetailsViewModel

/**
 *  详情   日程
 */
class DetailsAnchorFragment : BaseFragment() {



    companion object {
        @Volatile
        private var instance: DetailsAnchorFragment? = null

        fun destroyInstance() {
            instance = null
        }

        /***
         * 获得单例
         */
        fun getInstance(gameId:Int,anchorId: String): DetailsAnchorFragment {
            // Double-checked locking: the unsynchronized read skips the lock once an instance
            // exists, and the second read inside the lock stops two threads from each creating a
            // fragment.
            return instance ?: synchronized(this) {
                instance ?: DetailsAnchorFragment().also {
                    val arguments = Bundle()
                    // The anchor id is stored under "anchorId" and read back in initView().
                    arguments.putString("anchorId", anchorId)
                    arguments.putInt("gameId", gameId)
                    it.setArguments(arguments)
                    instance = it
                }
            }
        }
    }

    private lateinit var adapter: DetaisAchonAdapter
    private lateinit var binding: LayoutFragmentDetailsAnchorBinding
    private var modelAnchor: AnchorDetailsInfoModel? = null
    private var anchorId = ""
    private var gameId = 0

   /**
    * Created on first use and scoped to this fragment, so it lives until the fragment is
    * destroyed.
    */
   private val detailsViewModel: DetailsViewModel by lazy {
        ViewModelProvider(this).get(DetailsViewModel::class.java)
   }


    /**
     * binding is lateinit, so this only works after initView has inflated it.
     */
    override fun layoutId(): View {
        return binding.getRoot()
    }


    /***
     * 设置主播详情
     */
    fun setAnchorData(model: AnchorDetailsInfoModel) {
        modelAnchor = model
        // Passing -1 leaves the count text alone, because the line below writes it from the model
        // anyway.
        setSub(model.Anchor.isSub,-1)
        binding.tvName.text = model.Anchor.nickname
        GlideUtils.loadRoundHead(
            requireActivity(),
            model.Anchor.avatar,
            binding.imgHead
        )
        binding.tvRedu.text = "关注:"+model.Anchor.subscribe
    }


    fun setPreviewModelData(previewModel: PreviewModel) {

        // Rows are flattened in order: two days with 3 and 1 items give 6 rows, header, 3 items,
        // header, 1 item. A null previewList gives an empty list and the empty view. A null day or
        // null day list throws.
        val list = mutableListOf<PreviewModel.Preview.PreviewItem>()
        previewModel.previewList?.forEach {
            // date header row preceding the day's items
            val item = PreviewModel.Preview.PreviewItem()
            item.type=-1
            item.date=it!!.date
            list.add(item)
            it.list!!.forEach {
                list.add(it)
            }
        }

        // The list update is posted to the view's message queue, so it runs later on the main
        // thread.
        binding.mRecyclerView.post {
              adapter.setList(list)
        }

    }

    @SuppressLint("ResourceAsColor")
    fun setSub(isSub: Int, count: Int) {
        // 0 shows the "+关注" style and any other value the followed style. A count of -1 keeps the
        // current count, and any other value replaces it.
        if (isSub == 0) {

            if (count== -1){}else{
                binding.tvRedu.text = "关注:"+count
            }
            binding.btAttention.setText("+关注")
            binding.btAttention.setTextColor(resources.getColor(R.color.white))
            binding.btAttention.setBackgroundColor(resources.getColor(R.color.appRedbg))
            binding.btAttention.setStrokeColorResource(R.color.appRedbg)
        } else {

            if (count== -1){}else{
                binding.tvRedu.text = "关注:"+count
            }
            binding.btAttention.setText("已关注")
            binding.btAttention.setTextColor(resources.getColor(R.color.color_999999))
            binding.btAttention.setBackgroundColor(resources.getColor(R.color.white))
            binding.btAttention.setStrokeColorResource(R.color.color_999999)
        }


    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentDetailsAnchorBinding.inflate(inflater, container, false)
        adapter =  DetaisAchonAdapter()
        // An absent key yields "", which skips the info request and makes head clicks do nothing.
        anchorId = requireArguments().getString("anchorId", "")
        gameId =requireArguments().getInt("gameId")

        binding.mRecyclerView.adapter = adapter

        binding.imgHead.setOnClickListener(myClickListener)

        adapter.addChildClickViewIds(R.id.mButton)
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        adapter.setEmptyView(R.layout.no_data)

        detailsViewModel.data.observe(viewLifecycleOwner) {
            // Loading is hidden for every emission. Values that are neither model type are
            // ignored.
            LoadingLiveData.hideLoading()
            if (it is AnchorDetailsInfoModel) {
                setAnchorData(it)
            } else if (it is PreviewModel) {
                setPreviewModelData(it)
            }
        }

        detailsViewModel.launchUI {
            if (!TextUtils.isEmpty(anchorId)) {
                detailsViewModel.getAnchorInfo(anchorId)
            }
        }

        // The host must be a DetailsActivity; any other host makes this cast throw.
        binding.btAttention.setOnClickListener {
            (requireActivity() as DetailsActivity).clickSub()
        }

    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)

        if (view == binding.imgHead) {
            if (TextUtils.isEmpty(anchorId)) return
            // anchorId must be numeric, or toInt throws.
            startActivity(Intent(requireActivity(), AnchorDetailsActivity::class.java).putExtra("anchorId",anchorId.toInt()))
        }

    }

    override fun onDebouncedClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The ad parameter is not used; rows are read from the fragment's own adapter field.
        super.onDebouncedClick(adapter, view, position)
        if (view.id == R.id.mButton) {
            // is_order 0 sends action 1, and any other value sends action 2, for that row's
            // gameid; a null gameid throws.
            if (adapter.data[position].is_order == 0) {
                detailsViewModel.launchUI {
                    detailsViewModel.mySetSubs(adapter.data[position].gameid!!, 1)
                }

            } else {
                detailsViewModel.launchUI {
                    detailsViewModel.mySetSubs(adapter.data[position].gameid!!, 2)
                }

            }

            // The local state flips right away, without waiting for the request result, and
            // notifyItemChanged redraws only that row.
            if (adapter.data[position].is_order == 0) {
                adapter.data[position].is_order=1
            } else {
                adapter.data[position].is_order=0
            }
            adapter.notifyItemChanged(position)
        }
    }

}
