/*
 * Two sides, LEFT and RIGHT, for where a home card's image is placed.
 */
package com.cs.bd.qimengxiangji.main.ui

/**
 * 首页功能卡片图片的对齐位置
 */
enum class ItemPosition {
    LEFT,
    RIGHT
}
