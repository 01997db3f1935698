/*
 * Search screen that shows a default result set, runs keyword searches and sends taps on results
 * to detail screens. Results arrive through SearchViewModel's LiveData and go to initData, which
 * fills a header list of anchors and a flat mixed list of game and playback rows for
 * SearchAdapter. The default (no keyword) result is kept in noKeyWordData and in
 * MyApp.appViewModel, so a new instance shows it before the fresh request returns, and the clear
 * button restores it. A keyword search hides the lists and plays a Lottie animation, then requests
 * results after 1.5 seconds; the data observer stops the animation.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.SearchAdapter
import com.cn.valtabex.yomi.adapter.SearchAnchorAdapter
import com.cn.valtabex.yomi.databinding.ActivitySearchBinding
import com.cn.valtabex.yomi.databinding.LayoutSearchRecyHeadViewBinding
import com.cn.valtabex.yomi.model.SearchAnchor
import com.cn.valtabex.yomi.model.SearchGame
import com.cn.valtabex.yomi.model.SearchModel
import com.cn.valtabex.yomi.model.SearchPlayback
import com.cn.valtabex.yomi.vm.SearchViewModel

class SearchActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchBinding
    private lateinit var bindingHead: LayoutSearchRecyHeadViewBinding

    private lateinit var adapter:SearchAdapter

    private lateinit var hotadapter:SearchAnchorAdapter
    override fun layoutId(): View {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }
    override fun initView() {
        // Each keyword result replaces both lists, and the loading animation started in search()
        // is stopped here, not in search() itself.
        viewModel.data.observe(this) {
            binding.lottieView.visibility = View.GONE
            binding.lottieView.cancelAnimation()
            initData(it)
        }
        // A non-null default result is stored locally and pushed to the app-wide view model, so
        // the next instance of this screen can render it at once from the cache read further down.
        viewModel.dataNoKeyWord.observe(this) {
            if(it!=null) {
                noKeyWordData = it
                MyApp.appViewModel!!.setNoKeyWordData(it)
                initData(noKeyWordData!!)
            }
        }
        // Answers every live anchor tap; dismiss() closes the loading shown before getAnchorGame.
        // A null model and a gameId of -1 both end in the same error dialog instead of opening
        // DetailsActivity.
        viewModel.datagetAnchorGameModelData.observe(this) {
            dismiss()
            if(it!=null) {
                if (it.gameId != -1) {
                    startActivity(Intent(this, DetailsActivity::class.java).putExtra("gameType", 1).putExtra("id", it.gameId.toString()))
                }else{
                    showDialog(this, "暂无直播", "直播已结束", SweetAlertDialog.ERROR_TYPE)
                }
            }else{
                showDialog(this, "暂无直播", "直播已结束", SweetAlertDialog.ERROR_TYPE)
            }
        }

        setClick(binding.tvSearch, binding.imgBack, binding.imgClean)

        // The header is inflated against mRecyclerView with attachToRoot false, because
        // addHeaderView attaches it.
        bindingHead = LayoutSearchRecyHeadViewBinding.inflate(LayoutInflater.from(this), binding.mRecyclerView, false)

        hotadapter = SearchAnchorAdapter()
        hotadapter.addChildClickViewIds(R.id.itemView)
        hotadapter.setOnItemChildClickListener(myItemChildClickListener)
        bindingHead.headRecyclerView.adapter =  hotadapter

        adapter =  SearchAdapter()
        // Only these two child ids reach onDebouncedClick; taps elsewhere in a row do nothing.
        adapter.addChildClickViewIds(R.id.itemMove, R.id.linItem)
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        binding.mRecyclerView.adapter = adapter
        adapter.addHeaderView(bindingHead.root)
        // A repeatCount of Int.MAX_VALUE keeps the animation looping until the data observer
        // cancels it.
        binding.lottieView.setAnimation("search.json")
        binding.lottieView.repeatCount = Int.MAX_VALUE

        // The cached default result is drawn first; the request below then refreshes it through
        // dataNoKeyWord.
        val cached = MyApp.appViewModel!!.getDataNoKeyWord().value
        if(cached!=null ){
            noKeyWordData = cached
            initData(noKeyWordData!!)
        }

        viewModel.launchUI {
            viewModel.searchNoKeyWord()
        }

    }
    /**
     * Holds the last default result. The clear button falls back to it, and while it is still null
     * clearing hides both the list and the empty view.
     */
    private var  noKeyWordData:SearchModel? = null
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        when (view) {
            binding.tvSearch -> {
                hideKeyboard()
                search()
            }
            binding.imgBack -> {
                finish()
            }
            binding.imgClean -> {
                binding.mEditText.setText("")
                if(noKeyWordData!=null){
                    initData(noKeyWordData!!)
                }else {
                    binding.mRecyclerView.visibility = View.GONE
                    binding.linNoData.relNoDataRoot.visibility = View.GONE
                }
            }
        }
    }
    /**
     * ad is compared by identity with the two adapters to tell header anchor taps from main list
     * taps, and position indexes ad.data directly.
     */
    override fun onDebouncedClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(this.adapter, view, position)
        Log.d("onDebouncedClickonDebouncedClick","onDebouncedClick:${view.id},${this.adapter}")
        when (ad) {
            this.adapter -> {
                when (view.id) {
                    // On a game row this opens MoreReplaysActivity with type 2; on a playback row
                    // it opens the keyword form with the current trimmed text.
                    R.id.itemMove -> {
                        val itemData = ad.data[position]
                        if(itemData is SearchGame){
                            startActivity(Intent(this, MoreReplaysActivity::class.java).putExtra("type", 2))
                        }else if(itemData is SearchPlayback){
                            MoreReplaysActivity.start(this,binding.mEditText.text.toString().trim())
                        }
                    } R.id.linItem -> {
                        val itemData = ad.data[position]
                        if(itemData is SearchGame) {
                            startActivity(Intent(this, DetailsActivity::class.java).putExtra("roomid", itemData.roomid).putExtra("gameType", 1).putExtra("id", itemData.id.toString()))
                        }else if(itemData is SearchPlayback){
                            startActivity(Intent(this, DetailsActivity::class.java).putExtra("gameType", 2).putExtra("id", itemData.id.toString()))
                        }
                    }
                    else -> {

                    }
                }
            }
            this.hotadapter -> {
                val anchor = this.hotadapter.data[position]
                // For isLive 1 the game id is fetched first and the observer above picks the
                // screen; any other value opens the anchor's detail page.
                if(anchor.isLive==1){
                    viewModel.launchUI {
                        show("")
                        viewModel.getAnchorGame(anchor.id.toString())
                    }
                }else{
                    startActivity(Intent(this, AnchorDetailsActivity::class.java).putExtra("anchorId", hotadapter.data[position].id))
                }
            }
            else -> {
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.mEditText.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard()
                    search()
                }
                // Returning false leaves the key event to default handling even after a search has
                // started.
                return false
            }
        })
    }
    private fun hideKeyboard(){
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //隐藏软键盘
        imm.hideSoftInputFromWindow(currentFocus?.windowToken,0)
    }
    private fun initData(data: SearchModel) {
        // Live anchors (isLive == 1) come first and the rest follow in ascending isLive order, so
        // values 2, 1, 0 end up as 1, 0, 2.
        val sortedList = data.Anchor.sortedWith(compareByDescending<SearchAnchor> { it.isLive == 1 }.thenBy { it.isLive })
        hotadapter.setList(sortedList)
        bindingHead.tvHeadTag.visibility = if(data.Anchor.isEmpty()) View.GONE else View.VISIBLE
        // The listener is set again on every result; the header's more button always opens the
        // anchor ranking.
        bindingHead.itemMove.setOnClickListener {
            startActivity(Intent(this, RankingOfAnchorsActivity::class.java))
        }

        // mList is rebuilt from scratch on each call. Placeholder rows carry isShow codes: 1 and 2
        // come before games, 3 and 4 before playbacks, and -1 marks padding.
        mList.clear()
        if(data.game.isNotEmpty()){
            val game =SearchGame() //lable数据 标签内容
            game.isShow = 1
            val game1 =SearchGame()
            game1.isShow = 2
            mList.add(game)
            mList.add(game1)
        }
        mList.addAll(data.game)
        // Padding keeps the part before playbacks an even number of rows. With 3 games, 2 labels
        // plus 3 games make 5, which is odd, so one -1 row brings it to 6; with no games the size
        // is 0 and nothing is added.
        if( mList.size%2==1){
            val game =SearchGame()
            game.isShow = -1
            mList.add(game)
        }
        if(data.Playback.isNotEmpty()){
            val playback =SearchPlayback() //lable数据 标签内容
            playback.isShow = 3
            val playback1 =SearchPlayback()
            playback1.isShow = 4
            mList.add(playback)
            mList.add(playback1)
        }
        mList.addAll(data.Playback)

        adapter.setList(mList)
        // The empty view shows only when both the anchor list and the mixed list are empty.
        if(mList.isEmpty() && sortedList.isEmpty()){
            binding.mRecyclerView.visibility = View.GONE
            binding.linNoData.relNoDataRoot.visibility = View.VISIBLE
        }else{
            binding.linNoData.relNoDataRoot.visibility = View.GONE
            binding.mRecyclerView.visibility = View.VISIBLE
        }
    }
     private val mList: MutableList<Any> = mutableListOf()
    private fun search() {
        val keyword = binding.mEditText.text.toString().trim()
        // Blank or whitespace-only input does nothing and leaves the current lists in place.
        if(!TextUtils.isEmpty(keyword)){
            binding.mRecyclerView.visibility = View.GONE
            binding.linNoData.relNoDataRoot.visibility = View.GONE
            binding.lottieView.visibility = View.VISIBLE
            binding.lottieView.playAnimation()

            // The request runs 1500 ms after the animation starts; keyword was read before the
            // delay, so edits made during the wait do not change what is searched.
            binding.mEditText.postDelayed({
                viewModel.launchUI {
                    viewModel.search(keyword)
                }
            },1500)
        }
    }

}
