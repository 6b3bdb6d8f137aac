package com.cs.bd.common.base

import androidx.viewbinding.ViewBinding

/**
 * 加载页基类，页面布局由 [VB] 绑定
 */
abstract class BaseLoadingActivity<VB : ViewBinding> : ImmersiveActivity()
