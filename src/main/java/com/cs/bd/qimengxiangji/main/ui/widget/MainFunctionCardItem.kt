/*
 * Draws a full-width main-screen function card as a rounded surface filled with a clickable image.
 * The caller supplies the image resource, an ItemPosition and the click callback. Two previews
 * render the card once with LEFT and once with RIGHT.
 */
package com.cs.bd.qimengxiangji.main.ui.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.cs.bd.flavors.R.color
import com.cs.bd.qimengxiangji.R.string
import com.cs.bd.qimengxiangji.main.ui.ItemPosition

@Composable
fun MainFunctionCardItem(
    @StringRes titleResId: Int,
    @DrawableRes cardImgResId: Int,
    itemPosition: ItemPosition,
    onItemClick: () -> Unit
) {
    val alignment = when (itemPosition) {
        ItemPosition.LEFT -> Alignment.CenterStart
        ItemPosition.RIGHT -> Alignment.CenterEnd
    }

    // With wrapContentHeight the card takes its height from the image it holds, not from a fixed
    // size.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()

    // Surface clips its content to the 12dp rounded shape and paints main_background_color behind
    // the image.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = colorResource(id = color.main_background_color),
    ) {

        // FillWidth scales the picture to the card's width and keeps its aspect ratio, so a
        // 600x300 image in a 300dp-wide card is drawn 150dp tall. The click handler is attached to
        // the image itself.
        Image(
            painter = painterResource(id = cardImgResId),
            contentDescription = "Powered by Compose",
            modifier = Modifier
                .fillMaxSize()
                .clickable { onItemClick() },
            contentScale = ContentScale.FillWidth,
        )
    }
}

/**
 * Renders the card with ItemPosition.LEFT and a click handler that does nothing.
 */
@Preview
@Composable
private fun MainFunctionCardItemCenterLeftPreview() {
    MainFunctionCardItem(
        titleResId = string.function_title_aging,
        cardImgResId = -1,
        ItemPosition.LEFT,
        onItemClick = { },
    )
}

@Preview
@Composable
private fun MainFunctionCardItemCenterRightPreview() {
    MainFunctionCardItem(
        titleResId = string.function_title_aging,
        cardImgResId = -1,
        ItemPosition.RIGHT,
        onItemClick = { },
    )
}
