/*
 * Shows how much one image would shrink under compression. The activity reads an ImageInfo from
 * its launching intent, shows the original with Glide along with its size, and asks the
 * IPhotoCompress service for a compressed preview. The service's callbacks are moved to the UI
 * thread. There, showCompressResult swaps in the compressed image and its size, or
 * showCompressError hides s and y and shows a toast. proceed sets imageInfo and photoCompress
 * before the request starts, and onDestroy releases the service before the base teardown.
 */
package com.lemon.cleaner.app.fc.ui.photo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lemon.cleaner.app.StringDecoder
import com.lemon.cleaner.app.clean.ui.BaseFunctionActivity
import com.lemon.cleaner.lib.log.Logger
import com.lemon.cleaner.lib.utils.ThreadUtils
import com.lemon.clean.antivirus.luckygo.R
import com.qihoo.cleandroid.sdk.MobileSmart
import com.qihoo.cleandroid.sdk.i.IPhotoCompress
import com.qihoo.cleandroid.sdk.i.IPhotoCompressBase
import com.qihoo.cleandroid.sdk.mobilesmart.entry.ImageInfo
import com.qihoo.cleandroid.sdk.utils.FormatUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import annotations.DecryptedResult
import binding.AfBinding
import app.clean.result.BasePresenter
import viewmodel.CleanViewModel

class PhotoCompressPreviewActivity : BaseFunctionActivity<AfBinding, CleanViewModel>() {

    /**
     * Set from the intent in proceed and null before then; the !! reads below throw if the extra
     * is absent.
     */
    @JvmField
    var imageInfo: ImageInfo? = null

    /**
     * onDestroy reaches this with a safe call, so destroy is skipped while it is still null.
     */
    @JvmField
    var photoCompress: IPhotoCompress? = null

    override fun proceed() {
        super.proceed()
        // Reads under the same EXTRA_KEY that start writes the ImageInfo to.
        imageInfo = intent.getParcelableExtra<ImageInfo>(EXTRA_KEY)
        // The non-null cast throws if queryInterface returns null or another type.
        photoCompress = MobileSmart.getInstance(this)
            .queryInterface(IPhotoCompress::class.java) as IPhotoCompress
        binding!!.u.text = getString(
            R.string.nu, StringDecoder.decode("", "")
        )
        binding!!.v.text = StringDecoder.decode("", "")
        // w keeps the original size, while v is overwritten with the compressed size in
        // showCompressResult using the same format string.
        binding!!.w.text =
            getString(R.string.nv, FormatUtils.formatTrashSize(imageInfo!!.mSize))
        val requestBuilder = Glide.with(this).load(imageInfo!!.mPath)
            .diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().centerCrop()
        val listener = object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable, model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                binding!!.s.visibility = View.GONE
                binding!!.y.visibility = View.GONE
                // Returning false lets Glide still set the drawable into q itself; true would mean
                // the listener consumed it.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any?,
                target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                return false
            }
        }
        // replaces any previous listeners with this one
        requestBuilder.listener(listener)
            .into(binding!!.q)
        // Callbacks may arrive off the main thread, so onComplete and onError both post to the UI
        // thread before touching views.
        photoCompress!!.showCompressedPreview(object : IPhotoCompressBase.CompressCallback<ImageInfo> {
            @SuppressLint("")
            override fun onComplete(completeInfo: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
                ThreadUtils.runOnUiThread {
                    showCompressResult(
                        completeInfo
                    )
                }
            }

            // Progress is ignored; only the final result or error changes the screen.
            override fun onProgress(i: Int, progressResultInfo: IPhotoCompressBase.ProgressResultInfo) {}
            override fun onError(e: Exception, i: Int) {
                // The error code i is appended to the logged message.
                Logger.log(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + i
                )
                ThreadUtils.runOnUiThread {
                    showCompressError()
                }
            }
        }, imageInfo, 0)
    }

    /** Shows the compressed copy of the image and its size. */
    fun showCompressResult(result: IPhotoCompressBase.CompleteResultInfo<ImageInfo>) {
        // The result is posted asynchronously, so the page may already be closing, and Glide.with
        // rejects a destroyed activity.
        if (isFinishing || isDestroyed) {
            return
        }
        // Only the first entry is used; an empty list leaves the original image and sizes in
        // place.
        val compressed = result.mList.firstOrNull() ?: return
        // Loading into q replaces the original request on that view; NONE keeps this image out of
        // the disk cache, unlike the ALL used above.
        Glide.with(this).load(compressed.mPath).diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate().centerCrop()
            .into(binding!!.q)
        binding!!.v.text = getString(R.string.nv, FormatUtils.formatTrashSize(compressed.mSize))
    }

    /** The image could not be compressed: says so and leaves the original shown. */
    fun showCompressError() {
        if (isFinishing || isDestroyed) {
            return
        }
        binding!!.s.visibility = View.GONE
        binding!!.y.visibility = View.GONE
        Toast.makeText(this, getString(R.string.kv), Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        val currentTimeMillis = System.currentTimeMillis()
        // For example, 1,000,000 ms of wall clock and 400,000 ms since boot give a boot time of
        // 600,000 ms.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // wall clock time at boot
        val bootTime = currentTimeMillis - elapsedRealtime
        val timeInfo = "$currentTimeMillis $elapsedRealtime $bootTime"
        // Releases the compression service before the base class finishes its own teardown.
        photoCompress?.destroy(
            StringDecoder.decode("", "")
        )
        super.onDestroy()
    }

    override fun getPageKey(): String {
        return StringDecoder.decode("", "")
    }

    /**
     * This page builds no view model and no resource holder; both hooks return null.
     */
    override fun createModel(): CleanViewModel? {
        return null
    }

    override fun createResourceHolder(): BasePresenter<*>? {
        return null
    }

    override fun isSpecialPage(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.af
    }

    override fun getTitleRes(): Int {
        return R.string.nw
    }

    companion object Companion {

        /**
         * Shared by start and proceed as the extra name for the ImageInfo.
         */
        @JvmField
        val EXTRA_KEY: String = StringDecoder.decode("", "")

        @DecryptedResult
        fun start(context: Context, imageInfo: ImageInfo?) {
            val intent = Intent(
                context,
                PhotoCompressPreviewActivity::class.java
            )
            // Any context that is not an AppCompatActivity gets FLAG_ACTIVITY_NEW_TASK, which
            // Android requires when starting an activity from outside an activity.
            if (context !is AppCompatActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // A string extra that is always empty is added before the ImageInfo.
            intent.putExtra(
                StringDecoder.decode("", ""),
                ""
            )
            // Put last: the emptied keys are all alike, and this is the extra the page reads
            intent.putExtra(StringDecoder.decode("", ""), imageInfo)
            context.startActivity(intent)
        }
    }
}
