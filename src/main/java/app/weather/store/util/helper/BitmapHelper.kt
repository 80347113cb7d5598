package app.weather.store.util.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Drawing views and pages into bitmaps for sharing. */
object BitmapHelper {

    /** The page at [position] of [vp], drawn at its laid-out size. */
    fun captureItem(vp: ViewPager2, position: Int): Bitmap {
        val recyclerView = vp.getChildAt(0) as RecyclerView
        val itemView = recyclerView.layoutManager?.findViewByPosition(position) ?: vp
        return drawView(itemView)
    }

    /** [view] measured and laid out at [width] x [height], then drawn. */
    fun captureView(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, width, height)
        return drawView(view)
    }

    /** [top] above [bottom], as wide as the wider of the two. */
    fun mergeBitmapsVertically(top: Bitmap, bottom: Bitmap): Bitmap {
        val result = Bitmap.createBitmap(
            maxOf(top.width, bottom.width),
            top.height + bottom.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        canvas.drawBitmap(top, 0f, 0f, null)
        canvas.drawBitmap(bottom, 0f, top.height.toFloat(), null)
        return result
    }

    fun copyBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)

    private fun drawView(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            maxOf(view.width, 1),
            maxOf(view.height, 1),
            Bitmap.Config.ARGB_8888
        )
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
