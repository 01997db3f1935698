/*
 * Gives fragments the same click setup as BaseActivity. onCreateView creates the debounced click
 * listeners, calls initView with the inflater and container, and returns the view from layoutId()
 * as the fragment's root. Because layoutId() is called after initView, the view it returns can be
 * built during initView. The no-op onDebouncedClick methods are defaults for subclasses to
 * override.
 */
package com.cn.valtabex.yomi.Base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.utils.MyOnClickListener
import com.cn.valtabex.yomi.utils.MyOnItemChildClickListener

abstract class BaseFragment : Fragment(), MyOnClickListener.DebouncedClickListener,
    MyOnItemChildClickListener.DebouncedItemChildClickListener {
    var myClickListener: MyOnClickListener? = null
    var myItemChildClickListener: MyOnItemChildClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created before initView so setClick calls inside initView attach non-null listeners.
        myItemChildClickListener = MyOnItemChildClickListener(this)
        myClickListener = MyOnClickListener(this)
        initView(inflater, container)
        // Called after initView. The returned view becomes the fragment's root view.
        return layoutId()
    }

    protected abstract fun initView(inflater: LayoutInflater, container: ViewGroup?)

    protected abstract fun layoutId(): View


    open fun setClick(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(myClickListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDebouncedClick(view: View) {

    }

    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

}
