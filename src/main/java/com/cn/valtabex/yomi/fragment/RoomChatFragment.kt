/*
 * Runs a live room's group chat over the Tencent IM SDK: it shows messages in a reversed list,
 * sends the user's own messages after a server check, and lets admins act on other users. Control
 * starts in initView, which asks DetailsViewModel for the user's signature. When the signature
 * arrives the IM session starts. The listener's getMsg callback then loads history, and
 * joinGroupSuccessful posts a join message. Outgoing messages are added to the list at once, then
 * checked by msgValidatin. The SendMsgModel reply either forwards the message to IM or removes it.
 * Incoming messages reach advancedMsgListener, which either adds them or removes rows named in a
 * custom deletion payload.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.Interfaca.IMInterface
import com.cn.valtabex.yomi.Interfaca.IMInterfaceImpl
import com.cn.valtabex.yomi.Interfaca.MsgListener
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.xpopup.XpopuControlsItemView
import com.cn.valtabex.yomi.adapter.ChatMsgAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentRoomchatBinding
import com.cn.valtabex.yomi.databinding.LayoutRoomListTopAnnounCementHeadViewBinding
import com.cn.valtabex.yomi.model.ChatMsgModel
import com.cn.valtabex.yomi.model.CustomDataModel
import com.cn.valtabex.yomi.model.DetailsUserSignModel
import com.cn.valtabex.yomi.model.SendMsgModel
import com.cn.valtabex.yomi.model.event.DetailDanmuEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.UIUtils
import com.cn.valtabex.yomi.vm.DetailsViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.vanniktech.emoji.EmojiPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Date

class RoomChatFragment : BaseFragment() {

    companion object {
        /**
         * Every argument that initView reads with requireArguments is stored here, so the fragment
         * must be built through this factory or initView throws.
         */
        fun newInstance(roomid: String, gameId: Int, notice: String, feed1: String, feed2: String): RoomChatFragment {
            val fragment = RoomChatFragment()
            val args = Bundle()
            args.putString("roomid", roomid)
            args.putString("notice", notice)
            args.putString("feed1", feed1)
            args.putString("feed2", feed2)
            args.putInt("gameId", gameId)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Assigned only in initView; layoutId reads binding.root, so calling it before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutFragmentRoomchatBinding;
    internal var roomid: String? = null

    internal var userSign: String? = null
    /**
     * Guards the join banner so only one name shows at a time; setBtView sets it and runnable2
     * clears it about 6 seconds later.
     */
    var isBtShow = false
    private lateinit var chatMsgAdapter: ChatMsgAdapter
    internal var userid: Long? = null
    private var xPopup: XpopuControlsItemView? = null

    /**
     * Time of the last send tap that passed the 1000 ms check in onDebouncedClick.
     */
    private var lastClickTime: Long = 0

    /**
     * Paging cursor for getGroupHistoryMessageList; null on the first call, then the last message
     * of the most recent full page of 100.
     */
    var lastMsg: V2TIMMessage? = null


    private var emojiPopup: EmojiPopup? = null
    private var timeNum = 0

    private var notice: String? = ""
    private var feed1: String? = ""
    private var feed2: String? = ""

    private var gameId: Int? = null

    private var userName: String? = null
    /**
     * Stays 0 until the signature arrives; it is sent as a string inside each ChatMsgModel.
     */
    private var useraddr: Long = 0L

    /**
     * Scoped to this fragment; its data LiveData carries both DetailsUserSignModel and
     * SendMsgModel, and the observer in initView tells them apart by type.
     */
    internal val detailsViewModel: DetailsViewModel by lazy {
        ViewModelProvider(this)[DetailsViewModel::class.java]
    }

    override fun layoutId(): View {
        return binding.root
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentRoomchatBinding.inflate(inflater, container, false)
        // The loading indicator stays up until getMsgList's onSuccess or onError hides it.
        LoadingLiveData.showLoading("")
        roomid = requireArguments().getString("roomid")
        // getInt yields 0 when the key is missing; sendMsg later relies on gameId being non-null,
        // which this assignment always ensures.
        gameId = requireArguments().getInt("gameId")
        feed1 = requireArguments().getString("feed1")
        feed2 = requireArguments().getString("feed2")
        notice = requireArguments().getString("notice")


        detailsViewModel.data.observe(viewLifecycleOwner) {
            if (it is DetailsUserSignModel) {
                userid = it.userId
                userSign = it.sign
                userName = it.userNick
                useraddr = it.userAddr
                //登录腾讯IM
                GlobalScope.launch {
                    // Polls every 500 ms on a background coroutine while the shared login flag is
                    // true, then switches to the main thread to start the SDK.
                    while (Constants.isTxIMLogin) {
                        delay(500)
                    }
                    withContext(Dispatchers.Main) {
                        // userSign!! and roomid!! throw if the signature or room id is missing; a
                        // null userid becomes the text "null".
                        impl.initTrTcSDK(userid.toString(), userSign!!, roomid!!)
                    }
                }
            } else if (it is SendMsgModel) {
                // Finds the optimistic row whose seq matches the seq that sendMsg passed to
                // msgValidatin; it stays -1 if the row has since been removed, for example by a
                // custom deletion.
                var index = -1
                for (i in 0 until chatMsgAdapter.data.size) {
                    if (chatMsgAdapter.data.get(i).seq == it.isSeq) {
                        index = i;
                        break;
                    }
                }
                Log.e(
                    "V2TIMSDKListener",
                    "index:" + index + "  isSend" + it.isSend + " data.seq:" + it.isSeq
                )
                if (index != -1) {
                    // isSend 0 forwards the row to IM, and 1 to 4 remove it and toast the matching
                    // reason. Example: isSend 3 removes the row and shows ContentViolation. Any
                    // other value leaves the row in place.
                    when (it.isSend) {
                        0 -> sendIM(chatMsgAdapter.data.get(index))
                        1 -> {
                            chatMsgAdapter.removeAt(index)
                            UIUtils.showToast(getString(R.string.Youblocked))
                        }

                        2 -> {
                            chatMsgAdapter.removeAt(index)
                            UIUtils.showToast(getString(R.string.YougagOrder))
                        }

                        3 -> {
                            chatMsgAdapter.removeAt(index)
                            UIUtils.showToast(getString(R.string.ContentViolation))
                        }

                        4 -> {
                            chatMsgAdapter.removeAt(index)
                            UIUtils.showToast(getString(R.string.SendFailure))
                        }
                    }
                }

            }
        }

        impl.setMsgListene(object : MsgListener {

            override fun getMsg() {
                Log.e("V2TIMSDKListener", "getMsg:" + "请求聊天记录")
                getMsgList()
            }

            override fun joinGroupSuccessful() {
                // Returns when the fragment is detached, because requireContext would throw.
                context ?: return
                Constants.isTxIMLogin = true;
                sendMsg(requireContext().getString(R.string.joinGroup))
            }
        })

        // 初始化EmojiPopup
        emojiPopup = EmojiPopup(
            rootView = binding.rootView,
            editText = binding.emojiEditText
        )
        chatMsgAdapter = ChatMsgAdapter();
        val linearLayoutManager = LinearLayoutManager(context)
        // With reverse layout, adapter index 0 sits at the bottom, so addData(0, ...) and
        // smoothScrollToPosition(0) put the newest message at the bottom in view.
        linearLayoutManager.setReverseLayout(true)
        binding.mRecyclerView.layoutManager = linearLayoutManager;
        binding.mRecyclerView.adapter = chatMsgAdapter;

        val topBanner = LayoutRoomListTopAnnounCementHeadViewBinding.inflate(
            LayoutInflater.from(requireContext()),
            null,
            false
        )
        if (!TextUtils.isEmpty(notice)) {
            topBanner.tvNotive.setText(notice)
            topBanner.tvNotive.setLinkTextColor(Color.BLUE);
            Linkify.addLinks(topBanner.tvNotive, Linkify.WEB_URLS);
            topBanner.tvNotive.setMovementMethod(LinkMovementMethod.getInstance());
            // Added as a footer, which the reversed layout draws above the oldest message; it is
            // skipped when the notice is null or empty.
            chatMsgAdapter.addFooterView(topBanner.root)
        }




        chatMsgAdapter.addChildClickViewIds(R.id.itemView)
        chatMsgAdapter.setOnItemChildClickListener(myItemChildClickListener)

        // Any touch on the list hides the keyboard and emoji popup and resets the icons. Returning
        // false lets the RecyclerView still scroll.
        binding.mRecyclerView.setOnTouchListener(OnTouchListener { view, motionEvent ->
            hintKeyBoard()
            binding.imgEmoji.visibility = View.VISIBLE
            binding.imgJianPan.visibility = View.GONE
            if (emojiPopup!!.isShowing) {
                emojiPopup!!.dismiss()
            }
            binding.emojiEditText.clearFocus();
            false
        })

        binding.emojiEditText.setOnClickListener(myClickListener)
        binding.imgEmoji.setOnClickListener(myClickListener)
        binding.imgJianPan.setOnClickListener(myClickListener)
        binding.tvSend.setOnClickListener(myClickListener)

        // Removing before adding keeps a single registration if initView runs again, so messages
        // are not delivered twice.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
        // Starts the chain: the signature reply in the observer above leads to IM login and then
        // to loading history.
        detailsViewModel.launchUI {
            detailsViewModel.getUserSign()
        }

        val announcements = ArrayList<String>()
        // Only feed2 feeds the scrolling announcement; when it is null or empty the list stays
        // empty and the bar is hidden.
        if (!TextUtils.isEmpty(feed2)) {
            announcements.add(feed2!!)
        }
        if (announcements.isNotEmpty()) {
            binding.linAnnouncement.visibility = View.VISIBLE
            binding.mScrollingTextView
                .addTextList(announcements)
                .setSpeed(0.5f)
                .setTextColor(R.color.appRedbg)
                .setHorizontalTime(2000)
                .setVerticalTime(3000)
                .startScroll()
                .setOnScrollingTextViewClickListener { }
        } else {
            binding.linAnnouncement.visibility = View.GONE
        }

    }

    /**
     * Created with the fragment; initView registers its listener, and onDestroy removes
     * impl.listener from the SDK.
     */
    val impl: IMInterface = IMInterfaceImpl()

    private val advancedMsgListener: V2TIMAdvancedMsgListener =
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                super.onRecvNewMessage(msg)
                // msg!! throws on a null message. A message from any other group makes the app
                // leave that group, and the message is dropped.
                if (!roomid.equals(msg!!.groupID)) {
                    MyApp.quitGroupNoLogout(msg.groupID)
                    return
                }
                if (V2TIMMessage.V2TIM_ELEM_TYPE_TEXT == msg.elemType) {
                    val text = msg.textElem.text
                    Log.e("收到消息", "收到消息:" + text)
                    // Text bodies are ChatMsgModel JSON; a parse failure or an empty msg drops the
                    // message without showing it.
                    val chatMsg = try {
                        Gson().fromJson(text, ChatMsgModel::class.java)
                    } catch (e: Exception) {
                        null
                    }
                    if (chatMsg == null || TextUtils.isEmpty(chatMsg.msg)) {
                        return
                    }
                    // Replaces the model's seq with the IM sequence so that later custom deletion
                    // payloads and SendMsgModel replies can match this row.
                    chatMsg.seq = msg.seq
                    EventBus.getDefault()
                        .post(DetailDanmuEvent(chatMsg.nickname + ":" + chatMsg.msg))
                    chatMsgAdapter.addData(0, chatMsg)
                    binding.mRecyclerView.smoothScrollToPosition(0)
                    // A message holding the join phrase also shows the sender's name in the join
                    // banner, subject to isBtShow.
                    if (chatMsg.msg.contains("加入直播间")) {
                        setBtView(chatMsg.nickname)
                    }

                } else if (V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM == msg.elemType) {
                    // The custom payload names sequences and user ids to remove. Rows whose seq
                    // string appears in sequence, or whose userid string appears in userId, are
                    // dropped, and the rest replace the list. Example: if sequence contains "42",
                    // the row with seq 42 disappears.
                    val data = String(msg.customElem.data)
                    val customDataModel = Gson().fromJson(data, CustomDataModel::class.java)
                    val userId = customDataModel.userId
                    val sequence = customDataModel.sequence

                    var remaining = chatMsgAdapter.data.filterNot {
                        sequence.contains(it.seq.toString())
                    }
                    val list = remaining.filterNot {
                        userId.contains(it.userid.toString())
                    }

                    chatMsgAdapter.setList(list)
                }

            }
        }

    /**
     * 获取历史消息
     */
    private fun getMsgList() {
        // Fetches at most 100 group messages, starting from lastMsg.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(
            roomid,
            100,
            lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>) {
                    LoadingLiveData.hideLoading()
                    Log.e("V2TIMSDKListener", "getMsgList:" + v2TIMMessages.size)
                    // A page shorter than 100 means history is exhausted; a full page moves the
                    // cursor to its last element for the next load.
                    if (v2TIMMessages.size != 100) {
                        chatMsgAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        lastMsg = v2TIMMessages.get(v2TIMMessages.size - 1)
                    }
                    chatMsgAdapter.loadMoreModule.loadMoreComplete()
                    // Keeps only successfully sent text messages whose body parses as
                    // ChatMsgModel. Parsing runs inside the try before the type check, so any
                    // message that throws is filtered out.
                    v2TIMMessages.filter {
                        var isPass = false
                        try {
                            Gson().fromJson(it.textElem.text, ChatMsgModel::class.java)!!
                            isPass =
                                it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                        } catch (e: Exception) {
                        }
                        isPass
                    }.map {
                        Log.e("lastMsgList:", "msg:" + it.textElem.text)
                        val value = Gson().fromJson(it.textElem.text, ChatMsgModel::class.java)
                        value.seq = it.seq
                        value.msg = value.msg
                        value
                    }.filter {
                        it != null
                    }.let {
                        it.forEach { Log.e("getMsgList", "mList:--userAddr-:" + it.userAddr) }

                        // Appended after the existing rows, which the reversed layout draws above
                        // them, so older pages stack upward.
                        chatMsgAdapter.addData(it)

                        if (it.isEmpty()) {
                            v2TIMMessages.isEmpty()
                        }
                    }
                }

                // Ends the load-more and loading states without moving lastMsg, so the next load
                // asks for the same page again.
                override fun onError(code: Int, desc: String) {
                    Log.e("V2TIMSDKListener", "getMsgList code:" + code + "  desc:" + desc)
                    chatMsgAdapter.loadMoreModule.loadMoreComplete()
                    LoadingLiveData.hideLoading()

                }
            })

    }

    /**
     * Hides the soft keyboard only when the input method is active and the activity has a focused
     * view with a window token.
     */
    private fun hintKeyBoard() {
        //拿到InputMethodManager
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //如果window上view获取焦点 && view不为空
        if (imm.isActive && requireActivity().currentFocus != null) {
            //拿到view的token 不为空
            if (requireActivity().currentFocus!!.windowToken != null) {
                //表示软件盘隐藏
                imm.hideSoftInputFromWindow(
                    requireActivity().currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                );
            }
        }

    }

    /**
     * Shows the name for 3 seconds and then blocks for 3 more. Example: joins at 0 s and 4 s both
     * leave only the first name shown, while a join at 7 s shows again.
     */
    private fun setBtView(name: String?) {
        if (isBtShow) {
            return
        }
        isBtShow = true;
        binding.btName.setText(name)
        binding.btView.visibility = View.VISIBLE;
        binding.btView.postDelayed(runnable, 3000);
    }

    /**
     * Hides the banner and starts the cooldown; the postDelayed calls on btView and rootView are
     * not cancelled in onDestroy.
     */
    val runnable = Runnable {
        binding.btView.visibility = View.GONE;
        binding.rootView.postDelayed(runnable2, 3000);
    }

    val runnable2 = Runnable {
        isBtShow = false;
    }

    /**
     * Listener removal and leaving the group are tied to the fragment's destruction, not the
     * view's, so the session outlives a recreated view.
     */
    override fun onDestroy() {
        Log.e("V2TIMSDKListener", "onDestroy")
        V2TIMManager.getInstance().removeIMSDKListener(impl.listener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        MyApp.quitGroup(roomid)
        super.onDestroy()
    }

    /**
     * Shows the emoji popup when it is hidden and dismisses it when it is shown.
     */
    private fun showEmoji() {
        if (emojiPopup!!.isShowing) {
            emojiPopup!!.dismiss()
        } else {
            emojiPopup!!.toggle()
        }
    }

    private val clickInterval = 1000;
    /**
     * The emoji and keyboard icons swap visibility so only one shows. Tapping the text field also
     * returns to keyboard mode. Send taps less than 1000 ms apart are ignored; for example, taps
     * at 0 ms and 600 ms send once. lastClickTime moves even when sendMsg returns because the text
     * is empty.
     */
    override fun onDebouncedClick(v: View) {
        super.onDebouncedClick(v)
        if (v == binding.imgEmoji) {
            binding.imgJianPan.visibility = View.VISIBLE
            binding.imgEmoji.visibility = View.GONE
            showEmoji()
        } else if (v == binding.imgJianPan) {
            binding.imgEmoji.visibility = View.VISIBLE
            binding.imgJianPan.visibility = View.GONE;
            if (emojiPopup!!.isShowing) {
                emojiPopup!!.dismiss()
            }
        } else if (v == binding.emojiEditText) {
            binding.imgEmoji.visibility = View.VISIBLE
            binding.imgJianPan.visibility = View.GONE;
            if (emojiPopup!!.isShowing) {
                emojiPopup!!.dismiss()
            }
        } else if (v == binding.tvSend) {
            if (System.currentTimeMillis() - lastClickTime < clickInterval) {
                return; // 防止快速点击
            }
            sendMsg("")
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Sends the model as JSON group text. On success it finds the row by its current seq and
     * replaces that with the server's seq, so later deletions match; if the row is gone the reply
     * is ignored.
     */
    private fun sendIM(chatMsg: ChatMsgModel) {
        V2TIMManager.getInstance().sendGroupTextMessage(
            Gson().toJson(chatMsg),
            roomid,
            2,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage?) {
                    var index = -1
                    for (i in chatMsgAdapter.data.indices) {
                        if (chatMsgAdapter.data.get(i).seq == chatMsg.seq) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        return
                    }
                    chatMsgAdapter.data.get(index).seq = message!!.seq
                    chatMsgAdapter.notifyItemChanged(index)
                    Log.e("V2TIMSDKListener", "onSuccess：textElem" + message.textElem)
                }

                override fun onError(code: Int, err: String) {
                    Log.e(
                        "V2TIMSDKListener",
                        "onError:发送群聊文本消息失败：code" + code + "  err:" + err
                    )
                }
            })
    }

    /**
     * An empty str means read the input field; the join message passes fixed text instead.
     * userName!! and userid!! throw if the signature has not arrived yet.
     */
    private fun sendMsg(str: String) {
        var msg = str
        if (TextUtils.isEmpty(msg)) {
            msg = binding.emojiEditText.text.toString();
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        val data =
            ChatMsgModel(msg, userName!!, useraddr.toString(), userid!!, Date().time)
        // The row is shown before validation; the SendMsgModel reply in initView later forwards it
        // or removes it.
        binding.emojiEditText.setText(null)

        EventBus.getDefault().post(DetailDanmuEvent(userName + ":" + msg))
        chatMsgAdapter.addData(0, data)
        binding.mRecyclerView.smoothScrollToPosition(0)

        //提交消息校验
        detailsViewModel.launchUI {
            detailsViewModel.msgValidatin(gameId!!, data.msg, data.seq)
        }
    }

    /**
     * Only Constants.super_admin equal to 1 opens the moderation popup for the tapped row.
     */
    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(adapter, view, position)
        Log.e("Constants.super_admin", "Constants.super_admin:" + Constants.super_admin)
        if (Constants.super_admin == 1) {
            showPopuAnchor(chatMsgAdapter.data.get(position))
        }
    }

    /**
     * Tapping one's own message does nothing. The popup's callback shows loading and asks the view
     * model to apply the chosen status to that model in this room.
     */
    private fun showPopuAnchor(chatMsgModel: ChatMsgModel) {
        if (userid != null && chatMsgModel.userid == userid) {
            return
        }
        xPopup = XpopuControlsItemView(requireActivity(), chatMsgModel)
        { model, changeStatus ->
            detailsViewModel.launchUI {
                LoadingLiveData.showLoading();
                detailsViewModel.changeStatus(model, changeStatus, roomid!!);
            }
        }
        XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isThreeDrag(false)
            .maxWidth(UIUtils.getScreenWidth(requireActivity()))
            .enableDrag(false)
            .isViewMode(true)
            .asCustom(xPopup)
            .show()
    }

}
