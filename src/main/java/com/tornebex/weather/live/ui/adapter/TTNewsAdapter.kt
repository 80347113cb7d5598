/*
 * Binds a list of TTNewsResponse items to four RecyclerView row layouts, with each item's itemType
 * selecting the layout through the delegate set up in init. convert switches on the holder's view
 * type. News rows fill in the author, the title, a month-day date and rounded thumbnails. Push
 * rows also pick a background from isPushClicked. Ad rows show a native ad, and the loaders are
 * kept in a SparseArray keyed by layout position, so a recycled ad row redraws the loader it
 * already has instead of starting a new load. The lifecycle owner passed in is only handed to the
 * ad call.
 */
package com.tornebex.weather.live.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.dpToPx
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.setItemTypeDelegate
import com.tornebex.gromore.nativead.NativeAdLoader
import com.tornebex.weather.live.R
import com.tornebex.weather.live.data.bean.TTNewsResponse
import com.tornebex.weather.live.ui.view.TTNewsNativeAdLayout
import com.tornebex.weather.live.utils.showOtherNativeAdWithDefaults
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.TimeUtils

class TTNewsAdapter(private val owner: LifecycleOwner) :
    BaseDelegateMultiAdapter<TTNewsResponse, BaseViewHolder>(mutableListOf()) {

    companion object {
        // 多布局类型常量，在init块中注册对应布局
        const val TYPE_PIC_ONE = 1
        const val TYPE_PIC_THREE = 2
        const val TYPE_AD = 3
        const val TYPE_PUSH = 4
    }

    /**
     * Maps a layout position to the ad loader that started there. It is filled in onAdStart,
     * cleared in onAdClose, and created on first use.
     */
    private val nativeAdLoaders by lazy { SparseArray<NativeAdLoader>() }

    init {
        // 按数据的itemType区分布局
        setItemTypeDelegate { it.itemType }?.apply {
            addItemType(TYPE_PIC_ONE, R.layout.item_ttnews_pic1)
            addItemType(TYPE_PIC_THREE, R.layout.item_ttnews_pic3)
            addItemType(TYPE_AD, R.layout.item_ttnews_ad)
            addItemType(TYPE_PUSH, R.layout.item_ttnews_push)
        }
    }

    override fun convert(holder: BaseViewHolder, item: TTNewsResponse) {
        when (holder.itemViewType) {
            TYPE_PIC_ONE -> {
                holder.setText(R.id.ttnewsPic1_tvAuthor, item.authorName)
                holder.setText(R.id.ttnewsPic1_tvTitle, item.title)
                // The date string is parsed with TimeUtils' default pattern and re-formatted as
                // MM-dd, so the year and time of day are dropped from the row.
                holder.setText(R.id.ttnewsPic1_tvTime, TimeUtils.date2String(TimeUtils.string2Date(item.date), TimeUtils.getSafeDateFormat("MM-dd")))
                // Takes the first non-blank of the three thumbnail fields. If all three are blank,
                // the third is passed on as it is.
                val thumbnail = when {
                    item.thumbnailPicS.isNotBlank() -> item.thumbnailPicS
                    item.thumbnailPicS2.isNotBlank() -> item.thumbnailPicS2
                    else -> item.thumbnailPicS3
                }
                holder.getView<ImageView>(R.id.ttnewsPic1_ivThumbnail).loadImage(thumbnail) {
                    transform {
                        centerCrop()
                        roundedCorners(6.dpToPx())
                    }
                }
            }
            TYPE_PIC_THREE -> {
                holder.setText(R.id.ttnewsPic3_tvAuthor, item.authorName)
                holder.setText(R.id.ttnewsPic3_tvTitle, item.title)
                holder.setText(R.id.ttnewsPic3_tvTime, TimeUtils.date2String(TimeUtils.string2Date(item.date), TimeUtils.getSafeDateFormat("MM-dd")))
                // Each of the three slots loads its own field, with no fallback between them.
                holder.getView<ImageView>(R.id.ttnewsPic3_ivThumbnail1).loadImage(item.thumbnailPicS) {
                    transform {
                        centerCrop()
                        roundedCorners(6.dpToPx())
                    }
                }
                holder.getView<ImageView>(R.id.ttnewsPic3_ivThumbnail2).loadImage(item.thumbnailPicS2) {
                    transform {
                        centerCrop()
                        roundedCorners(6.dpToPx())
                    }
                }
                holder.getView<ImageView>(R.id.ttnewsPic3_ivThumbnail3).loadImage(item.thumbnailPicS3) {
                    transform {
                        centerCrop()
                        roundedCorners(6.dpToPx())
                    }
                }
            }
            TYPE_AD -> {
                // 按位置缓存广告加载器，布局复用时重新渲染已有广告，而不是重新加载
                val adLayout = holder.getView<TTNewsNativeAdLayout>(R.id.ttnewsAd_flAd)
                // A null result means no load has started at this position yet, or its ad was
                // closed.
                val loader = nativeAdLoaders[holder.layoutPosition]
                if (loader == null) {
                    adLayout.showOtherNativeAdWithDefaults(owner) {
                        onAdStart { adLoader ->
                            nativeAdLoaders.put(holder.layoutPosition, adLoader)
                        }
                        onAdRenderSuc {
                            // Padding and a top margin are added only after a successful render,
                            // so an ad row with nothing rendered takes no extra space. onAdClose
                            // undoes both.
                            adLayout.setPadding(10.dpToPx())
                            // If the layout params are not MarginLayoutParams, only the padding
                            // changes.
                            val params = adLayout.layoutParams as? ViewGroup.MarginLayoutParams
                            if (params != null) {
                                params.topMargin = 6.dpToPx()
                                adLayout.layoutParams = params
                            }
                        }
                        onAdClose {
                            // With the entry removed, the next bind at this position starts a
                            // fresh load.
                            nativeAdLoaders.remove(holder.layoutPosition)
                            adLayout.setPadding(0)
                            val params = adLayout.layoutParams as? ViewGroup.MarginLayoutParams
                            if (params != null) {
                                params.topMargin = 0
                                adLayout.layoutParams = params
                            }
                        }
                    }
                } else {
                    // Reuses the cached loader. The callback's flag decides whether the ad layout
                    // must draw it again itself.
                    loader.reRenderAd { changed ->
                        // 结果为false时交给广告布局重新渲染
                        if (!changed) {
                            adLayout.renderAd(loader)
                        }
                    }
                }
            }
            TYPE_PUSH -> {
                holder.setText(R.id.ttnewsPush_tvTitle, item.title)
                holder.setText(R.id.ttnewsPush_tvAuthor, item.authorName)
                holder.setText(R.id.ttnewsPush_tvTime, TimeUtils.date2String(TimeUtils.string2Date(item.date), TimeUtils.getSafeDateFormat("MM-dd")))
                // Push rows always show the bundled drawable and ignore the item's thumbnail
                // fields.
                holder.getView<ImageView>(R.id.ttnewsPush_ivThumbnail).loadImage(R.drawable.ttnews_push) {
                    transform {
                        centerCrop()
                        roundedCorners(6.dpToPx())
                    }
                }
                holder.getView<ConstraintLayout>(R.id.ttnewsPush_cl).apply {
                    // A clicked push gets the plain rounded background. An unclicked one keeps the
                    // bordered background, which marks it as not yet opened.
                    if (item.isPushClicked) {
                        setBackgroundResource(R.drawable.shape_corners_12pt_ffffff)
                    } else {
                        setBackgroundResource(R.drawable.shape_border_corners_12pt_fec62b)
                    }
                }
            }
        }
    }

}
